/*
 * Mutable holder for a request body that pairs a username, area, next step, platform and
 * third-party JWT with device and app identification values. Gson writes each field under its
 * @SerializedName key. No constructor is declared, so every field starts null, and Gson by default
 * omits null fields from the output.
 */
package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * any added or removed member changes it.
 */
public class MipRequest implements Serializable {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("area")
    private String area;

    @Expose
    @SerializedName("nextStep")
    private String nextStep;

    /**
     * Several keys, such as this one, User-Agent and X-Device-Id, are shaped like HTTP header
     * names, but here they are JSON member names in the serialized object. The annotations map
     * them to underscore field names, so renaming a field does not change its key.
     */
    @Expose
    @SerializedName("X-Device-Os-Version")
    private String device_os_version;

    @Expose
    @SerializedName("X-Device-Brand")
    private String device_brand;

    @Expose
    @SerializedName("platform")
    private String platform;

    @Expose
    @SerializedName("User-Agent")
    private String user_agent;

    @Expose
    @SerializedName("X-Device-Model")
    private String device_model;

    @Expose
    @SerializedName("X-Device-Id")
    private String device_id;

    /**
     * Carried as an opaque string; nothing in this class reads or checks it.
     */
    @Expose
    @SerializedName("thirdPartJwt")
    private String thirdPartJwt;

    @Expose
    @SerializedName("X-App-Instance-Id")
    private String app_instance_id;

    @Expose
    @SerializedName("X-Device-Os-Name")
    private String device_os_name;

    @Expose
    @SerializedName("X-Channel-Id")
    private String channel_id;

    /**
     * Accessors are plain field reads and writes with no validation, so empty or null values pass
     * straight through to the JSON.
     */
    public String getApp_instance_id() {
        return app_instance_id;
    }

    public String getArea() {
        return area;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getDevice_brand() {
        return device_brand;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_os_name() {
        return device_os_name;
    }

    public String getDevice_os_version() {
        return device_os_version;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getPlatform() {
        return platform;
    }

    public String getThirdPartJwt() {
        return thirdPartJwt;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public String getUsername() {
        return username;
    }

    public void setApp_instance_id(final String app_instance_id) {
        this.app_instance_id = app_instance_id;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public void setChannel_id(final String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDevice_brand(final String device_brand) {
        this.device_brand = device_brand;
    }

    public void setDevice_id(final String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_model(final String device_model) {
        this.device_model = device_model;
    }

    public void setDevice_os_name(final String device_os_name) {
        this.device_os_name = device_os_name;
    }

    public void setDevice_os_version(final String device_os_version) {
        this.device_os_version = device_os_version;
    }

    public void setNextStep(final String nextStep) {
        this.nextStep = nextStep;
    }

    public void setPlatform(final String platform) {
        this.platform = platform;
    }

    public void setThirdPartJwt(final String thirdPartJwt) {
        this.thirdPartJwt = thirdPartJwt;
    }

    public void setUser_agent(final String user_agent) {
        this.user_agent = user_agent;
    }

    public void setUsername(final String username) {
        this.username = username;
    }
}
