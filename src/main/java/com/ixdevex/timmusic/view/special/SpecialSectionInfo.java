/*
 * Plain holder that manageSections fills while building sections: the filtered section list, flags
 * for the section kinds added or the show-all paths they offer, and those titles and paths.
 */
package com.ixdevex.timmusic.view.special;

import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;

import java.util.List;

public class SpecialSectionInfo {
    public List<HomeEditorialSection> sectionList;
    public boolean hasSpecialSection;
    public boolean hasBanner;
    public boolean hasRadioPlaylist;
    public boolean hasMostListened;
    public boolean hasStory;
    public String radioPlaylistPath;
    public String radioPlaylistTitle;
    public String mostListenedPath;
    public String mostListendTitle;
    public String storyPath;
    public String storyTitle;
}
