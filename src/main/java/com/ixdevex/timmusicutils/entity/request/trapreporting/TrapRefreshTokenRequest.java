/*
 * Extends TrapReportingRequest with a refreshed token and its validity. Both are set through
 * setters and written by Gson under the keys "token" and "validity".
 */
package com.ixdevex.timmusicutils.entity.request.trapreporting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrapRefreshTokenRequest extends TrapReportingRequest {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("validity")
    @Expose
    private Integer validity;

    public String getToken() {
        return token;
    }

    public Integer getValidity() {
        return validity;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }
}
