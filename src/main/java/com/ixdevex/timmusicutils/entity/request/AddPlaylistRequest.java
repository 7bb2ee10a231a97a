package com.ixdevex.timmusicutils.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the create, rename and update calls of /v2/api/myPlaylist. Every field is boxed or an
 * array, so a call sends only the fields it set (Gson leaves nulls out).
 */
public class AddPlaylistRequest implements Serializable {

    @Expose
    @SerializedName("public")
    private Boolean isPublic;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("tags")
    private String[] tags;

    @Expose
    @SerializedName("items")
    private String[] items;

    public void setPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setItems(String[] items) {
        this.items = items;
    }
}
