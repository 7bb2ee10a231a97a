/*
 * Wraps one downloaded collection (a release, a playlist or a single song) as a list-row view
 * model, converting its stored SongDB rows into Song objects and precomputing a total duration
 * string when constructed. Row gestures (tap, long press, share, overflow menu) are forwarded to
 * the OfflineView, and to MyMusicView when the host is one. Menu actions dispatch to queue
 * operations, playback, add-to-playlist, offline deletion or favourite toggling. Favourites flow
 * from like through executeLikeOperation to a release or playlist variant that calls MyMusicBL
 * asynchronously and then reports to analytics and TrapReportingManager. All of these share the
 * canLike flag, so a favourite tap is ignored while a request is still pending.
 */
package com.ixdevex.timmusic.presenter.offline;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.manager.CommentsManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusic.view.offline.OfflineView;
import com.ixdevex.timmusicutils.entity.database.AlbumDB;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.database.RemotePlaylistDB;
import com.ixdevex.timmusicutils.entity.database.SongDB;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Offline content model.
 */
public class OfflineContentModel extends ContentViewModel {

    private static final String TAG = OfflineContentModel.class.getSimpleName();
    /**
     * Built once by handleSongs from the constructor's SongDB list; read by queueing, playback,
     * the duration sum and the song count sent with playlist trap reporting.
     */
    private List<Song> songs;
    /**
     * Kind of collection as the code branches on it: 0 is handled as a release, 1 as an editorial
     * playlist, 3 as a single song, and 2 or any other value falls through to the playlist-style
     * branches.
     */
    private int type;
    private String id;
    private String title;
    private String artist;
    private String coverPath;
    private OfflineView offlineView;
    private int tracksnumber;
    private String year;
    /**
     * Fixed at construction from isAllDownload and returned unchanged by isDownloaded.
     */
    private boolean allSongsDownloaded;
    /**
     * Starts false in the constructor and changes only through setCommented; its value is passed
     * on to onCollectionRequested and to playSong.
     */
    private boolean commented;

    /**
     * Formatted once in the constructor, so it is not recomputed if the songs list is later
     * altered through getSongs.
     */
    private String duration;
    private MyMusicBL myMusicBL;

    /**
     * Set false just before a favourite request is sent and back to true in every callback of that
     * request; like refuses to start another request while it is false.
     */
    private boolean canLike = true;

