/*
 * Serializable element pairing a title with a list of editorial playlists, filled by Gson from the
 * keys playlists and title or built directly through the two-argument constructor.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;

import java.io.Serializable;
import java.util.List;

public class TodayElement implements Serializable {

    private static final long serialVersionUID = 7875064276757482535L;

    @Expose
    @SerializedName("playlists")
    private List<PlaylistEditorial> playlists;

    @Expose
    @SerializedName("title")
    private String title;


    /**
     * Gson needs this constructor because it creates the object empty and then sets the fields.
     */
    public TodayElement() {
    }

    /**
     * The text is labelled PlaylistsSection rather than with the class name, which matters when
     * searching logs.
     */
    @Override
    public String toString() {
        return "PlaylistsSection{" +
                "playlists=" + playlists +
                ", title='" + title + '\'' +
                '}';
    }

    public TodayElement(List<PlaylistEditorial> playlists, String title) {
        this.playlists = playlists;
        this.title = title;
    }

    public List<PlaylistEditorial> getPlaylists() {
        return playlists;
    }

    public String getTitle() {
        return title;
    }

    public void setPlaylists(List<PlaylistEditorial> playlists) {
        this.playlists = playlists;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
