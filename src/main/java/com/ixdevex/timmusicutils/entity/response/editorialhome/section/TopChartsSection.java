/*
 * Models a charts section: a list of PlaylistEditorial from the "topcharts" key, a title and a
 * fullListPath. Gson fills it through the no-argument constructor. size() counts the chart
 * playlists with a null guard, and both layout flags return false.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome.section;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;

import java.util.List;

public class TopChartsSection implements HomeEditorialSection {

    private static final long serialVersionUID = 3489894030036549372L;

    /**
     * Each chart is a PlaylistEditorial whose chartsStatus is read from the "lastweek" key of that
     * element.
     */
    @Expose
    @SerializedName("topcharts")
    private List<PlaylistEditorial> topcharts;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("fullListPath")
    private String fullListPath;

    public TopChartsSection() {
    }

    @Override
    public String toString() {
        // Produces, for example, TopChartsSection{topcharts=[...], title='Charts',
        // fullListPath='p'}, with each chart printed by PlaylistEditorial.toString.
        final StringBuilder sb = new StringBuilder("TopChartsSection{");
        sb.append("topcharts=").append(topcharts);
        sb.append(", title='").append(title).append('\'');
        sb.append(", fullListPath='").append(fullListPath).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Keeps the passed list by reference, so later edits the caller makes to it change what size()
     * reports.
     */
    public TopChartsSection(final List<PlaylistEditorial> topcharts, final String title, final String fullListPath) {
        this.topcharts = topcharts;
        this.title = title;
        this.fullListPath = fullListPath;
    }

    public String getFullListPath() {
        return fullListPath;
    }

    public String getTitle() {
        return title;
    }

    public List<PlaylistEditorial> getTopcharts() {
        return topcharts;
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

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setTopcharts(final List<PlaylistEditorial> topcharts) {
        this.topcharts = topcharts;
    }

    @Override
    public int size() {
        // A missing "topcharts" key leaves the field null and gives 0, and five charts give 5.
        return topcharts != null ? topcharts.size() : 0;
    }
}
