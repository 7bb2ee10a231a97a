/*
 * Keeps the four image URLs of a cover as strings, filled either by Gson or by the four-argument
 * constructor in the order tiny, small, medium, large. Only small and large have setters, so tiny
 * and medium are fixed once the object is built.
 */
package com.ixdevex.timmusicutils.entity.response.cover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Cover image URLs in four sizes (tiny 57, small 150, medium 300, large 600 pixels).
 */
public class Cover implements Serializable {

    @Expose
    @SerializedName("tiny")
    private String tiny;

    @Expose
    @SerializedName("small")
    private String small;

    @Expose
    @SerializedName("medium")
    private String medium;

    @Expose
    @SerializedName("large")
    private String large;

    public Cover() {
    }

    /**
     * Argument order matters: all four are strings, so swapping two still compiles and silently
     * mixes up the sizes.
     */
    public Cover(String tiny, String small, String medium, String large) {
        this.tiny = tiny;
        this.small = small;
        this.medium = medium;
        this.large = large;
    }

    public String getTiny() {
        return tiny;
    }

    public String getSmall() {
        return small;
    }

    public String getMedium() {
        return medium;
    }

    public String getLarge() {
        return large;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public void setLarge(String large) {
        this.large = large;
    }
}
