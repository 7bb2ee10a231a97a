package app.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only decrypt and encryptAndPut encrypt; every other getter and putter stores plain values. prefs
 * is never assigned here and must be set before any call.
 */
public final class EncryptedPreferences {
    public static EncryptedPreferences instance;
    public SharedPreferences prefs;

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static EncryptedPreferences getInstance() {
        if (instance == null) {
            instance = new EncryptedPreferences();
        }
        return instance;
    }

    public EncryptedPreferences() {
        Gson gson = new Gson();
    }

    /**
     * Returns null when no master key exists yet, when str has no stored value, or when hex
     * decoding or decryption throws.
     */
    public String decrypt(String str) {
        String string = this.prefs.getString("MasterEncryptionKey", null);
        if (string == null) {
            return null;
        }
        String string2 = this.prefs.getString(str, null);
        if (string2 == null) {
            return null;
        }
        try {
            // The stored hex key is turned back into raw AES key bytes; a 256-bit key takes 64 hex
            // characters.
            SecretKeySpec secretKeySpec = new SecretKeySpec(HexCodec.hexToBytes(string), "AES");
            Cipher instance2 = Cipher.getInstance("AES");
            // Mode 2 is Cipher.DECRYPT_MODE. The ciphertext was stored as hex, so it is decoded
            // before doFinal.
            instance2.init(2, secretKeySpec);
            // Uses the platform default charset, matching str2.getBytes() in encryptAndPut.
            return new String(instance2.doFinal(HexCodec.hexToBytes(string2)));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * On first use, generates and stores a 256-bit master key, then stores str2 encrypted under
     * key str as uppercase hex. Any exception leaves the value unwritten.
     */
    public void encryptAndPut(String str, String str2) {
        String string = this.prefs.getString("MasterEncryptionKey", null);
        if (string == null) {
            try {
                SecureRandom secureRandom = new SecureRandom();
                KeyGenerator instance2 = KeyGenerator.getInstance("AES");
                instance2.init(256, secureRandom);
                string = HexCodec.bytesToHex(instance2.generateKey().getEncoded());
            } catch (NoSuchAlgorithmException unused) {
                return;
            }
            // The key is committed before any value is encrypted with it, so later decrypt calls
            // read the same key.
            this.prefs.edit().putString("MasterEncryptionKey", string).commit();
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(HexCodec.hexToBytes(string), "AES");
            Cipher instance3 = Cipher.getInstance("AES");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance3.init(1, secretKeySpec);
            this.prefs.edit().putString(str, HexCodec.bytesToHex(instance3.doFinal(str2.getBytes()))).commit();
        } catch (Exception unused2) {
        }
    }

    public boolean contains(String str) {
        return this.prefs.contains(str);
    }

    public boolean getBoolean(String str, boolean z) {
        return this.prefs.getBoolean(str, z);
    }

    public int getInt(String str, int i) {
        return this.prefs.getInt(str, i);
    }

    public long getLong(String str, long j) {
        return this.prefs.getLong(str, j);
    }

    public String getString(String str) {
        return this.prefs.getString(str, null);
    }

    public String getStringWithDefault(String str, String str2) {
        return this.prefs.getString(str, str2);
    }

    public void putBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, z);
        edit.commit();
    }

    public void putInt(String str, int i) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, i);
        edit.commit();
    }

    public void putLong(String str, long j) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(str, j);
        edit.commit();
    }

    public void putString(String str, String str2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.commit();
    }

    /**
     * Stores the value unencrypted, the same as putString; read it back with getString.
     */
    public void putString2(String str, String str2) {
        putString(str, str2);
    }

    public void remove(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
        edit.commit();
    }

    /**
     * Song IDs are stored unencrypted; index 3 uses key "PREFIX_SONG_ID_3".
     */
    public String getSongId(int i) {
        return getStringWithDefault("PREFIX_SONG_ID_" + i, null);
    }

    public void putSongId(int i, String str) {
        putString("PREFIX_SONG_ID_" + i, str);
    }

    public void removeSongId(int i) {
        remove("PREFIX_SONG_ID_" + i);
    }
}
