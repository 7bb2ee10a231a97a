/*
 * Collects the device, app, network and error details common to the trap reports into one
 * Gson-serialisable base. Subclasses add their own fields, and Gson writes the inherited and the
 * own annotated fields into one flat JSON object. Every member is set through a setter and none
 * has a getter, so a request is built by calling setters and then handed to serialisation. Every
 * field is a boxed or reference type, so anything not set stays null, and Gson's default settings
 * leave null fields out of the JSON.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields shared by every trap report; TrapReportingBL fills them before each report is sent.
 */
public class TrapReportingRequest implements Serializable {

    @Expose
    @SerializedName("appName")
    private String appName;

    @Expose
    @SerializedName("appVersion")
    private String appVersion;

    @Expose
    @SerializedName("buildVersion")
    private String buildVersion;

    @Expose
    @SerializedName("cli")
    private String cli;

    @Expose
    @SerializedName("correlationId")
    private String correlationId;

    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;

    @Expose
    @SerializedName("deviceType")
    private String deviceType;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("environment")
    private String environment;

    /**
     * errorDescription and the httpStatus below are plain strings, so a numeric HTTP code must
     * become text before setHttpStatus, e.g. 404 is passed as "404".
     */
    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    @Expose
    @SerializedName("httpStatus")
    private String httpStatus;

    @Expose
    @SerializedName("network")
    private String network;

    @Expose
    @SerializedName("productName")
    private String productName;

    /**
     * Boxed Integer, like screenWidth, so an unknown screen size stays null instead of being sent
     * as 0.
     */
    @Expose
    @SerializedName("screenHeight")
    private Integer screenHeight;

    @Expose
    @SerializedName("screenWidth")
    private Integer screenWidth;

    @Expose
    @SerializedName("so")
    private String so;

    @Expose
    @SerializedName("soVersion")
    private String soVersion;

    @Expose
    @SerializedName("streamCategory")
    private String streamCategory;

    /**
     * A Long rather than a Date: Gson writes the number exactly as the caller set it, and nothing
     * here converts the unit.
     */
    @Expose
    @SerializedName("timestamp")
    private Long timestamp;

    /**
     * The key is uuId with a capital I, matching the field name, so the JSON never carries a key
     * spelled uuid.
     */
    @Expose
    @SerializedName("uuId")
    private String uuId;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setCli(String cli) {
        this.cli = cli;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public void setSoVersion(String soVersion) {
        this.soVersion = soVersion;
    }

    public void setStreamCategory(String streamCategory) {
        this.streamCategory = streamCategory;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
