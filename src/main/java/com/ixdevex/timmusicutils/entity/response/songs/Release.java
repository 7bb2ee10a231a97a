/*
 * Holds the id and title of the release a song belongs to. Gson fills it through the empty
 * constructor, or code builds it with both values and changes them through the setters.
 */
package com.ixdevex.timmusicutils.entity.response.songs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Release reference inside a song; the full release is album.Release.
 */
public class Release implements Serializable {

    /**
     * id is an Integer, so a missing key stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("title")
    private String title;

    public Release() {
    }

    public Release(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
