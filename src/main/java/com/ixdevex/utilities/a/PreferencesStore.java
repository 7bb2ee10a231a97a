/*
 * Each method passes its key and value straight to the EncryptedPreferences singleton, so a value
 * written here is read there under the same key.
 */
package com.ixdevex.utilities.a;

import app.prefs.EncryptedPreferences;

/**
 * Plain preference values in the same file as EncryptedPreferences.
 */
public class PreferencesStore {

    private static PreferencesStore sInstance;

    /**
     * Created on first use; the instance holds no state of its own.
     */
    public static PreferencesStore getInstance() {
        if (sInstance == null) {
            sInstance = new PreferencesStore();
        }
        return sInstance;
    }

    /**
     * Returns whatever EncryptedPreferences.getString gives for the key, with no default added
     * here.
     */
    public String getString(String key) {
        return EncryptedPreferences.getInstance().getString(key);
    }

    public void putString(String key, String value) {
        EncryptedPreferences.getInstance().putString(key, value);
    }

    public void putLong(String key, long value) {
        EncryptedPreferences.getInstance().putLong(key, value);
    }
}
