/*
 * Keeps an encrypted local Realm cache of likes, songs, albums, artists and playlists, and reads
 * it back as response entities. getInstance lazily builds one shared instance whose Realm is
 * opened with a 64-byte key stored through EncryptedPreferences, generated at random when none is
 * stored yet. Likes are LikeDB rows of content id and type, keyed by a counter from
 * getLikeNextPrimaryKey. Songs are shared CacheSongDB rows tagged with one or more song types.
 * Reads query the shared realm directly, while every cache* write runs as an async transaction
 * that drops the old rows of that kind before inserting the new list.
 */
package com.ixdevex.playerlogic.database;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdevex.playerlogic.database.table.CacheAlbumDB;
import com.ixdevex.playerlogic.database.table.CacheArtistDB;
import com.ixdevex.playerlogic.database.table.CacheMyEditorialPlaylistDB;
import com.ixdevex.playerlogic.database.table.CacheMyPersonalPlaylistDB;
import com.ixdevex.playerlogic.database.table.CacheSongDB;
import com.ixdevex.playerlogic.database.table.CacheSongTypeDB;
import com.ixdevex.playerlogic.database.table.CacheSongTypeDB.SongType;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.database.table.LikeDB.ContentType;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.myhistory.MyHistoryEntry;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.base64.Base64;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.prefs.EncryptedPreferences;

public class CachingManager {

	/**
	 * Action and extras of the local broadcast sent by refreshLike; receivers read the track id
	 * and whether the like was added.
	 */
	public static final String ACTION_REFRESH_LIKE = "caching_refresh_like";
	public static final String EXTRA_REFRESH_LIKE_TRACK_ID = "caching_refresh_like_track_id";
	public static final String EXTRA_REFRESH_LIKE_IS_ADDED = "caching_refresh_like_is_added";

	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static CachingManager mInstance;
	/**
	 * A Realm instance is confined to the thread that opened it, so the synchronous reads and
	 * transactions below must run on the thread that first called getInstance.
	 */
	Realm realm;

	/**
	 * On first run no key is stored, so 64 random bytes are generated, Base64-encoded and stored
	 * encrypted; later runs decode the stored string back to the same bytes, which must match or
	 * the encrypted database cannot be opened. Realm requires a 64-byte key.
	 */
	private RealmConfiguration createConfiguration() {

		byte[] key = new byte[64];
		String decryptedKey = EncryptedPreferences.getInstance().decrypt("encoded_caching_key");

		if (decryptedKey == null) {
			new SecureRandom().nextBytes(key);

			String encryptedKey = Base64.encodeBase64String(key);

			EncryptedPreferences.getInstance().encryptAndPut("encoded_caching_key", encryptedKey);
		} else {
			key = Base64.decodeBase64(decryptedKey);
		}

		// Schema version 1 together with CachingModuleMigration lets a database written at version
		// 0 be upgraded on open instead of failing.
		return new RealmConfiguration.Builder().schemaVersion(1).migration(new CachingModuleMigration()).name("caching_database").modules(new CachingModule()).encryptionKey(key).build();
	}

	private CachingManager() {
		realm = Realm.getInstance(createConfiguration());
	}

	public static CachingManager getInstance() {
		if (mInstance == null) {
			mInstance = new CachingManager();
		}
		return mInstance;
	}

	/**
	 * Returns max(_id) + 1, or 0 when the table is empty because max then yields null; with ids 0,
	 * 3 and 7 it returns 8.
	 */
	private int getLikeNextPrimaryKey(Realm realm) {
		return realm.where(LikeDB.class).max("_id") != null ? realm.where(LikeDB.class).max("_id").intValue() + 1 : 0;
	}

