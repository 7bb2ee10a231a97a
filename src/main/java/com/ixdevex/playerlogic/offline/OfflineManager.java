/*
 * Keeps the offline library in an encrypted Realm database: albums, remote playlists, local
 * playlists and single songs, each marked by an OfflineInfo row, plus one SongDB, OfflineDownload
 * and ImageDownload row per song or cover. Songs and covers shared between collections are
 * reference-counted through their occurrences field. Adding content creates or bumps those rows
 * inside a Realm transaction and hands new items to DownloaderIntentService. The service's results
 * come back through updateDownloadInfo and updateImageInfo, which mark rows downloaded and store
 * the playback keys. Deleting content lowers the counts, removing rows and files under filesDir
 * when a count is at one. The in-memory downloadingId and downloadingImage maps record what is
 * already queued, so the add paths, controlDownloads and controlImages do not queue the same item
 * twice.
 */
package com.ixdevex.playerlogic.offline;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.ixdevex.playerlogic.model.CoverModel;
import com.ixdevex.playerlogic.model.DownloadModel;
import com.ixdevex.playerlogic.model.OfflineModel;
import com.ixdevex.timmusicutils.entity.database.AlbumDB;
import com.ixdevex.timmusicutils.entity.database.ImageDownload;
import com.ixdevex.timmusicutils.entity.database.LocalPlaylistDB;
import com.ixdevex.timmusicutils.entity.database.Migration;
import com.ixdevex.timmusicutils.entity.database.OfflineDownload;
import com.ixdevex.timmusicutils.entity.database.OfflineInfo;
import com.ixdevex.timmusicutils.entity.database.RemotePlaylistDB;
import com.ixdevex.timmusicutils.entity.database.SingleDB;
import com.ixdevex.timmusicutils.entity.database.SongDB;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.base64.Base64;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.prefs.EncryptedPreferences;

/**
 * Collection types: 0 album, 1 remote playlist, 2 local playlist, 3 single song.
 */
public class OfflineManager
{
    private static final String TAG = OfflineManager.class.getCanonicalName();
    /**
     * Called as the last step of an add transaction's body, on Realm's background thread and
     * before that transaction commits; it is skipped when the body throws.
     */
    public interface AddCallback
    {
        void onCollectionAdded();
    }

    /**
     * Fired only by handleSongsAddedToPlaylist, and only when the local playlist was found; like
     * AddCallback it runs inside the transaction before the commit.
     */
    public interface AddSongCallback
    {
        void onSongAdded();
    }

    /**
     * Runs inside the deletion transaction, before commit; for deleteOfflineItems that is a
     * synchronous transaction on the main thread, for the other deletions Realm's background
     * thread.
     */
    public interface DeleteCallback
    {
        void onDeletionCompleted();
    }

    /**
     * Receives offline ids mapped to whether every download in that item has finished, as built by
     * getOfflineCollectionIds; delivered on the main looper.
     */
    public interface OfflineMapByTypeCallback
    {
        void onOfflineMapReceived(Map<String, Boolean> map);
    }

    /**
     * getAllOfflineMaps fills these from types 0, 1 and 3, so the playlist map holds remote
     * playlists only and local playlists do not appear.
     */
    public interface OfflineMapsCallback
    {
        void onOfflineMapsReceived(Map<String, Boolean> albumsMap, Map<String, Boolean> playlistMap, Map<String, Boolean> singlesMap);
    }

    /**
     * Gets the managed row found inside an async transaction, or null when no row has the id; the
     * call happens on Realm's background thread.
     */
    public interface ReadCallback<T>
    {
        void onReadPerformed(T t);
    }

    /**
     * Each method gets managed Realm objects read inside an async transaction, so they belong to
     * that transaction's Realm and thread rather than to the realm field.
     */
    public interface OfflineDataCallback
    {
        void singlesRetrieved(List<SingleDB> singleDBs);

        void albumRetrieved(List<AlbumDB> albumDBs);

        void playlistRetrieved(List<LocalPlaylistDB> localPlaylistDBs, List<RemotePlaylistDB> remotePlaylistDBs);
    }

    /**
     * Filled by controlLocalFile from the values updateDownloadInfo stored when a download
     * succeeded.
     */
    public class KeyPair
    {
        public String localPrivateKey;
        public String remotePublicKey;
        public String ticket;
    }

    /**
     * Created lazily by getInstance and cleared by resetInstance; each new instance opens its own
     * Realm through the field initializer below.
     */
    private static OfflineManager mInstance;
    /**
     * Opened when the singleton is constructed, on the thread that first calls getInstance. A
     * Realm may only be used on the thread that opened it, and several methods post to the main
     * looper before touching this field.
     */
    Realm realm = Realm.getInstance(createConfiguration());
    /**
     * Song ids handed to the downloader and not yet reported back; each key maps to itself. Every
     * access locks on this array, because the Realm transaction threads and the caller's thread
     * all read and write it.
     */
    private SparseIntArray downloadingId = new SparseIntArray();
    /**
     * Cover URLs handed to the downloader; only the keys matter, values are 0 or a result index.
     * updateImageInfo removes a URL when its result arrives, success or not.
     */
    private Map<String, Integer> downloadingImage = Collections.synchronizedMap(new HashMap<String, Integer>());
    /**
     * Held in a field so the async query stays referenced until its listener fires;
     * controlDownloads drops the old listener before replacing it.
     */
    private RealmResults<OfflineDownload> mResult;
    /**
     * Same role as mResult, for the pending-image query of controlImages.
     */
    private RealmResults<ImageDownload> mImageResult;
    /**
     * Not used inside this class; getThreadPoolExecutor hands it out, capped at three worker
     * threads.
     */
    private ExecutorService threadPoolExecutor = Executors.newFixedThreadPool(3);


    private OfflineManager()
    {
    }

