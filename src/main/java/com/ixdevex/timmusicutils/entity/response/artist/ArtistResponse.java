package com.ixdevex.timmusicutils.entity.response.artist;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

/**
 * Wraps a single Artist object. The getter keeps the name getArtists although it returns one
 * artist.
 */
public class ArtistResponse extends TimMusicResponse {

    private Artist artist;

    public ArtistResponse(Artist artist) {
        this.artist = artist;
    }

    public Artist getArtists() {
        return artist;
    }
}
