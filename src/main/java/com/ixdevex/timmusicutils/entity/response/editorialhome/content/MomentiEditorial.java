/*
 * Moment entry as an EditorialContent subclass, so it can sit in mixed editorial content lists
 * next to artists and genres; it carries the same title, icon, cover URLs and fullpath as Momenti,
 * mapped from JSON by Gson annotations.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MomentiEditorial extends EditorialContent {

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

    @Expose
    @SerializedName("coverTabletUrl")
    private String coverTabletUrl;

    @Expose
    @SerializedName("fullpath")
    private String fullpath;

    /**
     * Gson builds the object through this constructor and then fills the annotated fields; the id
     * inherited from EditorialContent is not touched here.
     */
    public MomentiEditorial() {
    }

    /**
     * The output is labelled Momenti, the same as the standalone class, so log lines do not tell
     * the two apart.
     */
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
     * Takes five Strings in the order title, icon, coverUrl, coverTabletUrl, fullpath; the
     * inherited id is not set here and needs a separate setId call.
     */
    public MomentiEditorial(String title, String icon, String coverUrl, String coverTabletUrl, String fullpath) {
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
