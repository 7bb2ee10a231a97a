/*
 * The class has no setter or constructor argument, so only Gson fills url, and a missing "url" key
 * leaves it null.
 */
package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Avatar of the TIMent account.
 */
public class EntAccountAvatar implements Serializable {

    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
