package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of POST /v2/api/myHistory: the song that was played.
 */
public class MyHistoryAddRequest implements Serializable {

    @Expose
    @SerializedName("trackId")
    private int trackId;

    public MyHistoryAddRequest(int trackId) {
        this.trackId = trackId;
    }
}
