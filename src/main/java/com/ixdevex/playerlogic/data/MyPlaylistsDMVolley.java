/*
 * Implements the user-playlist data operations by building one request per call and handing it to
 * the shared network layer with the current auth headers. Each method reads the auth headers,
 * serialises a request entity with Gson when the call has a body, builds a URL under
 * /v2/api/myPlaylist, and passes along the success and error listeners and the caller's tag. The
 * only instance state is the GsonBuilder, which every body-carrying call turns into a new Gson. No
 * method returns a value; results arrive only through the listeners.
 */
package com.ixdevex.playerlogic.data;

import com.google.common.base.AppHelpers;
import com.google.gson.GsonBuilder;
import com.ixdevex.networkmanager.configuration.NetworkConfiguration;
import com.ixdevex.timmusicutils.TimMusicNetworkManager;
import com.ixdevex.timmusicutils.configuration.TimMusicConfiguration;
import com.ixdevex.timmusicutils.entity.request.AddPlaylistRequest;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddMyPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddSongToPlaylistRequest;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddSongToPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.net.TimMusicRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The type My playlists dm Volley.
 */
public class MyPlaylistsDMVolley extends MyPlaylistsDM {

	/**
	 * Gson builder
	 */
	private GsonBuilder mGsonBuilder;

	/**
	 * Instantiates a new My playlist dm Volley.
	 */
	public MyPlaylistsDMVolley() {
		// One builder is kept for the instance's life, and each request calls create() on it, so
		// every call gets its own Gson and no Gson instance is held between calls.
		mGsonBuilder = new GsonBuilder();
	}

	/**
	 * Creates a private playlist. The body sets public to false and an empty tags array, so the
	 * JSON carries an empty tags list instead of dropping the field, because Gson leaves out null
	 * fields by default.
	 */
	@Override
	public void addMyPlaylist(String name, final Listener<AddMyPlaylistResponse> successListener, ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		AddPlaylistRequest addPlaylistRequest = new AddPlaylistRequest();
		addPlaylistRequest.setPublic(false);
		addPlaylistRequest.setName(name);
		addPlaylistRequest.setTags(new String[0]);
		// The request gets an explicit response listener and has caching turned off. It is then
		// submitted with the error listener, headers and tag, and its URL comes from the apiUrl
		// helper given only the path.
		AppHelpers.submit(errorListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myPlaylist"))
				.clazz(AddMyPlaylistResponse.class).responseListener(TimMusicRequest.createResponseListener(successListener)).shouldCache(false).bodyByte(mGsonBuilder.create().toJson(addPlaylistRequest).getBytes()).contentType("application/json"), headerParams, tag, false);
	}

