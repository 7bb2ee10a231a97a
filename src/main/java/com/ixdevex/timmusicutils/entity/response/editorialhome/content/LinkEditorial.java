/*
 * Adds a title and a target URL to the id from EditorialContent. The title can be set but has no
 * getter, so only the URL can be read back.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Item of an editorial structure that only links to clickUrl.
 */
public class LinkEditorial extends EditorialContent {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("clickUrl")
    private String clickUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
