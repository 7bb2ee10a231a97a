/*
 * Manages the user's personal playlists by forwarding each operation to a data manager from
 * DMFactory and turning its asynchronous listener results into small callback interfaces.
 * Retrieval reads the CachingManager copy when offline mode is on. Otherwise it fetches from the
 * data manager and, for a full first page, writes the list to the cache before notifying the
 * caller. Deleting a playlist also removes it from the cache before the caller hears back.
 * Callbacks are optional: with a null callback the request still runs silently, and every failure
 * reaches the caller as onError(null).
 */
package com.ixdevex.playerlogic.bl;

import com.ixdevex.playerlogic.data.DMFactory;
import com.ixdevex.playerlogic.data.MyPlaylistsDM;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.timmusicutils.data.DataCallback;
import com.ixdevex.timmusicutils.data.DataManager;
import com.ixdevex.timmusicutils.entity.response.empty.OperationResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddMyPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.myplaylist.AddSongToPlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;

import java.util.List;

public class MyPlaylistBL {

	/**
	 * Created once per instance in the constructor; every remote operation in this class goes
	 * through it.
	 */
	private MyPlaylistsDM			myPlaylistsDM;

	public MyPlaylistBL() {
		myPlaylistsDM = DMFactory.createMyPlaylistDM();
	}

	/**
	 * Retrieve the playlist saved in caching
	 * 
	 * @return PlaylistsResponse
	 */
	private PlaylistsResponse doRetrieveMyPlaylistsFromCache() {
		// Runs synchronously, so in offline mode the caller is notified before
		// doRetrieveMyPlaylists returns.
		List<Playlist> myPlaylistL = CachingManager.getInstance().getMyPersonalPlaylists();
		PlaylistsResponse playlistsRes = new PlaylistsResponse(myPlaylistL);
		return playlistsRes;
	}

	/**
	 * In offline mode offset and limit are ignored and the whole cached list is returned; online
	 * they are passed through to the data manager as the page to fetch.
	 */
	public void doRetrieveMyPlaylists(final Integer offset, final Integer limit, final MyPlaylistsCallback callback, Object tag) {
		if (SessionManager.getInstance().isOfflineModeEnable()) {
			PlaylistsResponse response = doRetrieveMyPlaylistsFromCache();
			if (callback != null) {
				callback.onMyPlaylistsRetrieved(response);
			}
		}
		else {
			myPlaylistsDM.getMyPlaylists(offset, limit, new DataManager.Listener<PlaylistsResponse>() {

				@Override
				public void onResponse(final PlaylistsResponse response) {
					// The cache is overwritten only by a first page of at least 500 items, so a
					// partial page never replaces it. For example, offset 0 with limit 500 is
					// cached, while offset 20 with limit 500 or offset 0 with limit 50 goes
					// straight to the callback.
					if (response != null && offset == 0 && limit >= 500) {
						// cache only the complete playlist request
						CachingManager.getInstance().cacheMyPersonalPlaylists(response.getPlaylists(), new CachingManager.OnResultListener<List<Playlist>>() {
							@Override
							public void onResultOK(List<Playlist> result) {
								// On the caching path the caller is notified once the cache
								// write has finished, whatever its outcome.
								if (callback != null) {
									callback.onMyPlaylistsRetrieved(response);
								}
							}

							@Override
							public void onResultKO() {
								if (callback != null) {
									callback.onMyPlaylistsRetrieved(response);
								}
							}
						});
					}
					else {
						if (callback != null) {
							callback.onMyPlaylistsRetrieved(response);
						}
					}
				}
			}, new DataManager.ErrorListener() {

				@Override
				public void onErrorResponse(TimMusicAPIException error) {
					if (callback != null) {
						// The exception is not passed on, so callers learn only that the request
						// failed.
						callback.onError(null);
					}
				}
			}, tag);
		}

	}

	/**
	 * Treats any 2xx status as success through integer division: 200 and 204 give 2 and pass, 302
	 * gives 3 and 404 gives 4 and fail. A null response also counts as failure.
	 */
	private boolean isOperationOk(OperationResponse res) {
		return res != null && res.getStatusCode() / 100 == 2;

	}

	public void doAddPlaylist(final String name, final AddMyPlaylistCallback callback, Object tag) {
		myPlaylistsDM.addMyPlaylist(name, new DataManager.Listener<AddMyPlaylistResponse>() {

			@Override
			public void onResponse(AddMyPlaylistResponse response) {
				if (callback != null) {
					// The new playlist's id from the server is handed to the caller, who needs it
					// for later add, rename or delete calls.
					callback.onMyPlaylistAdded(response.getId());
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}
			}
		}, tag);
	}

