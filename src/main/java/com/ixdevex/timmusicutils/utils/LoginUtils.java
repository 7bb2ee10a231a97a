package com.ixdevex.timmusicutils.utils;

import app.prefs.EncryptedPreferences;

/**
 * Keeps "lastTimeOnline", from which SessionManager.isValidAccess measures the offline window.
 */
public class LoginUtils {

    /**
     * Called on entering the app online.
     */
    public static void updateLastTimeOnline() {
        EncryptedPreferences.getInstance().putLong("lastTimeOnline", System.currentTimeMillis());
    }

    /**
     * Called on starting in offline mode. When no online time was recorded yet, the last time the
     * line was checked online ("MSISDN_TIME") is taken; with neither, nothing is stored.
     */
    public static void initOfflineLastTimeOnline() {
        EncryptedPreferences preferences = EncryptedPreferences.getInstance();
        if (preferences.getLong("lastTimeOnline", 0) == 0) {
            long msisdnTime = preferences.getLong("MSISDN_TIME", 0);
            if (msisdnTime > 0) {
                preferences.putLong("lastTimeOnline", msisdnTime);
            }
        }
    }
}
