/*
 * Shared base for collection screens. It holds the raw song list, builds one SongInCollectionModel
 * per non-comment song for the bound list, and turns taps into queue, offline and comment actions.
 * A SongDownloadProgressHelper created in the constructor reports overall progress to
 * onOverallProgress. While offline is on, that callback updates the completion flag, the percent
 * text and the pixel width of the progress bar. Subclasses supply the collection data through the
 * abstract getters and decide the offline switch in performOnCheckedChanged. songs and songsModel
 * are rebuilt from each other by setCollection, removeSong and itemsSwapped, and onDestroy stops
 * the monitoring started at construction.
 */
package com.ixdevex.timmusic.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.manager.CommentsManager;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusiclibrary.bl.SongsCollectionBL;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Represents the ViewModel of a Collection of songs.<br>
 *     It factors out the common part of the contained logic.
 * @see PlaylistViewModel
 *
 */
public abstract class CollectionViewModel extends ViewModel implements
        SongDownloadProgressHelper.OverallDownloadProgressListener {

    private static final String TAG = CollectionViewModel.class.getSimpleName();

    /**
     * Monitoring starts here, before any song models exist. setSongModels later hands the models
     * to the helper through setItems, and onDestroy stops it.
     */
    public CollectionViewModel(CollectionView collectionView) {
        super();
        this.mCollectionView = collectionView;
        mSongsCollectionBL = new SongsCollectionBL();

        /* start monitoring song downloading */
        mDownloadHelper = new SongDownloadProgressHelper(this);
        mDownloadHelper.startDownloadProgressMonitoring();
    }

    public abstract void checkDownloadedStatus();

    /**
     * Any value of 100 or more counts as complete, so a report above 100 still clears the
     * downloading state.
     */
    private boolean isDownloadCompleted(int progress) {
        return (progress >= 100);
    }

    /**
     * Toggles the comments setting held by the CommentsManager singleton, so the change is seen by
     * every view model that reads it. Turning comments on needs the playlist-comments permission;
     * without it, only the subscription alert is shown and the setting stays off. The Adobe event
     * at the end runs in every branch and reads isCommentOn after the toggle, so it reports the
     * resulting state.
     */
    public void clickOnCommentedPlaylist(View view) {
        PlaylistViewModel playlistViewModel = null;

        // Facebook tracking needs a playlist id, so for other subclasses this stays null and
        // facebookTrackingCommentPlaylist sends nothing.
        if (this instanceof PlaylistViewModel) {
            playlistViewModel = ((PlaylistViewModel) this);
        }

        if (!isCommentOn()) {
            if (FeaturesPermissionManager.canListenPlaylistComments()) {
                CommentsManager.getInstance().setCommentsEnabled(true);
                notifyPropertyChanged(45);

                /* Facebook tracking */
                facebookTrackingCommentPlaylist(playlistViewModel, FacebookAnalyticsUtils.EnumCommentAction.ACTIVE.name());
            } else {
                mCollectionView.displaySubscriptionAlert(StringsManager.getInstance(SharedContextHolder.getInstance()
                          .getContext()).getString("action.notSubscribed"));
            }
        } else {
            CommentsManager.getInstance().setCommentsEnabled(false);
            notifyPropertyChanged(45);

            /* Facebook tracking */
            facebookTrackingCommentPlaylist(playlistViewModel, FacebookAnalyticsUtils.EnumCommentAction.DEACTIVE.name());
        }

        /* Adobe Tracking */
        TrackingObject tObj = AdobeReportingUtils.buildCommentActionTO(getTrackingHeader(), getTitle(),
                isCommentOn());
        tObj.trackAction();
    }

    /**
     * Reloads the songs of this collection.
     */
    public abstract void reloadCollectionSongs();

    /**
     * Performs the play action on the specified song and on subsequent others.
     * Performs some additional actions: tracking
     * @param song must not be null
     */
    public void playSong(final Song song) {
        // new Handler() binds to the calling thread's Looper, so playSong must be called from a
        // thread that has one. Posting runs handlePlaySong after the current message finishes.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                handlePlaySong(song);
            }
        });
    }

    /**
     * Performs the action for playing the specified song.
     * @param song a song within this collection: must not be null
     */
    public void handlePlaySong(final Song song) {

        // create Playable elements
        ArrayList<Playable> tracks = new ArrayList<>();

        // The whole collection is queued, not only the chosen song, so playback can go on through
        // the other tracks. Comment tracks are queued too, even though setSongModels leaves them
        // out of the list.
        String playlistName = null;
        Playable selectedPlayable = null;
        for(Song iteratedSong : songs) {
            // Only playlists get a name; other subclasses pass null to fromSongToPlayable.
            if (this instanceof PlaylistViewModel)
                playlistName = ((PlaylistViewModel)this).getPlaylistName();
            Playable p = TimMusicUtils.fromSongToPlayable(iteratedSong, getArtist(),
                    isPlaylist(), playlistName, false, isCommentAvailable());
            // Comment tracks in a playlist take the playlist's cover URL from getCoverUrl.
            if (this instanceof PlaylistViewModel && iteratedSong.isComment()) {
                // if is a comment track we have to set coverUrl value
                p.setCoverUrl(getCoverUrl());
            }
            // Matching is by reference, not by id, so the caller must pass an object taken from
            // songs. An equal copy leaves selectedPlayable null and falls through to the id-based
            // play below.
            if(iteratedSong == song) {
                selectedPlayable = p;
            }
            tracks.add(p);
        }

        // The queue is filled before play is called, so the selected track is already among the
        // queued ones.
        QueueManager.getInstance().addTracks(tracks, false);

        if (selectedPlayable != null) {
            QueueManager.getInstance().play(selectedPlayable, isCommentOn(), true);
        } else {
            // Used when song is not one of the objects in songs: the queue is asked to play by id
            // instead.
            QueueManager.getInstance().play(song.getId(), isCommentOn(), true);
        }

        // playAction tracking
        TrackingObject tObj = getPlayActionTrackingObject();
        // Subclasses may return null to skip play tracking.
        if (tObj != null)
            tObj.trackAction();

        // reportSource tracking
        handleReportSource();

        // The toast is shown on every play request, whichever play branch ran.
        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.loading_streaming_content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Plays this collection, starting from a random track when shuffle is forced or active.
     * @param v not used
     */
    public void playCollection(View v) {
        CustomLog.d(TAG, "want to play songs in release");
        // A null or empty list does nothing.
        if(songs != null && !songs.isEmpty()) {
            int n;

            // Forced shuffle is checked first, but both shuffle cases draw a uniform index in [0,
            // size), for example 0 to 9 for ten songs. Without shuffle, playback starts at index
            // 0. The index covers comment songs as well, so a shuffled start can land on one.
            if (FeaturesPermissionManager.isShuffleForced()) {
                n = rnd.nextInt(songs.size());
            } else if (QueueManager.getInstance().isShuffleActive()) {
                n = rnd.nextInt(songs.size());
            } else {
                n = 0;
            }

            // playSong posts to a Handler, so playback starts after this method returns.
            playSong(songs.get(n));
        }
    }

    /**
     * index addresses songs, not songsModel. Unlike setSongModels, this rebuild keeps comment
     * songs and puts every rebuilt model in edit mode, so the list stays editable after a removal.
     */
    public void removeSong(int index, SongInCollectionModel item) {

        //remove the song from the model of the song subcollection
        Song songDeleted = songs.remove(index);
        // Key and value are both the song id, so deletedIds works as a set of removed ids.
        deletedIds.put(songDeleted.getId(), songDeleted.getId());

        // A fresh list instead of an in-place removal, so every remaining index and chart
        // character is recomputed. Example: removing index 1 from A, B, C with chart string "xyz"
        // gives A index 0 with 'x' and C index 1 with 'y'.
        songsModel = new ObservableArrayList<>();

        int iCount = 0;
        char[] chartStatusArray = new char[0];
        if (isShowChartsIndicators()) {
            String chartStatus =  getChartStatusString();
            chartStatusArray = chartStatus.toCharArray();
        }
        for (Song track : songs) {
            // Chart characters map by position, and songs past the end of the string get an empty
            // status. The view comes from the passed item's menu view, cast to CollectionView.
            SongInCollectionModel m = getSongModel(
                    (iCount < chartStatusArray.length ? Character.toString(chartStatusArray[iCount]) : ""),
                    iCount++, track, item.isDisplayImage(), item.isMenuGotoAlbum(), (CollectionView) item.getMenuView(), this
            );
            m.setEditModeSong(true);
            songsModel.add(m);
        }
        // Three bindings are refreshed once the new list is in place.
        notifyPropertyChanged(314);
        notifyPropertyChanged(77);
        notifyPropertyChanged(373);
    }

    @Bindable
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Updates the bound flag, then lets the view adjust itself through handleEditMode.
     */
    public void setEditMode(boolean newVal) {
        editMode = newVal;
        notifyPropertyChanged(79);
        mCollectionView.handleEditMode(newVal);
    }

    @Bindable
    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Turning offline on asks the helper to recompute progress right away instead of waiting for
     * its next report. Turning it off leaves the last percent and width values as they are.
     */
    public void setOffline(boolean newVal) {
        isOffline = newVal;

        /* Refresh the overall download progress */
        if (isOffline) {
            mDownloadHelper.computeOverallProgress();
        }

        /* Update binding status */
        notifyPropertyChanged(179);
    }

    @Bindable
    public boolean isDownloading() {
        // True only while offline is on and the last report was below 100. It starts false because
        // downloadCompleted starts true.
        return ((isOffline) && (!downloadCompleted));
    }

    /**
     * Changing this flag also changes what isDownloading returns while offline is on.
     */
    public void setDownloadCompleted(boolean newVal) {
        downloadCompleted = newVal;

        /* Update property binding */
        notifyPropertyChanged(71);
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getDownloadProgress() {
        return downloadProgress;
    }

    private void setDownloadProgress(String progress) {
        downloadProgress = progress;

        /* Update binding */
        notifyPropertyChanged(72);
    }

    @Bindable
    public int getProgressWidth() {
        return progressWidth;
    }

    /**
     * Converts a percent into pixels of the usable screen width. When the smartphone_device flag
     * is false, the fix_menu_land dimension is subtracted from the screen width first.
     */
    private void setProgressWidth(int progress) {

        /* We need compute effective progress width */
        int widthScreenWidth = SharedContextHolder.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
        int fixed_offset = 0;

        if (!SharedContextHolder.getInstance().getContext().getResources().getBoolean(R.bool.smartphone_device)) {
            fixed_offset = (int) SharedContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.fix_menu_land);
        }

        widthScreenWidth -= fixed_offset;

        // Multiplication comes before division, so integer truncation happens only once. Example:
        // a 1080 px phone at 40% gives 40 * 1080 / 100 = 432. A 1920 px screen with a 320 px
        // offset at 40% gives 40 * 1600 / 100 = 640.
        progressWidth = ((progress * widthScreenWidth) / 100);

        /* Update binding */
        notifyPropertyChanged(231);
    }

    /**
     * Must be called when the screen goes away; otherwise the helper keeps monitoring and calling
     * back into this model.
     */
    @Override
    public void onDestroy() {
        /* stop monitoring song downloading in background */
        mDownloadHelper.stopDownloadProgressMonitoring();
    }

    /**
     * Reports are ignored while offline is off, so the bar and percent keep their last values.
     * Example: progress 57 sets "57%", leaves downloadCompleted false, and makes isDownloading
     * true.
     */
    @Override
    public void onOverallProgress(int progress) {
        if (isOffline == true) {
            boolean isCompleted = isDownloadCompleted(progress);
            setDownloadCompleted(isCompleted);
            setDownloadProgress(progress + "%");
            setProgressWidth(progress);
        }
    }

    @Bindable
    public boolean isCanGoOffline() {
        return FeaturesPermissionManager.showOfflineButton();
    }

    @Bindable
    public boolean isCommentOn() {
        return CommentsManager.getInstance().isCommentsEnabled();
    }

    /**
     * Does nothing while a download is running. If no listed model is downloaded, the switch is
     * turned off through onCheckedChanged(false), which goes through the same permission checks as
     * a user tap.
     */
    public void checkOfflineSwitchStatus() {

        /* Return if we are in downloading progress */
        if (isDownloading()) {
            return;
        }

        /* We need to confirm button */
        boolean hasOfflineTracks = false;

        /* Check if at least one offline song is available */
        for (SongInCollectionModel aSongModel : songsModel) {
            if (aSongModel.isDownloaded()) {
                hasOfflineTracks = true;
                break;
            }
        }

        /* we do not have any offline track, so we can reset the checking button status */
        if (!hasOfflineTracks) {
            onCheckedChanged(false);
        }
    }

    /**
     * Final, so subclasses cannot bypass these checks; they only implement
     * performOnCheckedChanged. With the offline permission and no 30-second restriction, the
     * subclass handles the change. With the permission but the restriction, a binding refresh
     * restores the switch, and the error shows only if the request differs from isOffline. Without
     * the permission, only a request to turn on is answered, with a refresh and the upsell dialog;
     * a request to turn off is ignored.
     */
    public final void onCheckedChanged(boolean isChecked) {

        /* if the user does not have the proper feature we have to show the upselling dialog */
        if (FeaturesPermissionManager.canGoOffline()) {
            if (SessionManager.getInstance().isForcedTo30Sec()) {
                /* We need disable switch button */
                notifyPropertyChanged(179);

                /* Warn the user that the status it is not the one he want */
                if (isOffline != isChecked) {
                    mCollectionView.showDeviceLimitExceededError();
                }
                return;
            }
            performOnCheckedChanged(isChecked);
        } else {
            if (isChecked == true) {
                /* We need to restore checkbox status */
                notifyPropertyChanged(179);
                mCollectionView.showUpsellingNeededDialog_offline();
            }
        }
    }

    public abstract void performOnCheckedChanged(boolean isChecked);

    /**
     * After songsModel is reordered, songs is rebuilt in the new order and each model's index is
     * renumbered from 0. Afterwards songs holds only songs that have a model, so comment tracks
     * left out by setSongModels drop out of songs.
     */
    public void itemsSwapped() {
        songs = new ArrayList<>();
        int iCount = 0;
        for (SongInCollectionModel aSongModel : songsModel) {
            aSongModel.setIndex(iCount++);
            songs.add(aSongModel.getSong());
        }
    }

    /**
     * Only playlists are tracked, and the profile type comes from the current session.
     */
    private void facebookTrackingCommentPlaylist(PlaylistViewModel playlistViewModel, String activeOrDeactive) {
        if (playlistViewModel != null) {
            FacebookAnalyticsUtils.trackFB(FacebookAnalyticsUtils.getNameTrackingCommentPlaylist(),
                    FacebookAnalyticsUtils.getBundleTrackingAction(playlistViewModel.getTitle(), "playlist",
                            String.valueOf(playlistViewModel.getPlaylistId()),
                            SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType()),
                            activeOrDeactive));
        }
    }

    public abstract void onCollectionMenuClick(View view);

    public abstract void onCollectionShareClick(View view);

    /**
     * Refreshes the header bindings. Passing withAuthor as false adds one refresh that true skips.
     */
    public void notifyPropertyChanged(boolean withAuthor) {
        notifyPropertyChanged(52);

        if (!withAuthor) {
            notifyPropertyChanged(352);
        }

        notifyPropertyChanged(10);
        notifyPropertyChanged(395);
        notifyPropertyChanged(46);
        notifyPropertyChanged(319);
        notifyPropertyChanged(77);
        notifyPropertyChanged(114);
        notifyPropertyChanged(119);
        notifyPropertyChanged(373);
    }

    /**
     * songs is replaced at once, but songsModel is replaced only when the posted rebuild runs, so
     * the two differ until then. Passing a null offline flag makes each song's offline state come
     * from OfflineManager.
     */
    public void setCollection(CollectionView collectionView,
                              List<Song> songs,
                              boolean displayImage,
                              boolean menuGotoAlbum,
                              boolean withAuthor) {
        notifyPropertyChanged(withAuthor);
        this.songs = songs;
        setSongModels(songs, displayImage, menuGotoAlbum, null);
    }

    /**
     * Same as the five-argument form with withAuthor set to false.
     */
    public void setCollection(CollectionView collectionView,
                              List<Song> songs,
                              boolean displayImage,
                              boolean menuGotoAlbum) {
        notifyPropertyChanged(false);
        this.songs = songs;
        setSongModels(songs, displayImage, menuGotoAlbum, null);
    }

    /**
     * Refreshes a fixed set of bindings instead of calling notifyPropertyChanged(boolean). It
     * builds the models with offline true, so streamable songs are marked offline without asking
     * OfflineManager.
     */
    public void setCollectionOffline(CollectionView collectionView,
                                     List<Song> songs,
                                     boolean displayImage,
                                     boolean menuGotoAlbum) {
        notifyPropertyChanged(52);
        notifyPropertyChanged(352);
        notifyPropertyChanged(10);
        notifyPropertyChanged(77);
        notifyPropertyChanged(373);
        notifyPropertyChanged(114);

        this.songs = songs;
        setSongModels(songs, displayImage, menuGotoAlbum, true);
    }

    /**
     * Sets the {@code SongInCollectionModel}s concerning the songs in the collection.
     * The operations are posted to a {@code Handler} bound to the main {@code Looper}.
     * @param offline if null, the offline state of each song is read from the {@code OfflineManager}
     */
    private void setSongModels(final List<Song> songs,
                               final boolean displayImage,
                               final boolean menuGotoAlbum,
                               final Boolean offline) {

        // A main-looper Handler, so the rebuild runs on the UI thread after the caller returns,
        // whatever thread the caller is on.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {

                char[] chartStatusArray = new char[0];
                if (isShowChartsIndicators()) {
                    String chartStatus = getChartStatusString();
                    chartStatusArray = chartStatus.toCharArray();
                }

                // set songs list to show
                songsModel = new ObservableArrayList<SongInCollectionModel>();
                CustomLog.d(TAG, "setSongModels songs=" + songs);
                if (songs != null) {
                    int iCount = 0;
                    for (Song s : songs) {
                        // Comment tracks are skipped, and iCount advances only for listed songs,
                        // so indexes and chart characters follow visible position. Example: for S,
                        // a comment, T, song T gets index 1 and the second chart character.
                        if (!s.isComment()) {
                            String chartStatus = (iCount < chartStatusArray.length ? Character.toString(chartStatusArray[iCount]) : "");
                            SongInCollectionModel songModel = getSongModel(
                                    chartStatus,
                                    iCount++,
                                    s, displayImage, menuGotoAlbum,
                                    getCollectionView(), CollectionViewModel.this
                            );

                            // Offline info
                            if (offline != null) {
                                // An explicit flag marks only streamable songs as offline; with
                                // false, no song is marked.
                                songModel.setOffline(offline && (songModel.getSong() != null) && (songModel.getSong().isStreamable()));
                            } else {
                                songModel.setOffline(OfflineManager.getInstance().isOfflineSong(s.getId()));
                            }

                            songsModel.add(songModel);
                        }
                    }

                    // we need subscribe to all the item downloading to provide general single download progress
                    mDownloadHelper.setItems(songsModel);

                    // update binding
                    notifyPropertyChanged(314);
                }
            }
        });
    }

    /**
     * songId is the one-based position when isSortedValue is true (count 0 shows "1"); otherwise
     * it is empty. The tracking header comes from TrackingHeader.clone with its category set to
     * "brani".
     */
    @NonNull
    public SongInCollectionModel getSongModel(
            String chartStatus,
            int count, Song song, boolean display, boolean menuGotoAlbum, CollectionView collectionView, CollectionViewModel collectionViewModel
    ) {
        TrackingHeader trackingHeader = TrackingHeader.clone(getTrackingHeader());
        trackingHeader.setCategory("brani");
        String songId;
        if (isSortedValue()) {
            songId = String.valueOf(count + 1);
        } else {
            songId = "";
        }

        return new SongInCollectionModel(collectionView,
                collectionViewModel,
                song,
                display,
                true,
                true,
                menuGotoAlbum,
                isArtistInSongsVisible(),
                count,
                chartStatus,
                trackingHeader,
                songId);
    }

    @Bindable
    public ObservableList<SongInCollectionModel> getSongs() {
        return songsModel;
    }

    /**
     * Counts only non-comment songs, the same songs setSongModels turns into models. A null list
     * gives "0".
     */
    @Bindable
    public String getUncommentedSongListSize() {
        int size = 0;
        if(songs != null) {
            for(Song s : songs) {
                if(!s.isComment()) {
                    size++;
                }
            }
        }
        return String.valueOf(size);
    }

    @Bindable
    public abstract boolean isPlaylist();

    @Bindable
    public abstract String getCoverUrl();

    @Bindable
    public abstract boolean isShowSongsCount();

    @Bindable
    public abstract boolean isSortedValue();

    @Bindable
    public abstract String getTitle();

    @Bindable
    public abstract String getToolbarSubtitle();

    @Bindable
    public abstract boolean isShareVisible();

    @Bindable
    public abstract String getLikeCount();

    @Bindable
    public abstract Boolean getIsLiked();

    public abstract void like();

    @Bindable
    public abstract String getArtistComment();

    @Bindable
    public abstract String getArtist();

    @Bindable
    public abstract SpannableString getSpeaker();

    @Bindable
    public abstract String getDuration();

    @Bindable
    public boolean isCommentAvailable() {
        return commentAvailable;
    }

    @Bindable
    public abstract String getCommentText();

    /**
     * True when the subclass returns a non-empty chart string; TextUtils.isEmpty treats null as
     * empty.
     */
    @Bindable
    public boolean isShowChartsIndicators() {
        return !TextUtils.isEmpty(getChartStatusString());
    }

    public abstract String getChartStatusString();

    public abstract String getCollectionId();

    public abstract int getOfflineInfoType();

    public abstract boolean isArtistInSongsVisible();

    public abstract void handleReportSource();

    public abstract TrackingHeader getTrackingHeader();

    public abstract TrackingObject getPlayActionTrackingObject();

    public abstract TrackingObject getDefaultTrackingObject();

    public CollectionView getCollectionView() {
        return mCollectionView;
    }

    /**
     * Ignored in offline session mode and while the liked state is unknown (null).
     */
    public void like(View view) {
        if ((!SessionManager.getInstance().isOfflineModeEnable()) && (getIsLiked() != null)) {
            like();
        }
    }

    /**
     * Picks the random start index in playCollection.
     */
    public Random rnd = new Random();
    public List<Song> songs;

    public ObservableList<SongInCollectionModel> songsModel;

    /**
     * Keyed by song id; removeSong records each removed song here.
     */
    public SparseIntArray deletedIds;

    public boolean editMode = false;

    public boolean isOffline = false;

    /**
     * Starts true so isDownloading is false until a report below 100 arrives.
     */
    private boolean downloadCompleted = true;
    private String downloadProgress;
    private int progressWidth;

    public SongsCollectionBL mSongsCollectionBL;
    public boolean commentAvailable = false;

    /**
     * Created in the constructor, fed models by setSongModels, and stopped in onDestroy.
     */
    private final SongDownloadProgressHelper mDownloadHelper;
    private CollectionView mCollectionView;

}
