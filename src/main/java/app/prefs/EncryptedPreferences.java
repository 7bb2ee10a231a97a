package app.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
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
     * Returns null when no master key exists yet, when key has no stored value, or when hex
     * decoding or decryption throws.
     */
    public String decrypt(String key) {
        String masterKeyHex = this.prefs.getString("MasterEncryptionKey", null);
        if (masterKeyHex == null) {
            return null;
        }
        String valueHex = this.prefs.getString(key, null);
        if (valueHex == null) {
            return null;
        }
        try {
            // The stored hex key is turned back into raw AES key bytes; a 256-bit key takes 64 hex
            // characters.
            SecretKeySpec secretKeySpec = new SecretKeySpec(HexCodec.hexToBytes(masterKeyHex), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The value was stored as hex: the 12-byte IV, then the ciphertext with its tag.
            byte[] ivAndCiphertext = HexCodec.hexToBytes(valueHex);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, ivAndCiphertext, 0, 12));
            // Uses the platform default charset, matching value.getBytes() in encryptAndPut.
            return new String(cipher.doFinal(ivAndCiphertext, 12, ivAndCiphertext.length - 12));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * On first use, generates and stores a 256-bit master key, then stores value encrypted under
     * key as uppercase hex. Any exception leaves the value unwritten.
     */
    public void encryptAndPut(String key, String value) {
        String masterKeyHex = this.prefs.getString("MasterEncryptionKey", null);
        if (masterKeyHex == null) {
            try {
                SecureRandom secureRandom = new SecureRandom();
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                keyGenerator.init(256, secureRandom);
                masterKeyHex = HexCodec.bytesToHex(keyGenerator.generateKey().getEncoded());
            } catch (NoSuchAlgorithmException unused) {
                return;
            }
            // The key is committed before any value is encrypted with it, so later decrypt calls
            // read the same key.
            this.prefs.edit().putString("MasterEncryptionKey", masterKeyHex).commit();
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(HexCodec.hexToBytes(masterKeyHex), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // GCM draws a fresh random IV on each init; it is stored ahead of the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            this.prefs.edit().putString(key, HexCodec.bytesToHex(cipher.getIV()) + HexCodec.bytesToHex(cipher.doFinal(value.getBytes()))).commit();
        } catch (Exception unused2) {
        }
    }

    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return this.prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return this.prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        return this.prefs.getString(key, null);
    }

    public String getStringWithDefault(String key, String defValue) {
        return this.prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Stores the value unencrypted, the same as putString; read it back with getString.
     */
    public void putString2(String key, String value) {
        putString(key, value);
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * Song IDs are stored unencrypted; index 3 uses key "PREFIX_SONG_ID_3".
     */
    public String getSongId(int index) {
        return getStringWithDefault("PREFIX_SONG_ID_" + index, null);
    }

    public void putSongId(int index, String songId) {
        putString("PREFIX_SONG_ID_" + index, songId);
    }

    public void removeSongId(int index) {
        remove("PREFIX_SONG_ID_" + index);
    }
}
