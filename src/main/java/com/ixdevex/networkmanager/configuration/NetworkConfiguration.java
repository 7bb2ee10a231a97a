/*
 * Holds the app's network settings: base URLs for the login, auto-login, subscription, API,
 * editorial, trap, configuration, MIP and CTA endpoints, plus page paths, timeouts, version,
 * truststore name and SSL flag. One shared instance is reached through getInstance(), which
 * creates an empty one on first use, and setConfiguration() can replace it wholesale. init() fills
 * most fields in one call and setPath() fills the four paths, while the remaining setters change
 * single values. NetworkManager reads the default timeout from the shared instance only when it is
 * constructed.
 */
package com.ixdevex.networkmanager.configuration;

import java.io.Serializable;

/// restituisce sempre la stessa istanza se e' gia' stata configurata
public class NetworkConfiguration implements Serializable{
    private String mLoginBaseUrl;
    private String mAutoLoginBaseUrl;
    /**
     * Besides the SSL flag, this is the only field with a default; init does not change it, only
     * setAutoLoginProtocol does.
     */
    private String mAutoLoginProtocol="http";
    private String mSubscriptionBaseUrl;
    private String mApiBaseUrl;
    private String mEditorialBaseUrl;
    private  String mTrapBaseUrl;
    private String mConfigurationBaseUrl;
    private String mMipBaseUrl;
    private String mCtaBaseUrl;
    /**
     * Zero until set; NetworkManager uses it as the OkHttp connect timeout.
     */
    private long mDefaultTimeoutMillis;
    private long mAutologinTimeoutMillis;
    private String mVersion;
    private String mTruststore;
    private String homePagePath;
    private String radioPath;
    private String specialSectionPath;
    private String silverHomePagePath;
    

    /**
     * True unless init or setSslEnable passes false.
     */
    private boolean isSslEnable=true;

    /**
     * Static, so it is not part of the serialized form.
     */
    private static NetworkConfiguration sInstance;

    /**
     * A fresh instance has null URLs and paths and zero timeouts until init or the setters run.
     */
    public static NetworkConfiguration getInstance() {
        if (sInstance == null) {
            sInstance = new NetworkConfiguration();
        }
        return sInstance;
    }
    /**
     * Replaces the shared instance outright, for example with a deserialized one; objects that
     * kept the previous reference or already read values from it are unaffected.
     */
    public static void setConfiguration(NetworkConfiguration config){
        sInstance=config;
    }

    /**
     * The argument order differs from setBaseUrl's: baseUrl becomes the API URL, donationUrl the
     * CTA URL and mIPUrl the MIP URL. The page paths are not set here.
     */
    public void init( String version,String baseUrl, String loginBaseUrl,String autologinUrl,
                     String subBaseUrl,String editorialUrl,String configurationUrl,String trapUrl, long timeoutMillis,long autologinTimeoutMillis,
                     boolean isSSL,String certName,String donationUrl,String mIPUrl) {

        setBaseUrl(baseUrl, loginBaseUrl,autologinUrl, subBaseUrl, editorialUrl, configurationUrl,donationUrl,mIPUrl);
        // Must run before NetworkManager is first created for this timeout to reach its HTTP
        // client.
        setDefaultTimeoutMillis(timeoutMillis);
        setVersion(version);
        setSslEnable(isSSL);
        setTruststore(certName);
        setTrapBaseUrl(trapUrl);
        setmAutologinTimeoutMillis(autologinTimeoutMillis);

    }

    private void setBaseUrl(String baseUrl, String loginBaseUrl,String autoLoginBaseUrl, String subBaseUrl,
                            String editorialUrl,String configurationUrl,String donationUrl,String mIPUrl) {
        mLoginBaseUrl = loginBaseUrl;
        mApiBaseUrl = baseUrl;
        mAutoLoginBaseUrl=autoLoginBaseUrl;
        mSubscriptionBaseUrl = subBaseUrl;
        mEditorialBaseUrl=editorialUrl;
        mConfigurationBaseUrl=configurationUrl;
        mCtaBaseUrl=donationUrl;
        mMipBaseUrl=mIPUrl;

    }
    /**
     * Arguments go home page, silver home page, radio, then special section.
     */
    public void setPath( String hompepageUrl,String silverHomePagePath, String radioPath,String specialSection) {
        homePagePath=hompepageUrl;
        this.radioPath=radioPath;
        this.silverHomePagePath=silverHomePagePath;
        specialSectionPath=specialSection;

    }

