/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, using a key that a single shared
 * instance reads from native configuration.
 */
package it.ixdevex.tamlib;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class AesDecrypter {

    /**
     * Creates the instance on first call and reuses it afterwards, so the native key is read only
     * once.
     */
    public static AesDecrypter getInstance() {
        if (instance == null) {
            instance = new AesDecrypter();
        }
        return instance;
    }

    private static AesDecrypter instance;
    public final String key;

    private AesDecrypter() {
        key = ManagerEnvironmentConfig.getInstance().getAESKey();
    }


    public String decrypt(String encrypted) {
        String decrypted = "";
        if (encrypted != null) {
            // Maps '-' back to '+' so that text written with that substitution decodes with the
            // standard Base64 alphabet; '_' is left alone.
            String encryptedNormal = encrypted.replace("-", "+");
            try {
                // The key string's bytes become the AES key, so it must be 16, 24 or 32 bytes
                // long, or init fails and the catch returns "error".
                SecretKeySpec secretKeySpec = new SecretKeySpec(this.key.getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                final byte[] bytesDecrypted = cipher.doFinal(Base64.decode(encryptedNormal, 0));
                decrypted = new String(bytesDecrypted, "UTF-8");
            } catch (Exception e) {
                // Any failure (bad Base64, wrong key, bad padding) yields the text "error" rather
                // than an exception.
                decrypted = "error";
            }
        } else {
            decrypted = "error";
        }

        return decrypted;
    }

}
