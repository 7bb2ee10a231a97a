/*
 * Records a non-fatal Crashlytics exception whose message is a snapshot of login, subscription,
 * offline and MSISDN state read from SessionManager and EncryptedPreferences.
 */
package com.ixdevex.playerlogic.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;

import app.prefs.EncryptedPreferences;

public class CrashlyticsUtils {

    public static void trackFabricNotFatalException() {

        // Missing preferences appear as their defaults (0 for the three time values, 30 for
        // msisdn_expiredays), and a null profile type is written as NONE.
        String message = " isDoneLoginStrong = " + SessionManager.getInstance().isDoneLoginStrong() +
                " isDoneLoginLight = " + SessionManager.getInstance().isDoneLoginLight() +
                " hasUserInfo = " + (SessionManager.getInstance().getUserInfo() != null ? "true" : "false") +
                " subscription = " + (SessionManager.getInstance().getProfileType() != null ? SessionManager.getInstance().getProfileType() : ProfileType.NONE).name() +
                " isOfflineEnabled = " + SessionManager.getInstance().isOfflineModeEnable() +
                " lastLoginLight = " + EncryptedPreferences.getInstance().getLong("lastLoginLight", 0L) +
                " lastLoginStrong = " + EncryptedPreferences.getInstance().getLong("lastLoginStrong", 0L) +
                " subscriptionOffer = " + EncryptedPreferences.getInstance().getString("subscription_offer") +
                " isForce30Sec = " + SessionManager.getInstance().isForcedTo30Sec() +
                " msisdnTime = " + EncryptedPreferences.getInstance().getLong("MSISDN_TIME", 0L) +
                " msisdnExpireDays = " + EncryptedPreferences.getInstance().getInt("msisdn_expiredays", 30);

        // The exception only carries the message and is never thrown, so the caller continues
        // normally.
        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
    }
}
