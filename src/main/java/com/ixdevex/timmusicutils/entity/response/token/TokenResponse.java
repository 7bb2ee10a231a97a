package com.ixdevex.timmusicutils.entity.response.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Token answered by the gateway and refresh calls; the keys are those of AutoLoginResponse.
 * expiresIn is in seconds and may be absent.
 */
public class TokenResponse extends TimMusicResponse {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("expiresIn")
    private Long expiresIn;

    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
