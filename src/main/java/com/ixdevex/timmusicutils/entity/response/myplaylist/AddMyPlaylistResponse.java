package com.ixdevex.timmusicutils.entity.response.myplaylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Answer of POST /v2/api/myPlaylist: the id of the new playlist.
 */
public class AddMyPlaylistResponse extends TimMusicResponse {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
