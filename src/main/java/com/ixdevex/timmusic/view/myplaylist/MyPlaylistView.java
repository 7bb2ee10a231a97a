/*
 * Contract for the user's playlists screen, adding create, delete, rename and dialog callbacks to
 * PlaylistView.
 */
package com.ixdevex.timmusic.view.myplaylist;

import android.content.Context;

import com.ixdevex.timmusic.view.home.PlaylistView;

public interface MyPlaylistView extends PlaylistView {
    void playlistDeleted();
    void onAddPlaylist();
    void onDeletePlaylist(String playlistId,String playlistName);
    void onRenamePlaylist(String playlistId,String playlistName);
    void removeDialog();
    Context getCurrentContext();
    String getNewName();
}
