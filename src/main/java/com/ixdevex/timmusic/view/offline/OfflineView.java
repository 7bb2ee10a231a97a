/*
 * Callbacks for the offline content screen on top of MenuView: opening a saved collection, adding
 * songs to a playlist, sharing a collection and refreshing the drawer menu likes.
 */
package com.ixdevex.timmusic.view.offline;

import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import java.util.List;

public interface OfflineView extends MenuView {
    void onCollectionRequested(OfflineGenericObject item, boolean ignoreTimeBehaviour);

    void onAddToPlaylist(List<Song> songList);

    @Override
    void onDrawerMenuLikeUpdateRequested();

    void onShareCollection(String id, String type, String cover, int shareType);
}
