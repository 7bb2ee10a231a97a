/*
 * Callbacks SpecialViewModel uses to drive the special page, implemented by SpecialFragment. It
 * combines album, menu, playlist, genre and editorial callbacks with section delivery, stepping
 * the playlist pager, and the three show-all navigations.
 */
package com.ixdevex.timmusic.view.special;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.genre.GenresView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.EditorialDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;

import java.util.List;

public interface SpecialView extends AlbumDataView, MenuView, PlaylistView, GenresView, EditorialDataView {

    void addSections(List<HomeEditorialSection> sections);

    void showNextPlaylistInPager();

    void showPreviousPlaylistInPager();

    void onShowAllRadioPlaylistClicked(String title, String path);

    void onShowAllSectionStoryClicked(String subscriptionName, String path);

    void onShowAllMostListenedClicked(String title, String path);
}
