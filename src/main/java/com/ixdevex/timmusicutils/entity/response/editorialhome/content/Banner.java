/*
 * Banner pairing one editorial content item with a phone image URL and a tablet image URL, read by
 * Gson from the keys editorialContent, imageUrl and imageUrl_tablet.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {

    private static final long serialVersionUID = 4909999416959598049L;

    @Expose
    @SerializedName("editorialContent")
    private EditorialContent editorialContent;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * The JSON key uses an underscore, imageUrl_tablet, unlike the camel-case field name; the
     * value is set only by the constructor or by deserialization.
     */
    @Expose
    @SerializedName("imageUrl_tablet")
    private String imageUrlTablet;

    /**
     * This is the only constructor, so Gson, finding no no-arg constructor, creates instances
     * without running any constructor and then fills the fields.
     */
    public Banner(EditorialContent editorialContent, String imageUrl, String imageUrlTablet) {
        this.editorialContent = editorialContent;
        this.imageUrl = imageUrl;
        this.imageUrlTablet = imageUrlTablet;
    }


    @Override
    public String toString() {
        return "Banner{" +
                "editorialContent=" + editorialContent +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    public EditorialContent getEditorialContent() {
        return editorialContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlTablet() {
        return imageUrlTablet;
    }

    public void setEditorialContent(EditorialContent editorialContent) {
        this.editorialContent = editorialContent;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
