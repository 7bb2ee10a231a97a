/*
 * Callbacks for the grouped search screen. It combines the menu, playlist, artist and album views
 * with "show all" navigation per content kind, an upselling dialog and result tracking.
 */
package com.ixdevex.timmusic.view.search;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;

public interface SearchGroupedView extends MenuView, PlaylistView, ArtistDataView, AlbumDataView {
    void showAllSearchedPlaylists(String query, int resultSize);
    void showAllSearchedArtists(String query, int resultSize);
    void showAllSearchedAlbums(String query, int resultSize);
    void showAllSearchedSongs(String query, int resultSize);
    void showSearchUpsellingDialog();
    void onSearchRetrieved(String value, int resultSize);
}
