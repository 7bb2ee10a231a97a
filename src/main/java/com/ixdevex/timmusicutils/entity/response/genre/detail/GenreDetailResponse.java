/*
 * Wraps one GenreDetail in the shared TimMusicResponse type so it can be handled like other
 * responses.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

public class GenreDetailResponse extends TimMusicResponse {

    private static final long serialVersionUID = -717008882963867614L;

    private GenreDetail mGenreDetail;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GenreDetailResponse{");
        // GenreDetail does not override toString, so this prints its default class-and-hash form,
        // not its sections.
        sb.append("mGenreDetail=").append(mGenreDetail);
        sb.append('}');
        return sb.toString();
    }

    public GenreDetail getGenreDetail() {
        return mGenreDetail;
    }

    public void setGenreDetail(GenreDetail genreDetail) {
        mGenreDetail = genreDetail;
    }
}
