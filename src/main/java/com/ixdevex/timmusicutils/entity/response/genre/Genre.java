/*
 * Holds one genre's title, icon, image URLs and full path. Gson fills them through the implicit
 * no-argument constructor, or code sets them one by one through the setters.
 */
package com.ixdevex.timmusicutils.entity.response.genre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A genre of the genres structure; the same keys as editorialhome.content.GenreEditorial.
 */
public class Genre implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * imageUrl and imageTabletUrl are separate fields. Nothing here falls back from one to the
     * other when one of them is null.
     */
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * The JSON key is the lower-case "fullpath", and the field name matches it.
     */
    @Expose
    @SerializedName("fullpath")
    private String fullpath;

    @Expose
    @SerializedName("imageTabletUrl")
    private String imageTabletUrl;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFullpath() {
        return fullpath;
    }

    public String getImageTabletUrl() {
        return imageTabletUrl;
    }

    /**
     * Each setter stores the value exactly as given, null included, with no trimming or checking.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public void setImageTabletUrl(String imageTabletUrl) {
        this.imageTabletUrl = imageTabletUrl;
    }
}
