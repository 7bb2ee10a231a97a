// Stand-in for the app's servers, which can't be had: the bytes it serves (WAV tones, cover images, encrypted offline files).
package standin;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Media {

    static final int SAMPLE_RATE = 22050;

    private Media() {
    }

    /** A mono 16-bit PCM WAV: a tone whose pitch follows the song id, faded in and out. */
    static byte[] wav(int songId, double seconds) {
        int samples = (int) (SAMPLE_RATE * seconds);
        int dataLen = samples * 2;
        byte[] out = new byte[44 + dataLen];
        putAscii(out, 0, "RIFF");
        putInt(out, 4, 36 + dataLen);
        putAscii(out, 8, "WAVE");
        putAscii(out, 12, "fmt ");
        putInt(out, 16, 16);
        putShort(out, 20, 1);              // PCM
        putShort(out, 22, 1);              // mono
        putInt(out, 24, SAMPLE_RATE);
        putInt(out, 28, SAMPLE_RATE * 2);  // byte rate
        putShort(out, 32, 2);              // block align
        putShort(out, 34, 16);             // bits per sample
        putAscii(out, 36, "data");
        putInt(out, 40, dataLen);
        double freq = 220 + (Math.abs(songId) % 24) * 20;
        int fade = SAMPLE_RATE / 20;
        for (int i = 0; i < samples; i++) {
            double env = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            short v = (short) (Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * 12000 * env);
            putShort(out, 44 + i * 2, v);
        }
        return out;
    }

    /** A square PNG cover: a two-colour gradient picked from the seed text. */
    static byte[] png(String seed, int size) throws IOException {
        int h = seed.hashCode();
        Color a = Color.getHSBColor((h & 0xff) / 255f, 0.55f, 0.85f);
        Color b = Color.getHSBColor(((h >> 8) & 0xff) / 255f, 0.65f, 0.45f);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, a, size, size, b));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    /**
     * Diffie-Hellman with the parameters of the client's key (base64 X.509), then RC4 keyed with the raw
     * shared secret, as the app's EncryptedDataSource decrypts. Returns {own public key X.509, cipher text}.
     */
    static byte[][] encryptForClient(String clientPublicKeyBase64, byte[] plain) throws Exception {
        byte[] encoded = Base64.getMimeDecoder().decode(clientPublicKeyBase64.trim());
        DHPublicKey clientKey = (DHPublicKey) KeyFactory.getInstance("DH").generatePublic(new X509EncodedKeySpec(encoded));
        KeyPairGenerator gen = KeyPairGenerator.getInstance("DH");
        gen.initialize(clientKey.getParams());
        KeyPair own = gen.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("DH");
        agreement.init(own.getPrivate());
        agreement.doPhase(clientKey, true);
        byte[] secret = agreement.generateSecret();
        Cipher rc4 = Cipher.getInstance("RC4");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "RC4"));
        return new byte[][]{own.getPublic().getEncoded(), rc4.doFinal(plain)};
    }

    private static void putAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
