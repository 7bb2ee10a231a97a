package com.ixdevex.timmusicutils.entity.response.streaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of the preview and full length binary calls: the URL of the audio stream and the ticket
 * the play is reported with.
 */
public class StreamingFullengthBinaryResponse extends TimMusicResponse {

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
