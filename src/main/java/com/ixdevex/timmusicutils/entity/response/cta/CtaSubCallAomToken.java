package com.ixdevex.timmusicutils.entity.response.cta;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Response of the getAOMToken sub call: the full length token.
 */
public class CtaSubCallAomToken implements Serializable {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
