/*
 * Extends TrapReportingRequest with the result of an automatic login: an access token, a main
 * device, a panic flag and an expiry. Gson writes each of them under its @SerializedName key.
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapAutologinRequest extends TrapReportingRequest {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    @SerializedName("mainDevice")
    @Expose
    private String mainDevice;

    /**
     * panicStatus and expiresIn are boxed, so null stays distinct from false or 0. With default
     * Gson settings, a null value drops its key from the JSON.
     */
    @SerializedName("panicStatus")
    @Expose
    private Boolean panicStatus;

    @SerializedName("expiresIn")
    @Expose
    private Long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getMainDevice() {
        return mainDevice;
    }

    public Boolean getPanicStatus() {
        return panicStatus;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setMainDevice(String mainDevice) {
        this.mainDevice = mainDevice;
    }

    public void setPanicStatus(Boolean panicStatus) {
        this.panicStatus = panicStatus;
    }
}
