package com.ixdevex.timmusicutils.entity.response.mymusic;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Wraps an array of ids answered by the server.
 */
public class MyMusicResponse extends TimMusicResponse {

    private Integer[] ids;

    public void setIds(Integer[] ids) {
        this.ids = ids;
    }
}
