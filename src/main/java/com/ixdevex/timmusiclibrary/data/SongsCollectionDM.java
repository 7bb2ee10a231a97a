package com.ixdevex.timmusiclibrary.data;

import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;

/**
 * Abstract data manager for playlist and release details; DMFactory returns
 * SongsCollectionDMVolley for it.
 */
public abstract class SongsCollectionDM {

    /**
     * Retrieves a playlist.
     * @param playlistId The playlist id.
     * @param includeTracks Whether the playlist items are included.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getPlaylist(String playlistId, boolean includeTracks, DataManager.Listener<PlaylistResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves a playlist tagged "SORTED" through the sorted variant of the playlist call.
     */
    public abstract void getPlaylistSorted(String playlistId, boolean includeTracks, DataManager.Listener<PlaylistResponse> listener, DataManager.ErrorListener errorListener, Object tag);

    /**
     * Retrieves a release.
     * @param releaseId The release id.
     * @param includeTracks Whether the release songs are included.
     * @param tag Tag that identifies this request group.
     */
    public abstract void getAlbum(int releaseId, boolean includeTracks, DataManager.Listener<ReleaseResponse> listener, DataManager.ErrorListener errorListener, Object tag);
}
