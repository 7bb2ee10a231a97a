/*
 * Common contract for genre-page sections: a type tag for dispatch, a title, and whether the
 * section has content.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import java.io.Serializable;

public interface IGenreDetailSection extends Serializable {

    enum GenreSectionEnum {
        MOST_LISTEN,
        ARTISTS,
        NEWS,
        NEW_PLAYLIST,
        NEW_SONG,
        LIST_PLAYLIST
    }

    boolean isEmpty();

    GenreSectionEnum getEnumType();

    String getTitle();
}
