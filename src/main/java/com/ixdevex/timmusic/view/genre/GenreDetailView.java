/*
 * Contract the genre detail screen offers its view model. Through it the model delivers the
 * sections to show, opens show-all lists and steps the news pager. The inherited album, playlist,
 * menu and artist callbacks cover navigation to other screens.
 */
package com.ixdevex.timmusic.view.genre;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusic.view.search.ArtistDataView;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.IGenreDetailSection;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.List;

public interface GenreDetailView extends AlbumDataView, PlaylistView, MenuView, ArtistDataView {
    void addSections(List<IGenreDetailSection> sections);

    /**
     * GenreDetailFragment treats the first argument as the show-all URL for tracking, the second
     * as the list title and the third as the path to load.
     */
    void onShowAllNewPlaylistClicked(String trackingTitle, String title, String path, TrackingHeader trackingHeader);

    void onShowAllNewSongsClicked(String trackingTitle, String title, String path);

    void showNextNews();

    void showPreviousNews();
}
