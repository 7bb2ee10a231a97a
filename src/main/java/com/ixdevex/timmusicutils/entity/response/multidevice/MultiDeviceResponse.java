/*
 * Holds the status, error and description strings of a multi-device answer, filled by Gson from
 * the matching keys or set through the setters. Subclasses such as DeviceListResponse inherit all
 * three.
 */
package com.ixdevex.timmusicutils.entity.response.multidevice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of the multi-device calls. A non-empty error means the operation was refused.
 */
public class MultiDeviceResponse extends TimMusicResponse {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * A null error, as when the key is absent, counts like an empty one: the operation was not
     * refused.
     */
    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("description")
    private String description;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The setters are public, so code outside Gson can copy an error object's values into this
     * answer.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
