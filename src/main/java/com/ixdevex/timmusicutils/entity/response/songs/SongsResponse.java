package com.ixdevex.timmusicutils.entity.response.songs;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Song array answered by the list calls.
 */
public class SongsResponse extends TimMusicResponse {

    private List<Song> songs;

    public SongsResponse(List<Song> songs) {
        this.songs = songs;
    }

    public List<Song> getSongs() {
        return songs;
    }

    /**
     * A null array gives null. The list is Arrays.asList over the array, so it is fixed-size.
     */
    public static SongsResponse fromArray(Song[] array) {
        if (array != null) {
            List<Song> list = Arrays.asList(array);
            return new SongsResponse(list);
        }
        return null;
    }

    @Override
    public String toString() {
        return "SongsResponse{" + "songs=" + songs + '}';
    }
}
