/*
 * Serves configuration strings such as keys, URLs, credentials, certificate pins and host names
 * from native methods in the tamkeys library, behind one lazily created shared instance.
 */
package it.ixdevex.tamlib;

class ManagerEnvironmentConfig {

    public ManagerEnvironmentConfig() {
    }

    /**
     * Lazily creates a single shared instance, although the public constructor still lets callers
     * make others.
     */
    public static ManagerEnvironmentConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ManagerEnvironmentConfig();
        }
        return INSTANCE;
    }

    private static ManagerEnvironmentConfig INSTANCE = null;

    /**
     * Every native getter relies on the static block below, which runs when the class is
     * initialised and therefore before any of these methods can be called.
     */
    public native String getAESKey();

    public native String getAccountDetailsUrlColl();

    public native String getAccountDetailsUrlProd();

    public native String getBaseUrlColl();

    public native String getBaseUrlPreProd();

    public native String getBaseUrlProd();

    public native String getBasicAuthPasswordColl();

    public native String getBasicAuthPasswordProd();

    public native String getBasicAuthUsernameColl();

    public native String getBasicAuthUsernameProd();

    public native String getCertificatePinColl();

    public native String getCertificatePinCollV2();

    public native String getCertificatePinProd();

    public native String getCertificatePinProdV2();

    public native String getHostNameColl();

    public native String getHostNameProd();

    public native String getAccessGranted();

    static {
        // If the library is missing, this throws UnsatisfiedLinkError and class initialisation
        // fails.
        System.loadLibrary("tamkeys");
    }

}
