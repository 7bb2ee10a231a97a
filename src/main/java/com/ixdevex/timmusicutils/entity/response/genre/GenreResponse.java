/*
 * genres has no Gson annotation and is filled only through setGenres. Until then getGenres returns
 * null, not an empty list.
 */
package com.ixdevex.timmusicutils.entity.response.genre;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.List;

/**
 * Genres structure, built by GenresDeserializer.
 */
public class GenreResponse extends TimMusicResponse {

    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }
}
