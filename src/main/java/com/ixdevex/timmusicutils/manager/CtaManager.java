/*
 * Keeps the app's subscription-error state: a list of CtaError entries handed in from outside, a
 * list of requests that got a 401 response, and two login flags plus a recovery timestamp stored
 * in EncryptedPreferences. One instance is created lazily and shared. The static canRecovery
 * throttles recovery attempts using the stored timestamp. The device-limit entry is reported by
 * checkCtaErrorLimitDevice and left out of getCtaWarnings. cleanCtaData resets both flags and
 * empties the error list but leaves the 401 list as it is.
 */
package com.ixdevex.timmusicutils.manager;

import com.ixdevex.timmusicutils.entity.response.error.CtaError;
import com.ixdevex.timmusicutils.net.TimMusicRequest;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

import app.prefs.EncryptedPreferences;

/**
 * A manager to manage the errors of subscription
 * - handle 401 error
 */
public class CtaManager {

    /**
     * Ten minutes in milliseconds (600000).
     */
    private static int LAST_RECOVERY_TIME = 1000 * 60 * 10;
    private static CtaManager sInstance = null;

    /**
     * Null until setCtaErrors runs; the caller's list is stored by reference, so clearCtaErrors
     * empties that same list object.
     */
    private List<CtaError> ctaErrors;
    /**
     * getResponses401 hands out this live list, not a copy.
     */
    private List<TimMusicRequest> responses401 = new ArrayList<>();

    private CtaManager() {
    }

    // a recovery is allowed only once LAST_RECOVERY_TIME ms have passed since the stored one
    public static boolean canRecovery(boolean saveCurrentTime) {
        // Defaults to 0 when nothing is stored, so the first call sees a huge diff and is allowed.
        long lastTime = EncryptedPreferences.getInstance().getLong("lastRecovery", 0L);
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;

        // Example: last recovery 5 minutes ago gives diff 300000, which is below 600000, so false;
        // at 10 minutes or more it returns true.
        if (diff < LAST_RECOVERY_TIME) {
            CustomLog.d("ErrorReceiver", "Cannot recovery " + lastTime + "/" + diff + "/" + LAST_RECOVERY_TIME);
            return false;
        } else {
            CustomLog.d("ErrorReceiver", "Can recovery " + lastTime + "/" + diff + "/" + LAST_RECOVERY_TIME);

            // Passing false checks the window without restarting it; only true records now as the
            // new last recovery.
            if (saveCurrentTime) {
                EncryptedPreferences.getInstance().putLong("lastRecovery", currentTime);
            }
            return true;
        }
    }

    public static CtaManager getInstance() {
        if (sInstance == null) {
            sInstance = new CtaManager();
        }
        return sInstance;
    }

    public boolean checkCtaErrorLimitDevice() {
        if (ctaErrors != null) {
            for (CtaError error : ctaErrors) {
                // Only entries with a non-null title can match, so an entry with a null title is
                // skipped even when its type is MAX_DEVICES_LIMIT.
                if (error.getTitle() != null && (error.getTitle() != null && "MAX DEVICES LIMIT".equals(error.getTitle()) || (error.getType() != null && "MAX_DEVICES_LIMIT".equals(error.getType())))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void cleanCtaData() {
        clearLoginToBeCompleted();
        clearCtaErrors();
        clearApiUnicaError();
    }

    public void clearCtaErrors() {
        if (ctaErrors != null) {
            ctaErrors.clear();
        }
    }

    /**
     * Returns a new list each call, empty when no errors were set.
     */
    public List<CtaError> getCtaWarnings() {
        List<CtaError> warnings = new ArrayList<>();

        if (ctaErrors != null) {
            for (CtaError error : ctaErrors) {
                // Blocking errors are never warnings.
                if (!error.isBlocking()) {
                    if (error.getTitle() != null) {//cta message
                        // Titled entries are kept unless they are the device-limit entry; untitled
                        // ones need a non-empty description.
                        if (!(error.getTitle() != null && "MAX DEVICES LIMIT".equals(error.getTitle()) || (error.getType() != null && "MAX_DEVICES_LIMIT".equals(error.getType())))) {
                            warnings.add(error);
                        }
                    } else if (error.getDescription() != null && !error.getDescription().isEmpty()) {
                        warnings.add(error);
                    }
                }
            }
        }
        return warnings;
    }

    public void addResponse401(TimMusicRequest request) {
        responses401.add(request);
    }

    /**
     * Writes false instead of removing the key; isApiUnicaError reads false in both cases.
     */
    public void clearApiUnicaError() {
        EncryptedPreferences.getInstance().putBoolean("login_apiunica_error", false);
    }

    public void clearLoginToBeCompleted() {
        EncryptedPreferences.getInstance().putBoolean("login_tobe_completed", false);
    }

    public void clearResponse401() {
        responses401.clear();
    }

    public List<TimMusicRequest> getResponses401() {
        return responses401;
    }

    public boolean isApiUnicaError() {
        return EncryptedPreferences.getInstance().getBoolean("login_apiunica_error", false);
    }

    public boolean isLoginNotCompleted() {
        return EncryptedPreferences.getInstance().getBoolean("login_tobe_completed", false);
    }

    public void setApiUnicaError() {
        EncryptedPreferences.getInstance().putBoolean("login_apiunica_error", true);
    }

    public void setCtaErrors(List<CtaError> ctaErrors) {
        this.ctaErrors = ctaErrors;
    }

    public void setLoginToBeCompleted() {
        EncryptedPreferences.getInstance().putBoolean("login_tobe_completed", true);
    }
}
