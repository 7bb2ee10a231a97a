package com.ixdevex.timmusicutils.entity.response.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.networkmanager.error.ErrorResponse;

/**
 * Error body of the subscription server; state holds the HTTP state text, e.g. "401 Unauthorized".
 */
public class SubscriptionError implements ErrorResponse {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("state")
    private Object state;

    public String getError() {
        return error;
    }

    public Object getState() {
        return state;
    }
}
