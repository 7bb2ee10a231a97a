/*
 * Wraps one song as a list row that either opens its detail screen or starts playback when
 * clicked. Four constructors each produce a Song for the superclass. Three take the offline and
 * downloaded flags from the caller, and one looks them up in OfflineManager. Clicks go through
 * onContentClick, which calls either menuView.onOpenSingleRequested or playSong. playSong turns
 * the Song into a Playable and hands it to QueueManager. Removal from offline storage is
 * asynchronous, and notifyDeletionFromOffline runs only from the OfflineManager callback.
 */
package com.ixdevex.timmusic.presenter.model;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.view.MenuView;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

/**
 * List item model for a single song; it can also be built from a {@link SongEditorial}.
 */
public class SingleSongModel extends SongModel {
    private static final String TAG = "SingleSongModel";

    /**
     * Passed on to onOpenSingleRequested when the detail screen opens; playSong only logs it. Only
     * the last constructor lets the caller choose it, and the other three fix it to
     * RETRIEVE_SIMILAR_ARTIST.
     */
    private final Constant.QueryAlgorithm queryAlgorithm;
    /**
     * Chooses what a content click does: true opens the detail screen, false plays the song
     * straight away.
     */
    private final boolean mOpenDetail;
    private final AdobeReportingUtils.TrackingContext mTrackingContext;
    private final TrackingHeader mTrackingHeader;

    /**
     * The editorial entity has to become a Song inside the super call itself, because super takes
     * a Song. That is why the conversion is a static helper rather than instance code.
     */
    public SingleSongModel(MenuView menuView, boolean openDetail, SongEditorial entity, boolean isArtistVisible,
                           boolean showTimmusicTag, boolean showMultipleSelection,
                           boolean isOffline, boolean isDownloaded, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        super(
                menuView,
                convertToSong(entity),
                isArtistVisible,
                showTimmusicTag,
                showMultipleSelection,
                true,
                trackingHeader
        );
        setOffline(isOffline);
        setDownloaded(isDownloaded);

        this.menuView = menuView;
        this.mOpenDetail = openDetail;
        this.mTrackingContext = trackingContext;
        this.mTrackingHeader = trackingHeader;
        this.queryAlgorithm = Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST;
    }

    /**
     * The only constructor that works out offline state itself. isOfflineSong takes the numeric
     * id, but isDownloadCompleted takes it as a string, so id 42 is checked as "42".
     */
    public SingleSongModel(MenuView menuView, boolean openDetail, Song entity, boolean isArtistVisible,
                           boolean showTimmusicTag, boolean showMultipleSelection,
                           AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        super(
                menuView,
                entity,
                isArtistVisible,
                showTimmusicTag,
                showMultipleSelection,
                true,
                trackingHeader
        );
        setOffline(OfflineManager.getInstance().isOfflineSong(entity.getId()));
        setDownloaded(OfflineManager.getInstance().isDownloadCompleted(Integer.toString(entity.getId())));

        this.menuView = menuView;
        this.mOpenDetail = openDetail;
        this.mTrackingContext = trackingContext;
        this.mTrackingHeader = trackingHeader;
        this.queryAlgorithm = Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST;
    }

    /**
     * Same as the OfflineManager constructor, except the caller supplies both flags, so no lookup
     * is done.
     */
    public SingleSongModel(MenuView menuView, boolean openDetail, Song entity, boolean isArtistVisible,
                           boolean showTimmusicTag, boolean showMultipleSelection, boolean isOffline, boolean isDownloaded,
                           AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        super(
                menuView,
                entity,
                isArtistVisible,
                showTimmusicTag,
                showMultipleSelection,
                true,
                trackingHeader
        );
        setOffline(isOffline);
        setDownloaded(isDownloaded);

        this.menuView = menuView;
        this.mOpenDetail = openDetail;
        this.mTrackingContext = trackingContext;
        this.mTrackingHeader = trackingHeader;
        this.queryAlgorithm = Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST;
    }

    /**
     * Same as the caller-flags constructor, plus an explicit algorithm that replaces the
     * RETRIEVE_SIMILAR_ARTIST default.
     */
    public SingleSongModel(MenuView menuView, boolean openDetail, Song entity, boolean isArtistVisible,
                           boolean showTimmusicTag, boolean showMultipleSelection, boolean isOffline, boolean isDownloaded,
                           AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        super(
                menuView,
                entity,
                isArtistVisible,
                showTimmusicTag,
                showMultipleSelection,
                true,
                trackingHeader
        );
        setOffline(isOffline);
        setDownloaded(isDownloaded);

        this.menuView = menuView;
        this.mOpenDetail = openDetail;
        this.mTrackingContext = trackingContext;
        this.mTrackingHeader = trackingHeader;
        this.queryAlgorithm = queryAlgorithm;
    }

