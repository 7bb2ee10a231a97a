package com.ixdevex.timmusic.view.home;

import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.genre.GenresView;
import com.ixdevex.timmusic.view.momenti.MomentiView;
import com.ixdevex.timmusic.view.search.ArtistDataView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;

import java.util.List;

/**
 * The {@link com.ixdevex.timmusic.view.LoadDataView} View contract for the Home screen
 */
public interface HomeView extends AlbumDataView, MenuView, PlaylistView, GenresView, EditorialDataView, MomentiView, ArtistDataView {

    /**
     * Called the set the AOM banner visibility
     * @param isPresent whether the banner is present
     * @param title the banner title
     * @param desc the banner description
     */
    void setAOMBannerPresent(boolean isPresent, String title, String desc);

    /**
     * Show all New Content click action
     * @param sectionId The ID of the Core Section
     * @param title The name of the Core Section
     */
    void onShowAllNewContentsClicked(String sectionId, String title);

    /**
     * Show all Reccomendation click action
     * @param sectionId The ID of the Core Section
     * @param title The name of the Core Section
     */
    void onShowAllReccomendationClicked(String sectionId, String title);

    /**
     * Show all Top Charts click action
     * @param sectionId The ID of the Core Section
     * @param title The name of the Core Section
     */
    void onShowAllTopChartsClicked(String sectionId, String title);

    /**
     * Show all Playlists click action
     * @param sectionId The ID of the Core Section
     * @param title The name of the Core Section
     */
    void onShowAllPlaylistClicked(String sectionId, String title);

    /**
     * Show all Generi click action
     * @param sectionId The ID of the Core Section
     * @param title The name of the Core Section
     */
    void onShowAllGenresClicked(String sectionId, String title);

    /**
     * Show all Playlists in the Today Container
     * @param title The Title of the container
     * @param items the List of Items
     */
    void onShowTodayPlaylist(String title, List<PlaylistModel> items);

    /**
     * HomeView also inherits every method of AlbumDataView, MenuView, PlaylistView, GenresView,
     * EditorialDataView, MomentiView and ArtistDataView, so an implementing screen must provide
     * all of them. Neither pager method takes a position, so the implementation keeps track of the
     * current page and decides what happens at either end.
     */
    void showNextPlaylistInPager();

    void showPreviousPlaylistInPager();

    /**
     * Open the Recommendation Mix Activity
     */
    void onShowRecommendationMixClicked(List<Integer> seedlists, RadioSeedType seedType);

    /**
     * Open the My Music section
     */
    void onShowMyMusicSectionClicked();

    /**
     * Show all Momenti topics for the selected time of day
     * @param sectionId The ID of the Core Section
     * @param title The name of the Core Section
     */
    void onShowAllMomentiClicked(String sectionId, String title);

    /**
     * Add the editorial sections to the view
     */
    void addSections(List<HomeEditorialSection> items);

}
