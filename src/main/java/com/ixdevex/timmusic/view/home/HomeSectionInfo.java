/*
 * Plain holder with public fields that records which home sections are present, together with the
 * editorial section list and, for some sections, a title and a path.
 */
package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;

import java.util.List;

public class HomeSectionInfo {

    /**
     * No defaults are set: the booleans start false, and the strings and the list start null until
     * a caller fills them.
     */
    public List<HomeEditorialSection> sectionList;
    public boolean hasNovita;
    public boolean hasToday;
    public boolean hasTopCharts;
    public boolean hasRecommendation;
    public boolean hasGeneri;
    public boolean hasPlaylist;
    public boolean hasBanner;
    public boolean hasMyMusic;
    public boolean hasMomenti;
    public String momentiTitle;
    public String momentiPath;
    public String playlistTitle;
    public String playlistPath;
    public String topChartTitle;
    public String topChartPath;
    public String generiTitle;
    public String generiPath;

}
