/*
 * Callbacks for a collection's menu actions: adding its songs to a playlist, the offline copy's
 * deletion, and sharing.
 */
package com.ixdevex.timmusic.view;

import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.util.List;

public interface CollectionMenuView {

    void onAddToPlaylist(List<Song> songs);

    void onDeletedOfflineCollection();

    void onShareCollection(final String shareSubject, String shareBody, String sharePlaylist);

}
