/*
 * Describes the new-playlists section of a genre page, read from "newPlaylists" with its own title
 * and show-all path, and reported as NEW_PLAYLIST. GenreDetailSection_News holds one of these as
 * its playlist half.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.List;

public class GenreDetailSection_NewPlaylist implements IGenreDetailSection {

    @SerializedName("showAllFullPath")
    @Expose
    private String showAllFullPath;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Same element type as the list-playlist section but a different JSON key, so the two sections
     * parse independently.
     */
    @SerializedName("newPlaylists")
    @Expose
    private List<PlaylistEditorial> contents;

    public List<PlaylistEditorial> getContents() {
        return contents;
    }

    public void setContents(List<PlaylistEditorial> contents) {
        this.contents = contents;
    }

    @Override
    public GenreSectionEnum getEnumType() {
        return GenreSectionEnum.NEW_PLAYLIST;
    }

    public String getShowAllFullPath() {
        return showAllFullPath;
    }

    public void setShowAllFullPath(String showAllFullPath) {
        this.showAllFullPath = showAllFullPath;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(contents);
    }
}
