/*
 * Holds a genre page as a title plus an ordered list of typed sections. Gson fills it from the
 * "title" and "sectionsList" keys, or callers build it with addSection.
 */
package com.ixdevex.timmusicutils.entity.response.genre.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.IGenreDetailSection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GenreDetail implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sectionsList")
    @Expose
    private List<IGenreDetailSection> sectionsList = new ArrayList<>();

    public List<IGenreDetailSection> getSectionsList() {
        return sectionsList;
    }

    public void addSection(IGenreDetailSection section) {
        sectionsList.add(section);
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
