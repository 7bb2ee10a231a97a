/*
 * Builds the Android Auto browse tree and starts playback from voice search or from album, song,
 * artist and playlist ids. Browse requests fan out to several asynchronous business-layer calls.
 * Each call stores its response in a field of the shared instance and then decrements a
 * caller-supplied AtomicInteger, and whichever callback brings it to zero builds the list and
 * hands it to the listener. The cached playlist responses and item lists from the root build are
 * reused later by the My Music sub-levels and by the personal-playlist check, so the root list
 * should be retrieved before those are asked for. Search and voice search stay blocked until
 * refreshAuto supplies a genre full-list path, and a voice request that arrives earlier is kept
 * and replayed at that point.
 */
package com.ixdevex.streaming.auto;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.widget.Toast;

import app.prefs.EncryptedPreferences;
import com.google.common.base.StringResources;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.streaming.R;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.timmusiclibrary.bl.SearchBL;
import com.ixdevex.timmusiclibrary.bl.SongsBL;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.response.album.ReleaseResponse;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_ListPlaylist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_News;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.IGenreDetailSection;
import com.ixdevex.timmusicutils.entity.response.playlist.Item;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistResponse;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Playback calls end in QueueManager, while browse calls hand MediaItem lists back through the two
 * callback interfaces below.
 */
public class AutoManager {
    private static final String TAG = AutoManager.class.getSimpleName();

    /**
     * Receives the finished list of browse items; error paths pass an empty list rather than null.
     */
    public interface Callback {
        void onMusicCatalogReady(List<MediaBrowserCompat.MediaItem> list);
    }


    /**
     * Like Callback, but also carries the fetched Playlist, which is null when the request failed
     * or returned no playlist.
     */
    public interface PlaylistDetailCallback {
        void onMusicCatalogReady(List<MediaBrowserCompat.MediaItem> list, Playlist playlist);
    }

    /**
     * Last root list built by checkRootListCompleted; isElementOfRootList searches it.
     */
    private List<MediaBrowserCompat.MediaItem> mRootList;
    private GenreResponse mGenreResponse;
    private PlaylistsResponse mMyPlaylistResponse;
    private PlaylistsResponse mTimPlaylistResponse;
    /**
     * Favourites playlists converted at root-build time and served as-is when the favourites
     * submenu is opened.
     */
    private List<MediaBrowserCompat.MediaItem> mTimmusicPlaylistItems;
    /**
     * Personal playlists converted at root-build time; also the lookup table for
     * isPersonalPlaylist.
     */
    private List<MediaBrowserCompat.MediaItem> mMyPlaylistItems;
    /**
     * Genre full-list path: the argument for the genre request and the readiness flag tested by
     * hasGenreFullListPath before any search.
     */
    private String mGenreFullList;
    private static AutoManager mInstance;
    /**
     * Extras of a voice search that arrived before the genre path was known; refreshAuto replays
     * them.
     */
    private Bundle mVoiceSearchExtras;
    /**
     * Shared accumulator for the three parallel playlist searches; it is cleared at the start of
     * each search round.
     */
    private List<Playlist> searchPlaylistResults = new ArrayList<>();


    private SongsBL songBL = new SongsBL();
    private ArtistBL artistBL = new ArtistBL();

    private SongsCollectionBL mSongsCollectionBL = new SongsCollectionBL();

    /**
     * Clears the cached responses before a new root build, so one that fails leaves null behind
     * instead of stale data. When My Music is disabled, both playlist responses end up null, so
     * the root list gets no My Music entry.
     */
    private void resetRootElement() {
        mGenreResponse = null;
        mTimPlaylistResponse = null;
        if (!SessionManager.getInstance().isMyMusicEnabled()) {
            mMyPlaylistResponse = null;
        }
    }

    /**
     * The count must equal the number of requests retrieveRootListAsync fires: one genre request,
     * plus two playlist requests when My Music is enabled, giving 1 or 3.
     */
    public AtomicInteger createRootCounter() {
        int counter = 1;
        if (SessionManager.getInstance().isMyMusicEnabled()) {
            counter = 3;
        }
        return new AtomicInteger(counter);
    }


    /**
     * Matches the three playlist searches started in searchPlaylist; a new counter is needed for
     * every search round.
     */
    public AtomicInteger createSearchPlaylistCounter() {
        return new AtomicInteger(3);
    }

    /**
     * The counter should come from createRootCounter for this call. Every success or error
     * callback decrements it exactly once, so a failed request still lets the build finish, with
     * that response left null.
     */
    public void retrieveRootListAsync(MyPlaylistBL myPlaylistBL,
                                      MyMusicBL myMusicBL,
                                      EditorialBL genresBL,
                                      AtomicInteger rootListCounter,
                                      AutoManager.Callback mListener) {
        CustomLog.d(TAG, "retrieveRootListAsync called");
        this.resetRootElement();


        genresBL.doRetrieveGenreContent(getGenresFullListPath(), new EditorialBL.GenreCallback() {
            @Override
            public void onError(MMError error) {
                mGenreResponse = null;
                checkRootListCompleted(rootListCounter, mListener);
            }

            @Override
            public void responseReceived(GenreResponse response) {
                mGenreResponse = response;
                checkRootListCompleted(rootListCounter, mListener);
            }
        }, new Object());

        // These two requests are skipped when My Music is off, which is why createRootCounter then
        // starts at 1.
        if (SessionManager.getInstance().isMyMusicEnabled()) {
            // Only the first page is fetched (offset 0, up to 100 playlists), so the tree never
            // lists more than 100 personal playlists.
            myPlaylistBL.doRetrieveMyPlaylists(0,
                    100,
                    new MyPlaylistBL.MyPlaylistsCallback() {
                        @Override
                        public void onError(MMError mmError) {
                            mMyPlaylistResponse = null;
                            checkRootListCompleted(rootListCounter, mListener);
                        }

                        @Override
                        public void onMyPlaylistsRetrieved(PlaylistsResponse playlistsResponse) {
                            mMyPlaylistResponse = playlistsResponse;
                            checkRootListCompleted(rootListCounter, mListener);
                        }
                    }, new Object());

            // Fills the favourites section of My Music, also limited to the first 100 playlists.
            myMusicBL.doRetrieveMyMusicPlaylist(0, 100,
                    new MyMusicBL.MyMusicPlaylistCallback() {
                        @Override
                        public void onError(MMError mmError) {
                            mTimPlaylistResponse = null;
                            checkRootListCompleted(rootListCounter, mListener);
                        }

                        @Override
                        public void onMyFavouritesPlaylistsRetrieved(PlaylistsResponse playlistsResponse) {
                            mTimPlaylistResponse = playlistsResponse;
                            checkRootListCompleted(rootListCounter, mListener);
                        }
                    }, new Object());
        }
    }

