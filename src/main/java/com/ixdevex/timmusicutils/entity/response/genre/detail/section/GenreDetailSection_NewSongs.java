/*
 * Describes the new-songs section of a genre page, read from "newSongs" as editorial song entries
 * with a title and show-all path, and reported as NEW_SONG. GenreDetailSection_News holds one of
 * these as its song half.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.List;

public class GenreDetailSection_NewSongs implements IGenreDetailSection {

    @SerializedName("showAllFullPath")
    @Expose
    private String showAllFullPath;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Element type is SongEditorial, unlike the plain Song list of the most-listened section.
     */
    @SerializedName("newSongs")
    @Expose
    private List<SongEditorial> contents;

    public List<SongEditorial> getContents() {
        return contents;
    }

    public void setContents(List<SongEditorial> contents) {
        this.contents = contents;
    }

    @Override
    public GenreSectionEnum getEnumType() {
        return GenreSectionEnum.NEW_SONG;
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
