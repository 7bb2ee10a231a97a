/*
 * Holds device attributes through setters and getters, with no validation. Each field carries an
 * @Field name that differs from its Java name, such as "osv" for osVersion or "make" for
 * manufacturer.
 */
package com.ixridor.adformtrackingsdk.entities;

import com.ixridor.adformtrackingsdk.annotations.Field;

public class DeviceData {

    /**
     * Stored as given, with no range check.
     */
    @Field("devicetype")
    private int deviceType;

    @Field("osv")
    private String osVersion;

    /**
     * Set through setConnectionType and read by nothing shown in this class.
     */
    @Field("connectiontype")
    private int connectionType;

    @Field("language")
    private String language;

    /**
     * The user agent string, stored under the name "ua".
     */
    @Field("ua")
    private String userAgent;

    @Field("make")
    private String manufacturer;

    @Field("model")
    private String model;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }
}