    /**
     * Instantiates a new Offline content model.
     *
     * @param id            the id
     * @param title         the title
     * @param artist        the artist
     * @param coverPath     the cover path
     * @param tracksnumber  the tracksnumber
     * @param year          the year
     * @param songs         the songs
     * @param type          the type
     * @param offlineView   the offline view
     * @param isAllDownload the is all download
     */
    public OfflineContentModel(String id, String title, String artist, String coverPath, int tracksnumber, String year, List<SongDB> songs, int type, OfflineView offlineView, boolean isAllDownload) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.coverPath = coverPath;
        this.type = type;
        this.year = year;
        this.offlineView = offlineView;
        this.tracksnumber = tracksnumber;
        // Must run before getDurationFromSongs, which iterates this.songs; the songs argument must
        // not be null, because the for-each loop in handleSongs would throw NullPointerException.
        handleSongs(songs);
        allSongsDownloaded = isAllDownload;
        commented = false;
        this.duration = getDurationFromSongs();
        // Created last and used only by the favourite add and remove operations.
        myMusicBL = new MyMusicBL();
    }

    /**
     * Displays the popup menu.
     *
     * @param v the v
     */
    private void displayPopupMenu(View v) {

        // A null artist becomes an empty subtitle so the dialog never receives null.
        String artist = (getArtistValue() == null ? "" : getArtistValue());

        CustomDialog.MenuType menuType;

        // Type 0 gets the release menu, 1 the playlist menu, 3 the song menu; type 2 and any
        // unmatched value get MYPLAYLIST_OFFLINE.
        if (getType() == 0)
            menuType = CustomDialog.MenuType.RELEASE;
        else if (getType() == 1)
            menuType = CustomDialog.MenuType.PLAYLIST;
        else if (getType() == 3)
            menuType = CustomDialog.MenuType.SONG;
        else
            menuType = CustomDialog.MenuType.MYPLAYLIST_OFFLINE;

        // Liked state is looked up in the cache only for types 0 and 1; every other type opens the
        // menu as not liked.
        boolean isLiked = false;
        if (getType() == 0)
            isLiked = CachingManager.getInstance().isLike(getId(), LikeDB.ContentType.RELEASE);
        else if (getType() == 1)
            isLiked = CachingManager.getInstance().isLike(getId(), LikeDB.ContentType.PLAYLIST);

        // Starts at 2 so any type without a case keeps it; for example type 0 yields 1, types 1
        // and 2 yield 2, and type 3 yields 0. onShareClick computes its own value and gives 2 to
        // every non-zero type.
        int menuShareType = 2;

        switch (getType()) {

            case 0:
                menuShareType = 1;
                break;
            case 1:
                menuShareType = 2;
                break;
            case 2:
                menuShareType = 2;
                break;
            case 3:
                menuShareType = 0;
                break;
        }
        // The anonymous listener below can only capture effectively final locals, so the switch
        // result is copied into a final variable.
        final int shareType = menuShareType;
        new CustomDialog.Builder().menuType(menuType).
                title(String.valueOf(getTitle())).
                subtitle(artist).
                offline(true).
                isLiked(isLiked).
                listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int action) {

                        // Both share action ids fall into one branch; an unknown action id is
                        // ignored.
                        switch (action) {
                            case R.id.menu_song_share:
                            case R.id.menu_share_collection:
                                offlineView.onShareCollection(getId(), String.valueOf(getTitle()), getArtistValue(), shareType);
                                break;

                            case R.id.menu_addqueue:
                                // Nothing happens for a null or empty list. Type 0 queues without
                                // playlist context, while types 1 and 2 pass true plus the title;
                                // for type 3 or other values nothing is queued but
                                // successfulOperation is still called.
                                if (CollectionUtils.isNotEmpty(songs)) {

                                    if (getType() == 0)
                                        QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtistValue(), false, null, true, false), false);
                                    else if (getType() == 1 || getType() == 2) {
                                        QueueManager.getInstance().addTracksOnQueue(TimMusicUtils.fromSongToPlayable(songs, getArtistValue(), true, String.valueOf(getTitle()), true, false), false);
                                    }

                                    offlineView.successfulOperation(HomeActivityViewModel.OperationType.ADDTOQUEUE, null);
                                }
                                break;

                            case R.id.menu_listen:
                                // The view argument is not used by playCollection, so null is
                                // passed.
                                playCollection(null);
                                break;

                            case R.id.menu_play_after:
                                // Same type branching as the add-to-queue case, except that the
                                // fifth argument of fromSongToPlayable is false and the tracks go
                                // through addTracksAfterPlaying.
                                if (CollectionUtils.isNotEmpty(songs)) {

                                    if (getType() == 0)
                                        QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtistValue(), false, null, false, false));
                                    else if (getType() == 1 || getType() == 2) {
                                        QueueManager.getInstance().addTracksAfterPlaying(TimMusicUtils.fromSongToPlayable(songs, getArtistValue(), true, String.valueOf(getTitle()), false, false));
                                    }

                                    offlineView.successfulOperation(HomeActivityViewModel.OperationType.PLAYAFTER, null);
                                }
                                break;

                            case R.id.menu_addto_playlist:
                                // Only a TIM_USER session may add songs to a playlist; any other
                                // session type gets the user alert instead.
                                if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER)
                                    offlineView.onAddToPlaylist(songs);
                                else
                                    offlineView.displayTimUserAlert();
                                break;

                            // Both the delete and save items call like, which decides between add
                            // and remove from the cached like state, not from which menu item was
                            // chosen.
                            case R.id.menu_delete_item:
                            case R.id.menu_save_item:
                                like(getId());
                                break;

                            case R.id.menu_delete_offline:
                                deleteFromOffline();
                                break;

                            default:
                                break;
                        }
                    }

                }).build().show(((BaseActivity) offlineView.getActivityContext()).getSupportFragmentManager(), "dialog");

    }

    /**
     * Toggles an editorial playlist favourite: when the cache says it is not liked an add request
     * is sent, otherwise a remove request, each tagged with getTag(); canLike blocks repeat taps
     * until one of the callbacks runs.
     */
    private void executeLikeEditorialPlaylistOperation(final String contentId) {

        if (!CachingManager.getInstance().isLike(contentId, LikeDB.ContentType.PLAYLIST)) {
            canLike = false;
            myMusicBL.doAddMyFavouritesPlaylist(contentId, new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(final boolean result, int httpStatusCode) {
                    canLike = true;
                    // On success the playlist refresh flags for My Music and home are set, the
                    // drawer like state is updated and SAVE is reported; a false result shows an
                    // error toast when an activity context still exists. Trap reporting runs in
                    // both cases with the returned status code.
                    if (result) {
                        FacebookContentAnalyticsUtils.trackingFavouritePlaylist(title, id, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                        offlineView.onDrawerMenuLikeUpdateRequested();
                        offlineView.successfulOperation(HomeActivityViewModel.OperationType.SAVE, null);
                    } else if (offlineView.getActivityContext() != null)
                        Toast.makeText(offlineView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();

                    trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.ADD, contentId, httpStatusCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (offlineView.getActivityContext() != null) {
                        Toast.makeText(offlineView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }

                    // Without a network error object the status code is reported as 0 with a null
                    // description; a null exception skips trap reporting entirely.
                    if (exception != null) {
                        int httpStatusCode = exception.getNetworkError() != null ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String errorDescription = exception.getNetworkError() != null ? exception.getNetworkError().getErrorDescription() : null;
                        trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.ADD, contentId, httpStatusCode, errorDescription);
                    }
                }
            }, getTag());
        } else {
            // Mirror of the add branch using doRemoveMyFavouritesPlaylist, analytics action REMOVE
            // and operation type DELETE.
            canLike = false;
            myMusicBL.doRemoveMyFavouritesPlaylist(contentId, new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(final boolean result, int httpStatusCode) {
                    canLike = true;
                    if (result) {
                        FacebookContentAnalyticsUtils.trackingFavouritePlaylist(title, id, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_playlists);
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                        offlineView.onDrawerMenuLikeUpdateRequested();
                        offlineView.successfulOperation(HomeActivityViewModel.OperationType.DELETE, null);
                    } else if (offlineView.getActivityContext() != null)
                        Toast.makeText(offlineView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();


                    trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, contentId, httpStatusCode, null);

                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (offlineView.getActivityContext() != null) {
                        Toast.makeText(offlineView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }

                    if (exception != null) {
                        int httpStatusCode = exception.getNetworkError() != null ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String errorDescription = exception.getNetworkError() != null ? exception.getNetworkError().getErrorDescription() : null;
                        trackTrapReportingFavouritePlaylist(TrapReportingBL.EnumFavouriteAction.REMOVE, contentId, httpStatusCode, errorDescription);
                    }
                }
            }, getTag());
        }
    }

    /**
     * Only types 0 and 1 send a request; for any other type like returns without effect and
     * canLike stays unchanged.
     */
    private void executeLikeOperation(final String contentId) {

        if (getType() == 0) {

            executeLikeReleaseOperation(contentId);
        } else if (getType() == 1) {

            executeLikeEditorialPlaylistOperation(contentId);
        }

    }

    /**
     * Toggles a release favourite the same way as the playlist variant; contentId must be a
     * decimal integer string, since Integer.parseInt throws NumberFormatException otherwise.
     */
    private void executeLikeReleaseOperation(final String contentId) {


        if (!CachingManager.getInstance().isLike(contentId, LikeDB.ContentType.RELEASE)) {
            canLike = false;
            myMusicBL.doAddMyFavouritesRelease(Integer.parseInt(contentId), new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(final boolean result, int httpStatusCode) {
                    canLike = true;
                    // Success sets the release refresh flags and reports SAVE; a false result
                    // shows no toast here and only reaches trap reporting with the returned status
                    // code.
                    if (result) {
                        FacebookContentAnalyticsUtils.trackingFavouriteRelease(title, id, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.home_releases);
                        offlineView.onDrawerMenuLikeUpdateRequested();
                        offlineView.successfulOperation(HomeActivityViewModel.OperationType.SAVE, null);
                    }

                    trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.ADD, contentId, httpStatusCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (offlineView.getActivityContext() != null) {
                        Toast.makeText(offlineView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }

                    if (exception != null) {
                        int httpStatusCode = exception.getNetworkError() != null ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String errorDescription = exception.getNetworkError() != null ? exception.getNetworkError().getErrorDescription() : null;
                        trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.ADD, contentId, httpStatusCode, errorDescription);
                    }
                }
            }, getTag());

        } else {
            // Removal mirror of the add branch, reporting REMOVE to analytics and DELETE to the
            // view.
            canLike = false;
            myMusicBL.doRemoveMyFavouritesRelease(Integer.parseInt(contentId), new MyMusicBL.OperationOnMyMusicCallback() {
                @Override
                public void onOperationOnMyMusic(final boolean result, int httpStatusCode) {
                    canLike = true;
                    if (result) {
                        FacebookContentAnalyticsUtils.trackingFavouriteRelease(title, id, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_releases);
                        offlineView.setRefreshFlag(BaseActivity.RefreshType.home_releases);
                        offlineView.onDrawerMenuLikeUpdateRequested();
                        offlineView.successfulOperation(HomeActivityViewModel.OperationType.DELETE, null);
                    }

                    trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.REMOVE, contentId, httpStatusCode, null);
                }

                @Override
                public void onOperationFail(TimMusicAPIException exception) {
                    canLike = true;
                    if (offlineView.getActivityContext() != null) {
                        Toast.makeText(offlineView.getActivityContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                    }

                    if (exception != null) {
                        int httpStatusCode = exception.getNetworkError() != null ? exception.getNetworkError().getHttpStatusCodeAsInt() : 0;
                        String errorDescription = exception.getNetworkError() != null ? exception.getNetworkError().getErrorDescription() : null;
                        trackTrapReportingFavouriteRelease(TrapReportingBL.EnumFavouriteAction.REMOVE, contentId, httpStatusCode, errorDescription);
                    }
                }
            }, getTag());
        }

    }

    /**
     * Adds every song's getDuration into a long and formats the total with Utils.printDifference;
     * for example durations 180000 and 240000 give 420000. An empty list formats 0, and any
     * exception, such as a null list, yields an empty string.
     */
    private String getDurationFromSongs() {
        long resultInMs = 0;
        try {
            for (Song song : songs) {
                resultInMs += song.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return Utils.printDifference(resultInMs);
    }

    @Override
    public String getContentType() {

        // Type 0 is labelled album, type 3 single, and every other value, including 1 and 2,
        // playlist.
        if (this.type == 0) {
            return AppHelpers.getString(R.string.offline_tab_album);

        } else if (this.type == 3) {
            return AppHelpers.getString(R.string.offline_tab_single);

        } else {
            return AppHelpers.getString(R.string.offline_tab_playlist);
        }
    }


    @Override
    public boolean isDisplayMenu() {
        // Always false, and isOffline below is always true, for every instance of this model.
        return false;
    }

    @Override
    public boolean isOffline() {
        return true;
    }

    /**
     * Builds a fresh list, so the model never shares the SongDB list it was given. Track numbers
     * come from list position, not stored data: the third row gets 3. The cover uses the single
     * stored path for all three URL slots with the first slot null, and the IdBag carries only the
     * ISRC.
     */
    private void handleSongs(List<SongDB> songs) {

        this.songs = new ArrayList<>();

        int counter = 1;

        for (SongDB currentSong : songs) {
            Song song = new Song();

            song.setId(currentSong.getSongId());
            song.setTitle(currentSong.getTitle());
            song.setRelease(new Release(currentSong.getReleaseId(), currentSong.getReleaseTitle()));
            song.setMainArtist(new Artist(currentSong.getArtistId(), currentSong.getArtist(), ""));
            song.setPublishingDate(currentSong.getPublishingDate());
            song.setDuration(currentSong.getDuration());
            song.setType(currentSong.getType());
            song.setTrackNumber(counter);
            song.setCover(new Cover(null, currentSong.getCoverPath(), currentSong.getCoverPath(), currentSong.getCoverPath()));
            song.setCoverLocalPath(currentSong.getCoverPath());
            song.setLicensorName(currentSong.getLicensorName());

            IdBag idBag = new IdBag();
            idBag.setIsrc(currentSong.getIdbagIsrc());

            song.setIdBag(idBag);

            this.songs.add(song);

            counter++;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public SpannableString getTitle() {
        // A new SpannableString is created on each call and a null title becomes empty; callers
        // use String.valueOf on it to get plain text.
        return new SpannableString(title == null ? "" : title);
    }

    @Override
    public SpannableString getArtist() {
        return new SpannableString(getArtistValue() != null ? getArtistValue() : "");
    }

    @Override
    public String getCoverUrl() {
        return coverPath;
    }

    public List<Song> getSongs() {
        return songs;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onShareClick(View v) {
        CustomLog.d(TAG, "onShareClick");

        // Does nothing without a view; type 0 shares as 1 and every other type as 2.
        if (offlineView != null) {

            int offlineShareType;
            if (getType() == 0)
                offlineShareType = 1;
            else
                offlineShareType = 2;

            offlineView.onShareCollection(getId(), String.valueOf(getTitle()), getArtistValue(), offlineShareType);
        }
    }

    @Override
    public void onMenuClick(View v) {
        CustomLog.d(TAG, "onMenuClick");
        displayPopupMenu(v);
    }


    @Override
    public void onContentClick(View v) {
        // Taps are ignored while multiple selection is visible; otherwise a snapshot object is
        // built that holds a reference to the same songs list, along with the current commented
        // flag.
        if (!isMultipleSelectionVisible()) {
            offlineView.onCollectionRequested(
                    new OfflineGenericObject(
                            id,
                            title,
                            artist,
                            coverPath,
                            tracksnumber,
                            songs,
                            type,
                            year),
                    commented
            );
        }
    }

    @Override
    public void onListElementSelect(ArrayList<ContentViewModel> elementSelected) {
        // Only a MyMusicView host receives selection changes; other OfflineView hosts ignore them.
        if (offlineView instanceof MyMusicView) {
            ((MyMusicView) offlineView).onElementSelected(elementSelected);
        }
    }

    @Override
    public void onLongClick() {
        // The superclass handling runs first, then selection mode is switched on when the host is
        // a MyMusicView.
        super.onLongClick();
        if (offlineView instanceof MyMusicView) {
            ((MyMusicView) offlineView).selectionActive(true);
        }
    }

    /**
     * Play collection.
     *
     * @param v the v
     */
    public void playCollection(View v) {
        CustomLog.d(TAG, "want to play songs in release");

        // Playback starts from the first song with the whole list as context; a null or empty list
        // does nothing. Type 0 passes no title, type 1 passes the title twice with true, and any
        // other type plays nothing.
        if (songs != null && !songs.isEmpty()) {

            Song currentSong = songs.get(0);

            if (getType() == 0)
                TimMusicUtils.playSong(currentSong, null, songs, getArtistValue(), commented, CommentsManager.getInstance().isCommentsEnabled(), null, false, null, true);
            else if (getType() == 1) {
                TimMusicUtils.playSong(currentSong, null, songs, getArtistValue(), commented, CommentsManager.getInstance().isCommentsEnabled(), String.valueOf(getTitle()), true, String.valueOf(getTitle()), true);
            }
        }
    }

    private String getArtistValue() {
        // Returns the raw field, which may be null; callers substitute an empty string where they
        // need one.
        return artist;
    }

    /**
     * Delete from offline.
     */
    public void deleteFromOffline() {
        // Deletion runs asynchronously through OfflineManager; only after completion are bindings
        // notified, analytics sent and refresh flags set, so the view does not refresh before the
        // item is gone.
        OfflineManager.getInstance().deleteOfflineItemAsync(getId(), getType(), new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                notifyPropertyChanged(179);

                // Type 0 is tracked as a release and refreshes home releases, type 3 as a song and
                // refreshes home songs, and every other type as a playlist and refreshes home
                // playlists.
                if (getType() == 0) {
                    FacebookContentAnalyticsUtils.trackingReleaseOffline(getTitle().toString(), getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                    offlineView.setRefreshFlag(BaseActivity.RefreshType.home_releases);
                } else if (getType() == 3) {
                    FacebookContentAnalyticsUtils.trackingSongOffline(getTitle().toString(), getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                    offlineView.setRefreshFlag(BaseActivity.RefreshType.home_songs);
                } else {
                    FacebookContentAnalyticsUtils.trackingPlaylistOffline(getTitle().toString(), getId(), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
                    offlineView.setRefreshFlag(BaseActivity.RefreshType.home_playlists);
                }
                // Set after the type-specific flag for every type, so the offline section of My
                // Music always refreshes.
                offlineView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_offline);
            }
        });
    }

    @Override
    public String getDescription() {
        // Offline rows never supply a description.
        return null;
    }

    @Override
    public String getDuration() {
        return duration;
    }

    @Override
    public boolean isDownloaded() {
        return allSongsDownloaded;
    }

    @Override
    public boolean isDisplayImage() {
        return true;
    }

    @Override
    @Bindable
    public boolean isDisplayDuration() {
        return true;
    }


    @Override
    public boolean isCommented() {
        return commented;
    }

    /**
     * Affects only later calls to onContentClick, playCollection and isCommented; nothing is
     * notified when it changes.
     */
    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    private void like(final String contentId) {
        // Non-TIM sessions always get the alert. TIM sessions proceed only when the feature
        // permission allows favourites and no request is pending; otherwise the tap is dropped
        // silently.
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            if (FeaturesPermissionManager.canAddtoFavourite() && canLike) {
                executeLikeOperation(contentId);
            }
        } else {
            offlineView.displayTimUserAlert();
        }
    }

    private void trackTrapReportingFavouritePlaylist(@NonNull final TrapReportingBL.EnumFavouriteAction enumFavouriteAction, final String contentId, final int statusCode, final String errorDescription) {
        // An empty or null id skips reporting. Otherwise the playlist record is read from the
        // offline store and, when found, reported with the song count of this model's list (0 when
        // empty) rather than from the record itself.
        if (!TextUtils.isEmpty(contentId)) {
            OfflineManager.getInstance().retrievePlaylist(contentId, new OfflineManager.ReadCallback<RemotePlaylistDB>() {
                @Override
                public void onReadPerformed(RemotePlaylistDB playlistDB) {
                    if (playlistDB != null) {
                        Integer numSongs = 0;
                        if (Utils.isNotEmpty(songs)) {
                            numSongs = songs.size();
                        }

                        TrapReportingManager.getInstance().trackFavouritePlaylist(enumFavouriteAction, playlistDB.getPlaylistId(), playlistDB.getCoverUrl(), String.valueOf(statusCode), errorDescription, playlistDB.getName(), numSongs, null, playlistDB.isCommented());
                    }
                }
            });
        }
    }

    private void trackTrapReportingFavouriteRelease(@NonNull final TrapReportingBL.EnumFavouriteAction enumFavouriteAction, final String contentId, final int statusCode, final String errorDescription) {
        // An empty or null id yields null and nothing is reported; a non-numeric id makes
        // Integer.parseInt throw before the read starts.
        final Integer releaseIdInt = !TextUtils.isEmpty(contentId) ? Integer.valueOf(Integer.parseInt(contentId)) : null;
        if (releaseIdInt != null) {
            OfflineManager.getInstance().retrieveAlbum(releaseIdInt, new OfflineManager.ReadCallback<AlbumDB>() {
                @Override
                public void onReadPerformed(AlbumDB albumDB) {
                    if (albumDB != null) {
                        // Date.getTime returns milliseconds, so dividing by 1000 gives seconds,
                        // for example 1500000 becomes 1500; a missing date stays null.
                        Long publishingTimestamp = albumDB.getPublishingDate() != null ? (albumDB.getPublishingDate().getTime() / 1000) : null;

                        // Runs only when the album record exists, and sends the release id back as
                        // a string together with the record's metadata and the request's status
                        // code.
                        TrapReportingManager.getInstance().trackFavouriteRelease(enumFavouriteAction, String.valueOf(releaseIdInt), albumDB.getCoverUrl(), String.valueOf(statusCode), errorDescription, albumDB.getTitle(), albumDB.getDuration(), publishingTimestamp, albumDB.getLabel(), null, albumDB.getGenres(), albumDB.getNumberOfTracks(), true, null);
                    }
                }
            });
        }
    }
}
