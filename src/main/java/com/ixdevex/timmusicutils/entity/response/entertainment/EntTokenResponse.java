/*
 * Token reply that adds a token string and a validity number to the TimMusicResponse fields, and
 * only deserialization fills them.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class EntTokenResponse extends TimMusicResponse {
    @SuppressWarnings("unused")

    @SerializedName("token")
    @Expose
    private String token;
    /**
     * This is a boxed Integer, so a missing validity key reads as null rather than 0.
     */
    @SerializedName("validity")
    @Expose
    private Integer validity;

    public String getToken() {
        return token;
    }

    public Integer getValidity() {
        return validity;
    }
}