	public void doAddSongToPlaylist(String playlistId, int songId, final AddSongToPlaylistCallback callback, Object tag) {
		myPlaylistsDM.addSongToPlaylist(playlistId, songId, new DataManager.Listener<AddSongToPlaylistResponse>() {

			@Override
			public void onResponse(AddSongToPlaylistResponse response) {
				if (callback != null) {
					// Reports success only when the server lists at least one added song; a null
					// or empty array gives false even though the request itself succeeded.
					callback.onSongAdded(response.getSongsAdded() != null && response.getSongsAdded().length > 0);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}
			}
		}, tag);

	}

	public void doAddSongsToPlaylist(String playlistId, int[] songsId, final AddSongToPlaylistCallback callback, Object tag) {
		myPlaylistsDM.addSongsToPlaylist(playlistId, songsId, new DataManager.Listener<AddSongToPlaylistResponse>() {

			@Override
			public void onResponse(AddSongToPlaylistResponse response) {
				if (callback != null) {
					// Same success rule as the single-song variant: at least one entry in the
					// returned added-songs array.
					callback.onSongAdded(response.getSongsAdded() != null && response.getSongsAdded().length > 0);
				}
			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}
			}
		}, tag);
	}

	public interface MyPlaylistsCallback extends DataCallback {
		public void onMyPlaylistsRetrieved(PlaylistsResponse playlists);
	}

	public interface AddMyPlaylistCallback extends DataCallback {
		public void onMyPlaylistAdded(String playlistId);
	}

	public void doDeletePlaylist(final String id, final DeleteMyPlaylistCallback callback, Object tag) {
		myPlaylistsDM.deleteMyPlaylist(id, new DataManager.Listener<OperationResponse>() {

			@Override
			public void onResponse(final OperationResponse response) {

				// The cached copy is removed whenever the server answers, even with a non-2xx
				// status. The caller is notified only after the cache step finishes, and both
				// outcomes report the server status, not the cache result.
				CachingManager.getInstance().removePersonalPlayList(id, new CachingManager.OnResultListener<String>() {
					@Override
					public void onResultOK(String result) {
						if (callback != null) {
							callback.onMyPlaylistDeleted(isOperationOk(response));
						}
					}

					@Override
					public void onResultKO() {
						if (callback != null) {
							callback.onMyPlaylistDeleted(isOperationOk(response));
						}

					}
				});

			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}
			}
		}, tag);
	}

	public void doDeleteSongFromPlaylist(final String playlistId, final String songToDeleteId, final DeleteMyPlaylistCallback callback, Object tag) {
		myPlaylistsDM.deleteSongFromPlaylist(playlistId, songToDeleteId, new DataManager.Listener<OperationResponse>() {

			@Override
			public void onResponse(final OperationResponse response) {
				
				if (callback != null) {
					// Only the server result is reported; unlike deleting a whole playlist, the
					// cached playlists are left as they are.
					callback.onMyPlaylistDeleted(isOperationOk(response));
				}
				

			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}
			}
		}, tag);
	}

	public interface DeleteMyPlaylistCallback extends DataCallback {
		public void onMyPlaylistDeleted(boolean deleted);
	}

	public interface AddSongToPlaylistCallback extends DataCallback {
		public void onSongAdded(boolean added);
	}

	public void doRenamePlaylist(final String id, final String newName, final RenamePlaylistCallback callback, Object tag) {
		myPlaylistsDM.renameMyPlaylist(id, newName, new DataManager.Listener<OperationResponse>() {

			@Override
			public void onResponse(OperationResponse response) {
				if (callback != null) {
					callback.onPlaylistRenamed(isOperationOk(response));
				}

			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}

			}
		}, tag);
	}
	
	public int doRetrieveMyPlaylistNumberFromCache(){
		// Returns the count held by the cache, with no network call, so it can be stale after
		// online changes that did not refresh the cache.
		return CachingManager.getInstance().getMyPlaylistNumber();
	}

	public void doUpdatePlaylist(final String id, final String[] songToAddId, final RenamePlaylistCallback callback, Object tag) {
		myPlaylistsDM.updateMyPlaylist(id, songToAddId, new DataManager.Listener<OperationResponse>() {

			@Override
			public void onResponse(OperationResponse response) {
				if (callback != null) {
					// Results are reported through the rename callback, so callers tell an update
					// from a rename only by which method they called.
					callback.onPlaylistRenamed(isOperationOk(response));
				}

			}
		}, new DataManager.ErrorListener() {

			@Override
			public void onErrorResponse(TimMusicAPIException error) {
				if (callback != null) {
					callback.onError(null);
				}

			}
		}, tag);
	}

	public interface RenamePlaylistCallback extends DataCallback {
		public void onPlaylistRenamed(boolean added);
	}

}
