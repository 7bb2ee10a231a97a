/*
 * Holds a list of EditorialContent read from the JSON key "newlist", with a title and a
 * fullListPath. Gson fills it through the no-argument constructor. size() counts the list, and
 * both layout flags are fixed at false.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;

import java.util.List;

public class NewSection implements HomeEditorialSection {

    private static final long serialVersionUID = -7419811261755078045L;

    /**
     * Elements are typed as EditorialContent, the parent class of PlaylistEditorial and
     * VideoEditorial.
     */
    @Expose
    @SerializedName("newlist")
    private List<EditorialContent> newlist;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("fullListPath")
    private String fullListPath;

    public NewSection() {
    }

    @Override
    public String toString() {
        // Prints only the list, as in NewSection{newlist=[...]}. The title and fullListPath do not
        // appear.
        final StringBuilder sb = new StringBuilder("NewSection{");
        sb.append("newlist=").append(newlist);
        sb.append('}');
        return sb.toString();
    }

    public NewSection(final List<EditorialContent> newlist, final String title, final String fullListPath) {
        this.newlist = newlist;
        this.title = title;
        this.fullListPath = fullListPath;
    }

    public String getFullListPath() {
        return fullListPath;
    }

    public List<EditorialContent> getNewlist() {
        return newlist;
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

    public void setFullListPath(final String fullListPath) {
        this.fullListPath = fullListPath;
    }

    public void setNewlist(final List<EditorialContent> newlist) {
        this.newlist = newlist;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int size() {
        // A null list gives 0, so a response without "newlist" still reports an empty section.
        return newlist != null ? newlist.size() : 0;
    }
}
