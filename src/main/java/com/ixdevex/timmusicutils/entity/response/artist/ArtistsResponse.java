package com.ixdevex.timmusicutils.entity.response.artist;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Artist array answered by the list calls.
 */
public class ArtistsResponse extends TimMusicResponse {

    private List<Artist> artists;

    public ArtistsResponse(List<Artist> artists) {
        this.artists = artists;
    }

    public List<Artist> getArtists() {
        return artists;
    }

    /**
     * A null array gives null. The list is Arrays.asList over the array, so it is fixed-size.
     */
    public static ArtistsResponse fromArray(Artist[] array) {
        if (array != null) {
            List<Artist> list = Arrays.asList(array);
            return new ArtistsResponse(list);
        }
        return null;
    }

    @Override
    public String toString() {
        return "ArtistsResponse{" + "artists=" + artists + '}';
    }
}
