/*
 * Combines the menu, playlist, artist and album callback contracts into one type without adding
 * methods of its own.
 */
package com.ixdevex.timmusic.view.showall;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.home.AlbumDataView;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusic.view.search.ArtistDataView;

public interface ShowAllView extends MenuView, PlaylistView, ArtistDataView, AlbumDataView {

}
