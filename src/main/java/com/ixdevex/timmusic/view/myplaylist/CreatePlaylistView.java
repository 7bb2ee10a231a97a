/*
 * Screen contract for building a new playlist, adding song list editing and refresh callbacks to
 * the search view contract.
 */
package com.ixdevex.timmusic.view.myplaylist;

import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.view.search.SearchView;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

public interface CreatePlaylistView extends SearchView{
    void backToPlaylist();

    void addSongInPlaylist(Song song);

    void onDeleteSongFromPlaylist(CreatePlaylistSongModel viewModel);

    void refreshList();
}
