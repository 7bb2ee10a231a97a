/*
 * Maps one review object onto five fields through Gson. Every field is read-only except coverUrl,
 * which a caller can replace after parsing.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One review in ArtistReviews.results.
 */
public class ArtistReview implements Serializable {

    @Expose
    @SerializedName("author")
    private String author;

    @Expose
    @SerializedName("coverUrl")
    private String coverUrl;

    /**
     * Primitive float, so a review without a rating key reads as 0.0 rather than null. A JSON
     * value such as 4.5 keeps its fraction.
     */
    @Expose
    @SerializedName("rating")
    private float rating;

    @Expose
    @SerializedName("releaseTitle")
    private String releaseTitle;

    @Expose
    @SerializedName("text")
    private String text;

    public String getAuthor() {
        return author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public float getRating() {
        return rating;
    }

    public String getReleaseTitle() {
        return releaseTitle;
    }

    public String getText() {
        return text;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