    /**
     * Each callback stores its response before calling this, so the call that brings the count to
     * zero sees every result. With 3 requests the count goes 3→2→1→0, and only the last callback
     * builds the list and notifies the listener.
     */
    private void checkRootListCompleted(AtomicInteger rootListCounter, AutoManager.Callback mListener) {
        int counter = rootListCounter.decrementAndGet();
        if (counter <= 0) {
            // This id must match the literals in isElementOfRootList and retrieveDetailAsync,
            // which recognise the My Music entry by it.
            final String MY_MUSIC_ITEM = "my_music_item_id";
            mRootList = new ArrayList<>();
            List<MediaBrowserCompat.MediaItem> genresItems = getGenreItems(mGenreResponse);
            mTimmusicPlaylistItems = getPlaylistsItems(mTimPlaylistResponse);
            mMyPlaylistItems = getPlaylistsItems(mMyPlaylistResponse);
            // The My Music entry is added only when at least one of the two playlist lists has
            // items; it always comes before the genres.
            if (CollectionUtils.isNotEmpty(mMyPlaylistItems)
                    || CollectionUtils.isNotEmpty(mTimmusicPlaylistItems)) {
                Resources resources = StringResources.getResources();
                // The icon is picked by night mode so it stays visible on the head unit's dark or
                // light background.
                int id = R.drawable.favorite_filled;
                if (isNightMode(SharedContextHolder.getInstance().getContext()))
                    id = R.drawable.favorite_filled_white;
                Uri iconUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + resources.getResourcePackageName(id)
                        + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
                MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                        .setMediaId(MY_MUSIC_ITEM)
                        .setTitle(SharedContextHolder
                                .getInstance()
                                .getContext()
                                .getString(R.string.my_music_title))
                        .setIconUri(iconUri)
                        .build();
                // Browsable, so selecting it leads back here through retrieveDetailAsync with the
                // My Music id.
                mRootList.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
            if (CollectionUtils.isNotEmpty(genresItems)) {
                mRootList.addAll(genresItems);
            }

            // The listener gets the same list object that mRootList now holds.
            mListener.onMusicCatalogReady(mRootList);

        }
    }

    /**
     * The media id of each genre item is its full path, which retrieveDetailAsync later passes to
     * doRetrieveGenreDetail. A null response gives an empty list, and null genres are skipped.
     */
    private List<MediaBrowserCompat.MediaItem> getGenreItems(GenreResponse response) {
        List<MediaBrowserCompat.MediaItem> genres = new ArrayList<>();
        boolean isNightMode = isNightMode(SharedContextHolder.getInstance().getContext());
        if (response != null) {
            for (Genre genre : response.getGenres()) {
                if (genre != null) {
                    MediaDescriptionCompat.Builder description = new MediaDescriptionCompat.Builder()
                            .setMediaId(genre.getFullpath())
                            .setTitle(genre.getTitle());
                    // In night mode the genre icon is used without a check for emptiness; in day
                    // mode the image URL is used only when it is non-empty, and otherwise the item
                    // has no icon.
                    if (isNightMode) {
                        description.setIconUri(Uri.parse(Utils.getImageUrl((genre.getIcon()))));
                    } else if (!TextUtils.isEmpty((genre.getImageUrl()))) {
                        description.setIconUri(Uri.parse(Utils.getImageUrl((genre.getImageUrl()))));
                    }

                    genres.add(new MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                }
            }
        }
        return genres;
    }

    /**
     * Reads the system UiModeManager setting, not the app's own resource configuration.
     */
    public boolean isNightMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Only forced night counts; MODE_NIGHT_AUTO and MODE_NIGHT_NO are treated as day.
        return (UiModeManager.MODE_NIGHT_YES == uiModeManager.getNightMode());
    }

    /**
     * Each playlist becomes a browsable item whose media id is the playlist id, which
     * retrievePlaylistAsync and isPersonalPlaylist later look up. A null response gives an empty
     * list.
     */
    private List<MediaBrowserCompat.MediaItem> getPlaylistsItems(PlaylistsResponse response) {
        List<MediaBrowserCompat.MediaItem> playlists = new ArrayList<>();
        if (response != null) {
            for (Playlist playlist : response.getPlaylists()) {
                if (playlist != null) {
                    MediaDescriptionCompat.Builder description = new MediaDescriptionCompat.Builder()
                            .setMediaId(playlist.getId())
                            .setTitle(playlist.getName());
                    if (!TextUtils.isEmpty(playlist.getCoverUrl())) {
                        description.setIconUri(Uri.parse(Utils.getImageUrl(playlist.getCoverUrl())));
                    }
                    playlists.add(new MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
                }
            }
        }
        return playlists;
    }


    /**
     * Compares against the ids of the last built root list. The fixed My Music id counts even
     * before any root list exists.
     */
    public boolean isElementOfRootList(String mediaID) {
        if (CollectionUtils.isNotEmpty(mRootList)) {
            for (MediaBrowserCompat.MediaItem item : mRootList) {
                if (item.getMediaId().equals(mediaID)) {
                    return true;
                }
            }
        }
        return "my_music_item_id".equals(mediaID);
    }

    /**
     * These are the two submenu ids that retrieveDetailAsync creates under My Music.
     */
    public boolean isMyMusicElement(String mediaID) {
        return "my_music_timmusic_playlist_item_id".equals(mediaID) ||
                "my_music_my_playlist_item_id".equals(mediaID);
    }

    /**
     * A playlist counts as personal only if its id appears among the cached personal items, so the
     * result is false until a root build has loaded them.
     */
    private boolean isPersonalPlaylist(String playlistId) {
        if (CollectionUtils.isNotEmpty(mMyPlaylistItems)) {
            for (MediaBrowserCompat.MediaItem item : mMyPlaylistItems) {
                if (item.getMediaId().equals(playlistId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * currentSongList belongs to the caller and is cleared and refilled with the playlist's songs
     * when the playlist has items. The listener is called exactly once: with the songs and the
     * playlist on success, or with an empty list and null.
     */
    public void retrievePlaylistAsync(SongsCollectionBL songsCollectionBL,
                                      final List<Song> currentSongList,
                                      String playlistId,
                                      AutoManager.PlaylistDetailCallback mListener) {
        CustomLog.d(TAG, "retrievePlaylistAsync called");
        // The personal flag is decided here from the cache and passed to the request.
        boolean isPersonalPlaylist = isPersonalPlaylist(playlistId);
        songsCollectionBL.doRetrievePlaylist(playlistId, isPersonalPlaylist, new SongsCollectionBL.PlaylistCallback() {
            @Override
            public void onPlaylistRetrieved(PlaylistResponse playlistResponse) {
                CustomLog.d(TAG, "onPlaylistRetrieved");
                List<MediaBrowserCompat.MediaItem> songsPlaylist = new ArrayList<>();
                // If the playlist has no items, getSongListFromPlaylist returns an empty list and
                // leaves currentSongList untouched.
                if (playlistResponse != null && playlistResponse.getPlaylist() != null) {
                    songsPlaylist = getSongListFromPlaylist(currentSongList, playlistResponse);
                    mListener.onMusicCatalogReady(songsPlaylist, playlistResponse.getPlaylist());
                } else {
                    mListener.onMusicCatalogReady(songsPlaylist, null);
                }
            }

            @Override
            public void onError(MMError mmError) {
                mListener.onMusicCatalogReady(new ArrayList<MediaBrowserCompat.MediaItem>(), null);
            }
        }, new Object()
        );
    }

    /**
     * Dispatches on mediaId. The three fixed My Music ids are answered synchronously from cached
     * data, and any other id is treated as a genre full path and fetched remotely.
     */
    public void retrieveDetailAsync(EditorialBL genresBL, String mediaId,
                                    AutoManager.Callback mListener) {
        CustomLog.d(TAG, "retrieveDetailAsync called");
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        final String MY_MUSIC_TIM_PLAYLIST_ITEM = "my_music_timmusic_playlist_item_id";
        final String MY_MUSIC_MY_PLAYLIST_ITEM = "my_music_my_playlist_item_id";
        final String MY_MUSIC_ITEM = "my_music_item_id";
        if (MY_MUSIC_ITEM.equals(mediaId)) {
            Resources resources = StringResources.getResources();
            MediaDescriptionCompat description;
            int id;
            Uri iconUri;
            // The My Music level is rebuilt from the stored responses, so it reflects the most
            // recent root build.
            List<MediaBrowserCompat.MediaItem> myTIm = getPlaylistsItems(mTimPlaylistResponse);
            // The personal submenu entry is added first and the favourites entry second, each only
            // when its list is non-empty; with both empty the listener gets an empty list.
            if (!CollectionUtils.isEmpty(getPlaylistsItems(mMyPlaylistResponse))) {
                id = R.drawable.ic_ico_playlist_empty_black;
                if (isNightMode(SharedContextHolder.getInstance().getContext()))
                    id = R.drawable.ic_ico_playlist_empty_white;
                iconUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + resources.getResourcePackageName(id)
                        + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
                description = new MediaDescriptionCompat.Builder()
                        .setMediaId(MY_MUSIC_MY_PLAYLIST_ITEM)
                        .setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.my_music_playlist_personal))
                        .setIconUri(iconUri)
                        .build();
                items.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
            if (!CollectionUtils.isEmpty(myTIm)) {
                id = R.drawable.ic_ico_playlist_empty_black;
                if (isNightMode(SharedContextHolder.getInstance().getContext()))
                    id = R.drawable.ic_ico_playlist_empty_white;
                iconUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + resources.getResourcePackageName(id)
                        + '/' + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
                description = new MediaDescriptionCompat.Builder()
                        .setMediaId(MY_MUSIC_TIM_PLAYLIST_ITEM)
                        .setTitle(SharedContextHolder.getInstance().getContext().getString(R.string.my_music_playlist_timmusic))
                        .setIconUri(iconUri)
                        .build();
                items.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
            mListener.onMusicCatalogReady(items);
        } else if (MY_MUSIC_TIM_PLAYLIST_ITEM.equals(mediaId)) {
            if (!CollectionUtils.isEmpty(mTimmusicPlaylistItems)) {
                items.addAll(mTimmusicPlaylistItems);
            }
            mListener.onMusicCatalogReady(items);
        } else if (MY_MUSIC_MY_PLAYLIST_ITEM.equals(mediaId)) {
            if (!CollectionUtils.isEmpty(mMyPlaylistItems)) {
                items.addAll(mMyPlaylistItems);
            }
            mListener.onMusicCatalogReady(items);
        } else {
            // Any id not matched above, such as a genre full path from getGenreItems, is sent to
            // the genre detail request.
            genresBL.doRetrieveGenreDetail(mediaId, new EditorialBL.GenreDetailCallback() {
                @Override
                public void responseReceived(GenreDetailResponse genreDetailResponse) {
                    List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();

                    // A genre made of one LIST_PLAYLIST section is listed straight from that
                    // section's playlists. Any other layout falls back to collecting playlists
                    // from its NEWS sections.
                    List<IGenreDetailSection> genreSections = genreDetailResponse.getGenreDetail() != null ? genreDetailResponse.getGenreDetail().getSectionsList() : null;
                    if (genreSections != null && genreSections.size() == 1 && genreSections.get(0).getEnumType() == IGenreDetailSection.GenreSectionEnum.LIST_PLAYLIST) {
                        GenreDetailSection_ListPlaylist genreDetailList = (GenreDetailSection_ListPlaylist) genreSections.get(0);
                        createPlaylistMediaDescriptors(items, genreDetailList.getContents());
                    } else {
                        List<MediaBrowserCompat.MediaItem> playlists = getPlaylistsFromGenre(genreDetailResponse);
                        if (!CollectionUtils.isEmpty(playlists)) {
                            items.addAll(playlists);
                        }
                    }
                    mListener.onMusicCatalogReady(items);
                }

                @Override
                public void onError(MMError mmError) {
                    mListener.onMusicCatalogReady(new ArrayList<MediaBrowserCompat.MediaItem>());
                }
            }, new Object());
        }
    }

    /**
     * Only non-empty NEWS sections contribute; every other section type is ignored. A response
     * without detail or sections gives an empty list.
     */
    private List<MediaBrowserCompat.MediaItem> getPlaylistsFromGenre(GenreDetailResponse genreDetailResponse) {
        List<MediaBrowserCompat.MediaItem> playlists = new ArrayList<>();
        if (genreDetailResponse != null &&
                genreDetailResponse.getGenreDetail() != null &&
                genreDetailResponse.getGenreDetail().getSectionsList() != null) {
            for (IGenreDetailSection sectionDetail : genreDetailResponse.getGenreDetail().getSectionsList()) {
                if (!sectionDetail.isEmpty()) {
                    if (IGenreDetailSection.GenreSectionEnum.NEWS == sectionDetail.getEnumType()) {
                        // The cast is justified by the NEWS enum check just above.
                        createPlaylistMediaDescriptors(playlists, ((GenreDetailSection_News) sectionDetail).getPlaylistSection().getContents());
                    }
                }
            }
        }
        return playlists;
    }

    /**
     * Appends to the given list rather than returning a new one. The media id is the numeric
     * editorial id turned into a string, so opening it goes through retrievePlaylistAsync.
     */
    private void createPlaylistMediaDescriptors(List<MediaBrowserCompat.MediaItem> playlists, List<PlaylistEditorial> contents) {
        if (CollectionUtils.isNotEmpty(contents)) {
            for (PlaylistEditorial editorial : contents) {
                MediaDescriptionCompat.Builder description = new MediaDescriptionCompat.Builder()
                        .setMediaId(String.valueOf(editorial.getId()))
                        .setTitle(editorial.getName())
                        .setIconUri(Uri.parse(Utils.getImageUrl(editorial.getCoverUrl())));
                playlists.add(new MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE));
            }
        }
    }

    /**
     * The returned list and currentSongList can differ in length. For items [songA, comment,
     * songB], currentSongList receives all three songs, but only songA and songB become browse
     * items. Null songs are likewise added to currentSongList but skipped here.
     */
    private List<MediaBrowserCompat.MediaItem> getSongListFromPlaylist(List<Song> currentSongList, PlaylistResponse playlistResponse) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        if (playlistResponse != null && playlistResponse.getPlaylist() != null) {
            if (CollectionUtils.isNotEmpty(playlistResponse.getPlaylist().getItems())) {
                // The clear happens only when there are items, so an empty playlist leaves the
                // previous song list in place.
                currentSongList.clear();
                for (Item playlistItem : playlistResponse.getPlaylist().getItems()) {
                    Song song = playlistItem.getSong();
                    currentSongList.add(song);
                    if (song != null && !song.isComment()) {
                        MediaDescriptionCompat.Builder description = new MediaDescriptionCompat.Builder()
                                .setMediaId(String.valueOf(song.getId()))
                                .setTitle(song.getTitle())
                                .setSubtitle(song.getMainArtist() == null ? "" : song.getMainArtist().getName())
                                .setDescription(song.getLicensorName())
                                .setIconUri(song.getCover() == null ? null : Uri.parse(Utils.getImageUrl(song.getCover().getLarge())));
                        // Songs are flagged playable rather than browsable, so the head unit plays
                        // them instead of opening a deeper level.
                        items.add(new MediaBrowserCompat.MediaItem(description.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    }
                }
            }
        }
        return items;
    }

    /**
     * Called once per search callback. Only the call that brings the count to zero, and only if
     * some results came in, picks a playlist and plays it. Every earlier call, and a final call
     * with no results, goes to refreshAutoUI instead.
     */
    private void checkSearchListCompleted(AtomicInteger searchPlaylistCounter, SongsCollectionBL songsCollectionBL) {
        int counter = searchPlaylistCounter.decrementAndGet();
        if (counter <= 0 && CollectionUtils.isNotEmpty(searchPlaylistResults)) {
            Random rnd = new Random();
            // nextInt(size) returns 0..size-1, and the list is known to be non-empty. A playlist
            // found by two of the searches appears twice in the merged list, so it is twice as
            // likely to be picked.
            int randomResult = rnd.nextInt(searchPlaylistResults.size());
            String id = searchPlaylistResults.get(randomResult).getId();
            boolean isPersonal = isPersonalPlaylist(id);
            songsCollectionBL.doRetrievePlaylist(id, isPersonal, new SongsCollectionBL.PlaylistCallback() {
                @Override
                public void onPlaylistRetrieved(PlaylistResponse playlistResponse) {
                    CustomLog.d(TAG, "onPlaylistRetrieved");
                    Song songToPlay;
                    if (playlistResponse != null && playlistResponse.getPlaylist() != null) {
                        List<Item> items = playlistResponse.getPlaylist().getItems();
                        // Null songs are dropped before choosing, so the random or first pick is
                        // never null.
                        List<Song> songs = getSongListFromItems(items);
                        if (CollectionUtils.isNotEmpty(songs)) {
                            // With shuffle forced or active, playback starts at a random song;
                            // otherwise it starts at the first. Either way, playSong queues the
                            // full list in playlist order.
                            if (FeaturesPermissionManager.isShuffleForced() || QueueManager.getInstance().isShuffleActive()) {
                                Random rnd = new Random();
                                int randomResult = rnd.nextInt(songs.size());
                                songToPlay = songs.get(randomResult);
                            } else {
                                songToPlay = songs.get(0);
                            }
                            String title = playlistResponse.getPlaylist().getName();
                            playSong(title, songs, songToPlay);
                            Playlist results = playlistResponse.getPlaylist();
                            if (results != null) {
                                // The playlist's report source is copied to the queue after
                                // playback starts; searchSongs and searchAlbum set it to null
                                // instead.
                                QueueManager.getInstance().setReportSource(results.getReportSource());
                            } else {
                                QueueManager.getInstance().setReportSource(null);
                            }
                        }
                    } else {
                        // A missing playlist refreshes the UI, while a playlist with no songs does
                        // nothing further.
                        QueueManager.getInstance().refreshAutoUI();
                    }
                }

                @Override
                public void onError(MMError mmError) {
                    // getGenericError chooses its message according to whether the genre path is
                    // known.
                    QueueManager.getInstance().onSearchAutoError(getGenericError());
                }
            }, new Object());
        } else {
            QueueManager.getInstance().refreshAutoUI();
        }
    }

    /**
     * Keeps item order and drops null songs.
     */
    private List<Song> getSongListFromItems(List<Item> items) {
        List<Song> songs = new ArrayList<>();
        for (Item item : items) {
            if (item.getSong() != null) {
                songs.add(item.getSong());
            }
        }
        return songs;
    }

    /**
     * Queues every song of the release in release order and starts at the first. The request uses
     * the instance's own SongsCollectionBL, and TAG is passed as the request tag.
     */
    public void retrieveAlbumDetails(int albumId) {
        mSongsCollectionBL.doRetrieveRelease(albumId,
                true,
                new SongsCollectionBL.ReleaseCallback() {
                    @Override
                    public void onReleaseRetrieved(ReleaseResponse releaseResponse) {
                        CustomLog.d(TAG, "onReleaseRetrieved");
                        List<Playable> queue = new ArrayList<>();
                        if (releaseResponse != null && releaseResponse.getRelease() != null) {
                            List<Song> songs = releaseResponse.getRelease().getSongs();
                            for (Song song : songs) {
                                // The artist name is null-checked here, and fromSongToPlayable
                                // uses it only when the song has no main artist or is a comment.
                                Playable playable = fromSongToPlayable(song, song.getMainArtist() == null ? null : song.getMainArtist().getName(), false, "", false, false);
                                queue.add(playable);
                            }
                            // Tracks are added before play is called with the first playable, so
                            // the item to play is already in the queue.
                            QueueManager.getInstance().addTracks(queue, false);
                            QueueManager.getInstance().play(queue.get(0), false, true);
                        } else {
                            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onError(MMError mmError) {
                        CustomLog.d(TAG, "onError " + mmError);
                        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                    }
                }, TAG);
    }


    /**
     * Plays one song: it becomes a one-element queue and is started immediately.
     */
    public void retrieveSongDetails(int songId) {
        songBL.doRetrieveSong(songId, new SongsBL.SingleSongCallback() {
                    @Override
                    public void onSongRetrieved(Song songResponse) {
                        CustomLog.d(TAG, "onSongRetrieved");
                        Playable playable;
                        if (songResponse != null ) {
                            playable = fromSongToPlayable(songResponse, songResponse.getMainArtist().getName(), false, "", false, false);
                            List<Playable> playables = new ArrayList<>();
                            playables.add(playable);
                            QueueManager.getInstance().addTracks(playables, false);
                            QueueManager.getInstance().play(playables.get(0), false, true);
                        } else {
                            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(MMError mmError) {
                        CustomLog.d(TAG, "onError " + mmError);
                        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                    }
                }, TAG
        );
    }

    /**
     * Fetches up to 100 of the artist's songs sorted by popularity, highest first, and plays them
     * in that order.
     */
    public void retrieveSongsOfArtist(int artistId) {
        artistBL.doRetrieveSongsOfArtist(artistId, SortBy.popularity,
                true,
                SortOrder.desc, null,
                100, new ArtistBL.SongArtistCallback() {
                    @Override
                    public void onSongsRetrieved(SongsResponse songsResponse) {
                        List<Playable> queue = new ArrayList<>();
                        CustomLog.d(TAG, "onSongRetrieved");
                        if (songsResponse.getSongs() != null && !songsResponse.getSongs().isEmpty()) {
                            List<Song> songs = songsResponse.getSongs();
                            for (Song song : songs) {
                                Playable playable = fromSongToPlayable(song, song.getMainArtist().getName(), false, "", false, false);
                                queue.add(playable);
                            }
                            QueueManager.getInstance().addTracks(queue, false);
                            QueueManager.getInstance().play(queue.get(0), false, true);
                        } else {
                            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(MMError mmError) {
                        // Unlike the other direct-play methods, an error here is only logged and
                        // no toast is shown.
                        StringResources.logError("onError ", mmError, TAG);
                    }
                }, TAG);
    }


    /**
     * The caller supplies the personal flag; no cache lookup is done here. Every song is queued
     * with the playlist name and comment flag so playback history can show where it came from.
     */
    public void retrievePlaylistDetails(String playlistId, boolean isPersonalPlaylist) {
        mSongsCollectionBL.doRetrievePlaylist(playlistId,
                isPersonalPlaylist, new SongsCollectionBL.PlaylistCallback() {
                    @Override
                    public void onPlaylistRetrieved(PlaylistResponse playlistResponse) {
                        CustomLog.d(TAG, "onPlaylistRetrieved");
                        if (playlistResponse != null && playlistResponse.getPlaylist() != null) {
                            List<Playable> queue = new ArrayList<>();

                            List<Song> songs = new ArrayList<>();
                            // Null songs are filtered out first, so the conversion loop below
                            // handles only real songs.
                            for (Item playlistItem : playlistResponse.getPlaylist().getItems()) {
                                Song song = playlistItem.getSong();
                                if (song != null) {
                                    songs.add(song);
                                }
                            }

                            for (Song song : songs) {
                                Playable playable = fromSongToPlayable(song, song.getMainArtist().getName(),
                                        true, playlistResponse.getPlaylist().getName(), false, playlistResponse.getPlaylist().isCommented());
                                queue.add(playable);
                            }
                            // If the playlist had only null songs, the queue is empty: the user
                            // gets a toast and the queue is left untouched.
                            if (queue.isEmpty()) {
                                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                                return;
                            }
                            QueueManager.getInstance().addTracks(queue, false);
                            // Whether comment tracks play depends on the stored preference read by
                            // isCommentsEnabled.
                            QueueManager.getInstance().play(queue.get(0), isCommentsEnabled(), true);
                        } else {
                            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(MMError mmError) {
                        CustomLog.d(TAG, "onError " + mmError);
                        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.playlist_error, Toast.LENGTH_LONG).show();
                    }
                }, TAG);
    }

    /**
     * Starts three parallel searches for the same query, by song name, playlist name and artist.
     * They share the results list and the counter, which must start at 3. Results are cleared
     * before any request starts so an earlier round cannot leak into this one.
     */
    private void searchPlaylist(SongsCollectionBL songsCollectionBL, SearchBL searchBL, String query, AtomicInteger counter) {
        resetSearchCounter();
        Integer offSet = 0;
        Integer perPage = 100;
        searchBL.doRetrievePlaylistsBySongName(query, offSet, perPage, new SongsCollectionBL.PlaylistsCallback() {
            @Override
            public void onPlaylistsRetrieved(PlaylistsResponse playlistsResponse, String query) {
                // A null response adds nothing, but the counter is still decremented so the round
                // can finish.
                if (playlistsResponse != null) {
                    searchPlaylistResults.addAll(playlistsResponse.getPlaylists());
                }
                checkSearchListCompleted(counter, songsCollectionBL);
            }

            @Override
            public void onError(MMError mmError, String query) {
                checkSearchListCompleted(counter, songsCollectionBL);
            }
        }, new Object());

        searchBL.doRetrievePlaylistsByName(query, offSet, perPage, new SongsCollectionBL.PlaylistsCallback() {
            @Override
            public void onPlaylistsRetrieved(PlaylistsResponse playlistsResponse, String query) {
                if (playlistsResponse != null) {
                    searchPlaylistResults.addAll(playlistsResponse.getPlaylists());
                }
                checkSearchListCompleted(counter, songsCollectionBL);
            }

            @Override
            public void onError(MMError mmError, String query) {
                checkSearchListCompleted(counter, songsCollectionBL);
            }
        }, new Object());

        searchBL.doRetrievePlaylistsByArtist(query, offSet, perPage, new SongsCollectionBL.PlaylistsCallback() {
            @Override
            public void onPlaylistsRetrieved(PlaylistsResponse playlistsResponse, String query) {
                if (playlistsResponse != null) {
                    searchPlaylistResults.addAll(playlistsResponse.getPlaylists());
                }
                checkSearchListCompleted(counter, songsCollectionBL);
            }

            @Override
            public void onError(MMError mmError, String query) {
                checkSearchListCompleted(counter, songsCollectionBL);
            }
        }, new Object());
    }

    /**
     * Searches streamable songs only, with every other filter null, taking the first 100 hits; the
     * queue gets them all, titled after the query.
     */
    private void searchSongs(final SearchBL searchBL, final String query) {
        Boolean isStreamable = true;
        Integer offSet = 0;
        Integer perPage = 100;

        searchBL.searchSongs(query, null,
                null, null, null, null, null, null, null, null, isStreamable, offSet, perPage, new SearchBL.SearchSongsCallback() {
                    @Override
                    public void onSongsRetrieved(SongsResponse songsResponse) {
                        Song songToPlay;
                        // The inner isNotEmpty check repeats the outer one, so in practice only
                        // the outer else refreshes the UI.
                        if (songsResponse != null && CollectionUtils.isNotEmpty(songsResponse.getSongs())) {
                            List<Song> songs = songsResponse.getSongs();
                            if (CollectionUtils.isNotEmpty(songs)) {

                                if (FeaturesPermissionManager.isShuffleForced() || QueueManager.getInstance().isShuffleActive()) {
                                    Random rnd = new Random();
                                    int randomResult = rnd.nextInt(songs.size());
                                    songToPlay = songs.get(randomResult);

                                } else {
                                    songToPlay = songs.get(0);
                                }
                                // The queue title is the search_result_by string formatted with
                                // the query.
                                String titlePlaylist = StringResources.getResources().getString(R.string.search_result_by, query);
                                playSong(titlePlaylist, songs, songToPlay);
                                QueueManager.getInstance().setReportSource(null);
                            }
                        } else {
                            QueueManager.getInstance().refreshAutoUI();
                        }
                    }

                    @Override
                    public void onError(MMError mmError) {
                        QueueManager.getInstance().onSearchAutoError(getGenericError());
                    }
                }, new Object());
    }

    /**
     * Every song is queued with the title as playlist name and added to history. Comment entries
     * take the cover of the chosen song, so they show that artwork. Passing null as creator means
     * each queued item takes its creator from its own main artist, and comments get none.
     */
    private void playSong(String title, List<Song> songs, Song songToPlay) {
        List<Playable> queue = new ArrayList<>();
        Playable playableToPlay = null;
        for (Song songIn : songs) {
            Playable playable;
            if (songIn.isComment()) {
                String coverUrl = null;
                if (songToPlay != null && songToPlay.getCover() != null) {
                    coverUrl = songToPlay.getCover().getLarge();
                }
                playable = fromSongToPlayable(songIn, null, true, title, false, false);
                playable.setCoverUrl(Utils.getImageUrl(coverUrl));
            } else {
                playable = fromSongToPlayable(songIn, null, true, title, false, false);
            }

            // Reference equality works because songToPlay was taken from this same list.
            if (songIn == songToPlay) {
                playableToPlay = playable;
            }
            queue.add(playable);
        }
        QueueManager.getInstance().addTracks(queue, false);
        if (playableToPlay != null) {
            QueueManager.getInstance().play(playableToPlay, isCommentsEnabled(), true);
        } else {
            QueueManager.getInstance().play(songToPlay.getId(), isCommentsEnabled(), true);
        }
    }

    /**
     * Reads the "commentActive" flag from encrypted preferences, false when it has never been
     * stored.
     */
    private boolean isCommentsEnabled() {
        return EncryptedPreferences.getInstance().getBoolean("commentActive", false);
    }

    /**
     * Searches releases and plays only the first hit. That release's songs are queued, with the
     * starting song picked the same way as in the other searches.
     */
    private void searchAlbum(final SongsCollectionBL songsCollectionBL, final SearchBL searchBL, String query) {
        Integer offSet = 0;
        Integer perPage = 100;
        searchBL.searchReleases(query, false, offSet, perPage, new SearchBL.SearchReleasesCallback() {
            @Override
            public void onReleasesRetrieved(final ReleasesResponse releasesResponse) {
                int releaseID;
                if (releasesResponse != null && CollectionUtils.isNotEmpty(releasesResponse.getReleases())) {
                    // Only the first release is used; the remaining hits are ignored.
                    releaseID = releasesResponse.getReleases().get(0).getId();
                    songsCollectionBL.doRetrieveRelease(releaseID, true, new SongsCollectionBL.ReleaseCallback() {
                        @Override
                        public void onReleaseRetrieved(ReleaseResponse releaseResponse) {
                            CustomLog.d(TAG, "onReleaseRetrieved");
                            if (releaseResponse != null && releaseResponse.getRelease() != null) {
                                List<Song> songs = releaseResponse.getRelease().getSongs();
                                Song songToPlay;
                                if (CollectionUtils.isNotEmpty(songs)) {
                                    if (FeaturesPermissionManager.isShuffleForced() || QueueManager.getInstance().isShuffleActive()) {
                                        Random rnd = new Random();
                                        int randomResult = rnd.nextInt(songs.size());
                                        songToPlay = songs.get(randomResult);
                                    } else {
                                        songToPlay = songs.get(0);
                                    }
                                    String title = releaseResponse.getRelease().getTitle();
                                    playSong(title, songs, songToPlay);
                                    QueueManager.getInstance().setReportSource(null);
                                }
                            } else {
                                QueueManager.getInstance().refreshAutoUI();
                            }
                        }

                        @Override
                        public void onError(MMError mmError) {
                            QueueManager.getInstance().onSearchAutoError(getGenericError());
                        }
                    }, new Object());
                } else {
                    QueueManager.getInstance().refreshAutoUI();
                }
            }

            @Override
            public void onError(MMError mmError) {
                QueueManager.getInstance().onSearchAutoError(getGenericError());
            }
        }, new Object());
    }

    private void resetSearchCounter() {
        searchPlaylistResults.clear();
    }

    /**
     * Message shown when offline mode is on or searching is not allowed.
     */
    private String getSearchPermissionDeniedError() {
        return StringResources.getString("auto.search.permission.denied");
    }

    /**
     * Before the genre path is known the "first access" text is shown; afterwards the generic
     * login error is shown.
     */
    private String getGenericError() {
        return StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).getString(hasGenreFullListPath() ? "auto.login.generic.error" : "auto.first.access");
    }

    /**
     * Checks run in order: offline or no search permission gives a denial, no genre path gives the
     * generic error, and only then does a search start. extras must be non-null because it is read
     * before any null check.
     */
    public void runRandomPlaylist(SongsCollectionBL songsCollectionBL, final SearchBL searchBL,
                                  String query, Bundle extras) {

        if (SessionManager.getInstance().isOfflineModeEnable() || !FeaturesPermissionManager.canSearch()) {
            QueueManager.getInstance().onSearchAutoError(getSearchPermissionDeniedError());
        } else {

            // These are the standard MediaStore voice-search keys; any of them may be absent.
            String album = extras.getString(MediaStore.EXTRA_MEDIA_ALBUM);
            String artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST);
            String song = extras.getString(MediaStore.EXTRA_MEDIA_TITLE);
            CustomLog.d("onPlayFromSearch", "album: " + album);
            CustomLog.d("onPlayFromSearch", "artist: " + artist);
            CustomLog.d("onPlayFromSearch", "title: " + song);
            // True only when title, album and artist are all empty, which means just the raw query
            // is available.
            boolean isEmptyExtra = TextUtils.isEmpty(song) && TextUtils.isEmpty(album) && TextUtils.isEmpty(artist);
            if (!hasGenreFullListPath()) {
                QueueManager.getInstance().onSearchAutoError(getGenericError());
            } else {
                // Silver profiles, and requests with no structured fields, always take the
                // random-playlist path using the raw query. The other profiles search title first,
                // then album, then artist, and an artist is looked up through the song search.
                if (SessionManager.getInstance().isSilverProfile() || isEmptyExtra) {
                    // A fresh counter of 3 is created for each round because the counter is used
                    // up once it reaches zero.
                    searchPlaylist(songsCollectionBL, searchBL, query, AutoManager.getInstance().createSearchPlaylistCounter());
                } else {
                    if (!TextUtils.isEmpty(song)) {
                        searchSongs(searchBL, song);
                    } else if (!TextUtils.isEmpty(album)) {
                        searchAlbum(songsCollectionBL, searchBL, album);
                    } else if (!TextUtils.isEmpty(artist)) {
                        searchSongs(searchBL, artist);
                    }
                }
            }
        }
    }

    /**
     * Turns a Song into a queue Playable. Release and artist ids are narrowed from long to int and
     * fall back to 0 when absent. The publishing date goes from milliseconds to seconds (90_500 ms
     * gives 90), and a null duration becomes 0.
     */
    private Playable fromSongToPlayable(Song song, String playlistCreator, boolean addToHistory, String playlistName, boolean shouldSetAddedToQueue, boolean hasComment) {
        // The main artist wins unless the song is a comment or has no artist; only then is
        // playlistCreator used, which may be null.
        String creator = song.getMainArtist() != null && !song.isComment() ? song.getMainArtist().getName() : playlistCreator;
        // Streamable defaults to true when the song leaves it null.
        Playable playable = new Playable(creator, song.getTitle(), "",
                song.getStreamable() != null ? song.getStreamable() : true,
                song.getId(),
                song.getRelease() != null && song.getRelease().getId() != null ? (int) ((long) song.getRelease().getId()) : 0,
                song.getMainArtist() != null && song.getMainArtist().getId() != null ? (int) ((long) song.getMainArtist().getId()) : 0,
                song.getCsvGenres(),
                song.getPublishingDate() != null ? (song.getPublishingDate().getTime()) / 1000 : null,
                song.isFullLenghtSong(), song.getIsrc());
        playable.setLicensorName(song.getLicensorName());
        playable.setAddedToQueue(shouldSetAddedToQueue);

        if (song.getCover() != null) {
            playable.setCoverUrl(song.getCover().getLarge());
            playable.setSmallCoverUrl(song.getCover().getSmall());
        }

        // A local cover path, when present, is stored alongside the remote cover URLs.
        if (song.getCoverLocalPath() != null) {
            playable.setCoverPath(song.getCoverLocalPath());
        }

        if (song.getRelease() != null) {
            playable.setAlbumTitle(song.getRelease().getTitle());
        }
        if (song.getDuration() != null) {
            playable.setDuration(song.getDuration().intValue());
        } else {
            playable.setDuration(0);
        }
        // Playlist name, commented flag and has-comment flag are set only for items that go to
        // history; other callers leave them unset.
        if (addToHistory) {
            playable.setPlaylistName(playlistName);
            playable.setCommented(song.isComment());
            playable.setHasComment(hasComment);
        }
        return playable;
    }

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static AutoManager getInstance() {
        if (mInstance == null) {
            mInstance = new AutoManager();
        }
        return mInstance;
    }

    /**
     * Remembers the last reported Auto state so analytics events can be sent only when it changes.
     */
    public static class AutoStateTracker {
        public boolean isAutoOn = false;

        /**
         * Always sends one event and records the state, which becomes the baseline for
         * sendAutoStateChanged.
         */
        public void sendAutoState() {
            this.isAutoOn = com.ixdevex.utilities.Utils.isAutoEnabled();
            if (this.isAutoOn) {
                AdobeReportingUtils.buildAutoModeOn().trackAction();
            } else {
                AdobeReportingUtils.buildAutoModeOff().trackAction();
            }
        }

        /**
         * Sends an event only when the state differs from the recorded one. Since it starts false,
         * a first call while Auto is off sends nothing.
         */
        public void sendAutoStateChanged() {
            boolean isNowAutoOn = com.ixdevex.utilities.Utils.isAutoEnabled();
            if (this.isAutoOn != isNowAutoOn) {
                this.isAutoOn = isNowAutoOn;
                if (this.isAutoOn) {
                    AdobeReportingUtils.buildAutoModeOn().trackAction();
                } else {
                    AdobeReportingUtils.buildAutoModeOff().trackAction();
                }
            }
        }
     }

    /**
     * With the genre path known, the extras are forwarded at once and any pending request is
     * dropped. Otherwise they are stored, and a later request replaces an earlier one, so only the
     * newest is replayed.
     */
    public void onVoiceSearchRequested(Bundle extras) {
        if (hasGenreFullListPath()) {
            QueueManager.getInstance().sendVoiceSearchIntent(extras);
            cancelVoiceSearchPendingRequest();
        } else {
            mVoiceSearchExtras = extras;
        }
    }

    /**
     * Acts only on a non-empty path that differs from the current one, so repeated calls with the
     * same path do not rebuild the menu or replay. Setting the path first lets the replayed voice
     * search take the forwarding branch.
     */
    public void refreshAuto(String genreFullList) {
        if (!TextUtils.isEmpty(genreFullList) && !genreFullList.equals(getGenresFullListPath())) {
            setGenresFullListPath(genreFullList);
            QueueManager.getInstance().updateAutoMenu();
            if (mVoiceSearchExtras != null) {
                onVoiceSearchRequested(mVoiceSearchExtras);
            }
        }
    }

    public void cancelVoiceSearchPendingRequest() {
        mVoiceSearchExtras = null;
    }

    public String getGenresFullListPath() {
        return mGenreFullList;
    }

    public void setGenresFullListPath(String genresFullListPath) {
        this.mGenreFullList = genresFullListPath;
    }

    /**
     * Gates search and voice search: an unset or empty path counts as not ready.
     */
    public boolean hasGenreFullListPath() {
        return !TextUtils.isEmpty(mGenreFullList);
    }
}
