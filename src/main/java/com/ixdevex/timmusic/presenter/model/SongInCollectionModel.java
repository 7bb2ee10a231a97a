/*
 * Represents one song row inside a collection and hands playback and removal to the owning
 * CollectionViewModel. The constructor decides whether the row shows a sort position or a chart
 * trend icon, and the two bindable show-flags read that choice. Edit mode hides the row menu.
 * Deleting the song from offline storage goes through OfflineManager with the collection's id and
 * type. After that completes, a delayed task on the main thread reloads the collection's songs and
 * rechecks their download state.
 */
package com.ixdevex.timmusic.presenter.model;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.logs.CustomLog;

public class SongInCollectionModel extends SongModel {

    private static final String TAG = "SongInCollectionModel";
    private boolean shuffleForced;
    private CollectionViewModel collectionViewModel;
    private boolean editModeSong;
    private boolean isArtistVisible;
    /**
     * The row position handed to collectionViewModel.removeSong. After construction it changes
     * only through setIndex.
     */
    private int index;
    private int progress = 0;
    private String position;
    private Integer chartsStatusImageId;
    private TrackingHeader trackingHeader;

    /**
     * position must not be null, since isEmpty is called on it. When it is empty the chart icon is
     * computed and position stays null; otherwise the icon id stays null. For example, "" with ">"
     * gives the up icon, while "3" makes the row show its sort position.
     */
    public SongInCollectionModel(CollectionView view, CollectionViewModel collectionModelView, Song entity, boolean isDisplayImage, boolean isDisplayMenu, boolean isDisplayDuration, boolean isMenuGotoAlbum,
                                 boolean isArtistVisible, int index, String chartsStatus, TrackingHeader trackingHeader, String position) {
        super(view, entity, isDisplayImage, isDisplayMenu, isDisplayDuration, isMenuGotoAlbum, trackingHeader);
        this.collectionViewModel = collectionModelView;
        this.editModeSong = false;
        setDownloaded(false);
        setArtistVisible(isArtistVisible);
        // The setters are used instead of plain field writes so that data binding receives the
        // change notifications.
        setShuffleForced(FeaturesPermissionManager.isShuffleForced());
        this.trackingHeader = trackingHeader;
        this.index = index;
        // Without a sort position the chart trend icon is shown instead
        if (position.isEmpty()) {
            this.chartsStatusImageId = getChartsImage(chartsStatus);
        } else {
            this.position = position;
        }
    }

    // Maps the chart trend marker (">", "<", "=") to its icon; anything else is a new entry
    private Integer getChartsImage(String chartsStatus) {
        // Comparisons are written literal-first, so a null status does not throw and falls through
        // to the new-entry icon.
        if (">".equals(chartsStatus))
            return R.drawable.ico_charts_up;
        if ("<".equals(chartsStatus))
            return R.drawable.ico_charts_down;
        if ("=".equals(chartsStatus))
            return R.drawable.ico_charts_eq;
        else
            return R.drawable.ico_charts_new_entry;
    }

    @Bindable
    public boolean isShuffleForced() {
        return shuffleForced;
    }

    public void setShuffleForced(boolean shuffleForced) {
        this.shuffleForced = shuffleForced;
        notifyPropertyChanged(303);
    }

    public CollectionViewModel getCollectionModel() {
        return collectionViewModel;
    }

    @Override
    public void deleteFromOffline() {
        // Both the collection id and its offline type come from the owning collection model, so
        // the song is removed within that collection only.
        String playlistId = getCollectionModel().getCollectionId();
        int collectionType = getCollectionModel().getOfflineInfoType();

        FacebookContentAnalyticsUtils.trackingSongOffline(getTitle().toString(), String.valueOf(song.getId()), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
        OfflineManager.getInstance().deleteSongInCollection(song.getId(), playlistId, collectionType, new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                notifyDeletionFromOffline();
            }
        });
    }

    @Override
    public void setOffline(boolean isOffline) {
        // Download state is re-read only when the song becomes offline. Clearing offline leaves
        // the downloaded flag as it was.
        super.setOffline(isOffline);
        if (isOffline) {
            setDownloaded(OfflineManager.getInstance().isDownloadCompleted(song.getId() + ""));
        }
    }

    @Override
    public void notifyDeletionFromOffline() {
        super.notifyDeletionFromOffline();

        // Runs one second later on the main looper, whatever thread the deletion callback arrives
        // on. Songs are reloaded first, then their download status is checked.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollectionModel().reloadCollectionSongs();
                getCollectionModel().checkDownloadedStatus();
            }
        }, 1000);
    }

    @Override
    public void playSong(View view) {
        CustomLog.d(TAG, "want to play song in collection" + song.getTitle());
        // Playback is left to the collection model, which receives only the Song.
        collectionViewModel.playSong(song);
    }

    public void onSwapClick(View view) {

    }

    public void onDeleteItemClick(View view) {
        // Removal uses the stored index, so it depends on setIndex having kept that index current.
        collectionViewModel.removeSong(index, this);
    }

    @Override
    public void onContentClick(View view) {
        playSong(view);
    }

    public boolean isCommented() {
        return collectionViewModel.isCommentAvailable();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Bindable
    public boolean isEditModeSong() {
        return editModeSong;
    }

    /**
     * The menu is shown exactly when edit mode is off, and both affected bound properties are
     * notified.
     */
    public void setEditModeSong(boolean editModeSong) {
        this.editModeSong = editModeSong;
        this.isDisplayMenu = !(editModeSong);
        notifyPropertyChanged(70);
        notifyPropertyChanged(81);
    }

    @Override
    public String toString() {
        return "SongInCollectionModel{" +
                "collectionViewModel=" + collectionViewModel +
                ", editModeSong=" + editModeSong +
                ", index=" + index +
                ", progress=" + progress +
                '}';
    }

    public Song getSong() {
        return song;
    }

    public String getCoverPath() {
        // Prefers the local cover path, then the small cover URL, and gives an empty string when
        // neither exists.
        return song.getCoverLocalPath() != null ? song.getCoverLocalPath() : song.getCover() != null ? song.getCover().getSmall() : "";
    }

    public String getTrackNumber() {
        return song.getTrackNumber() + "";
    }

    @Bindable
    public boolean isArtistVisible() {
        return isArtistVisible;
    }

    public void setArtistVisible(boolean artistVisible) {
        this.isArtistVisible = artistVisible;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getPosition() {
        return this.position;
    }

    @Bindable
    public Integer getChartsStatusImageId() {
        return this.chartsStatusImageId;
    }

    @Bindable
    public boolean isShowSortedStatus() {
        // Only one of sort status and chart status can be true, because the constructor sets
        // either position or chartsStatusImageId, never both.
        return this.position != null && !this.position.isEmpty();
    }

    @Bindable
    public boolean isShowChartStatus() {
        // The collection also has to allow chart indicators, so a row that has an icon can still
        // hide it.
        return collectionViewModel.isShowChartsIndicators() && this.chartsStatusImageId != null;
    }
}
