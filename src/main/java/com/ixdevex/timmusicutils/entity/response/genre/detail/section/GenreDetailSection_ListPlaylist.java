/*
 * Describes a genre-page section that is only a list of editorial playlists, read from the
 * "listPlaylists" key and reported as LIST_PLAYLIST.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.List;

public class GenreDetailSection_ListPlaylist implements IGenreDetailSection {
    @SerializedName("listPlaylists")
    @Expose
    private List<PlaylistEditorial> contents;

    public List<PlaylistEditorial> getContents() {
        return contents;
    }

    public void setContents(List<PlaylistEditorial> contents) {
        this.contents = contents;
    }

    /**
     * There is no title field, so this returns a fixed empty string rather than null.
     */
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public GenreSectionEnum getEnumType() {
        return GenreSectionEnum.LIST_PLAYLIST;
    }

    @Override
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(contents);
    }
}
