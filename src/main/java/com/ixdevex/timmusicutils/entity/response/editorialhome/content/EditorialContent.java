package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of every item of an editorial structure (playlist, album, song, artist, genre, mood, video,
 * link, special, AOM). Only the id is shared.
 */
public class EditorialContent implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    public EditorialContent() {
    }

    public EditorialContent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
