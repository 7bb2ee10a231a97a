/*
 * Gson fills accessToken from the "accessToken" key. With no setter, an answer that lacks the key
 * leaves getAccessToken returning null.
 */
package com.ixdevex.timmusicutils.entity.response.fullLenght;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of the AOM device token call.
 */
public class GetFullLenghtTokenResponse extends TimMusicResponse {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
