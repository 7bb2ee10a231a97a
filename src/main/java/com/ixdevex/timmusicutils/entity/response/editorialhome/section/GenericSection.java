/*
 * A home section built from a title and a list of EditorialContent read from the JSON key
 * "newlist", plus shape, id and image URL strings. size() counts the list with a null guard, and
 * both layout flags are fixed at false.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;

import java.util.List;

public class GenericSection implements HomeEditorialSection {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("newlist")
    private List<EditorialContent> contentList;

    private String shape;
    private String id;
    private String imageUrl_url;
    private String imageUrl_tablet;

    public List<EditorialContent> getContentList() {
        return contentList;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl_tablet() {
        return imageUrl_tablet;
    }

    public String getImageUrl_url() {
        return imageUrl_url;
    }

    public String getShape() {
        return shape;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isFullPage() {
        return false;
    }

    @Override
    public boolean isTimUserSection() {
        return false;
    }

    public void setContentList(List<EditorialContent> contentList) {
        this.contentList = contentList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl_tablet(String imageUrl_tablet) {
        this.imageUrl_tablet = imageUrl_tablet;
    }

    public void setImageUrl_url(String imageUrl_url) {
        this.imageUrl_url = imageUrl_url;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int size() {
        // A missing "newlist" key leaves contentList null, so this returns 0. A list of three
        // items returns 3.
        return contentList != null ? contentList.size() : 0;
    }
}
