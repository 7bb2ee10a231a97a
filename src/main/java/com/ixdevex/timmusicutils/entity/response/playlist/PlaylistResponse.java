package com.ixdevex.timmusicutils.entity.response.playlist;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Wraps a single Playlist object answered by the server.
 */
public class PlaylistResponse extends TimMusicResponse {

    private Playlist playlist;

    public PlaylistResponse(Playlist playlist) {
        this.playlist = playlist;
    }

    public Playlist getPlaylist() {
        return playlist;
    }
}