	/**
	 * Wraps a single insert in its own synchronous transaction; no existing row is looked up
	 * first, so the same id and type can end up stored twice.
	 */
	public void addLikeId(final String id, final ContentType contentType) {
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				addLikeId(realm, id, contentType);
			}
		});
	}

	/**
	 * Replaces all likes of one type: the old rows are deleted in one transaction and the new ids
	 * inserted in a second. A null list only clears that type.
	 */
	public void addMyMusicIds(List<String> ids, ContentType contentType) {

		removeAllLikeIds(contentType);
		if (ids != null) {
			addAllLikeIds(contentType, ids);
		}
	}

	/**
	 * Pulls the Song out of each history entry and caches them under the MYHISTORY tag; the write
	 * is asynchronous, so an immediate getMyHistorySongs may not see it yet. A null list changes
	 * nothing.
	 */
	public void cacheMyHistorySongs(List<MyHistoryEntry> songs) {

		if (songs != null) {
			ArrayList<Song> songsList = new ArrayList<>();
			for (MyHistoryEntry song : songs) {
				songsList.add(song.getSong());
			}
			cacheSongs(songsList, SongType.MYHISTORY);
		}
	}

	/**
	 * Counts like rows of every content type together.
	 */
	public int getAllLikes() {
		return (int) realm.where(LikeDB.class).count();
	}

	/**
	 * Copies the matching contentId strings into a plain list, so callers get values rather than
	 * live Realm rows.
	 */
	public List<String> getLikeIds(ContentType contentType) {
		List<String> ids = new ArrayList<String>();
		RealmResults<LikeDB> dbIds = realm.where(LikeDB.class).equalTo("contentType", contentType.name()).findAll();
		for (LikeDB id : dbIds) {
			ids.add(id.getContentId());
		}
		return ids;
	}

	/**
	 * findAll yields an empty result rather than null, so with nothing cached this returns an
	 * empty list; the album and playlist getters below behave the same way.
	 */
	public List<Artist> getMyFavouritesArtists() {
		List<Artist> artist = null;
		RealmResults<CacheArtistDB> cacheArtists = realm.where(CacheArtistDB.class).findAll();
		if (cacheArtists != null) {
			artist = new ArrayList<>();

			for(CacheArtistDB cacher: cacheArtists)
				artist.add(cacher.getArtistFromDb());
		}
		return artist;
	}

	/**
	 * Rebuilds history entries from cached songs: id, title and main artist name come from the
	 * song, the artist name is null when the song has no main artist, and the fourth constructor
	 * argument is always null.
	 */
	public List<MyHistoryEntry> getMyHistorySongs() {
		List<Song> songs = getSongs(SongType.MYHISTORY);
		List<MyHistoryEntry> myHistoryEntryList = null;
		if (songs != null) {
			myHistoryEntryList = new ArrayList<>();
			for (Song song : songs) {
				MyHistoryEntry entry = new MyHistoryEntry(song.getId(), song.getTitle(), song.getMainArtist() != null ? song.getMainArtist().getName() : null, null, song);
				myHistoryEntryList.add(entry);
			}
		}
		return myHistoryEntryList;
	}

	public List<Release> getMyMusicAlbums() {
		List<Release> releases = null;
		RealmResults<CacheAlbumDB> cacheAlbums = realm.where(CacheAlbumDB.class).findAll();
		if (cacheAlbums != null) {
			releases = new ArrayList<>();

			for(CacheAlbumDB cacher: cacheAlbums)
				releases.add(cacher.getAlbumFromDb());
		}
		return releases;
	}

	public List<Playlist> getMyMusicEditorialPlaylist() {
		List<Playlist> playlists = null;
		RealmResults<CacheMyEditorialPlaylistDB> cacheEditORialPlaylist = realm.where(CacheMyEditorialPlaylistDB.class).findAll();
		if (cacheEditORialPlaylist != null) {
			playlists = new ArrayList<>();

			for(CacheMyEditorialPlaylistDB cacher: cacheEditORialPlaylist)
				playlists.add(cacher.getPlaylistFromDb());
		}
		return playlists;
	}

	public List<Playlist> getMyPersonalPlaylists() {
		List<Playlist> playlists = null;
		RealmResults<CacheMyPersonalPlaylistDB> cacheMyPersonalPlaylist = realm.where(CacheMyPersonalPlaylistDB.class).findAll();
		if (cacheMyPersonalPlaylist != null) {
			playlists = new ArrayList<>();

			for(CacheMyPersonalPlaylistDB cacher: cacheMyPersonalPlaylist)
				playlists.add(cacher.getMyPlaylistFromDb());
		}
		return playlists;
	}

	public int getMyPlaylistNumber() {
		return (int) realm.where(CacheMyPersonalPlaylistDB.class).count();
	}

	/**
	 * Matches songs whose songTypes list holds an entry with this type name, so a song tagged both
	 * MYMUSIC and MYHISTORY is returned for either type.
	 */
	public List<Song> getSongs(CacheSongTypeDB.SongType songType) {
		List<Song> songs = null;
		RealmResults<CacheSongDB> cacheSongs = realm.where(CacheSongDB.class).equalTo("songTypes.songType", songType.name()).findAll();

		if (cacheSongs != null) {
			songs = new ArrayList<>();

			for(CacheSongDB cacher: cacheSongs)
				songs.add(cacher.getSongFromSongDb());
		}
		return songs;
	}

	/**
	 * Converts the int id to the string form stored in contentId, e.g. 42 becomes "42".
	 */
	public boolean isLike(int id, ContentType contentType) {
		return isLike(Integer.toString(id), contentType);
	}

	public boolean isLikeAuthor(int artistId) {
		return isLikeAuthor(Integer.toString(artistId));
	}

	/**
	 * Only notifies local receivers through the application context; it changes nothing in the
	 * database.
	 */
	public void refreshLike(boolean isAdded, String trackId) {
		Intent callBack = new Intent(ACTION_REFRESH_LIKE);
		callBack.putExtra(EXTRA_REFRESH_LIKE_IS_ADDED, isAdded);
		callBack.putExtra(EXTRA_REFRESH_LIKE_TRACK_ID, trackId);
		LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext().getApplicationContext()).sendBroadcast(callBack);
	}

	public void removeLikeId(int id, ContentType contentType) {
		removeLikeId(Integer.toString(id), contentType);
	}

	/**
	 * Must run inside an already open transaction on the given realm. Any exception is printed and
	 * swallowed, so the loop in addAllLikeIds moves on to the next id.
	 */
	private void addLikeId(Realm realm, String id, ContentType contentType) {
		try {
			LikeDB likeDb = realm.createObject(LikeDB.class, getLikeNextPrimaryKey(realm));
			likeDb.setContentId(id);
			likeDb.setContentType(contentType.name());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both type and id must match, so the same id liked as SONG and as RELEASE counts as two
	 * separate likes.
	 */
	public boolean isLike(String id, ContentType contentType) {
		return realm.where(LikeDB.class).equalTo("contentType", contentType.name()).equalTo("contentId", id).findFirst() != null ? true : false;
	}

	public boolean isLikeAuthor(String artistId) {
		return realm.where(LikeDB.class).equalTo("contentType", ContentType.ARTIST.name()).equalTo("contentId", artistId).findFirst() != null ? true : false;
	}

	/**
	 * Deletes only the first matching row; if the id was stored twice, one row remains and isLike
	 * still returns true.
	 */
	public void removeLikeId(final String id, final ContentType contentType) {
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					LikeDB likeDb = realm.where(LikeDB.class).equalTo("contentType", contentType.name()).equalTo("contentId", id).findFirst();
					if (likeDb != null) {
						likeDb.deleteFromRealm();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public int getAllLikes(ContentType contentType) {
		return (int) realm.where(LikeDB.class).equalTo("contentType", contentType.name()).count();
	}

	/**
	 * All inserts share one transaction, and each getLikeNextPrimaryKey call sees the rows created
	 * earlier in it, so with a current max of 4 three ids get keys 5, 6 and 7.
	 */
	private void addAllLikeIds(final ContentType contentType, final List<String> ids) {
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				for (String id : ids) {
					addLikeId(realm, id, contentType);
				}
			}
		});
	}

	/**
	 * Retags rather than overwrites: the type is first removed from every song that had it, songs
	 * left with no type are deleted, then each new song either gains the tag or is created with
	 * it. A song also tagged MYMUSIC therefore survives a MYHISTORY refresh. Because exceptions
	 * are caught inside execute, the transaction still commits whatever steps had completed.
	 */
	private void cacheSongs(final List<Song> songs, final CacheSongTypeDB.SongType songType) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					RealmResults<CacheSongDB> cacheSongs = realm.where(CacheSongDB.class).equalTo("songTypes.songType", songType.name()).findAll();
					if (cacheSongs != null) {
						// Copied to a fixed list so both loops visit the same songs after their
						// tags have been removed.
						List<CacheSongDB> taggedSongs = new ArrayList<>(cacheSongs);
						for (CacheSongDB cacheSong : taggedSongs) {
							Iterator<CacheSongTypeDB> songTypes = cacheSong.getSongTypes().iterator();
							while (songTypes.hasNext()) {
								if (songType.name().equals(songTypes.next().realmGet$songType())) {
									songTypes.remove();
								}
							}
						}
						// Deletion is a separate pass, so rows are not removed while the tag loop
						// is still walking the list.
						for (CacheSongDB cacheSong : taggedSongs) {
							if (cacheSong.getSongTypes().isEmpty()) {
								cacheSong.deleteFromRealm();
							}
						}
					}
					for (Song song : songs) {
						// Looked up by songId so a song already cached under another type is
						// reused and only gains a tag, e.g. a MYMUSIC song that also appears in
						// history.
						CacheSongDB cacheSongDB = realm.where(CacheSongDB.class).equalTo("songId", song.getId()).findFirst();
						if (cacheSongDB != null) {
							cacheSongDB.getSongTypes().add(new CacheSongTypeDB(songType.name()));
						} else {
							CacheSongDB cacherDB = realm.createObject(CacheSongDB.class, song.getId());
							cacherDB.initFromObject(song, songType);
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Synchronous transaction that deletes every like of one type and leaves the other types
	 * untouched.
	 */
	private void removeAllLikeIds(final ContentType contentType) {
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					RealmResults<LikeDB> likes = realm.where(LikeDB.class).equalTo("contentType", contentType.name()).findAll();
					if (likes != null) {
						likes.deleteAllFromRealm();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Full replace in one background transaction: every cached editorial playlist is deleted, then
	 * one row is created per input playlist, keyed by its id. A repeated id in the list makes
	 * createObject throw, which ends the loop at that point; the exception is printed and the
	 * caller is not told.
	 */
	public void cacheMyEditorialPlaylist(final List<Playlist> myPlaylists) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					RealmResults<CacheMyEditorialPlaylistDB> cacheMyEditorialPlaylist = realm.where(CacheMyEditorialPlaylistDB.class).findAll();
					if (cacheMyEditorialPlaylist != null) {
						cacheMyEditorialPlaylist.deleteAllFromRealm();
					}
					for (Playlist playlist : myPlaylists) {
						CacheMyEditorialPlaylistDB myPlaylistDb = realm.createObject(CacheMyEditorialPlaylistDB.class, playlist.getId());
						myPlaylistDb.initFromObject(playlist);
					}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Same delete-then-insert replace as the editorial playlists, keyed by artist id.
	 */
	public void cacheMyFavouritesArtists(final List<Artist> artists) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try{
				RealmResults<CacheArtistDB> cacheArtists = realm.where(CacheArtistDB.class).findAll();
				if (cacheArtists != null) {
					cacheArtists.deleteAllFromRealm();
				}
				for (Artist artist : artists) {
					CacheArtistDB artistDB = realm.createObject(CacheArtistDB.class, artist.getId());
					artistDB.initFromObject(artist);
				}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Same delete-then-insert replace, keyed by release id.
	 */
	public void cacheMyMusicAlbums(final List<Release> myAlbums) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try{
				RealmResults<CacheAlbumDB> cacheAlbums = realm.where(CacheAlbumDB.class).findAll();
				if (cacheAlbums != null) {
					cacheAlbums.deleteAllFromRealm();
				}
				for (Release release : myAlbums) {
					CacheAlbumDB albumDB = realm.createObject(CacheAlbumDB.class, release.getId());
					albumDB.initFromObject(release);
				}
				}catch(Exception e){
					e.printStackTrace();
				}

			}
		});
	}

	public void cacheMyMusicSongs(final List<Song> mySongs) {
		cacheSongs(mySongs, SongType.MYMUSIC);
	}

	/**
	 * Unlike the other cache methods, this one rethrows after printing, so a failure rolls back
	 * the transaction and reaches onResultKO, while success hands the original list to onResultOK.
	 * Realm delivers both callbacks on the thread that started the transaction.
	 */
	public void cacheMyPersonalPlaylists(final List<Playlist> myPlaylists, final OnResultListener<List<Playlist>> listener) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {

				try {
					RealmResults<CacheMyPersonalPlaylistDB> cacheMyPersonalPlaylist = realm.where(CacheMyPersonalPlaylistDB.class).findAll();
					if (cacheMyPersonalPlaylist != null) {
						cacheMyPersonalPlaylist.deleteAllFromRealm();
					}
					for (Playlist playlist : myPlaylists) {
						CacheMyPersonalPlaylistDB myPlaylistDb = realm.createObject(CacheMyPersonalPlaylistDB.class, playlist.getId());
						myPlaylistDb.initFromObject(playlist);
					}
				}catch(Exception e){
					e.printStackTrace();
					throw new RuntimeException(e);
				}

			}
		}, new Realm.Transaction.OnSuccess() {
			@Override
			public void onSuccess() {
				if (listener != null)
					listener.onResultOK(myPlaylists);
			}
		}, new Realm.Transaction.OnError() {
			@Override
			public void onError(Throwable error) {
				if (listener != null)
					listener.onResultKO();
			}
		});
	}

	/**
	 * Posts to the main thread, opens a write transaction there, and from inside it posts again,
	 * so the three lists are read on a later main-loop pass after that transaction has committed.
	 * Only release, playlist and song likes are returned; ARTIST likes are left out. The realm
	 * field is used on the main thread, so getInstance must have been called there.
	 */
	public void getAllLikeIds(final LikeListCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				realm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						if (callback == null) {
							return;
						}

						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								ArrayList<String> releaseList = new ArrayList<String>(getLikeIds(ContentType.RELEASE));
								ArrayList<String> playlistIds = new ArrayList<String>(getLikeIds(ContentType.PLAYLIST));
								ArrayList<String> songIds = new ArrayList<String>(getLikeIds(ContentType.SONG));

								callback.onLikeListReceived(releaseList, playlistIds, songIds);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Same two-step main-thread posting as getAllLikeIds, but returns the ids of a single content
	 * type.
	 */
	public void getLikeIdListByType(final LikeListByTypeCallback callback, final ContentType contentType) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				realm.executeTransaction(new Realm.Transaction() {
					@Override
					public void execute(Realm realm) {
						if (callback == null) {
							return;
						}

						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								ArrayList<String> likeIdList = new ArrayList<String>(getLikeIds(contentType));

								callback.onLikeListByTypeReceived(likeIdList);
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Reads back the songs stored by cacheMyMusicSongs under the MYMUSIC tag.
	 */
	public List<Song> getMyMusicSongs() {
		return getSongs(SongType.MYMUSIC);
	}

	/**
	 * Deletes the cached personal playlist whose myplaylistId equals id in a background
	 * transaction. A missing id is not an error, and because exceptions are printed rather than
	 * rethrown, onResultOK receives the id in both cases.
	 */
	public void removePersonalPlayList(final String id, final OnResultListener<String> listener) {
		realm.executeTransactionAsync(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				try {
					CacheMyPersonalPlaylistDB myPlaylistDb = realm.where(CacheMyPersonalPlaylistDB.class).equalTo("myplaylistId", id).findFirst();
					if (myPlaylistDb != null) {
						myPlaylistDb.deleteFromRealm();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Realm.Transaction.OnSuccess() {
			@Override
			public void onSuccess() {
				if (listener != null)
					listener.onResultOK(id);
			}
		}, new Realm.Transaction.OnError() {
			@Override
			public void onError(Throwable error) {
				listener.onResultKO();
			}
		});
	}

	/**
	 * Receives release, playlist and song like ids, in that order, on the main thread.
	 */
	public interface LikeListCallback {
		void onLikeListReceived(ArrayList<String> releases, ArrayList<String> playlist, ArrayList<String> songs);
	}

	public interface LikeListByTypeCallback {
		void onLikeListByTypeReceived(ArrayList<String> likeIdList);
	}

	/**
	 * onResultOK carries the value that was written or removed; onResultKO reports a transaction
	 * that failed.
	 */
	public interface OnResultListener<T> {
		void onResultOK(T object);

		void onResultKO();
	}

}
