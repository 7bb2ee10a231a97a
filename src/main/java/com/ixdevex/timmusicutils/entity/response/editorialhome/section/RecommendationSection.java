/*
 * A section that carries only a title. It reports isTimUserSection true, isFullPage false and a
 * fixed size of 0.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecommendationSection implements HomeEditorialSection {

    private static final long serialVersionUID = 2943915933232201636L;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * This is the only constructor, so code that creates the section has to pass a title, and that
     * title may be null.
     */
    public RecommendationSection(final String title) {
        this.title = title;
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
        return true;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        // Fixed text that leaves out the title.
        return "RecommendationSection{}";
    }
}
