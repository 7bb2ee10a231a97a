/*
 * One instance, created on first use, whose overloads named a read and those named b write longs,
 * ints and strings through the EncryptedPreferences singleton.
 */
package com.ixdevex.utilities.a;

import app.prefs.EncryptedPreferences;

/**
 * Preference store of the older classes: the same file and keys as EncryptedPreferences.
 */
public class b {

    private static b sInstance;

    public static b a() {
        if (sInstance == null) {
            sInstance = new b();
        }
        return sInstance;
    }

    /**
     * The overload is chosen by the default's type: a(key, 0L) reads a long and a(key, 0) reads an
     * int.
     */
    public long a(String key, long defValue) {
        return EncryptedPreferences.getInstance().getLong(key, defValue);
    }

    public int a(String key, int defValue) {
        return EncryptedPreferences.getInstance().getInt(key, defValue);
    }

    public String a(String key) {
        return EncryptedPreferences.getInstance().getString(key);
    }

    /**
     * As with a, the value's type picks putLong or putInt.
     */
    public void b(String key, long value) {
        EncryptedPreferences.getInstance().putLong(key, value);
    }

    public void b(String key, int value) {
        EncryptedPreferences.getInstance().putInt(key, value);
    }

    /**
     * Stored encrypted; read back with d.
     */
    public void c(String key, String value) {
        EncryptedPreferences.getInstance().encryptAndPut(key, value);
    }

    /**
     * The counterpart of c goes through decrypt, while a(key) goes through getString.
     */
    public String d(String key) {
        return EncryptedPreferences.getInstance().decrypt(key);
    }
}
