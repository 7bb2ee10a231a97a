/*
 * Holds the banner title, target URL, image URL and hide-title flag of one editorial item, on top
 * of the id inherited from EditorialContent. The image URL and the hide flag can be set but have
 * no getter here.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Item of an editorial structure marked with customProperties.AOM "true": a banner that opens
 * clickUrl.
 */
public class AOMEditorial extends EditorialContent {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("clickUrl")
    private String clickUrl;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Primitive boolean, so when the key is absent the flag defaults to false.
     */
    @Expose
    @SerializedName("hideTitle")
    private boolean hideTitle;

    public String getTitle() {
        return title;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }
}
