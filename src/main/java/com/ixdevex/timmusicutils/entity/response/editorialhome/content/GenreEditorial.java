/*
 * Genre item in editorial content, extending EditorialContent so it can appear in mixed lists,
 * with a title, an icon, image URLs for phone and tablet and a fullpath, all mapped from JSON by
 * Gson annotations.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreEditorial extends EditorialContent {

    private static final long serialVersionUID = -869521878626121891L;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("fullpath")
    private String fullpath;
    
    /**
     * The four-argument constructor does not take this value, so it stays null there until
     * setImageTabletUrl is called or JSON supplies it.
     */
    @Expose
    @SerializedName("imageTabletUrl")
    private String imageTabletUrl;

    /**
     * Gson uses this constructor to create the instance before filling the fields.
     */
    public GenreEditorial() {
    }

    @Override
    public String toString() {
        return "Genre{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", fullpath='" + fullpath + '\'' +
                '}';
    }


    /**
     * Leaves imageTabletUrl and the parent's id unset; all four arguments are Strings, so the
     * order title, icon, imageUrl, fullpath must be kept.
     */
    public GenreEditorial(String title, String icon, String imageUrl, String fullpath) {
        this.title = title;
        this.icon = icon;
        this.imageUrl = imageUrl;
        this.fullpath = fullpath;
    }

    //getter setter


    public String getFullpath() {
        return fullpath;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageTabletUrl() {
        return imageTabletUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageTabletUrl(String imageTabletUrl) {
        this.imageTabletUrl = imageTabletUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
