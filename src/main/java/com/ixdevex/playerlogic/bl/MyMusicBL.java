/*
 * Manages a user's liked artists, playlists, releases and songs by combining remote calls through
 * a MyMusicDM with the local store reached via CachingManager. Each retrieve method picks its
 * source from the session's offline flag. Offline it answers straight from the cached list; online
 * it asks the data manager and, for a complete list request, refreshes that cache before calling
 * back. Add and remove methods change the locally kept like ids only after the server reports a
 * 2xx status, and artist changes also adjust FavouriteManager's counter. getAllLikesIds runs the
 * four full-list retrievals together and uses a shared countdown to signal once all of them have
 * finished.
 */
package com.ixdevex.playerlogic.bl;

import com.google.common.base.AppHelpers;
import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.MyMusicDM;
import com.ixdevex.playerlogic.data.myfavourite.MyFavouriteRequestParams;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FavouriteManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MyMusicBL {
    /**
     * Full class name, used as the log tag for every API error and debug log written here.
     */
    private static final String TAG = MyMusicBL.class.getName();

    /**
     * Data manager that issues all remote requests; it is set once in the constructor and shared
     * by every method.
     */
    private MyMusicDM myMusicDM;

    /**
     * Obtains its data manager from DMFactory, so each MyMusicBL holds its own instance from
     * creation on.
     */
    public MyMusicBL() {
        myMusicDM = DMFactory.createMyMusicDM();
    }

    /**
     * Turns artists into string ids for the like store, since artist ids are ints while the store
     * takes strings. A null or empty list yields an empty list rather than null, so callers can
     * pass the result on without checks.
     */
    private List<String> getArtistIds(List<Artist> artists) {
        List<String> ids = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(artists)) {
            for (Artist artist : artists) {
                ids.add(Integer.toString(artist.getId()));
            }
        }
        return ids;
    }

    /**
     * Playlist ids are already strings and are copied unchanged. Every playlist is kept, with no
     * streamability filter, unlike releases and songs.
     */
    private List<String> getPlaylistIds(List<Playlist> playlists) {
        List<String> ids = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(playlists)) {
            for (Playlist playlist : playlists) {
                ids.add(playlist.getId());
            }
        }
        return ids;
    }

    /**
     * Keeps only releases that can be played at least in part: a release counts when either
     * streamable or partialStreamable is TRUE. A null flag counts as false. A release with
     * streamable null and partialStreamable true is kept, while one with both flags null is
     * dropped.
     */
    private List<String> getReleaseIds(List<Release> releases) {
        List<String> ids = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(releases)) {
            for (Release release : releases) {
                // The null checks come first because comparing a null Boolean with true would
                // unbox it and throw a NullPointerException.
                if ((release.getStreamable() != null && release.getStreamable() == true) || (release.getPartialStreamable() != null && release.getPartialStreamable() == true)) {
                    ids.add(Integer.toString(release.getId()));
                }
            }
        }
        return ids;
    }

    /**
     * Keeps only songs whose streamable flag is TRUE; a null or false flag drops the song. Unlike
     * releases, there is no partial-streaming case.
     */
    private List<String> getSongIds(List<Song> songs) {
        List<String> ids = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(songs)) {
            for (Song song : songs) {
                if (song.getStreamable() != null && song.getStreamable() == true) {
                    ids.add(Integer.toString(song.getId()));
                }
            }
        }
        return ids;
    }

    /**
     * Delivers liked artists through the callback. Offline, offset and limit are ignored, the
     * whole cached list is wrapped in a new response, and the callback fires synchronously on the
     * calling thread. Online, the request is sent with enrichment on and the callback fires later
     * from the listener.
     */
    public void doRetrieveMyFavouritesArtists(final Integer offset, final Integer limit, final MyFavouritesArtistsCallback callback, final Object requestTag) {
        if (SessionManager.getInstance().isOfflineModeEnable()) {
            List<Artist> artists = CachingManager.getInstance().getMyFavouritesArtists();
            if (callback != null) {
                callback.onMyFavouritesArtistsRetrieved(new ArtistsResponse(artists));
            }
        } else {
            // A fresh params object is built per call; the listener below reads offset and limit
            // back from it to decide whether to cache.
            final MyFavouriteRequestParams params = new MyFavouriteRequestParams();
            params.setLimit(limit);
            params.setOffset(offset);
            params.setEnrichResponse(true);
            myMusicDM.getMyFavouritesArtists(params, new DataManager.Listener<ArtistsResponse>() {
                @Override
                public void onResponse(ArtistsResponse response) {
                    // Only a complete list, offset 0 and limit Integer.MAX_VALUE, replaces the
                    // artist cache. A page such as offset 0, limit 20 therefore never overwrites
                    // the cache with a partial list. getAllLikesIds makes exactly this complete
                    // request.
                    if (response != null && params.getOffset() == 0 && params.getLimit() == Integer.MAX_VALUE) {
                        CachingManager.getInstance().cacheMyFavouritesArtists(response.getArtists());
                    }
                    if (callback != null) {
                        callback.onMyFavouritesArtistsRetrieved(response);
                    }
                }
            }, new DataManager.ErrorListener() {
                @Override
                public void onErrorResponse(TimMusicAPIException error) {
                    if (callback != null) {
                        // onError receives null, so the caller learns only that the request
                        // failed; the exception itself goes only to the log below.
                        callback.onError(null);
                    }
                    AppHelpers.logApiException("onErrorResponse ", error, TAG);
                }
            }, requestTag);
        }
    }

    /**
     * Same offline/online split as the artist retrieval, but for liked playlists. Offline it
     * returns the list cached as the editorial playlist, which is the same list written below
     * after a complete fetch.
     */
    public void doRetrieveMyMusicPlaylist(final Integer offset, final Integer limit, final MyMusicPlaylistCallback callback, final Object requestTag) {
        if (SessionManager.getInstance().isOfflineModeEnable()) {
            List<Playlist> playlists = CachingManager.getInstance().getMyMusicEditorialPlaylist();
            if (callback != null) {
                callback.onMyFavouritesPlaylistsRetrieved(new PlaylistsResponse(playlists));
            }
        } else {
            final MyFavouriteRequestParams params = new MyFavouriteRequestParams();
            params.setLimit(limit);
            params.setOffset(offset);
            params.setEnrichResponse(true);
            myMusicDM.getMyFavouritesPlaylist(params, new DataManager.Listener<PlaylistsResponse>() {
                @Override
                public void onResponse(PlaylistsResponse response) {
                    // Same full-list rule as for artists: a paged result leaves the playlist cache
                    // untouched.
                    if (response != null && params.getOffset() == 0 && params.getLimit() == Integer.MAX_VALUE) {
                        CachingManager.getInstance().cacheMyEditorialPlaylist(response.getPlaylists());
                    }
                    if (callback != null) {
                        callback.onMyFavouritesPlaylistsRetrieved(response);
                    }
                }
            }, new DataManager.ErrorListener() {
                @Override
                public void onErrorResponse(TimMusicAPIException error) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    AppHelpers.logApiException("onErrorResponse ", error, TAG);
                }
            }, requestTag);
        }
    }

    /**
     * Retrieves liked releases. sortingOrder is passed only to the remote request; the offline
     * branch returns the cached albums in their stored order regardless of it.
     */
    public void doRetrieveMyMusicReleases(final Integer offset, final Integer limit, MyFavouriteRequestParams.SortOrder sortingOrder, final MyMusicReleasesCallback callback, final Object requestTag) {
        if (SessionManager.getInstance().isOfflineModeEnable()) {
            List<Release> releases = CachingManager.getInstance().getMyMusicAlbums();
            if (callback != null) {
                callback.onMyMusicReleasesRetrieved(new ReleasesResponse(releases));
            }
        } else {
            final MyFavouriteRequestParams params = new MyFavouriteRequestParams();
            params.setLimit(limit);
            params.setOffset(offset);
            params.setSortOrder(sortingOrder);
            params.setEnrichResponse(true);
            myMusicDM.getMyMusicReleases(params, new DataManager.Listener<ReleasesResponse>() {
                @Override
                public void onResponse(ReleasesResponse response) {
                    // Only the offset 0, Integer.MAX_VALUE request replaces the album cache,
                    // whatever sort order was asked for.
                    if (response != null && params.getOffset() == 0 && params.getLimit() == Integer.MAX_VALUE) {
                        CachingManager.getInstance().cacheMyMusicAlbums(response.getReleases());
                    }
                    if (callback != null) {
                        callback.onMyMusicReleasesRetrieved(response);
                    }
                }
            }, new DataManager.ErrorListener() {
                @Override
                public void onErrorResponse(TimMusicAPIException error) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    AppHelpers.logApiException("onErrorResponse ", error, TAG);
                }
            }, requestTag);
        }
    }

    /**
     * Retrieves liked songs with the same offline, paging and caching rules as releases; the sort
     * order again has no effect offline.
     */
    public void doRetrieveMyMusicSongs(final Integer offset, final Integer limit, MyFavouriteRequestParams.SortOrder sortingOrder, final MyMusicSongsCallback callback, final Object requestTag) {
        if (SessionManager.getInstance().isOfflineModeEnable()) {
            List<Song> songs = CachingManager.getInstance().getMyMusicSongs();
            if (callback != null) {
                callback.onMyMusicSongsRetrieved(new SongsResponse(songs));
            }
        } else {
            final MyFavouriteRequestParams params = new MyFavouriteRequestParams();
            params.setLimit(limit);
            params.setOffset(offset);
            params.setSortOrder(sortingOrder);
            params.setEnrichResponse(true);
            myMusicDM.getMyMusicSongs(params, new DataManager.Listener<SongsResponse>() {
                @Override
                public void onResponse(SongsResponse response) {
                    if (response != null && params.getOffset() == 0 && params.getLimit() == Integer.MAX_VALUE) {
                        CachingManager.getInstance().cacheMyMusicSongs(response.getSongs());
                    }
                    if (callback != null) {
                        callback.onMyMusicSongsRetrieved(response);
                    }
                }
            }, new DataManager.ErrorListener() {
                @Override
                public void onErrorResponse(TimMusicAPIException error) {
                    if (callback != null) {
                        callback.onError(null);
                    }
                    AppHelpers.logApiException("onErrorResponse ", error, TAG);
                }
            }, requestTag);
        }
    }

    /**
     * Returns a count computed by CachingManager over the locally stored likes, with no network
     * call. Its value reflects whatever add, remove and getAllLikesIds calls have stored so far.
     */
    public int getAllLikes() {
        return CachingManager.getInstance().getAllLikes();
    }

    /**
     * Refreshes the local like ids for all four content types by issuing four complete-list
     * retrievals. Each retrieval calls notifyCallbackOnComputationEnd exactly once, on success or
     * on error. So onAllLikeIds runs once, after the last of the four finishes, whatever order
     * they answer in. Because these are complete requests, an online success also refreshes each
     * cached list as a side effect.
     */
    public void getAllLikesIds(final AllLikesIdsCallback callback, final Object requestTag) {
        // Starts at 4, one per retrieval below. Adding or removing a retrieval needs this count
        // changed, or onAllLikeIds fires too early or never. Example: answers arrive as songs,
        // artists, releases, playlists, taking the counter to 3, 2, 1, 0, and only the playlist
        // answer triggers the callback.
        final AtomicInteger idsretrieved = new AtomicInteger(4);
        final MyFavouriteRequestParams params = new MyFavouriteRequestParams();
        params.setEnrichResponse(true);
        params.setLimit(Integer.MAX_VALUE);
        params.setOffset(0);
        // Offline, this call and the three below answer synchronously, so the counter reaches 0
        // and the callback fires before getAllLikesIds returns.
        doRetrieveMyMusicReleases(0, Integer.MAX_VALUE, null, new MyMusicReleasesCallback() {
            @Override
            public void onMyMusicReleasesRetrieved(ReleasesResponse releasesResponse) {
                CustomLog.d(TAG, "doRetrieveMyMusicRelease " + releasesResponse);

                // A null response still counts toward the countdown; only the id storage is
                // skipped.
                if (releasesResponse != null) {
                    List<String> ids = getReleaseIds(releasesResponse.getReleases());
                    CachingManager.getInstance().addMyMusicIds(ids, LikeDB.ContentType.RELEASE);
                }
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }

            @Override
            public void onError(MMError error) {
                // Errors decrement too, so one failed type does not stop the count from
                // completing; that type's ids are simply not added.
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }
        }, requestTag);
        doRetrieveMyFavouritesArtists(0, Integer.MAX_VALUE, new MyMusicBL.MyFavouritesArtistsCallback() {
            @Override
            public void onMyFavouritesArtistsRetrieved(ArtistsResponse artistsResponse) {
                if (artistsResponse != null) {
                    List<String> ids = getArtistIds(artistsResponse.getArtists());
                    CachingManager.getInstance().addMyMusicIds(ids, LikeDB.ContentType.ARTIST);
                }
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }

            @Override
            public void onError(MMError error) {
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }
        }, requestTag);
        doRetrieveMyMusicPlaylist(0, Integer.MAX_VALUE, new MyMusicBL.MyMusicPlaylistCallback() {
            @Override
            public void onMyFavouritesPlaylistsRetrieved(PlaylistsResponse playlistsResponse) {
                if (playlistsResponse != null) {
                    List<String> ids = getPlaylistIds(playlistsResponse.getPlaylists());
                    CachingManager.getInstance().addMyMusicIds(ids, LikeDB.ContentType.PLAYLIST);
                }
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }

            @Override
            public void onError(MMError error) {
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }
        }, requestTag);
        doRetrieveMyMusicSongs(0, Integer.MAX_VALUE, null, new MyMusicBL.MyMusicSongsCallback() {
            @Override
            public void onMyMusicSongsRetrieved(SongsResponse songsResponse) {
                if (songsResponse != null) {
                    List<String> ids = getSongIds(songsResponse.getSongs());
                    CachingManager.getInstance().addMyMusicIds(ids, LikeDB.ContentType.SONG);
                }
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }

            @Override
            public void onError(MMError error) {
                notifyCallbackOnComputationEnd(idsretrieved, callback);
            }
        }, requestTag);
    }

    /**
     * Decrements the shared counter atomically, so answers arriving on different threads never
     * both see the same value, and only the call that moves it to exactly 0 notifies. Later calls
     * push it below 0 and notify nothing, so the callback fires at most once per counter.
     */
    public void notifyCallbackOnComputationEnd(AtomicInteger pendingRequestCounter, AllLikesIdsCallback callback) {
        if (pendingRequestCounter.decrementAndGet() == 0) {
            if (callback != null) {
                callback.onAllLikeIds();
            }
        }
    }

    /**
     * Per-type variant of getAllLikes, answered from the local store only.
     */
    public int getAllLikes(LikeDB.ContentType contentType) {
        return CachingManager.getInstance().getAllLikes(contentType);
    }

    /**
     * Treats any status from 200 to 299 as success by integer division: 204 / 100 is 2, giving
     * true, while 302 / 100 is 3 and 199 / 100 is 1, giving false. A null response gives false.
     */
    private boolean isOperationOk(OperationResponse operationResponse) {
        boolean result = false;
        if (operationResponse != null) {
            int responseStatus = operationResponse.getStatusCode();
            if ((responseStatus / 100) == 2) {// Is a 2xx response?
                result = true;
            }
        }
        return result;
    }

    /**
     * Adds a playlist to the likes remotely. The local id is stored only after a 2xx answer, so
     * the local store never gains an id the server rejected.
     */
    public void doAddMyFavouritesPlaylist(final String id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.addMyFavouritesPlaylist(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().addLikeId(id, LikeDB.ContentType.PLAYLIST);
                }
                if (callback != null) {
                    // The callback gets the 2xx verdict, computed from getStatusCode, plus the
                    // value of getHttpStatusCode, or 0 when the response is null.
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    // Transport or API failures go through onOperationFail with the exception.
                    // This differs from onOperationOnMyMusic with false, which means a response
                    // arrived with a non-2xx status.
                    callback.onOperationFail(error);
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Same flow as the playlist add, but release ids are ints and are stored in string form via
     * Integer.toString.
     */
    public void doAddMyFavouritesRelease(final int id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.addMyFavouritesRelease(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().addLikeId(Integer.toString(id), LikeDB.ContentType.RELEASE);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    callback.onOperationFail(error);
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Same flow for songs: the int id is stored in its string form on success.
     */
    public void doAddMyFavouritesSong(final int id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.addMyFavouritesSong(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().addLikeId(Integer.toString(id), LikeDB.ContentType.SONG);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    callback.onOperationFail(error);
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Adding an artist also increments FavouriteManager's per-artist counter in the same success
     * branch, so the counter and the local like store change together.
     */
    public void doAddToMyFavouritesArtist(final int id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.addMyFavouritesArtist(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().addLikeId(Integer.toString(id), LikeDB.ContentType.ARTIST);
                    FavouriteManager.getInstance().incrementArtistFavouriteCounter(id);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (callback != null) {
                    callback.onOperationFail(error);
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Removes an artist from the likes. On success the local id is removed and the
     * FavouriteManager counter decremented, mirroring the add.
     */
    public void doRemoveMyFavouritesArtist(final int id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.removeMyFavouritesArtist(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.ARTIST);
                    FavouriteManager.getInstance().decrementArtistFavouriteCounter(id);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                // Besides the local cleanup, neither callback method runs in this branch, so a
                // caller waiting on the result hears nothing for a 404.
                if (error != null && error.getNetworkResponse() != null && error.getNetworkResponse().statusCode == 404) { // In this case I still have to remove it from local database
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.ARTIST);
                    FavouriteManager.getInstance().decrementArtistFavouriteCounter(id);
                } else {
                    if (callback != null) {
                        callback.onOperationFail(error);
                    }
                }
                // Logging happens on every error, including the 404 path.
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Playlist removal uses the string id. The 404 rule matches artist removal, but there is no
     * counter to adjust.
     */
    public void doRemoveMyFavouritesPlaylist(final String id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.removeMyFavouritesPlaylist(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.PLAYLIST);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (error != null && error.getNetworkResponse() != null && error.getNetworkResponse().statusCode == 404) { // In this case I still have to remove it from local database
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.PLAYLIST);
                } else {
                    if (callback != null) {
                        callback.onOperationFail(error);
                    }
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Release removal with an int id; same 404 handling, no counter.
     */
    public void doRemoveMyFavouritesRelease(final int id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.removeMyFavouritesRelease(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.RELEASE);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (error != null && error.getNetworkResponse() != null && error.getNetworkResponse().statusCode == 404) { // In this case I still have to remove it from local database
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.RELEASE);
                } else {
                    if (callback != null) {
                        callback.onOperationFail(error);
                    }
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Song removal; same pattern as releases, including the silent 404 path.
     */
    public void doRemoveMyFavouritesSong(final int id, final OperationOnMyMusicCallback callback, Object requestTag) {
        myMusicDM.removeMyFavouritesSong(id, new DataManager.Listener<OperationResponse>() {
            @Override
            public void onResponse(OperationResponse response) {
                if (isOperationOk(response)) {
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.SONG);
                }
                if (callback != null) {
                    callback.onOperationOnMyMusic(isOperationOk(response), response != null ? response.getHttpStatusCode() : 0);
                }
            }
        }, new DataManager.ErrorListener() {
            @Override
            public void onErrorResponse(TimMusicAPIException error) {
                if (error != null && error.getNetworkResponse() != null && error.getNetworkResponse().statusCode == 404) { // In this case I still have to remove it from local database
                    CachingManager.getInstance().removeLikeId(id, LikeDB.ContentType.SONG);
                } else {
                    if (callback != null) {
                        callback.onOperationFail(error);
                    }
                }
                AppHelpers.logApiException("onErrorResponse ", error, TAG);
            }
        }, requestTag);
    }

    /**
     * Each retrieval callback extends DataCallback, whose onError(MMError) the error listeners
     * above call with null.
     */
    public interface MyFavouritesArtistsCallback extends DataCallback {
        void onMyFavouritesArtistsRetrieved(ArtistsResponse artistsResponse);
    }

    public interface MyMusicPlaylistCallback extends DataCallback {
        void onMyFavouritesPlaylistsRetrieved(PlaylistsResponse playlistsResponse);
    }

    public interface MyMusicReleasesCallback extends DataCallback {
        void onMyMusicReleasesRetrieved(ReleasesResponse releasesResponse);
    }

    public interface MyMusicSongsCallback extends DataCallback {
        void onMyMusicSongsRetrieved(SongsResponse songsResponse);
    }

    /**
     * Result of a single add or remove. result is true only for a 2xx status, and httpStatus
     * carries the code the server returned, or 0 when no response came.
     */
    public interface OperationOnMyMusicCallback {
        /**
         * Called once per operation when a response arrives, whether or not its status was 2xx.
         */
        void onOperationOnMyMusic(boolean result, int httpStatus);

        /**
         * Called when a request fails without a usable response. For removals, a 404 failure never
         * reaches this method.
         */
        void onOperationFail(TimMusicAPIException error);
    }

    /**
     * Signal-only callback: onAllLikeIds carries no data, and the refreshed ids sit in the local
     * store rather than being passed here.
     */
    public interface AllLikesIdsCallback extends DataCallback {
        void onAllLikeIds();
    }

}
