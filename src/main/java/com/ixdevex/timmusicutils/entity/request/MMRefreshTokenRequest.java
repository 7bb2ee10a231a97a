package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the token refresh call; the key matches TokenResponse.refreshToken.
 */
public class MMRefreshTokenRequest implements Serializable {

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    public MMRefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
