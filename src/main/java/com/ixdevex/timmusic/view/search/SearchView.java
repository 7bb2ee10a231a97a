package com.ixdevex.timmusic.view.search;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;

/**
 * View that combines the album, artist, menu and playlist callbacks.
 */
public interface SearchView extends MenuView, PlaylistView, ArtistDataView, AlbumDataView {
    // Empty

}
