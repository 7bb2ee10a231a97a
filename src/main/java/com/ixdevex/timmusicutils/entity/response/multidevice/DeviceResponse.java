/*
 * Holds one device entry of a multi-device response as a plain bean. Gson fills the four fields
 * from the snake_case JSON keys named in the annotations, and callers read them through the
 * getters. The setters let code build or change an entry by hand, and Serializable lets the whole
 * entry be passed as one object.
 */
package com.ixdevex.timmusicutils.entity.response.multidevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceResponse implements Serializable {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    /**
     * Boxed Integer, so it stays null when the JSON has no duration key instead of reading as
     * zero.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("main_address")
    @Expose
    private String mainAddress;

    /**
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @return The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @return The duration
     */
    public Integer getDuration() {
        return duration;
    }

    /**
     * @return The mainAddress
     */
    public String getMainAddress() {
        return mainAddress;
    }

    /**
     * @param deviceId The device_id
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @param deviceName The device_name
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @param duration The duration
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * @param mainAddress The main_address
     */
    public void setMainAddress(String mainAddress) {
        this.mainAddress = mainAddress;
    }

}