    /**
     * True only when no song in the list has a download row that is available but not yet
     * downloaded; songs without a row, or with available false, count as complete. Example: three
     * songs where the second is pending gives count 2 and downloadedSoFar 0, so false. An empty
     * list gives count 0, equal to size 0, with allDownloaded 1, so true. Any exception while
     * iterating or querying yields false.
     */
    private boolean checkDownloadDBCompleted(Realm realm, List<SongDB> list) {
        int count = 0;
        boolean completed = true;
        int allDownloaded = 0;
        try {
            Iterator<SongDB> iterator = list.iterator();
            int downloadedSoFar = 1;
            while (iterator.hasNext()) {
                SongDB songDB = (SongDB) iterator.next();
                count++;
                OfflineDownload offlineDownload = (OfflineDownload) realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songDB.getSongId())).findFirst();
                if (offlineDownload != null && offlineDownload.isAvailable() && !offlineDownload.isDownloaded())
                {
                    count--;
                    downloadedSoFar = 0;
                }
            }
            allDownloaded = downloadedSoFar;
        } catch (Exception ex) {
            allDownloaded = 0;
        }
        // Both tests agree in practice: count only drops below the list size when downloadedSoFar
        // has already been set to 0.
        if (allDownloaded != 0 && count == list.size()) {
            return completed;
        } else {
            completed = false;
            return completed;
        }
    }

    /**
     * Realm needs a 64-byte encryption key. On the first run no stored key exists, so a random one
     * is generated and saved in Base64 under "encoded_key"; later runs decode that same key. If
     * the stored key is lost or changed, the existing database file can no longer be opened with
     * this configuration. Schema version 3 together with Migration covers files written by older
     * schemas.
     */
    private RealmConfiguration createConfiguration() {
        String encodedKey = EncryptedPreferences.getInstance().decrypt("encoded_key");
        byte[] bytes = new byte[64];
        if (encodedKey == null) {
            new SecureRandom().nextBytes(bytes);
            EncryptedPreferences.getInstance().encryptAndPut("encoded_key", Base64.encodeBase64String(bytes));
        } else {
            bytes = Base64.decodeBase64(encodedKey);
        }
        return new RealmConfiguration.Builder()
                .schemaVersion(3L)
                .encryptionKey(bytes)
                .migration(new Migration())
                .build();
    }

    /**
     * Adds the marker row that isOfflineCollection and getOfflineCollectionIds look for. A failure
     * is printed and swallowed, so the caller's transaction goes on and commits without the
     * marker.
     */
    private void createOfflineInfo(Realm realm, String offlineId, int type)
    {
        try
        {
            OfflineInfo offlineInfo = (OfflineInfo)realm.createObject(OfflineInfo.class);
            offlineInfo.setOfflineId(offlineId);
            offlineInfo.setType(type);
            return;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return;
        }
    }

    /**
     * The file name comes from the URL's hashCode, so it can be negative, for example "-1234.jpg".
     * The result is false when no such file exists in filesDir; callers ignore it.
     */
    private boolean deleteFisicalImageFile(String url)
    {
        String fileName = Integer.toString(url.hashCode()) + ".jpg";
        boolean delete = new File(SharedContextHolder.getInstance().getContext().getFilesDir(), fileName).delete();
        CustomLog.d(TAG, "Deleted file " + fileName + " result=" + delete);
        return delete;
    }

    /**
     * Song files are named by id, for example song 42 maps to "42.dat" in filesDir.
     */
    private boolean deleteFisicalSongFile(int songId)
    {
        String fileName = Integer.toString(songId) + ".dat";
        boolean delete = new File(SharedContextHolder.getInstance().getContext().getFilesDir(), fileName).delete();
        CustomLog.d(TAG, "Deleted file " + fileName + " result=" + delete);
        return delete;
    }

    /**
     * Releases one reference per URL. A row whose count is 1 is deleted together with its image
     * file, and a higher count just drops by one. A URL that appears twice in the list is released
     * twice. A null list or an unknown URL changes nothing.
     */
    private void deleteImages(List<String> list, Realm realm)
    {
        if (list != null)
        {
            for (String url : list)
            {
                ImageDownload imageDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", url).findFirst();
                if (imageDownload != null)
                {
                    if (imageDownload.getOccurrences() == 1)
                    {
                        imageDownload.deleteFromRealm();
                        deleteFisicalImageFile(url);
                    }
                    else
                    {
                        imageDownload.setOccurrences(imageDownload.getOccurrences() - 1);
                    }
                }
            }
        }
    }

    /**
     * Removes a whole offline item by type. For each collection type the order is: marker row,
     * songs through deleteSongs, then covers, including the collection's own cover that
     * handleCoverImage counted at add time, and finally the collection row. The collection row is
     * removed only when it is found with a song list. For type 0 the marker lookup matches on
     * offlineId alone, and parseInt throws on a non-numeric id. Any other type value removes
     * nothing.
     */
    private void deleteOfflineItem(Realm realm, String offlineId, int type)
    {
        if (type == 0)
        {
            OfflineInfo offlineInfo = (OfflineInfo)realm.where(OfflineInfo.class).equalTo("offlineId", offlineId).findFirst();
            if (offlineInfo != null)
            {
                offlineInfo.deleteFromRealm();
            }
            AlbumDB albumDB = getAlbumDb(realm, Integer.parseInt(offlineId));
            if (albumDB != null && albumDB.getSongs() != null)
            {
                List<String> coverUrls = deleteSongs(albumDB.getSongs(), realm);
                coverUrls.add(albumDB.getCoverUrl());
                deleteImages(coverUrls, realm);
                albumDB.deleteFromRealm();
                return;
            }
            return;
        }
        OfflineInfo offlineInfo;
        if (type == 2)
        {
            offlineInfo = (OfflineInfo)realm.where(OfflineInfo.class).equalTo("offlineId", offlineId).equalTo("type", Integer.valueOf(2)).findFirst();
            if (offlineInfo != null)
            {
                offlineInfo.deleteFromRealm();
            }
            LocalPlaylistDB localPlaylist = getLocalPlaylist(realm, offlineId);
            if (localPlaylist != null && localPlaylist.getListSongs() != null)
            {
                List<String> coverUrls = deleteSongs(localPlaylist.getListSongs(), realm);
                coverUrls.add(localPlaylist.getCoverUrl());
                deleteImages(coverUrls, realm);
                localPlaylist.deleteFromRealm();
                return;
            }
            return;
        }
        if (type == 1)
        {
            offlineInfo = (OfflineInfo)realm.where(OfflineInfo.class).equalTo("offlineId", offlineId).equalTo("type", Integer.valueOf(1)).findFirst();
            if (offlineInfo != null)
            {
                offlineInfo.deleteFromRealm();
            }
            RemotePlaylistDB playlist = getPlaylist(realm, offlineId);
            if (playlist != null && playlist.getSongs() != null)
            {
                List<String> coverUrls = deleteSongs(playlist.getSongs(), realm);
                coverUrls.add(playlist.getCoverUrl());
                deleteImages(coverUrls, realm);
                playlist.deleteFromRealm();
                return;
            }
            return;
        }
        // A single is keyed by its song id, so offlineId is parsed back into the song id for the
        // preference entry and the SingleDB lookup.
        if (type == 3)
        {
            OfflineInfo singleInfo = (OfflineInfo)realm.where(OfflineInfo.class).equalTo("offlineId", offlineId).equalTo("type", Integer.valueOf(3)).findFirst();
            if (singleInfo != null)
            {
                singleInfo.deleteFromRealm();
            }
            EncryptedPreferences.getInstance().removeSongId(Integer.valueOf(offlineId));
            SingleDB singleDB = (SingleDB)realm.where(SingleDB.class).equalTo("songId", Integer.valueOf(offlineId)).findFirst();
            if (singleDB != null)
            {
                // deleteSingleSong also deletes the SingleDB row, so only the song's cover needs
                // releasing here.
                deleteImages(deleteSingleSong(singleDB.getSong(), realm), realm);
            }
        }
    }

    /**
     * Removes one song completely: its download row, its .dat file, any SingleDB with the same id,
     * its stored preference entry and the SongDB itself. It then broadcasts the deletion. The
     * occurrences count is not consulted. It returns the song's cover URL for deleteImages, or an
     * empty list for a null song, so callers can always pass the result straight on.
     */
    private List<String> deleteSingleSong(SongDB songDB, Realm realm)
    {
        if (songDB == null)
        {
            return new ArrayList();
        }
        OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songDB.getSongId())).findFirst();
        if (offlineDownload != null)
        {
            offlineDownload.deleteFromRealm();
        }
        deleteFisicalSongFile(songDB.getSongId());
        ArrayList coverUrls = new ArrayList();
        coverUrls.add(songDB.getCoverUrl());
        // The id is read before deleteFromRealm, because a deleted managed object can no longer be
        // read, yet the preference removal and the broadcast below still need it.
        int songId = songDB.getSongId();
        SingleDB singleDB = (SingleDB)realm.where(SingleDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
        if (singleDB != null)
        {
            singleDB.deleteFromRealm();
        }
        EncryptedPreferences.getInstance().removeSongId(songId);
        CustomLog.d(TAG, "deleteSingleSong song=" + songDB);
        songDB.deleteFromRealm();
        sendDownloadDeletionNotification(songId);
        return coverUrls;
    }

    /**
     * Deletes the first song in the iterated list with the given id and returns at once, so the
     * iterator over the list that held the deleted song is not advanced again. With no match
     * nothing happens.
     */
    private void deleteSongFromList(int songId, Iterator<SongDB> iterator, Realm realm)
    {
        while (iterator.hasNext())
        {
            SongDB songDB = iterator.next();
            if (songDB.getSongId() == songId)
            {
                deleteImages(deleteSingleSong(songDB, realm), realm);
                return;
            }
        }
    }

    /**
     * Occurrences count how many offline collections reference a song. At 1, the song's download
     * row and .dat file go now. The SongDB itself is removed in a second pass after the loop, so
     * the list being iterated, which links those SongDBs, is not changed underneath it. Above 1,
     * the count just drops by one. Every song's cover is returned for deleteImages, releasing the
     * cover reference added with the song.
     */
    private List<String> deleteSongs(List<SongDB> list, Realm realm)
    {
        ArrayList songIds = new ArrayList();
        ArrayList coverUrls = new ArrayList();
        for (SongDB songDB : list)
        {
            CustomLog.d(TAG, "deleteSongs song=" + songDB);
            if (songDB.getOccurrences() == 1)
            {
                OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songDB.getSongId())).findFirst();
                if (offlineDownload != null)
                {
                    offlineDownload.deleteFromRealm();
                }
                deleteFisicalSongFile(songDB.getSongId());
                songIds.add(Integer.valueOf(songDB.getSongId()));
                coverUrls.add(songDB.getCoverUrl());
            }
            else
            {
                songDB.setOccurrences(songDB.getOccurrences() - 1);
                coverUrls.add(songDB.getCoverUrl());
            }
        }
        Iterator iterator = songIds.iterator();
        while (iterator.hasNext())
        {
            Integer songId = (Integer)iterator.next();
            ((SongDB)realm.where(SongDB.class).equalTo("songId", songId).findFirst()).deleteFromRealm();
            // The preference entry and the deletion broadcast are produced only for songs removed
            // completely, not for those whose count was merely lowered.
            EncryptedPreferences.getInstance().removeSongId(songId.intValue());
            sendDownloadDeletionNotification(songId.intValue());
        }
        return coverUrls;
    }

    /**
     * The first call constructs the manager, which opens the Realm on the calling thread.
     */
    public static OfflineManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new OfflineManager();
        }
        return mInstance;
    }

    /**
     * Counts one reference to a collection cover. A URL seen for the first time gets a row with
     * count 1 and is sent to the downloader right away, on its own. A known URL only has its count
     * raised.
     */
    private void handleCoverImage(String url, Realm realm)
    {
        ImageDownload imageDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", url).findFirst();
        if (imageDownload == null)
        {
            imageDownload = (ImageDownload)realm.createObject(ImageDownload.class, url);
            imageDownload.setDownloaded(false);
            imageDownload.setOccurrences(1);
            this.downloadingImage.put(url, Integer.valueOf(0));
            ArrayList urls = new ArrayList();
            urls.add(url);
            DownloaderIntentService.startImageDownload(SharedContextHolder.getInstance().getContext(), urls);
            return;
        }
        imageDownload.setOccurrences(imageDownload.getOccurrences() + 1);
    }

    /**
     * Turns API songs into SongDB rows linked to a collection, in input order. A new song gets a
     * SongDB and a fresh download row: downloaded false, available true, zero retries and a
     * current timestamp. It also gets its cover counted, and it is queued unless downloadingId
     * already holds it. A song that already exists only has its own count and its cover's count
     * raised. If the same song appears twice in the list, the second pass finds the row made by
     * the first in this same transaction, so its count goes up. All queued songs go to the
     * downloader in a single call.
     */
    private List<SongDB> handleSongList(Realm realm, List<Song> list)
    {
        ArrayList songDBs = new ArrayList();
        ArrayList downloadModels = new ArrayList();
        for (Song song : list)
        {
            SongDB songDB = (SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(song.getId())).findFirst();
            if (songDB == null)
            {
                songDB = (SongDB)realm.createObject(SongDB.class, Integer.valueOf(song.getId()));
                songDB.initFromObject(song);
                // A download row can outlive its SongDB, so it is reused and reset here instead of
                // being created again, which would clash on the primary key.
                OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(song.getId())).findFirst();
                if (offlineDownload == null)
                {
                    offlineDownload = (OfflineDownload)realm.createObject(OfflineDownload.class, Integer.valueOf(song.getId()));
                }
                offlineDownload.setDownloaded(false);
                offlineDownload.setAvailable(true);
                offlineDownload.setRetries(0);
                offlineDownload.setTimestamp(System.currentTimeMillis());
                ImageDownload imageDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", songDB.getCoverUrl()).findFirst();
                String coverUrl = null;
                if (imageDownload == null)
                {
                    imageDownload = (ImageDownload)realm.createObject(ImageDownload.class, songDB.getCoverUrl());
                    imageDownload.setDownloaded(false);
                    imageDownload.setOccurrences(1);
                    // The cover is only attached to the download request when no earlier request
                    // for it is still pending; otherwise the new row waits for that pending
                    // result.
                    if (!this.downloadingImage.containsKey(songDB.getCoverUrl()))
                    {
                        coverUrl = songDB.getCoverUrl();
                    }
                }
                else
                {
                    imageDownload.setOccurrences(imageDownload.getOccurrences() + 1);
                }
                // Covers the case where a download for this id is still running even though its
                // SongDB was removed meanwhile; the row is reset above, but no second request is
                // sent.
                if (!isSongDownloading(offlineDownload.getSongId()))
                {
                    synchronized (this.downloadingId)
                    {
                        this.downloadingId.put(offlineDownload.getSongId(), offlineDownload.getSongId());
                    }
                    // When coverUrl is null, the song is queued without a cover, and the
                    // DownloadModel carries null for it.
                    if (coverUrl != null)
                    {
                        this.downloadingImage.put(coverUrl, Integer.valueOf(0));
                    }
                    downloadModels.add(new DownloadModel(song.getId(), coverUrl));
                }
            }
            else
            {
                CustomLog.d(TAG, "handleSongList song already downloaded " + song);
                songDB.setOccurrences(songDB.getOccurrences() + 1);
                ImageDownload coverDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", songDB.getCoverUrl()).findFirst();
                if (coverDownload != null)
                {
                    coverDownload.setOccurrences(coverDownload.getOccurrences() + 1);
                }
            }
            songDBs.add(songDB);
        }
        if (CollectionUtils.isNotEmpty(downloadModels))
        {
            DownloaderIntentService.startSongDownload(SharedContextHolder.getInstance().getContext(), downloadModels);
        }
        return songDBs;
    }

    /**
     * Same rules as handleSongList for a single song, except that a new song gets its own download
     * call instead of joining a batch.
     */
    private SongDB handleSongSingle(Realm realm, Song song)
    {
        SongDB songDB = (SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(song.getId())).findFirst();
        if (songDB == null)
        {
            songDB = (SongDB) realm.createObject(SongDB.class, Integer.valueOf(song.getId()));
            songDB.initFromObject(song);
            OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(song.getId())).findFirst();
            if (offlineDownload == null)
            {
                offlineDownload = (OfflineDownload)realm.createObject(OfflineDownload.class, Integer.valueOf(song.getId()));
            }
            offlineDownload.setDownloaded(false);
            offlineDownload.setAvailable(true);
            offlineDownload.setRetries(0);
            offlineDownload.setTimestamp(System.currentTimeMillis());
            ImageDownload imageDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", songDB.getCoverUrl()).findFirst();
            String coverUrl = null;
            if (imageDownload == null)
            {
                imageDownload = (ImageDownload)realm.createObject(ImageDownload.class, songDB.getCoverUrl());
                imageDownload.setDownloaded(false);
                imageDownload.setOccurrences(1);
                if (!this.downloadingImage.containsKey(songDB.getCoverUrl()))
                {
                    coverUrl = songDB.getCoverUrl();
                }
            }
            else
            {
                imageDownload.setOccurrences(imageDownload.getOccurrences() + 1);
            }
            if (!isSongDownloading(offlineDownload.getSongId()))
            {
                synchronized (this.downloadingId)
                {
                    this.downloadingId.put(offlineDownload.getSongId(), offlineDownload.getSongId());
                }
                if (coverUrl != null)
                {
                    this.downloadingImage.put(coverUrl, Integer.valueOf(0));
                }
                ArrayList downloadModels = new ArrayList();
                downloadModels.add(new DownloadModel(songDB.getSongId(), coverUrl));
                if (CollectionUtils.isNotEmpty(downloadModels))
                {
                    DownloaderIntentService.startSongDownload(SharedContextHolder.getInstance().getContext(), downloadModels);
                }
            }
        }
        else
        {
            CustomLog.d(TAG, "handleSongList song already downloaded " + song);
            songDB.setOccurrences(songDB.getOccurrences() + 1);
            ImageDownload coverDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", songDB.getCoverUrl()).findFirst();
            if (coverDownload != null)
            {
                coverDownload.setOccurrences(coverDownload.getOccurrences() + 1);
            }
        }
        return songDB;
    }

    /**
     * Same completeness rule as checkDownloadDBCompleted, but it stops at the first pending song.
     * Example: songs 5 and 6 where 5 is available and not downloaded returns false without
     * checking 6. An empty list, or songs with no download row, give true.
     */
    private boolean isDownloadCompletedSync(List<SongDB> list, Realm realm)
    {
        for (SongDB songDB : list)
        {
            OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songDB.getSongId())).findFirst();
            if (offlineDownload != null)
            {
                if (offlineDownload.isAvailable() && !offlineDownload.isDownloaded())
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app's process see
     * it; the extra holds the removed song id.
     */
    private void sendDownloadDeletionNotification(int songId) {
        Intent intent = new Intent("com.ixdevex.timmusicutils.offline.action.DOWNLOAD_DELETE");
        intent.putExtra("com.ixdevex.timmusicutils.offline.extra.SONG_ID", songId);
        LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).sendBroadcast(intent);
    }

    /**
     * Does nothing when offline. Otherwise it runs an async query for rows that are available but
     * not downloaded, and handles the first delivered result once. A song that is not already
     * queued and has a stored successful result in EncryptedPreferences is finished through
     * updateDownloadInfo instead of being downloaded again. The others are marked as downloading
     * and queued without a cover. Example: pending songs 7 and 9, where only 7 has a stored
     * success, lead to updateDownloadInfo for 7 and a download request for 9.
     */
    public void controlDownloads(final Context context)
    {
        NetworkTypeConnection networkTypeConnection = new NetworkTypeConnection(context);
        if (!networkTypeConnection.isConnected())
        {
            return;
        }
        if (this.mResult != null)
        {
            // Drops the listener of an earlier call that has not fired yet, so two overlapping
            // calls cannot both dispatch the same rows.
            this.mResult.removeAllChangeListeners();
        }
        this.mResult = this.realm.where(OfflineDownload.class)
                .equalTo("downloaded", Boolean.valueOf(false))
                .equalTo("available", Boolean.valueOf(true))
                .findAllAsync();
        this.mResult.addChangeListener(new RealmChangeListener<RealmResults<OfflineDownload>>()
        {
            public void onChange(RealmResults<OfflineDownload> realmResults)
            {
                // The listener removes itself first, so later changes to these rows, such as
                // downloads being marked finished, do not start another dispatch.
                OfflineManager.this.mResult.removeAllChangeListeners();
                ArrayList downloadModels = new ArrayList();
                ArrayList offlineModels = new ArrayList();
                for (int i = 0; i < OfflineManager.this.mResult.size(); i++)
                {
                    OfflineDownload offlineDownload = (OfflineDownload)OfflineManager.this.mResult.get(i);
                    if (!OfflineManager.this.isSongDownloading(offlineDownload.getSongId()))
                    {
                        Gson gson = new Gson();
                        String songId = EncryptedPreferences.getInstance().getSongId(offlineDownload.getSongId());
                        OfflineModel offlineModel = null;
                        if (!TextUtils.isEmpty(songId))
                        {
                            offlineModel = (OfflineModel)gson.fromJson(songId, OfflineModel.class);
                        }
                        if (offlineModel != null && offlineModel.isSuccess())
                        {
                            offlineModels.add(offlineModel);
                        }
                        else
                        {
                            synchronized (OfflineManager.this.downloadingId)
                            {
                                OfflineManager.this.downloadingId.put(offlineDownload.getSongId(), offlineDownload.getSongId());
                            }
                            downloadModels.add(new DownloadModel(offlineDownload.getSongId(), null));
                        }
                    }
                }
                if (CollectionUtils.isNotEmpty(offlineModels))
                {
                    OfflineManager.getInstance().updateDownloadInfo(new ArrayList(offlineModels));
                }
                if (CollectionUtils.isNotEmpty(downloadModels))
                {
                    DownloaderIntentService.startSongDownload(context, downloadModels);
                }
            }
        });
    }

    /**
     * Does nothing when offline. Otherwise it queries for covers not yet downloaded and queues
     * every URL missing from downloadingImage, once. When the app is not in the foreground at
     * delivery time, nothing is queued; since the listener is already gone, another call is needed
     * to try again.
     */
    public void controlImages(final Context context)
    {
        NetworkTypeConnection networkTypeConnection = new NetworkTypeConnection(context);
        if (!networkTypeConnection.isConnected())
        {
            return;
        }
        if (this.mImageResult != null)
        {
            this.mImageResult.removeAllChangeListeners();
        }
        this.mImageResult = this.realm.where(ImageDownload.class)
                .equalTo("downloaded", Boolean.valueOf(false))
                .findAllAsync();
        this.mImageResult.addChangeListener(new RealmChangeListener<RealmResults<ImageDownload>>()
        {
            public void onChange(RealmResults<ImageDownload> realmResults)
            {
                OfflineManager.this.mImageResult.removeAllChangeListeners();
                if (!Utils.isAppOnForeground(context))
                {
                    return;
                }
                ArrayList urls = new ArrayList();
                for (int i = 0; i < OfflineManager.this.mImageResult.size(); i++)
                {
                    ImageDownload imageDownload = (ImageDownload)OfflineManager.this.mImageResult.get(i);
                    if (!OfflineManager.this.downloadingImage.containsKey(imageDownload.getUrl()))
                    {
                        // The value stored is the position in the results; downloadingImage is
                        // only ever tested for its keys.
                        OfflineManager.this.downloadingImage.put(imageDownload.getUrl(), Integer.valueOf(i));
                        urls.add(imageDownload.getUrl());
                    }
                }
                DownloaderIntentService.startImageDownload(context, urls);
            }
        });
    }

    /**
     * Returns null until the song's download row exists and is marked downloaded. Afterwards it
     * returns the keys and ticket that updateDownloadInfo stored. It queries the realm field
     * synchronously, so it must be called on the thread that owns it.
     */
    public KeyPair controlLocalFile(int songId) {
        OfflineDownload offlineDownload = (OfflineDownload) this.realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
        if (offlineDownload == null || !offlineDownload.isDownloaded()) {
            return null;
        }
        KeyPair keyPair = new KeyPair();
        keyPair.localPrivateKey = offlineDownload.getBase64LocalPrivateKey();
        keyPair.remotePublicKey = offlineDownload.getBase64RemotePublicKey();
        keyPair.ticket = offlineDownload.getTicket();
        return keyPair;
    }

    /**
     * Removes one song from a collection, branching on the collection type. Inside a found album
     * or playlist the song goes through deleteSongFromList, which deletes it regardless of its
     * count. A local or remote playlist that is not found leads to the song being deleted directly
     * by id, while a missing album deletes nothing. Type 3 removes the whole single through
     * deleteOfflineItem. The callback runs inside each transaction, before commit. An unknown type
     * does nothing and never calls back.
     */
    public void deleteSongInCollection(final int songId, final String collectionId, final int type, final DeleteCallback deleteCallback)
    {
        if (type == 0)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    AlbumDB albumDb = OfflineManager.this.getAlbumDb(realm, Integer.parseInt(collectionId));
                    if (albumDb != null)
                    {
                        if (albumDb.getSongs() != null)
                        {
                            OfflineManager.this.deleteSongFromList(songId, albumDb.getSongs().iterator(), realm);
                        }
                        else
                        {
                            OfflineManager.this.deleteSingleSong((SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst(), realm);
                        }
                    }
                    if (deleteCallback != null)
                    {
                        deleteCallback.onDeletionCompleted();
                    }
                }
            });
        }
        else if (type == 2)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    LocalPlaylistDB localPlaylist = OfflineManager.this.getLocalPlaylist(realm, collectionId);
                    if (localPlaylist != null)
                    {
                        if (localPlaylist.getListSongs() != null)
                        {
                            OfflineManager.this.deleteSongFromList(songId, localPlaylist.getListSongs().iterator(), realm);
                        }
                        else
                        {
                            OfflineManager.this.deleteSingleSong((SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst(), realm);
                        }
                    }
                    else
                    {
                        OfflineManager.this.deleteSingleSong((SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst(), realm);
                    }
                    if (deleteCallback != null)
                    {
                        deleteCallback.onDeletionCompleted();
                    }
                }
            });
        }
        else if (type == 1)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    RemotePlaylistDB playlist = OfflineManager.this.getPlaylist(realm, collectionId);
                    if (playlist != null)
                    {
                        if (playlist.getSongs() != null)
                        {
                            OfflineManager.this.deleteSongFromList(songId, playlist.getSongs().iterator(), realm);
                        }
                    }
                    else
                    {
                        OfflineManager.this.deleteSingleSong((SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst(), realm);
                    }
                    if (deleteCallback != null)
                    {
                        deleteCallback.onDeletionCompleted();
                    }
                }
            });
        }
        else if (type == 3)
        {
            // Posting to the main looper means this.realm is used from the main thread no matter
            // which thread called in; a Realm is bound to the thread that opened it.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                public void run()
                {
                    OfflineManager.this.realm.executeTransactionAsync(new Realm.Transaction()
                    {
                        public void execute(Realm realm)
                        {
                            OfflineManager.this.deleteOfflineItem(realm, String.valueOf(songId), 3);
                            if (deleteCallback != null)
                            {
                                deleteCallback.onDeletionCompleted();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Returns "" when the type is not 0, 1 or 2, or when no row matches, whereas
     * getCoverPathForSong returns null for a missing song. For type 0 the id must be numeric,
     * because Integer.valueOf throws otherwise.
     */
    public String getCoverPathForCollection(String collectionId, int type)
    {
        if (type == 0)
        {
            AlbumDB albumDB = (AlbumDB)this.realm.where(AlbumDB.class).equalTo("albumId", Integer.valueOf(collectionId)).findFirst();
            if (albumDB != null)
            {
                return albumDB.getCoverPath();
            }
        }
        else if (type == 1)
        {
            RemotePlaylistDB playlistDB = (RemotePlaylistDB)this.realm.where(RemotePlaylistDB.class).equalTo("playlistId", collectionId).findFirst();
            if (playlistDB != null)
            {
                return playlistDB.getCoverPath();
            }
        }
        else if (type == 2)
        {
            LocalPlaylistDB localPlaylistDB = (LocalPlaylistDB)this.realm.where(LocalPlaylistDB.class).equalTo("playlistId", collectionId).findFirst();
            if (localPlaylistDB != null)
            {
                return localPlaylistDB.getCoverPath();
            }
        }
        return "";
    }

    public String getCoverPathForSong(int songId)
    {
        SongDB songDB = (SongDB)this.realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
        if (songDB != null)
        {
            return songDB.getCoverPath();
        }
        return null;
    }

    /**
     * Builds a map from offline id to completion for every marker row of the given type. A single
     * counts as complete once its download row is marked downloaded. A collection is checked
     * through checkDownloadDBCompleted over its songs, and a marker whose collection row is
     * missing maps to false. Example: an album whose second of two songs is still pending maps to
     * false. The queries run synchronously on the realm field.
     */
    public Map<String, Boolean> getOfflineCollectionIds(int type) {
        Map<String, Boolean> result = new HashMap();
        for (OfflineInfo offlineInfo : this.realm.where(OfflineInfo.class).equalTo("type", Integer.valueOf(type)).findAll()) {
            if (type == 3) {
                OfflineDownload offlineDownload = (OfflineDownload) this.realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(offlineInfo.getOfflineId())).findFirst();
                String offlineId = offlineInfo.getOfflineId();
                boolean downloaded = true;
                if (offlineDownload == null || !offlineDownload.isDownloaded()) {
                    downloaded = false;
                }
                result.put(offlineId, Boolean.valueOf(downloaded));
            } else {
                List<SongDB> songDBs = null;
                if (type == 0) {
                    AlbumDB albumDB = getAlbumDb(this.realm, Integer.parseInt(offlineInfo.getOfflineId()));
                    if (albumDB != null) {
                        songDBs = albumDB.getSongs();
                    }
                } else if (type == 2) {
                    LocalPlaylistDB localPlaylistDB = getLocalPlaylist(this.realm, offlineInfo.getOfflineId());
                    if (localPlaylistDB != null) {
                        songDBs = localPlaylistDB.getListSongs();
                    }
                } else if (type == 1) {
                    RemotePlaylistDB playlistDB = getPlaylist(this.realm, offlineInfo.getOfflineId());
                    if (playlistDB != null) {
                        songDBs = playlistDB.getSongs();
                    }
                }
                boolean completed = false;
                if (songDBs != null) {
                    completed = checkDownloadDBCompleted(this.realm, songDBs);
                }
                result.put(offlineInfo.getOfflineId(), Boolean.valueOf(completed));
            }
        }
        return result;
    }

    /**
     * The id arrives as text and is parsed by Integer.valueOf. A non-numeric id throws, and the
     * catch turns that into false, the same answer as for a missing or unfinished download.
     */
    public boolean isDownloadCompleted(String songId)
    {
        try
        {
            OfflineDownload offlineDownload = (OfflineDownload)this.realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
            if (offlineDownload == null || !offlineDownload.isDownloaded())
            {
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks only for the marker row, not whether the downloads have finished.
     */
    public boolean isOfflineCollection(String offlineId, int type)
    {
        OfflineInfo offlineInfo = (OfflineInfo) this.realm.where(OfflineInfo.class).equalTo("offlineId", offlineId).equalTo("type", Integer.valueOf(type)).findFirst();
        return offlineInfo != null;
    }

    /**
     * True as soon as the song is stored and its download row is available, even when the file is
     * still downloading; use isDownloadCompleted for the finished state.
     */
    public boolean isOfflineSong(int songId)
    {
        OfflineDownload offlineDownload;
        SongDB songDB = (SongDB)this.realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
        boolean songContainInOffline = songDB != null;
        if (songContainInOffline) {
            offlineDownload = (OfflineDownload)this.realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
            if (offlineDownload != null && offlineDownload.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs as a write transaction because it saves each album's allSongsDownloaded flag, computed
     * by isDownloadCompletedSync. The callback gets managed rows from the background Realm, before
     * commit.
     */
    public void retrieveAlbums(final OfflineDataCallback offlineDataCallback)
    {
        CustomLog.d(TAG, "retrieveAlbums");
        if (offlineDataCallback != null)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    RealmResults<AlbumDB> albums = realm.where(AlbumDB.class).findAll();
                    ArrayList albumList = new ArrayList();
                    for (AlbumDB albumDB : albums)
                    {
                        albumDB.setAllSongsDownloaded(OfflineManager.this.isDownloadCompletedSync(albumDB.getSongs(), realm));
                        albumList.add(albumDB);
                    }
                    offlineDataCallback.albumRetrieved(albumList);
                }
            });
        }
    }

    /**
     * Local playlists are read before remote ones. If either pass throws, the exception is printed
     * and the callback still gets whatever was collected up to that point.
     */
    public void retrievePlaylists(final OfflineDataCallback offlineDataCallback)
    {
        CustomLog.d(TAG, "retrievePlaylists");
        if (offlineDataCallback != null)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    long startMillis = System.currentTimeMillis();
                    ArrayList localPlaylists = new ArrayList();
                    ArrayList remotePlaylists = new ArrayList();
                    try
                    {
                        Iterator localIterator = realm.where(LocalPlaylistDB.class).findAll().iterator();
                        while (localIterator.hasNext())
                        {
                            LocalPlaylistDB localPlaylistDB = (LocalPlaylistDB) localIterator.next();
                            localPlaylistDB.setAllSongsDownloaded(OfflineManager.this.isDownloadCompletedSync(localPlaylistDB.getListSongs(), realm));
                            localPlaylists.add(localPlaylistDB);
                        }
                        Iterator remoteIterator = realm.where(RemotePlaylistDB.class).findAll().iterator();
                        while (remoteIterator.hasNext())
                        {
                            RemotePlaylistDB remotePlaylistDB = (RemotePlaylistDB) remoteIterator.next();
                            remotePlaylistDB.setAllSongsDownloaded(OfflineManager.this.isDownloadCompletedSync(remotePlaylistDB.getSongs(), realm));
                            remotePlaylists.add(remotePlaylistDB);
                        }
                        long endMillis = System.currentTimeMillis();
                        CustomLog.d(OfflineManager.TAG, "Playlist retrieved in " + (endMillis - startMillis) + " ms");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    offlineDataCallback.playlistRetrieved(localPlaylists, remotePlaylists);
                }
            });
        }
    }

    /**
     * A failure on one single is printed and only that single is left out of the list; each
     * single's downloaded flag is saved before the callback runs.
     */
    public void retrieveSingles(final OfflineDataCallback offlineDataCallback)
    {
        CustomLog.d(TAG, "retrieveSingles");
        if (offlineDataCallback != null)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    Iterator iterator = realm.where(SingleDB.class).findAll().iterator();
                    ArrayList singles = new ArrayList();
                    while (iterator.hasNext())
                    {
                        SingleDB singleDB = (SingleDB)iterator.next();
                        try
                        {
                            OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(singleDB.getSongId())).findFirst();
                            boolean downloaded = true;
                            if (offlineDownload == null || !offlineDownload.isDownloaded())
                            {
                                downloaded = false;
                            }
                            singleDB.setDownloaded(downloaded);
                            singles.add(singleDB);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    CustomLog.d(OfflineManager.TAG, "retrievedSingles items=" + singles);
                    offlineDataCallback.singlesRetrieved(singles);
                }
            });
        }
    }

    /**
     * Applies downloader results inside one async transaction. For each result, the stored
     * preference entry is removed so controlDownloads will not apply it again, and the id leaves
     * downloadingId so it can be queued later. With no download row left, the song was removed
     * meanwhile, so the fresh file and any leftover SongDB are removed too. A success marks the
     * row downloaded and stores the keys and ticket. A failure adds a retry, and the row stays
     * pending for the next controlDownloads.
     */
    public void updateDownloadInfo(final List<OfflineModel> list)
    {
        if (CollectionUtils.isNotEmpty(list))
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    for (OfflineModel offlineModel : list)
                    {
                        EncryptedPreferences.getInstance().removeSongId(offlineModel.getSongId() );
                        synchronized (OfflineManager.this.downloadingId)
                        {
                            OfflineManager.this.downloadingId.delete(offlineModel.getSongId());
                        }
                        OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(offlineModel.getSongId())).findFirst();
                        if (offlineDownload == null)
                        {
                            OfflineManager.this.deleteFisicalSongFile(offlineModel.getSongId());
                            SongDB songDB = (SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(offlineModel.getSongId())).findFirst();
                            if (songDB != null)
                            {
                                OfflineManager.this.deleteSingleSong(songDB, realm);
                            }
                        }
                        else if (offlineModel.isSuccess())
                        {
                            offlineDownload.setDownloaded(true);
                            offlineDownload.setBase64LocalPrivateKey(offlineModel.getBase64PrivateKey());
                            offlineDownload.setBase64RemotePublicKey(offlineModel.getBase64PublicKey());
                            offlineDownload.setTicket(offlineModel.getTicket());
                        }
                        else
                        {
                            offlineDownload.setRetries(offlineDownload.getRetries() + 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Applies cover download results. Every non-null result clears its URL from downloadingImage,
     * success or not. A failure leaves the row not downloaded, so controlImages can queue it
     * again. A success with no row left means the cover is no longer referenced, so the new file
     * is deleted; otherwise the row is marked downloaded.
     */
    public void updateImageInfo(final List<CoverModel> list)
    {
        if (CollectionUtils.isNotEmpty(list))
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    for (CoverModel coverModel : list)
                    {
                        if (coverModel != null)
                        {
                            OfflineManager.this.downloadingImage.remove(coverModel.getCoverUrl());
                            if (!coverModel.isSuccess())
                            {
                                CustomLog.d(OfflineManager.TAG, "updateImageInfo " + coverModel.getCoverUrl() + " was NOT good!");
                                continue;
                            }
                            ImageDownload imageDownload = (ImageDownload)realm.where(ImageDownload.class).equalTo("url", coverModel.getCoverUrl()).findFirst();
                            if (imageDownload == null)
                            {
                                OfflineManager.this.deleteFisicalImageFile(coverModel.getCoverUrl());
                            }
                            else
                            {
                                imageDownload.setDownloaded(true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Entries map an id to itself, so any stored non-negative id reads back as itself and passes;
     * an absent id returns the default -1. Example: after put(42, 42), get(42, -1) is 42, so true;
     * for 43 it is -1, so false.
     */
    private boolean isSongDownloading(int songId)
    {
        synchronized (this.downloadingId)
        {
            return this.downloadingId.get(songId, -1) >= 0;
        }
    }

    /**
     * Returns null when no row has this id; the three lookups below behave the same way.
     */
    private AlbumDB getAlbumDb(Realm realm, int albumId)
    {
        return (AlbumDB)realm.where(AlbumDB.class).equalTo("albumId", Integer.valueOf(albumId)).findFirst();
    }

    private LocalPlaylistDB getLocalPlaylist(Realm realm, String playlistId)
    {
        return (LocalPlaylistDB)realm.where(LocalPlaylistDB.class).equalTo("playlistId", playlistId).findFirst();
    }

    private RemotePlaylistDB getPlaylist(Realm realm, String playlistId)
    {
        return (RemotePlaylistDB)realm.where(RemotePlaylistDB.class).equalTo("playlistId", playlistId).findFirst();
    }

    private SongDB getSongDb(Realm realm, int songId)
    {
        return (SongDB)realm.where(SongDB.class).equalTo("songId", Integer.valueOf(songId)).findFirst();
    }

    /**
     * Only drops the reference. The next getInstance builds a new manager, which opens a Realm
     * again with the same stored key.
     */
    public static void resetInstance()
    {
        mInstance = null;
    }

    /**
     * Stores an album with its cover and streamable songs, then its type 0 marker, inside one
     * async transaction. If the album id already exists, createObject with that primary key throws
     * before anything is written; the catch prints it, the empty transaction commits and
     * addCallback is not called.
     */
    public void addOfflineAlbum(final Release release, final AddCallback addCallback)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                try
                {
                    AlbumDB albumDB = (AlbumDB)realm.createObject(AlbumDB.class, Integer.valueOf(release.getId()));
                    albumDB.initFromObject(release);
                    OfflineManager.this.handleCoverImage(albumDB.getCoverUrl(), realm);
                    ArrayList streamableSongs = new ArrayList();
                    for (Song song : release.getSongs())
                    {
                        if (song.isStreamable())
                        {
                            streamableSongs.add(song);
                        }
                    }
                    List handleSongList = OfflineManager.this.handleSongList(realm, streamableSongs);
                    albumDB.getSongs().addAll(handleSongList);
                    OfflineManager.this.createOfflineInfo(realm, Integer.toString(albumDB.getAlbumId()), 0);
                    if (addCallback != null)
                    {
                        addCallback.onCollectionAdded();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as addOfflineAlbum for a local playlist, with marker type 2. The playlist's own
     * song list is not used; the songs come from the list argument.
     */
    public void addOfflineLocalPlaylist(final Playlist playlist, final List<Song> list, final AddCallback addCallback)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                try
                {
                    LocalPlaylistDB localPlaylistDB = (LocalPlaylistDB)realm.createObject(LocalPlaylistDB.class, playlist.getId());
                    localPlaylistDB.initFromObject(playlist);
                    OfflineManager.this.handleCoverImage(localPlaylistDB.getCoverUrl(), realm);
                    ArrayList streamableSongs = new ArrayList();
                    for (Song song : list)
                    {
                        if (song.isStreamable())
                        {
                            streamableSongs.add(song);
                        }
                    }
                    List handleSongList = OfflineManager.this.handleSongList(realm, streamableSongs);
                    localPlaylistDB.getListSongs().addAll(handleSongList);
                    OfflineManager.this.createOfflineInfo(realm, playlist.getId(), 2);
                    if (addCallback != null)
                    {
                        addCallback.onCollectionAdded();
                    }
                }
                catch (Exception e)
                {
                    CustomLog.v(OfflineManager.TAG, e.toString());
                }
            }
        });
    }

    /**
     * Like the local playlist case, with marker type 1, except that songs flagged as comments are
     * also skipped.
     */
    public void addOfflineRemotePlaylist(final Playlist playlist, final List<Song> list, final AddCallback addCallback)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                try
                {
                    RemotePlaylistDB remotePlaylistDB = (RemotePlaylistDB)realm.createObject(RemotePlaylistDB.class, playlist.getId());
                    remotePlaylistDB.initFromObject(playlist);
                    OfflineManager.this.handleCoverImage(remotePlaylistDB.getCoverUrl(), realm);
                    ArrayList streamableSongs = new ArrayList();
                    for (Song song : list)
                    {
                        if (!song.isComment() && song.isStreamable())
                        {
                            streamableSongs.add(song);
                        }
                    }
                    List handleSongList = OfflineManager.this.handleSongList(realm, streamableSongs);
                    remotePlaylistDB.getSongs().addAll(handleSongList);
                    OfflineManager.this.createOfflineInfo(realm, playlist.getId(), 1);
                    if (addCallback != null)
                    {
                        addCallback.onCollectionAdded();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A non-streamable song stores nothing, yet addCallback still fires. The SingleDB is keyed by
     * song id, so adding the same single twice throws on createObject, and the catch then skips
     * the callback.
     */
    public void addOfflineSingleSong(final Song song, final AddCallback addCallback)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                try
                {
                    if (song.isStreamable())
                    {
                        SingleDB singleDB = (SingleDB)realm.createObject(SingleDB.class, Integer.valueOf(song.getId()));
                        singleDB.setSong(OfflineManager.this.handleSongSingle(realm, song));
                        OfflineManager.this.createOfflineInfo(realm, Integer.toString(song.getId()), 3);
                    }
                    if (addCallback != null)
                    {
                        addCallback.onCollectionAdded();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each streamable song becomes its own single, with a SingleDB and a type 3 marker. A song
     * that is already stored as a single makes createObject throw; the catch stops the loop and
     * the callback is not called.
     */
    public void addOfflineSongs(final List<Song> list, final AddCallback addCallback)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                try
                {
                    ArrayList streamableSongs = new ArrayList();
                    for (Song song : list)
                    {
                        if (song.isStreamable())
                        {
                            streamableSongs.add(song);
                        }
                    }
                    Iterator iterator = OfflineManager.this.handleSongList(realm, streamableSongs).iterator();
                    while (iterator.hasNext())
                    {
                        SongDB songDB = (SongDB)iterator.next();
                        ((SingleDB) realm.createObject(SingleDB.class, Integer.valueOf(songDB.getSongId()))).setSong(songDB);
                        OfflineManager.this.createOfflineInfo(realm, Integer.toString(songDB.getSongId()), 3);
                    }
                    if (addCallback != null)
                    {
                        addCallback.onCollectionAdded();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts to the main looper so that this.realm is used from the main thread, and deletes the
     * item in an async transaction.
     */
    public void deleteOfflineItemAsync(final String id, final int type, final DeleteCallback deleteCallback)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                OfflineManager.this.realm.executeTransactionAsync(new Realm.Transaction()
                {
                    public void execute(Realm realm)
                    {
                        OfflineManager.this.deleteOfflineItem(realm, id, type);
                        if (deleteCallback != null)
                        {
                            deleteCallback.onDeletionCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * Unlike the other deletions, this runs a synchronous transaction on the main thread, which
     * blocks that thread until every item in the map is deleted. The map's keys are offline ids
     * and its values are the types for deleteOfflineItem.
     */
    public void deleteOfflineItems(final Map<String, Integer> map, final DeleteCallback deleteCallback)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                OfflineManager.this.realm.executeTransaction(new Realm.Transaction()
                {
                    public void execute(Realm realm)
                    {
                        for (String offlineId : map.keySet())
                        {
                            OfflineManager.this.deleteOfflineItem(realm, offlineId, ((Integer)map.get(offlineId)).intValue());
                        }
                        if (deleteCallback != null)
                        {
                            deleteCallback.onDeletionCompleted();
                        }
                    }
                });
            }
        });
    }

    /**
     * The async transaction writes nothing; its body only posts back to the main looper, where the
     * three maps are built with synchronous queries on the realm field. A null callback ends the
     * chain early.
     */
    public void getAllOfflineMaps(final OfflineMapsCallback offlineMapsCallback)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                OfflineManager.this.realm.executeTransactionAsync(new Realm.Transaction()
                {
                    public void execute(Realm realm)
                    {
                        if (offlineMapsCallback == null)
                        {
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable()
                        {
                            public void run()
                            {
                                Map<String, Boolean> albumIds = OfflineManager.this.getOfflineCollectionIds(0);
                                Map<String, Boolean> secondIds = OfflineManager.this.getOfflineCollectionIds(1);
                                Map<String, Boolean> singleIds = OfflineManager.this.getOfflineCollectionIds(3);
                                offlineMapsCallback.onOfflineMapsReceived(albumIds, secondIds, singleIds);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Follows the same main-looper round trip as getAllOfflineMaps, for a single type chosen by
     * the caller.
     */
    public void getAllOfflineMapsByType(final OfflineMapByTypeCallback offlineMapCallback, final int type)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                OfflineManager.this.realm.executeTransactionAsync(new Realm.Transaction()
                {
                    public void execute(Realm realm)
                    {
                        if (offlineMapCallback == null)
                        {
                            return;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable()
                        {
                            public void run()
                            {
                                offlineMapCallback.onOfflineMapReceived(OfflineManager.this.getOfflineCollectionIds(type));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Shares the manager's own Realm; it may only be used on the thread that opened it.
     */
    public Realm getRealmInstance()
    {
        return this.realm;
    }

    public ExecutorService getThreadPoolExecutor()
    {
        return this.threadPoolExecutor;
    }

    /**
     * Only local playlists are updated. When the playlist is not found, nothing changes and the
     * callback is not called. The songs are appended, so a song that is already in the playlist
     * appears again and its count goes up once more.
     */
    public void handleSongsAddedToPlaylist(final String playlistId, final List<Song> list, final AddSongCallback addSongCallback)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                LocalPlaylistDB localPlaylistDB = (LocalPlaylistDB)realm.where(LocalPlaylistDB.class).equalTo("playlistId", playlistId).findFirst();
                if (localPlaylistDB != null)
                {
                    ArrayList streamableSongs = new ArrayList();
                    for (Song song : list)
                    {
                        if (song.isStreamable())
                        {
                            streamableSongs.add(song);
                        }
                    }
                    List handleSongList = OfflineManager.this.handleSongList(realm, streamableSongs);
                    localPlaylistDB.getListSongs().addAll(handleSongList);
                    if (addSongCallback != null)
                    {
                        addSongCallback.onSongAdded();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the playlist's song list instead of removing entries while iterating it: songs that
     * are not selected are copied into a new list, which then replaces the old one. A selected
     * song at count 1 loses its download row, file, preference entry and SongDB; otherwise its
     * count drops by one. Each selected song releases its cover.
     */
    public void handleSongsDeletedFromPlaylist(final String playlistId, final SparseIntArray songsIds)
    {
        this.realm.executeTransactionAsync(new Realm.Transaction()
        {
            public void execute(Realm realm)
            {
                LocalPlaylistDB localPlaylistDB = (LocalPlaylistDB)realm.where(LocalPlaylistDB.class).equalTo("playlistId", playlistId).findFirst();
                if (localPlaylistDB != null)
                {
                    ArrayList removedSongIds = new ArrayList();
                    ArrayList coverUrls = new ArrayList();
                    RealmList<SongDB> realmList = new RealmList<>();
                    for (SongDB songDB : localPlaylistDB.getListSongs())
                    {
                        // A song counts as selected only when its id maps to a positive value.
                        // Example: put(42, 1) removes song 42, while an absent id, or one mapped
                        // to 0, keeps it.
                        if (songsIds.get(songDB.getSongId(), -1) > 0)
                        {
                            if (songDB.getOccurrences() == 1)
                            {
                                OfflineDownload offlineDownload = (OfflineDownload)realm.where(OfflineDownload.class).equalTo("songId", Integer.valueOf(songDB.getSongId())).findFirst();
                                if (offlineDownload != null)
                                {
                                    offlineDownload.deleteFromRealm();
                                }
                                OfflineManager.this.deleteFisicalSongFile(songDB.getSongId());
                                removedSongIds.add(Integer.valueOf(songDB.getSongId()));
                            }
                            else
                            {
                                songDB.setOccurrences(songDB.getOccurrences() - 1);
                            }
                            coverUrls.add(songDB.getCoverUrl());
                        }
                        else
                        {
                            realmList.add(songDB);
                        }
                    }
                    localPlaylistDB.setListSongs(realmList);
                    Iterator iterator = removedSongIds.iterator();
                    while (iterator.hasNext())
                    {
                        Integer songId = (Integer)iterator.next();
                        EncryptedPreferences.getInstance().removeSongId(songId.intValue());
                        ((SongDB)realm.where(SongDB.class).equalTo("songId", songId).findFirst()).deleteFromRealm();
                    }
                    OfflineManager.this.deleteImages(coverUrls, realm);
                }
            }
        });
    }

    /**
     * Reads the album inside an async transaction, and the callback gets the managed row or null
     * on Realm's background thread; a null callback skips the read.
     */
    public void retrieveAlbum(final int id, final ReadCallback<AlbumDB> readCallback)
    {
        if (readCallback != null)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    readCallback.onReadPerformed(OfflineManager.this.getAlbumDb(realm, id));
                }
            });
        }
    }

    /**
     * Same pattern as retrieveAlbum, for a remote playlist looked up by its text id.
     */
    public void retrievePlaylist(final String id, final ReadCallback<RemotePlaylistDB> readCallback)
    {
        if (readCallback != null)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    readCallback.onReadPerformed(OfflineManager.this.getPlaylist(realm, id));
                }
            });
        }
    }

    /**
     * Same pattern as retrieveAlbum, for one stored song.
     */
    public void retrieveSong(final int id, final ReadCallback<SongDB> readCallback)
    {
        if (readCallback != null)
        {
            this.realm.executeTransactionAsync(new Realm.Transaction()
            {
                public void execute(Realm realm)
                {
                    readCallback.onReadPerformed(OfflineManager.this.getSongDb(realm, id));
                }
            });
        }
    }

}
