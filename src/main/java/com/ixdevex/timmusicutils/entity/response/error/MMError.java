/*
 * Models an API error body that Gson fills from the status, error and description keys, or that
 * code builds directly with the three-argument constructor. It implements ErrorResponse from the
 * network manager package.
 */
package com.ixdevex.timmusicutils.entity.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.networkmanager.error.ErrorResponse;

/**
 * Error body of the API, {"status","error","description"}: the same keys as MultiDeviceResponse.
 */
public class MMError implements ErrorResponse {

    /**
     * status is a string, not a number, just as in MultiDeviceResponse.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("description")
    private String description;

    public MMError(String status, String error, String description) {
        this.status = status;
        this.error = error;
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, e.g. status='null'.
        return "MMError{status='" + status + "', error='" + error + "', description='" + description + "'}";
    }
}
