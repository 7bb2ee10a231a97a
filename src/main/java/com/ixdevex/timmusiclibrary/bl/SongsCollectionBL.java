/*
 * Loads single collections (a playlist, a sorted playlist or a release) through SongsCollectionDM
 * and forwards each result to the matching callback. Each method pairs a success listener, which
 * logs the response and then calls the callback, with an error listener that first calls
 * onError(null) and then logs the exception. PlaylistsCallback is declared here but is used by
 * SearchBL's playlist searches. It returns the search term with both outcomes and does not extend
 * DataCallback. A null callback is accepted everywhere.
 */
package com.ixdevex.timmusiclibrary.bl;

import com.google.common.base.AppHelpers;
import com.ixdevex.timmusiclibrary.data.DMFactory;
import com.ixdevex.timmusiclibrary.data.SongsCollectionDM;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.utilities.logs.CustomLog;

public class SongsCollectionBL {

    /**
     * Uses the fully qualified class name, while SearchBL uses the simple name, so log tags from
     * the two classes differ in form.
     */
    private static final String TAG = SongsCollectionBL.class.getName();
    private SongsCollectionDM songsCollectionDM;

    /**
     * Stand-alone interface with its own two-argument onError, so an instance cannot be passed
     * where a DataCallback is expected.
     */
    public interface PlaylistsCallback {
        void onPlaylistsRetrieved(PlaylistsResponse playlistsResponse, String term);

        void onError(MMError error, String term);
    }

    public interface PlaylistCallback extends DataCallback {
        void onPlaylistRetrieved(PlaylistResponse playlistResponse);
    }

    public interface ReleaseCallback extends DataCallback {
        void onReleaseRetrieved(ReleaseResponse releaseResponse);
    }

    public SongsCollectionBL() {
        songsCollectionDM = DMFactory.createSongsCollectionDM();
    }



    /**
     * The playlist id is a String and includeTracks is forwarded unchanged, whereas releases below
     * use an int id.
     */
    public void doRetrievePlaylist(String playlistId, boolean includeTracks, final PlaylistCallback callback, final Object requestTag) {
        songsCollectionDM.getPlaylist(playlistId, includeTracks, new DataManager.Listener<PlaylistResponse>() {

            @Override
            public void onResponse(PlaylistResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
                if (callback != null) {
                    callback.onPlaylistRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                // The callback is told before the log call, so if onError throws, the exception is
                // never logged.
                if (callback != null)
                    callback.onError(null);
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Identical to doRetrievePlaylist apart from calling getPlaylistSorted. Both deliver through
     * onPlaylistRetrieved, so a receiver shared by the two cannot tell which request produced a
     * response.
     */
    public void doRetrievePlaylistSorted(String playlistId, boolean includeTracks, final PlaylistCallback callback, final Object requestTag) {
        songsCollectionDM.getPlaylistSorted(playlistId, includeTracks, new DataManager.Listener<PlaylistResponse>() {

            @Override
            public void onResponse(PlaylistResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
                if (callback != null) {
                    callback.onPlaylistRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null)
                    callback.onError(null);
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * The release lookup goes through the DM's getAlbum with an int id and the includeTracks flag.
     */
    public void doRetrieveRelease(int releaseId, boolean includeTracks, final ReleaseCallback callback, final Object requestTag) {
        songsCollectionDM.getAlbum(releaseId, includeTracks, new DataManager.Listener<ReleaseResponse>() {

            @Override
            public void onResponse(ReleaseResponse response) {
                CustomLog.d(TAG, "onResponse " + response);
                if (callback != null) {
                    callback.onReleaseRetrieved(response);
                }
            }
        }, new DataManager.ErrorListener() {

            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null)
                    callback.onError(null);
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

}
