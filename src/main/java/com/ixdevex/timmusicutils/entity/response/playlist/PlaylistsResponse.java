package com.ixdevex.timmusicutils.entity.response.playlist;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Playlist array answered by the list calls.
 */
public class PlaylistsResponse extends TimMusicResponse {

    private List<Playlist> playlists;

    public PlaylistsResponse(List<Playlist> playlists) {
        this.playlists = playlists;
    }

    public List<Playlist> getPlaylists() {
        return playlists;
    }

    /**
     * A null array gives null. The list is Arrays.asList over the array, so it is fixed-size.
     */
    public static PlaylistsResponse fromArray(Playlist[] array) {
        if (array != null) {
            List<Playlist> list = Arrays.asList(array);
            return new PlaylistsResponse(list);
        }
        return null;
    }

    @Override
    public String toString() {
        return "PlaylistsResponse{" + "playlists=" + playlists + '}';
    }
}
