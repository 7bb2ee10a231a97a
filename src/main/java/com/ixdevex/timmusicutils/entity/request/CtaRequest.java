/*
 * Mutable holder for an authentication request body: username and password, a token, mode values,
 * a captcha, a third-party auth token, device id, name and hash, two flags and a private IP. Gson
 * writes each field under its @SerializedName key. No constructor is declared, so a new instance
 * has every string null and both booleans false until the setters run.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing any member changes it.
 */
public class CtaRequest implements Serializable {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("fixedMode")
    private String fixedMode;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("mode")
    private String mode;

    @Expose
    @SerializedName("captcha")
    private String captcha;

    /**
     * The JSON key contains a hyphen, which a Java field name cannot, so this annotation alone
     * links the key to the field; renaming the field leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("facebookAuth-Token")
    private String facebookAuth_Token;

    /**
     * Primitive booleans are always written, as false when never set. The string fields differ:
     * Gson leaves them out by default while they are null.
     */
    @Expose
    @SerializedName("aom")
    private boolean aom;

    @Expose
    @SerializedName("device_id")
    private String device_id;

    @Expose
    @SerializedName("hash")
    private String hash;

    @Expose
    @SerializedName("device_name")
    private String device_name;

    @Expose
    @SerializedName("lastUpdate")
    private String lastUpdate;

    /**
     * Same default as aom: false until setForceGetDetails(true) is called.
     */
    @Expose
    @SerializedName("forceGetDetails")
    private boolean forceGetDetails;

    @Expose
    @SerializedName("timPrivateIp")
    private String timPrivateIp;

    public String getCaptcha() {
        return captcha;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getFacebookAuth_Token() {
        return facebookAuth_Token;
    }

    public String getFixedMode() {
        return fixedMode;
    }

    public String getHash() {
        return hash;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getMode() {
        return mode;
    }

    public String getPassword() {
        return password;
    }

    public String getTimPrivateIp() {
        return timPrivateIp;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAom() {
        return aom;
    }

    public boolean isForceGetDetails() {
        return forceGetDetails;
    }

    public void setAom(boolean aom) {
        this.aom = aom;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setFacebookAuth_Token(String facebookAuth_Token) {
        this.facebookAuth_Token = facebookAuth_Token;
    }

    public void setFixedMode(String fixedMode) {
        this.fixedMode = fixedMode;
    }

    public void setForceGetDetails(boolean forceGetDetails) {
        this.forceGetDetails = forceGetDetails;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTimPrivateIp(String timPrivateIp) {
        this.timPrivateIp = timPrivateIp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
