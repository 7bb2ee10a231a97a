/*
 * Declares the contract for the my-music screen. It merges the menu, album, artist, downloaded,
 * offline and playlist view callbacks with hooks for multi-selection, navigation to settings and
 * the offline section, pager setup and section tracking. Implementers must supply every method of
 * all six parent interfaces as well as the ones declared here.
 */
package com.ixdevex.timmusic.view.mymusic;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicModel;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusic.view.offline.OfflineView;
import com.ixdevex.timmusic.view.search.ArtistDataView;
import com.ixdevex.timmusicutils.reporting.TrackingObject;

import java.util.ArrayList;
import java.util.List;

public interface MyMusicView extends MenuView,AlbumDataView,ArtistDataView,
        DownloadedView,OfflineView,PlaylistView {
    ArrayList<ContentViewModel> getSelectedElements();
    void goToSettings();
    void gotoOfflineSection();
    void onAddPlaylist();
    /**
     * The selection callbacks work as a group: onElementSelected takes the current list of chosen
     * items, getSelectedElements returns it, and selectionActive switches selection mode on or
     * off.
     */
    void onElementSelected(ArrayList<ContentViewModel> selectedElement);
    void selectionActive(boolean isActive);
    void setCurrentPage(int page);
    void trackSection(TrackingObject section);
    void setupMusicViewPager(List<MyMusicModel> modelList);
}
