/*
 * Wraps a playlist as a list-row view model. The constructors turn either an editorial entry or a
 * plain Playlist into a single Playlist, derive a display title and a publishing date, and set the
 * like, offline and downloaded flags. Getters supply the row's title, track count and cover. Click
 * handlers call back into the PlaylistView passed in, casting it to MyMusicView for selection
 * events or to MyPlaylistView for the delete and rename popup. The liked, offline and downloaded
 * setters notify bound observers, and refreshLike re-reads the like state from CachingManager, but
 * only when the like control is shown.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.home.PlaylistView;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusic.view.myplaylist.MyPlaylistView;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.timmusicutils.entity.TimDateUtils;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Date;

public class PlaylistModel extends ContentViewModel {

    private static final String TAG = PlaylistModel.class.getSimpleName();
    /**
     * The wrapped playlist; the main constructor accepts null, and then the title falls back to an
     * empty string, while getId, getCoverUrl and getTracksNumber read it directly and need it
     * non-null.
     */
    private Playlist playlist;
    private PlaylistView homeView;
    private boolean isDisplayImage = true;
    private boolean isDisplayMenu = false;
    private boolean offline = false;
    private boolean downloaded = false;
    private boolean showType = false;
    private boolean isPersonal = false;
    private boolean showTracksNumber = false;
    private boolean mShowTitle = true;
    private boolean liked = false;
    private boolean showLike = false;
    /**
     * Result of Utils.parseCommentedPlaylist applied to the name; when it has at least one
     * element, getTitle shows element 0 instead of the raw name.
     */
    private String[] parsedTitle = null;
    /**
     * Forwarded when opening details, where a null or empty value is sent as an empty string.
     */
    private String chartsStatus;

    /**
     * Tracking context and header are only stored here and handed on unchanged in
     * openPlaylistDetails.
     */
    private final AdobeReportingUtils.TrackingContext mTrackingContext;
    private TrackingHeader trackingHeader;

    /**
     * Editorial variant that always passes showLike false, so the liked argument is never applied
     * and isLiked stays false.
     */
    public PlaylistModel(PlaylistEditorial playlistEditorial, PlaylistView homeView, boolean offline, boolean downloaded, boolean liked, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        this(convertToPlaylist(playlistEditorial), homeView, false, offline, downloaded, liked, playlistEditorial.getChartsStatus(), trackingContext, trackingHeader);
    }

    /**
     * Same editorial conversion as above, but the caller chooses whether the like control shows
     * and so whether liked is applied.
     */
    public PlaylistModel(PlaylistEditorial playlistEditorial, PlaylistView homeView, boolean showLike, boolean offline, boolean downloaded, boolean liked, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        this(convertToPlaylist(playlistEditorial), homeView, showLike, offline, downloaded, liked, playlistEditorial.getChartsStatus(), trackingContext, trackingHeader);
    }

    /**
     * Copies only the fields a row uses (id, editorial, public and commented flags, both track
     * counts, both cover URLs, name); creation timestamps are not set here.
     */
    private static Playlist convertToPlaylist(PlaylistEditorial playlistEditorial) {
        Playlist playlist = new Playlist();
        playlist.setId(playlistEditorial.getId());
        playlist.setEditorial(playlistEditorial.isEditorial());
        playlist.setNumberOfTracks(playlistEditorial.getNumberOfTracks());
        playlist.setNumberOfAvailableTracks(playlistEditorial.getNumberOfAvailableTracks());
        playlist.setPublic(playlistEditorial.isPublic());
        playlist.setSmallCoverUrl(playlistEditorial.getSmallCoverUrl());
        playlist.setCoverUrl(playlistEditorial.getCoverUrl());
        playlist.setName(playlistEditorial.getName());
        playlist.setCommented(playlistEditorial.isCommented());
        return playlist;
    }

    public PlaylistModel(Playlist playlist, PlaylistView homeView, boolean showLike, boolean offline, boolean downloaded, boolean liked, String chartsStatus, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader) {
        this.playlist = playlist;
        this.homeView = homeView;

        this.mTrackingContext = trackingContext;
        this.chartsStatus = chartsStatus;

        this.trackingHeader = trackingHeader;

        // Publishing date prefers the favourite-entry timestamp, then the creation timestamp, then
        // the current time; for example, a playlist with only a creation value gets that creation
        // timestamp.
        if (playlist != null) {
            this.parsedTitle = Utils.parseCommentedPlaylist(playlist.getName());
            if (this.playlist.getCreatedFavouriteEntry() != null)
                this.publishingDate = new Date(TimDateUtils.getTimestamp(playlist.getCreatedFavouriteEntry()));
            else if (this.playlist.getCreated() != null)
                this.publishingDate = new Date(TimDateUtils.getTimestamp(playlist.getCreated()));
            else
                this.publishingDate = new Date();
        }

        this.showLike = showLike;

        // Liked is applied only when the like control is visible, so with showLike false the flag
        // stays false whatever was passed.
        if (this.showLike)
            setLiked(liked);
        // Offline and downloaded always go through their setters, so observers are notified from
        // construction on.
        setOffline(offline);
        setDownloaded(downloaded);
    }

    @Override
    public SpannableString getTitle() {
        String title = "";
        if (playlist != null && playlist.getName() != null) {
            title = playlist.getName();
        }

        if (parsedTitle != null) {
            title = parsedTitle.length > 0 ? parsedTitle[0] : title;
            return new SpannableString(title);
        }

        return new SpannableString(title);
    }

    @Override
    public String getTracksNumber() {
        int tracks;
        if (playlist.getNumberOfAvailableTracks() != null) {
            tracks = playlist.getNumberOfAvailableTracks();
        } else {
            tracks = playlist.getNumberOfTracks();
        }
        if (isCommented()) {
            tracks = tracks / 2;
        }
        return com.google.common.base.AppHelpers.getResources().getQuantityString(R.plurals.tracks_in_playlist, tracks, tracks);
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public String getId() {
        // Concatenation turns the playlist id into its string form.
        return "" + playlist.getId();
    }

    @Override
    public String getCoverUrl() {
        // Uses the small cover, resolved through Utils.getImageUrl, not the full cover URL.
        return Utils.getImageUrl(playlist.getSmallCoverUrl());
    }

    @Override
    public String getDescription() {
        return null;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    @Override
    public boolean isDisplayImage() {
        return isDisplayImage;
    }

    @Override
    public boolean isDisplayMenu() {
        return isDisplayMenu;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public void onShareClick(View v) {
    }

    @Override
    public void onContentClick(View v) {
        // check if we are in selection mode
        if (!isMultipleSelectionVisible()) {
            openPlaylistDetails(v);
        }
    }

    @Override
    public void onListElementSelect(ArrayList<ContentViewModel> playlistAsSelectionList) {
        if (homeView instanceof MyMusicView) {
            ((MyMusicView) homeView).onElementSelected(playlistAsSelectionList);
        }
    }

    @Override
    public void onLongClick() {
        // The base long-click handling runs first, then a MyMusicView is told to switch selection
        // mode on.
        super.onLongClick();
        if (homeView instanceof MyMusicView) {
            ((MyMusicView) homeView).selectionActive(true);
        }
    }

    /**
     * Sends the id, the displayed (possibly parsed) title, the commented and personal flags, the
     * charts status and the tracking data to the view, which performs the navigation.
     */
    private void openPlaylistDetails(View view) {
        CustomLog.d(TAG, "want to open playlist details " + playlist.getName());
        homeView.onPlaylistRequested(playlist.getId(), getTitle().toString(), playlist.isCommented(), isPersonal, TextUtils.isEmpty(chartsStatus) ? "" : chartsStatus, mTrackingContext, trackingHeader);
    }

    @Override
    public String toString() {
        // Includes only the playlist, view and two display flags, not the like, offline or
        // download state.
        return "PlaylistModel{" +
                "playlist=" + playlist +
                ", homeView=" + homeView +
                ", isDisplayImage=" + isDisplayImage +
                ", isDisplayMenu=" + isDisplayMenu +
                '}';
    }

    @Override
    @Bindable
    public boolean isDisplayDuration() {
        return false;
    }

    @Override
    public boolean isCommented() {
        // True only when a playlist is present and marked commented; a null playlist counts as not
        // commented.
        if (playlist != null) {
            if (playlist.isCommented()) {
                return playlist.isCommented();
            }
        }

        return false;
    }

    @Override
    public boolean isLikeVisible() {
        return showLike;
    }

    @Override
    @Bindable
    public boolean isLiked() {
        return liked;
    }

    @Override
    public boolean isOffline() {
        return offline;
    }

    @Override
    public boolean isDownloaded() {
        return downloaded;
    }

    @Override
    public boolean isShowType() {
        return showType;
    }

    public void setDisplayMenu(boolean displayMenu) {
        this.isDisplayMenu = displayMenu;
    }

    @Override
    public void onMenuClick(View view) {
        // Only MyPlaylistView rows get a popup, anchored on the clicked view and built with that
        // view's current context; delete and rename receive this row's id and displayed title, and
        // other item ids do nothing.
        if (homeView instanceof MyPlaylistView) {
            PopupMenu popupMenu = new PopupMenu(((MyPlaylistView) homeView).getCurrentContext(), view);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_delete_playlist:
                            ((MyPlaylistView) homeView).onDeletePlaylist(getId(), getTitle().toString());
                            break;

                        case R.id.menu_rename_playlist:
                            ((MyPlaylistView) homeView).onRenamePlaylist(getId(), getTitle().toString());
                            break;
                    }
                    // Returning false reports the menu click as not consumed, even after delete or
                    // rename has been called.
                    return false;
                }
            });

            popupMenu.inflate(R.menu.playlist_menu);
            popupMenu.show();
        }

    }

    @Override
    @Bindable
    public boolean isPersonal() {
        return isPersonal;
    }

    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    @Override
    @Bindable
    public boolean isShowTitle() {
        return mShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.mShowTitle = showTitle;
    }

    @Override
    @Bindable
    public boolean isShowTracksNumber() {
        return showTracksNumber;
    }

    public void setShowTracksNumber(boolean showTracksNumber) {
        this.showTracksNumber = showTracksNumber;
    }

    /**
     * Re-reads the like for this playlist id as a PLAYLIST content type from CachingManager; it is
     * skipped when the like control is hidden, so liked stays false.
     */
    public void refreshLike() {
        if (this.showLike) {
            setLiked(CachingManager.getInstance().isLike(playlist.getId(), LikeDB.ContentType.PLAYLIST));
        }
    }

    public void setLiked(boolean b) {
        this.liked = b;
        // Each of the liked, offline and downloaded setters passes its own fixed property id to
        // notifyPropertyChanged so bound views refresh.
        notifyPropertyChanged(121);
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
        notifyPropertyChanged(179);
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        notifyPropertyChanged(73);
    }

    /**
     * Like setDisplayMenu, setPersonal, setShowTitle and setShowTracksNumber, this setter sends no
     * change notification, so a change made after binding is not pushed by this call.
     */
    public void setShowType(boolean showType) {
        this.showType = showType;
    }
}
