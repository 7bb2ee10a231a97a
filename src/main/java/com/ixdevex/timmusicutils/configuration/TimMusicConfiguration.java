/*
 * Keeps app-wide settings such as gateway keys, application target and content paths in one lazily
 * created, replaceable instance, and mirrors the network-related values into NetworkConfiguration.
 * init, setPaths and setAutologinProtocol store part of their arguments here and forward values
 * there, while the plain setters change only this object. When both must agree, set values through
 * those three methods. The terms-and-conditions address is kept in EncryptedPreferences instead of
 * a field.
 */
package com.ixdevex.timmusicutils.configuration;

import com.ixdevex.networkmanager.configuration.NetworkConfiguration;

import java.io.Serializable;

import app.prefs.EncryptedPreferences;

public class TimMusicConfiguration implements Serializable
{
    private boolean mIsAssetMode;

    private static TimMusicConfiguration sInstance;

    private String gatewayKey;
    private String editorialGatewayKey;
    private String autologinProtocol = "http";
    private String applicationTarget;

    private String homePagePath;
    private String silverHomePagePath;

    private String todayPath;

    private String genrePath;

    private String radioPath;

    private String specialSectionPath;

    private String welcomeMessage;
    private boolean isAomTokenEnabled;
    private boolean isShareAvailable;

    private String regexApnIp;

    /**
     * Created on first call; setConfiguration may later swap in another instance, which all later
     * callers then receive.
     */
    public static TimMusicConfiguration getInstance()
    {
        if(sInstance == null)
        {
            sInstance = new TimMusicConfiguration();
        }

        return sInstance;
    }

    /**
     * Only asset mode, both gateway keys and the application target are kept here, and sharing is
     * forced on. The keys, URLs, timeouts, AOM flag, autologin protocol and APN regex go only to
     * NetworkConfiguration, so isAomTokenEnabled, getAutologinProtocol and getRegexApnIp here keep
     * their earlier values.
     */
    public void init(String iamKey, String jwtKey, String geoKey, String concurrencyKey,
                     String counterKey, String searchKey, String baseUrl, String webAddress,
                     long timeout, long timeoutSearch, boolean isAssetModeEnabled,
                     String gatewayKey, String editorialGatewayKey, boolean isAomTokenEnabled,
                     String autologinProtocol, String applicationTarget, String url, String regexApnIp)
    {
        setIsAssetModeEnabled(isAssetModeEnabled);
        setGatewayKey(gatewayKey);
        setEditorialGatewayKey(editorialGatewayKey);
        setApplicationTarget(applicationTarget);
        setShareAvailable(true);


        NetworkConfiguration.getInstance().init(
                iamKey, jwtKey, geoKey, concurrencyKey, counterKey, searchKey, baseUrl, webAddress,
                timeout, timeoutSearch, isAomTokenEnabled, autologinProtocol, url, regexApnIp);
    }

    /**
     * Stores four paths and passes the same values to NetworkConfiguration through the getters;
     * the today and genre paths are set only through their own setters and are not forwarded.
     */
    public void setPaths(String homePagePath, String silverHomePagePath, String radioPath, String specialSectionPath)
    {
        setHomePagePath(homePagePath);
        setRadioPath(radioPath);
        setSilverHomePagePath(silverHomePagePath);
        setSpecialSectionPath(specialSectionPath);

        NetworkConfiguration.getInstance().setPath(getHomePagePath(), getSilverHomePagePath(), getRadioPath(), getSpecialSectionPath());
    }

    /**
     * Keeps the local protocol and NetworkConfiguration's copy in step.
     */
    public void setAutologinProtocol(String autologinProtocol)
    {
        this.autologinProtocol = autologinProtocol;
        NetworkConfiguration.getInstance().setAutoLoginProtocol(getAutologinProtocol());
    }

