/*
 * Standalone serializable moment entry with a title, an icon, phone and tablet cover URLs and a
 * fullpath, mapped from JSON by Gson; it is the element type of EditorialMomentiResponse, while
 * MomentiEditorial carries the same fields as an EditorialContent subclass.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Momenti implements Serializable {

    private static final long serialVersionUID = -3023089147743331568L;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("coverUrl")
    private String coverUrl;

    /**
     * A value separate from coverUrl, read from the key coverTabletUrl; null when the JSON omits
     * it.
     */
    @Expose
    @SerializedName("coverTabletUrl")
    private String coverTabletUrl;

    @Expose
    @SerializedName("fullpath")
    private String fullpath;

    /**
     * Lets Gson create an empty instance before setting the fields from the JSON keys.
     */
    public Momenti() {
    }

    @Override
    public String toString() {
        return "Momenti{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", fullpath='" + fullpath + '\'' +
                '}';
    }

    /**
     * Takes five positional Strings in the order title, icon, coverUrl, coverTabletUrl, fullpath;
     * swapping two still compiles, so keep this order when calling.
     */
    public Momenti(String title, String icon, String coverUrl,String coverTabletUrl, String fullpath) {
        this.title = title;
        this.icon = icon;
        this.coverUrl = coverUrl;
        this.coverTabletUrl = coverTabletUrl;
        this.fullpath = fullpath;
    }

    //getter setter


    public String getCoverTabletUrl() {
        return coverTabletUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getFullpath() {
        return fullpath;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverTabletUrl(String coverTabletUrl) {
        this.coverTabletUrl = coverTabletUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
