/*
 * Holds an artist's external links as Gson reads them, one string per source under the discogs,
 * facebook, officle and wikipedia keys; each stays null when its key is missing.
 */
package com.ixdevex.timmusicutils.entity.response.artist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrlBag implements Serializable {
    private static final long serialVersionUID = -1571434886613557943L;
    @Expose
    @SerializedName("discogs")
    private String discogs;
    @Expose
    @SerializedName("facebook")
    private String facebook;
    @Expose
    @SerializedName("officle")
    private String officle;
    @Expose
    @SerializedName("wikipedia")
    private String wikipedia;

    public UrlBag() {
    }

    /**
     * Prints in the constructor's order with each value in single quotes, so a missing link
     * appears as 'null'.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UrlBag{");
        builder.append("facebook='");
        builder.append(this.facebook).append('\'').append(", ").append("officle='");
        builder.append(this.officle).append('\'').append(", ").append("discogs='");
        builder.append(this.discogs).append('\'').append(", ").append("wikipedia='");
        return builder.append(this.wikipedia).append('\'').append('}').toString();
    }

    /**
     * Parameters run facebook, officle, discogs, wikipedia, which is not the field declaration
     * order; because all four are strings, swapped arguments still compile and store a link under
     * the wrong source.
     */
    public UrlBag(String facebook, String officle, String discogs, String wikipedia) {
        this.facebook = facebook;
        this.officle = officle;
        this.discogs = discogs;
        this.wikipedia = wikipedia;
    }

    public String getDiscogs() {
        return this.discogs;
    }

    public String getFacebook() {
        return this.facebook;
    }

    public String getOfficle() {
        return this.officle;
    }

    public String getWikipedia() {
        return this.wikipedia;
    }

    public void setDiscogs(String discogs) {
        this.discogs = discogs;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setOfficle(String officle) {
        this.officle = officle;
    }

    public void setWikipedia(String wikipedia) {
        this.wikipedia = wikipedia;
    }
}
