/*
 * Describes a genre-page section of artists with a title and a path for the full list. getEnumType
 * always reports ARTISTS, so callers can tell it apart from the other IGenreDetailSection types.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.List;

public class GenreDetailSection_Artist implements IGenreDetailSection {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("artists")
    @Expose
    private List<Artist> mArtists;

    /**
     * Read from the JSON key "mShowAllFullPath", unlike the "showAllFullPath" key that the song
     * and playlist sections use.
     */
    @SerializedName("mShowAllFullPath")
    @Expose
    private String mShowAllFullPath;

    public List<Artist> getArtists() {
        return mArtists;
    }

    public void setArtists(List<Artist> artists) {
        mArtists = artists;
    }

    @Override
    public GenreSectionEnum getEnumType() {
        return GenreSectionEnum.ARTISTS;
    }

    public String getShowAllFullPath() {
        return mShowAllFullPath;
    }

    public void setShowAllFullPath(String showAllFullPath) {
        this.mShowAllFullPath = showAllFullPath;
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
        // Emptiness depends only on the artist list, so a section with a title but no artists
        // still counts as empty.
        return CollectionUtils.isEmpty(mArtists);
    }
}
