/*
 * Declares the favourites contract: four list reads, plus an add and a remove for each of songs,
 * artists, playlists and releases, all reporting through DataManager listeners. MyMusicDMVolley
 * implements it over HTTP.
 */
package com.ixdevex.playerlogic.data;

import com.ixdevex.playerlogic.data.myfavourite.MyFavouriteRequestParams;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;

public abstract class MyMusicDM extends DataManager {
	/**
	 * The last argument of the list reads is named callback here, but MyMusicDMVolley uses it as
	 * the request tag. Paging, sort and enrichment all travel in MyFavouriteRequestParams.
	 */
	public abstract void getMyMusicSongs(MyFavouriteRequestParams requestParams, Listener<SongsResponse> listener, ErrorListener errorListener, Object callback);
    public abstract void getMyFavouritesArtists(MyFavouriteRequestParams requestParams, Listener<ArtistsResponse> listener, ErrorListener errorListener, Object callback);
    public abstract void getMyFavouritesPlaylist(MyFavouriteRequestParams requestParams, Listener<PlaylistsResponse> listener, ErrorListener errorListener, Object callback);
    public abstract void getMyMusicReleases(MyFavouriteRequestParams requestParams, Listener<ReleasesResponse> listener, ErrorListener errorListener, Object callback);

    /**
     * Removals identify the item by id alone and report an OperationResponse. Playlists use a
     * String id, while songs, artists and releases use an int.
     */
    public abstract void removeMyFavouritesSong(int songId, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag);
    public abstract void removeMyFavouritesArtist(int artistId, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag);
    public abstract void removeMyFavouritesPlaylist(String playlistId, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag);
    public abstract void removeMyFavouritesRelease(int releaseId, Listener<OperationResponse> listener, ErrorListener errorListener, Object tag);

    /**
     * Adds use the same id types as the removals; MyMusicDMVolley sends the id in a JSON body
     * rather than in the path.
     */
    public abstract void addMyFavouritesSong(int songId, DataManager.Listener<OperationResponse> listener, DataManager.ErrorListener errorListener, Object tag);
    public abstract void addMyFavouritesArtist(int artistId, DataManager.Listener<OperationResponse> listener, DataManager.ErrorListener errorListener, Object tag);
    public abstract void addMyFavouritesPlaylist(String playlistId, DataManager.Listener<OperationResponse> listener, DataManager.ErrorListener errorListener, Object tag);
    public abstract void addMyFavouritesRelease(int releaseId, DataManager.Listener<OperationResponse> listener, DataManager.ErrorListener errorListener, Object tag);

}
