package com.ixdevex.timmusicutils.entity.response.offline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of /v2/api/streaming/fulllength/offlinebinary: the URL of the encrypted file and the
 * ticket the plays are reported with.
 */
public class StreamingOfflineBinaryResponse extends TimMusicResponse {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("ticket")
    private String ticket;

    public String getUrl() {
        return url;
    }

    public String getTicket() {
        return ticket;
    }
}
