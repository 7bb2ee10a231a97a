// Stand-in for the app's servers, which can't be had: the key and certificate of the stand-in's TLS port (the app reaches the autologin server only over https), made once a process with the JDK's keytool.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Tls {

    private static final String PASSWORD = "standin";
    private static Path dir;

    /** server.p12 (key and certificate for 127.0.0.1) and trust.p12 (the certificate alone), in a directory of this process. */
    private static synchronized Path dir() throws Exception {
        if (dir == null) {
            Path d = Files.createTempDirectory("standin-tls");
            d.toFile().deleteOnExit();
            Path key = d.resolve("server.p12");
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", key.toString(), "-storepass", PASSWORD).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool: " + out);
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", load(key).getCertificate("standin"));
            try (OutputStream o = Files.newOutputStream(d.resolve("trust.p12"))) {
                trust.store(o, PASSWORD.toCharArray());
            }
            key.toFile().deleteOnExit();
            d.resolve("trust.p12").toFile().deleteOnExit();
            dir = d;
        }
        return dir;
    }

    private static KeyStore load(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        return ks;
    }

    static SSLContext serverContext() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(load(dir().resolve("server.p12")), PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /**
     * The host's part: this JVM's platform trust store (the one the app's HTTP client trusts, as a device trusts its
     * installed certificates) becomes the stand-in's certificate. Call before the app builds its HTTP client.
     */
    public static void trustOnThisHost() {
        try {
            System.setProperty("javax.net.ssl.trustStore", dir().resolve("trust.p12").toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
