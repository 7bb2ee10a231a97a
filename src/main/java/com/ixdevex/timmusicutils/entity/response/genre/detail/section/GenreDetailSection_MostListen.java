/*
 * Describes the most-listened songs section of a genre page: a title, the songs from the
 * "mostListened" key, a show-all path and a genre type, reported as MOST_LISTEN.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.utils.CollectionUtils;

import java.util.List;

public class GenreDetailSection_MostListen implements IGenreDetailSection {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("mostListened")
    @Expose
    private List<Song> mostListenItems;

    private String genreType;

    @SerializedName("showAllFullPath")
    @Expose
    private String showAllFullPath;


    @Override
    public GenreSectionEnum getEnumType() {
        return GenreSectionEnum.MOST_LISTEN;
    }

    public String getGenreType() {
        return genreType;
    }

    public void setGenreType(String genreType) {
        this.genreType = genreType;
    }

    public List<Song> getMostListenItems() {
        return mostListenItems;
    }

    public void setMostListenItems(List<Song> mostListenItems) {
        this.mostListenItems = mostListenItems;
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
        return CollectionUtils.isEmpty(mostListenItems);
    }
}
