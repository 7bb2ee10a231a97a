/*
 * Logout reply that adds one redirectUrl string to the TimMusicResponse fields, and it is null
 * when the key is absent.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class EntLogoutResponse extends TimMusicResponse {

    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