    /**
     * Lists only a subset of fields; the silver, radio, special-section and genre paths, the AOM
     * flag, the protocol and the regex are left out.
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("TimMusicConfiguration{");
        sb.append("mIsAssetMode=").append(mIsAssetMode);
        sb.append(", gatewayKey='").append(gatewayKey).append('\'');
        sb.append(", editorialGatewayKey='").append(editorialGatewayKey).append('\'');
        sb.append(", applicationTarget='").append(applicationTarget).append('\'');
        sb.append(", homePagePath='").append(homePagePath).append('\'');
        sb.append(", todayPath='").append(todayPath).append('\'');
        sb.append(", welcomeMessage='").append(welcomeMessage).append('\'');
        sb.append(", isShareAvailable=").append(isShareAvailable);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance call build a fresh
     * default.
     */
    public static void setConfiguration(TimMusicConfiguration instance)
    {
        sInstance = instance;
    }

    public String getApplicationTarget()
    {
        return applicationTarget;
    }

    public String getAutologinProtocol()
    {
        return autologinProtocol;
    }


    public String getEditorialGatewayKey()
    {
        return editorialGatewayKey;
    }

    public String getGatewayKey()
    {
        return gatewayKey;
    }

    public String getGenrePath()
    {
        return genrePath;
    }

    public String getHomePagePath()
    {
        return homePagePath;
    }

    public String getRadioPath()
    {
        return radioPath;
    }

    public String getRegexApnIp()
    {
        return regexApnIp;
    }

    public String getSilverHomePagePath()
    {
        return silverHomePagePath;
    }

    public String getSpecialSectionPath()
    {
        return specialSectionPath;
    }

    public String getTodayPath()
    {
        return todayPath;
    }

    public String getWelcomeMessage()
    {
        return welcomeMessage;
    }

    public boolean isAomTokenEnabled()
    {
        return isAomTokenEnabled;
    }

    public boolean isAssetModeEnabled()
    {
        return mIsAssetMode;
    }

    public boolean isShareAvailable()
    {
        return isShareAvailable;
    }

    /**
     * Changes only this object; NetworkConfiguration keeps the value it was given in init.
     */
    public void setAomTokenEnabled(boolean aomTokenEnabled)
    {
        isAomTokenEnabled = aomTokenEnabled;
    }


    public void setApplicationTarget(String applicationTarget)
    {
        this.applicationTarget = applicationTarget;
    }

    public void setEditorialGatewayKey(String editorialGatewayKey)
    {
        this.editorialGatewayKey = editorialGatewayKey;
    }

    public void setGatewayKey(String gatewayKey)
    {
        this.gatewayKey = gatewayKey;
    }

    public void setGenrePath(String genrePath)
    {
        this.genrePath = genrePath;
    }

    public void setHomePagePath(String homePagePath)
    {
        this.homePagePath = homePagePath;
    }

    public void setIsAssetModeEnabled(boolean mIsAssetMode)
    {
        this.mIsAssetMode = mIsAssetMode;
    }

    public void setRadioPath(String radioPath)
    {
        this.radioPath = radioPath;
    }

    public void setRegexApnIp(String regexApnIp)
    {
        this.regexApnIp = regexApnIp;
    }

    public void setShareAvailable(boolean shareAvailable)
    {
        isShareAvailable = shareAvailable;
    }

    public void setSilverHomePagePath(String silverHomePagePath)
    {
        this.silverHomePagePath = silverHomePagePath;
    }

    public void setSpecialSectionPath(String specialSectionPath)
    {
        this.specialSectionPath = specialSectionPath;
    }

    /**
     * Read from EncryptedPreferences on each call, so the value is shared by any instance
     * installed with setConfiguration and is not among this object's serialized fields.
     */
    public String getTermsAndConditionsUrl()
    {
        return EncryptedPreferences.getInstance().getString("terms_and_conditions");
    }

    public void setTermsAndConditionsUrl(String url)
    {
        EncryptedPreferences.getInstance().putString("terms_and_conditions", url);
    }

    public void setTodayPath(String todayPath)
    {
        this.todayPath = todayPath;
    }

    public void setWelcomeMessage(String welcomeMessage)
    {
        this.welcomeMessage = welcomeMessage;
    }
}