	/**
	 * Adds one song. The body carries only the article id taken from synchId, and the playlist id
	 * goes into the path, so playlist abc gives base + /v2/api/myPlaylist/abc/entry.
	 */
	@Override
	public void addSongToPlaylist(String playlistId, int synchId, final Listener<AddSongToPlaylistResponse> successListener, ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		AddSongToPlaylistRequest addSongToPlaylistRequest = new AddSongToPlaylistRequest();
		addSongToPlaylistRequest.setArticleId(synchId);
		byte[] body = mGsonBuilder.create().toJson(addSongToPlaylistRequest).getBytes();

		// Unlike the submit-based calls, this method builds the request itself: configure attaches
		// the success listener, then the error listener, body, headers and tag are set, and
		// build() produces the request passed to sendRequest.
		TimMusicNetworkManager.sendRequest(AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myPlaylist/" + playlistId + "/entry")
				.clazz(String[].class), false).errorListener(TimMusicRequest.createErrorListener(errorListener)).bodyByte(body).contentType("application/json")
				.headers(headerParams).tag(tag).build(), false);
	}

	/**
	 * Batch form of addSongToPlaylist. The whole id array goes into a single body under
	 * articleIds, and the path ends in /entries instead of /entry, so one request carries every
	 * id.
	 */
	@Override
	public void addSongsToPlaylist(String playlistId, int[] ids, final Listener<AddSongToPlaylistResponse> successListener, ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		AddSongToPlaylistRequest addSongToPlaylistRequest = new AddSongToPlaylistRequest();
		addSongToPlaylistRequest.setArticleIds(ids);
		byte[] body = mGsonBuilder.create().toJson(addSongToPlaylistRequest).getBytes();

		TimMusicNetworkManager.sendRequest(AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(1, NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myPlaylist/" + playlistId + "/entries")
				.clazz(String[].class), false).errorListener(TimMusicRequest.createErrorListener(errorListener)).bodyByte(body).contentType("application/json")
				.headers(headerParams).tag(tag).build(), false);
	}

	/**
	 * Deletes a whole playlist. It uses builder code 3, the same code as deleteSongFromPlaylist,
	 * sends no body, and puts the playlist id directly under /v2/api/myPlaylist.
	 */
	@Override
	public void deleteMyPlaylist(String playlistId, final Listener<OperationResponse> successListener, ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		AppHelpers.submit(errorListener, AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(3,
				NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myPlaylist/" + playlistId).clazz(OperationResponse.class), false), headerParams, tag, false);
	}

	@Override
	public void deleteSongFromPlaylist(String playlistId, String songId, final Listener<OperationResponse> successListener, ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		// The prefix is base + /v2/api/myPlaylist/ + playlistId + /entry, and appendAndGet
		// receives "/" and songId as the last pieces.
		AppHelpers.submit(errorListener, AppHelpers.configure(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(3,
				android.support.v4.media.StringConcat.appendAndGet(new StringBuilder().append(NetworkConfiguration.getInstance().getmApiBaseUrl()).append("/v2/api/myPlaylist").append("/").append(playlistId).append("/entry"), "/", songId))
				.clazz(OperationResponse.class), false), headerParams, tag, false);
	}

	/**
	 * Lists playlists page by page. When asset mode is on, the method returns without sending
	 * anything, so neither listener is called.
	 */
	@Override
	public void getMyPlaylists(Integer offset, Integer limit, final Listener<PlaylistsResponse> successListener, ErrorListener errorListener, final Object tag) {
		if (!TimMusicConfiguration.getInstance().isAssetModeEnabled()) {
			Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
			HashMap<String, String> params = new HashMap<>();
			// A null offset becomes "0", so this branch always sends an offset. For example,
			// offset null and limit 20 give offset=0 and limit=20.
			String offSetParam = offset == null ? "0" : offset.toString();
			params.put("offset", offSetParam);
			// The limit is optional, and a null limit leaves the key out of the map entirely.
			if (limit != null) {
				params.put("limit", limit.toString());
			}

			// Uses builder code 0 with no body. The params map goes to configureWithParams instead
			// of being written into the URL here, and the response is decoded as a Playlist array.
			AppHelpers.submit(errorListener, AppHelpers.configureWithParams(successListener, new TimMusicRequest.TimMusicRequestBuilder<>(0, AppHelpers.apiUrl(new StringBuilder(), "/v2/api/myPlaylist")).clazz(Playlist[].class), false, params), headerParams, tag, false);
		}
	}

	/**
	 * Renames a playlist by sending an AddPlaylistRequest that carries only the name, with code 2,
	 * to the playlist's own path. Any other field left null is omitted by Gson.
	 */
	@Override
	public void renameMyPlaylist(String playlistId, String newName, final Listener<OperationResponse> successListener,
								 ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		AddPlaylistRequest addPlaylistRequest = new AddPlaylistRequest();
		addPlaylistRequest.setName(newName);
		AppHelpers.submit(errorListener, new TimMusicRequest.TimMusicRequestBuilder<>(2,
				NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myPlaylist/" + playlistId)
				.clazz(OperationResponse.class).responseListener(TimMusicRequest.createResponseListener(successListener)).shouldCache(false)
				.bodyByte(mGsonBuilder.create().toJson(addPlaylistRequest).getBytes()).contentType("application/json"), headerParams, tag, false);
	}

	/**
	 * Uses the same path and code as renameMyPlaylist, but the body carries only entryIds as
	 * items, for example ["e1","e2"]. The two calls differ only in which field is set.
	 */
	@Override
	public void updateMyPlaylist(String playlistId, String[] entryIds, final Listener<OperationResponse> successListener,
								 ErrorListener errorListener, final Object tag) {
		Map<String, String> headerParams = TimMusicNetworkManager.getAuthHeaders();
		AddPlaylistRequest addPlaylistRequest = new AddPlaylistRequest();
		addPlaylistRequest.setItems(entryIds);
		AppHelpers.submit(errorListener, new TimMusicRequest.TimMusicRequestBuilder<>(2,
				NetworkConfiguration.getInstance().getmApiBaseUrl() + "/v2/api/myPlaylist/" + playlistId)
				.clazz(OperationResponse.class).responseListener(TimMusicRequest.createResponseListener(successListener)).shouldCache(false)
				.bodyByte(mGsonBuilder.create().toJson(addPlaylistRequest).getBytes()).contentType("application/json"), headerParams, tag, false);
	}
}