    @Override
    public String toString() {
        // Leaves out the trap, MIP and CTA URLs and the special-section and silver home page
        // paths.
        return "NetworkConfiguration{" +
                "mLoginBaseUrl='" + mLoginBaseUrl + '\'' +
                ", mAutoLoginBaseUrl='" + mAutoLoginBaseUrl + '\'' +
                ", mAutoLoginProtocol='" + mAutoLoginProtocol + '\'' +
                ", mSubscriptionBaseUrl='" + mSubscriptionBaseUrl + '\'' +
                ", mApiBaseUrl='" + mApiBaseUrl + '\'' +
                ", mEditorialBaseUrl='" + mEditorialBaseUrl + '\'' +
                ", mConfigurationBaseUrl='" + mConfigurationBaseUrl + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mDefaultTimeoutMillis=" + mDefaultTimeoutMillis +
                ", mAutologinTimeoutMillis=" + mAutologinTimeoutMillis +
                ", isSslEnable=" + isSslEnable +
                ", mTruststore='" + mTruststore + '\'' +
                ", homePagePath='" + homePagePath + '\'' +
                ", radioPath='" + radioPath + '\'' +
                '}';
    }

    public String getAutoLoginProtocol() {
        return mAutoLoginProtocol;
    }

    public long getDefaultTimeoutMillis() {
        return mDefaultTimeoutMillis;
    }

    public String getHomePagePath() {
        return homePagePath;
    }

    public String getRadioPath() {
        return radioPath;
    }
    public  String getSpecialSectionPath(){return specialSectionPath;}

    public String getSilverHomePagePath() {
            return silverHomePagePath;
        }

    public String getTrapBaseUrl() {
        return mTrapBaseUrl;
    }

    public String getTruststore() {
        return mTruststore;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getmApiBaseUrl() {
        return mApiBaseUrl;
    }

    public String getmAutoLoginBaseUrl() {
        return mAutoLoginBaseUrl;
    }

    public long getmAutologinTimeoutMillis() {
        return mAutologinTimeoutMillis;
    }


    public String getmConfigurationBaseUrl() {
        return mConfigurationBaseUrl;
    }

    public String getmCtaBaseUrl() {
        return mCtaBaseUrl;
    }

    public String getmEditorialBaseUrl() {
        return mEditorialBaseUrl;
    }

    public String getmLoginBaseUrl() {
        return mLoginBaseUrl;
    }

    public String getmMipBaseUrl() {
        return mMipBaseUrl;
    }

    public String getmSubscriptionBaseUrl() {
        return mSubscriptionBaseUrl;
    }

    public boolean isSslEnable() {
        return isSslEnable;
    }

    public void setAutoLoginProtocol(String mAutoLoginProtocol) {
        this.mAutoLoginProtocol = mAutoLoginProtocol;
    }

    /**
     * Changing this after NetworkManager exists does not alter its client's timeout.
     */
    public void setDefaultTimeoutMillis(long mDefaultTimeoutMillis) {
        this.mDefaultTimeoutMillis = mDefaultTimeoutMillis;
    }

    public void setHomePagePath(String homePagePath) {
        this.homePagePath = homePagePath;
    }

    public void setRadioPath(String radioPath) {
        this.radioPath = radioPath;
    }

    public void setSslEnable(boolean sslEnable) {
        isSslEnable = sslEnable;
    }

    public void setTrapBaseUrl(String mTrapBaseUrl) {
        this.mTrapBaseUrl = mTrapBaseUrl;
    }

    public void setTruststore(String mTruststore) {
        this.mTruststore = mTruststore;
    }

    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    public void setmApiBaseUrl(String mApiBaseUrl) {
        this.mApiBaseUrl = mApiBaseUrl;
    }

    public void setmAutoLoginBaseUrl(String mAutoLoginBaseUrl) {
        this.mAutoLoginBaseUrl = mAutoLoginBaseUrl;
    }

    public void setmAutologinTimeoutMillis(long mAutologinTimeoutMillis) {
        this.mAutologinTimeoutMillis = mAutologinTimeoutMillis;
    }

    public void setmConfigurationBaseUrl(String mConfigurationBaseUrl) {
        this.mConfigurationBaseUrl = mConfigurationBaseUrl;
    }

    public void setmCtaBaseUrl(String mCtaBaseUrl) {
        this.mCtaBaseUrl = mCtaBaseUrl;
    }

    public void setmEditorialBaseUrl(String mEditorialBaseUrl) {
        this.mEditorialBaseUrl = mEditorialBaseUrl;
    }

    public void setmLoginBaseUrl(String mLoginBaseUrl) {
        this.mLoginBaseUrl = mLoginBaseUrl;
    }

    public void setmMipBaseUrl(String mMipBaseUrl) {
        this.mMipBaseUrl = mMipBaseUrl;
    }

    public void setmSubscriptionBaseUrl(String mSubscriptionBaseUrl) {
        this.mSubscriptionBaseUrl = mSubscriptionBaseUrl;
    }
}