    // Builds a Song from the editorial entity; a missing id becomes -1
    private static Song convertToSong(SongEditorial entity) {
        Song song = new Song();
        // Only a null id falls back to -1. A non-numeric id string makes Integer.parseInt throw
        // NumberFormatException.
        song.setId(entity.getId() != null ? Integer.parseInt(entity.getId()) : -1);
        song.setType(entity.getType());
        song.setTitle(entity.getTitle());
        song.setDuration(entity.getDuration());
        song.setPublishingDate(entity.getPublishingDate());
        song.setMainArtist(new Artist(entity.getMainArtistId(), entity.getMainArtist(), null));
        song.setVolumeNumber(entity.getVolumeNumber());
        song.setTrackNumber(entity.getTrackNumber());
        song.setRelease(new Release(entity.getReleaseId(), entity.getReleaseTitle()));
        song.setGenres(entity.getGenres());
        song.setStreamable(entity.getStreamable());
        song.setBundleOnly(entity.getBundleOnly());

        // With no cover the Song keeps no Cover, and playSong then leaves both cover URLs on the
        // Playable unset.
        if (entity.getCover() != null) {
            song.setCover(new Cover(
                    entity.getCover().getTiny(),
                    entity.getCover().getSmall(),
                    entity.getCover().getMedium(),
                    entity.getCover().getLarge()
            ));
        }

        song.setCoverLocalPath(null);

        // The ISRC is the only identifier copied into the new IdBag.
        IdBag idBag = new IdBag();
        idBag.setIsrc(entity.getIsrc());
        song.setIdBag(idBag);

        song.setLicensorName(entity.getLicensorName());

        return song;
    }

    @Override
    public String getContentType() {
        // Needs menuView to return a non-null activity context, because getString is called on it
        // directly.
        return menuView.getActivityContext().getString(R.string.offline_tab_single);
    }

    private void hideKeyboard() {
        // Works only when the context is an AppCompatActivity with a focused view.
        // hideSoftInputFromWindow needs that view's window token, so with nothing focused the
        // keyboard is left as it is.
        if (menuView.getActivityContext() != null && menuView.getActivityContext() instanceof AppCompatActivity) {
            View view = (((AppCompatActivity) menuView.getActivityContext()).getCurrentFocus());
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) menuView.getActivityContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void deleteFromOffline() {
        // The analytics REMOVE event is logged before deletion is requested, so it is recorded
        // even if the deletion never completes.
        FacebookContentAnalyticsUtils.trackingSongOffline(getTitle().toString(), String.valueOf(song.getId()), FacebookAnalyticsUtils.EnumOfflineAction.REMOVE.name());
        OfflineManager.getInstance().deleteOfflineItemAsync(song.getId() + "", 3, new OfflineManager.DeleteCallback() {
            @Override
            public void onDeletionCompleted() {
                notifyDeletionFromOffline();
            }
        });
    }

    @Override
    public void onContentClick(View view) {
        // Clicks do nothing here while multiple selection is shown. The keyboard is hidden after
        // either the detail request or playback.
        if (!isMultipleSelectionVisible()) {
            if (mOpenDetail)
                menuView.onOpenSingleRequested(song, mTrackingContext, mTrackingHeader, queryAlgorithm);
            else {
                playSong(view);
            }
            hideKeyboard();
        }
    }

    @Override
    public void onListElementSelect(ArrayList<ContentViewModel> selectionList) {
        // Only a MyMusicView receives the selection list; any other menu view ignores it.
        if (menuView instanceof MyMusicView)
            ((MyMusicView) menuView).onElementSelected(selectionList);
    }

    @Override
    public void onLongClick() {
        // The superclass long-click handling runs first, and then a MyMusicView switches its
        // selection mode on.
        super.onLongClick();
        if (menuView instanceof MyMusicView)
            ((MyMusicView) menuView).selectionActive(true);
    }

    @Override
    public void playSong(View view) {
        CustomLog.d(TAG, "want to play song " + song.getTitle());
        CustomLog.d(TAG, "Song queue algorithm is Default? " + (queryAlgorithm == Constant.QueryAlgorithm.RETRIEVE_SIMILAR_ARTIST));

        // The toast uses the shared application context from SharedContextHolder, not the menu
        // view's activity.
        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.loading_streaming_content, Toast.LENGTH_SHORT).show();
        Release release = song.getRelease();
        // Missing values get defaults. A null streamable counts as true, and a missing release,
        // artist or id becomes 0. The publishing date goes from milliseconds to seconds, so
        // 1700000000123 becomes 1700000000, and with no date it is null.
        Playable playable = new Playable(getArtist().toString(),
                song.getTitle(),
                "",
                song.getStreamable() != null ? song.getStreamable() : true,
                song.getId(),
                release != null ? release.getId() != null ? release.getId() : 0 : 0,
                song.getMainArtist() != null ? song.getMainArtist().getId() != null ? song.getMainArtist().getId() : 0 : 0,
                song.getCsvGenres(),
                song.getPublishingDate() != null ? song.getPublishingDate().getTime() / 1000 : null,
                song.isFullLenghtSong(),
                song.getIsrc());

        playable.setLicensorName(song.getLicensorName());
        // intValue drops any fraction of the duration, and a null duration becomes 0.
        playable.setDuration(song.getDuration() != null ? song.getDuration().intValue() : 0);

        if (song.getCover() != null) {
            playable.setCoverUrl(song.getCover().getLarge());
            playable.setSmallCoverUrl(song.getCover().getSmall());
        }

        if (release != null) {
            playable.setAlbumTitle(release.getTitle());
        }

        // The report source is reset to null only after the track has been added to the queue.
        QueueManager.getInstance().addTrack(playable, true, true);
        QueueManager.getInstance().setReportSource(null);
    }

    @Override
    public String toString() {
        return "SingleModel{" +
                "song=" + song +
                '}';
    }
}
