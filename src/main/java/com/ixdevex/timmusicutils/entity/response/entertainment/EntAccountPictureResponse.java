package com.ixdevex.timmusicutils.entity.response.entertainment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile picture of the TIMent account: the image in Base64 and its format.
 */
public class EntAccountPictureResponse implements Serializable {

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("type")
    private String type;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
