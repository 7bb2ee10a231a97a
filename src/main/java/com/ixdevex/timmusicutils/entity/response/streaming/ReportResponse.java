package com.ixdevex.timmusicutils.entity.response.streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of /v2/api/streaming/report/{ticket}; a null id means the report was not stored.
 */
public class ReportResponse extends TimMusicResponse {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
