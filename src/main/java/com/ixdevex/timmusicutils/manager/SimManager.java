/*
 * Classifies the device's SIM as TIM, AOM, UNKNOWN or NONE and exposes the SIM serial for change
 * detection. A single lazily created instance holds a TelephonyManager that is fetched from the
 * shared context by whichever method needs it first. getSimOperator combines the READ_PHONE_STATE
 * permission, the SIM ready state, the numeric operator code and a comma-separated list of TIM
 * codes read from encrypted preferences. Change detection compares getSimId with the serial stored
 * under "serialnumber", or passes that serial to SessionManager.
 */
package com.ixdevex.timmusicutils.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

import app.prefs.EncryptedPreferences;

public class SimManager {

    public static final String TAG = "SimManager";
    private static SimManager mInstance;
    /**
     * Resolved on first use and reused afterwards; it stays null until some method has looked it
     * up.
     */
    @Nullable
    private TelephonyManager mTelephonyMgr;

    public static SimManager getInstance() {
        if (mInstance == null) {
            mInstance = new SimManager();
        }
        return mInstance;
    }

    public boolean canCheckReadPhoneState() {
        return ContextCompat.checkSelfPermission(SharedContextHolder.getInstance().getContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the code from TelephonyManager.getSimOperator, or null when the SIM is not ready or
     * the permission is missing.
     */
    @Nullable
    private String getSimOperatorName() {
        if (mTelephonyMgr == null) {
            mTelephonyMgr = (TelephonyManager) SharedContextHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        }

        String simOperatorName = null;
        if (canCheckSimChange() && mTelephonyMgr != null) {
            simOperatorName = mTelephonyMgr.getSimOperator();
        }
        return simOperatorName;
    }

    /**
     * Reads the key "sim.tim.operator.name" with "22201" as its default. Entries are split on
     * commas and trimmed, so "111, 222" yields ["111", "222"]. A null or empty value gives an
     * empty list, and then no code can match TIM.
     */
    @NonNull
    private List<String> getSimTimOperatorNames() {
        List<String> operatorNames = new ArrayList<>();
        String timOperatorNames = EncryptedPreferences.getInstance().getStringWithDefault("sim.tim.operator.name", "22201");
        if (!TextUtils.isEmpty(timOperatorNames)) {
            String[] operatorNamesSplit = timOperatorNames.split(",");
            for (String operatorName : operatorNamesSplit) {
                operatorNames.add(operatorName.trim());
            }
        }
        return operatorNames;
    }

    /**
     * True only when the SIM reports SIM_STATE_READY and READ_PHONE_STATE is granted.
     */
    public boolean canCheckSimChange() {
        if (mTelephonyMgr == null) {
            mTelephonyMgr = (TelephonyManager) SharedContextHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        }

        return mTelephonyMgr.getSimState() == TelephonyManager.SIM_STATE_READY
                && canCheckReadPhoneState();
    }

    @Nullable
    public String getSimId() {
        if (mTelephonyMgr == null) {
            mTelephonyMgr = (TelephonyManager) SharedContextHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        }
        
        return mTelephonyMgr.getSimSerialNumber();
    }

    /**
     * Decides in a fixed order. No permission gives UNKNOWN, and a SIM that is not ready or an
     * empty code gives NONE. A non-numeric code gives UNKNOWN, a code in the TIM list gives TIM,
     * and any other numeric code gives AOM. With the list ["111"], code "111" gives TIM and code
     * "333" gives AOM. Any exception is logged and mapped to UNKNOWN.
     */
    @NonNull
    public SIM_OPERATOR getSimOperator() {
        SIM_OPERATOR simOperator = SIM_OPERATOR.UNKNOWN;

        try {
            List<String> simTimOperatorNames = getSimTimOperatorNames();
            String simOperatorName = getSimOperatorName();

            if (canCheckReadPhoneState()) {
                if (canCheckSimChange() && !TextUtils.isEmpty(simOperatorName)) {
                    if (isValidSimOperatorName(simOperatorName)) {
                        if (simTimOperatorNames.contains(simOperatorName)) {
                            simOperator = SIM_OPERATOR.TIM;
                        } else {
                            simOperator = SIM_OPERATOR.AOM;
                        }
                    } else {
                        simOperator = SIM_OPERATOR.UNKNOWN;
                    }
                } else {
                    simOperator = SIM_OPERATOR.NONE;
                }
            } else {
                simOperator = SIM_OPERATOR.UNKNOWN;
            }
        } catch (Exception e) {
            CustomLog.d(TAG, "not able to recognize sim operator");
            simOperator = SIM_OPERATOR.UNKNOWN;
        }

        return simOperator;
    }

    /**
     * String.matches tests the whole string, so only codes made entirely of digits pass; "" and
     * "222 01" both fail.
     */
    private boolean isValidSimOperatorName(@NonNull String simOperatorName) {
        String patternOperatorname = "\\d+";
        if (simOperatorName.matches(patternOperatorname)) {
            return true;
        }
        return false;
    }

    /**
     * Matches the two fallbacks of getSimOperator: UNKNOWN without the permission, NONE otherwise.
     * The SIM itself is not queried.
     */
    @NonNull
    public SIM_OPERATOR getStateUnknownOrNone() {
        if (!canCheckReadPhoneState()) {
            return SIM_OPERATOR.UNKNOWN;

        } else {
            return SIM_OPERATOR.NONE;
        }
    }

    /**
     * Compares the SIM with the serial stored by saveSimId, without storing anything. With no
     * serial stored yet the result is true, as in SessionManager.isSimChanged.
     */
    public boolean isSimChanged() {
        String memorizedSerial = EncryptedPreferences.getInstance().getString("serialnumber");
        // Also true when a serial is stored but getSimId returns null, because equals(null) is
        // false.
        return memorizedSerial == null || !memorizedSerial.equals(getSimId());
    }

    public boolean isSimChangedAndSaveNewSimId() {
        // Reads the current serial and returns the result of SessionManager.isSimChanged for it
        // unchanged.
        String simId = getSimId();
        return SessionManager.getInstance().isSimChanged(simId);
    }

    /**
     * AOM covers every numeric operator code that is absent from the TIM list.
     */
    public enum SIM_OPERATOR {
        TIM, AOM, UNKNOWN, NONE
    }
}
