/*
 * Wraps one artist as a list row view model, built either directly from an Artist or from an
 * ArtistEditorial that is copied into a new Artist. Row bindings read the name and small cover URL
 * from that artist, while clicks go to the ArtistDataView to open the artist page or, when that
 * view is a MyMusicView, to drive multiple selection. like() sends an add or remove favourite
 * request through MyMusicBL, choosing between them from the cached like state. Each callback then
 * updates bindings, refresh flags, Facebook analytics and trap reporting.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.SpannableString;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.mymusic.MyMusicView;
import com.ixdevex.timmusic.view.search.ArtistDataView;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.ArtistEditorial;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;

import java.util.ArrayList;

/**
 * Artist presentation model mapped to related layout.
 */
public class ArtistModel extends ContentViewModel {
    /**
     * Business layer used by like(); each constructor creates a separate instance for this model.
     */
    private MyMusicBL myMusicBL;
    
    
    
    /**
     * Set by both constructors; getTitle and getCoverUrl check it for null, but getId,
     * onContentClick and the trap reporting helper read it directly.
     */
    private Artist artist;
    /**
     * Neither display flag is changed in the shown code, so rows show the image and hide the menu.
     */
    private boolean isDisplayImage = true;
    private boolean isDisplayMenu = false;
    
    /**
     * Receives navigation, refresh and like-update requests; onListElementSelect and onLongClick
     * only act when it is a MyMusicView.
     */
    private ArtistDataView artistView;
    /**
     * Passed unchanged to onArtistRequested when the row is clicked.
     */
    private TrackingHeader trackingHeader;

    /**
     * The editorial data is copied once into an Artist, so later changes to the ArtistEditorial
     * are not seen by this model.
     */
    public ArtistModel(ArtistEditorial artistEditorial, ArtistDataView artistView, TrackingHeader trackingHeader) {
        super();
        artist = convertToArtist(artistEditorial);
        this.artistView = artistView;
        this.trackingHeader = trackingHeader;
        myMusicBL = new MyMusicBL();

    }

    /**
     * Copies field by field; a null editorial id becomes -1, so getId yields "-1". Statistics are
     * not carried over, because the target's statistics are set to null.
     */
    private static Artist convertToArtist(ArtistEditorial artistEditorial) {
        Artist artist = new Artist();
        if (artistEditorial.getId() != null) {
            artist.setId(Integer.valueOf(artistEditorial.getId()));
        } else {
            artist.setId(-1);
        }

        artist.setName(artistEditorial.getName());
        artist.setType(artistEditorial.getType());
        artist.setGenres(artistEditorial.getGenres());
        artist.setIdBag(artistEditorial.getIdBag());
        artistEditorial.getStatistics();
        artist.setStatistics(null);
        artist.setGender(artistEditorial.getGender());
        artist.setUrlBag(artistEditorial.getUrlBag());
        artist.setStreamable(artistEditorial.getStreamable());
        artist.setCover(artistEditorial.getCover());
        artist.setSongs(artistEditorial.getSongs());
        return artist;
    }




    
    public ArtistModel(Artist artist, ArtistDataView artistView, TrackingHeader trackingHeader) {
        super();
        this.artist = artist;
        this.artistView = artistView;
        this.trackingHeader = trackingHeader;
        myMusicBL = new MyMusicBL();
    }

    private void trackTrapReportingFavouriteArtist(@NonNull TrapReportingBL.EnumFavouriteAction action,int statusCode, String statusMessage) {

        String artistGenre = null;
        // The genre string stays null for an empty or missing list; otherwise all genres are
        // joined into one CSV string.
        if(Utils.isNotEmpty(artist.getGenres())){
            artistGenre = Utils.getCsvStringFromArray(artist.getGenres());
        }

        // Artist id and status code are sent as strings; statusMessage is null on the success path
        // and the network error description on failure.
        TrapReportingManager.getInstance().trackFavouriteArtist(action,
                                                                String.valueOf(artist.getId()),
                                                                getCoverUrl(),
                                                                String.valueOf(statusCode),
                                                                statusMessage,
                                                                artist.getName(),
                                                                artistGenre,
                                                                artist.getStreamable()); 

    }

    @Override
    public String getId() {
        // Text form of the artist id, such as "-1" for an editorial artist that had no id.
        return "" + artist.getId();
    }

    @Override
    public boolean isCommented() {
        return false;
    }

    @Override
    public String getDuration() {
        return null;
    }

    @Override
    public SpannableString getArtist() {
        return null;
    }

    @Override
    public SpannableString getTitle() {
        // Falls back to an empty SpannableString when the artist or its name is missing, so the
        // title binding never receives null.
        return new SpannableString(artist != null && artist.getName() != null ? artist.getName() : "");
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getCoverUrl() {
        // Only the small cover size is used; the result is null when there is no artist or no
        // cover.
        return artist != null && artist.getCover() !=null ? com.ixdevex.timmusicutils.configuration.Utils.getImageUrl(artist.getCover().getSmall()) : null;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onShareClick(View view) {

    }

    /**
     * Acts only for a non-null artist in a TIM_USER session; other user types return without a
     * request or feedback. needToRefresh only affects the remove path.
     */
    public void like(boolean forcedStatus, final boolean needToRefresh) {
        if (artist != null) {
            if (SessionManager.getInstance().getUserType() == SessionManager
                    .UserType.TIM_USER) {
                boolean returnValue = CachingManager.getInstance().isLikeAuthor(artist.getId());
                // A cached like combined with forcedStatus false sends an add request; any other
                // combination, including forcedStatus true, sends a remove request.
                if (returnValue && !forcedStatus) {
                    myMusicBL.doAddToMyFavouritesArtist(artist.getId(), new MyMusicBL.OperationOnMyMusicCallback() {

                        // On success, analytics, the binding refresh and the My Music artists
                        // refresh flag run; the trap report is sent whether success is true or
                        // false.
                        public void onOperationOnMyMusic(boolean success, int statusCode) {
                            if (success) {
                                FacebookContentAnalyticsUtils.trackingFavouriteArtist(artist, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                                // Data binding property id passed as a literal; the remove path
                                // notifies the same id.
                                notifyPropertyChanged(114);
                                artistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_artists);
                                artistView.onDrawerMenuLikeUpdateRequested();

                            }
                            trackTrapReportingFavouriteArtist(TrapReportingBL.EnumFavouriteAction.ADD, statusCode,null);

                        }

                        @Override
                        public void onOperationFail(TimMusicAPIException exception) {
                            // The toast is shown only when a shared context exists, so a failure
                            // without context gives the user no message.
                            if(SharedContextHolder.getInstance().getContext()!=null){
                                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                            }
                            // Status 0 and no description are reported when the exception has no
                            // network error; a null exception skips the trap report entirely.
                            int httpStatusCodeAsInt = 0;
                            String errorDescription = null;
                            if(exception != null){
                                if(exception.getNetworkError() != null){
                                    httpStatusCodeAsInt = exception.getNetworkError().getHttpStatusCodeAsInt();
                                    errorDescription = exception.getNetworkError().getErrorDescription();
                                }
                                trackTrapReportingFavouriteArtist(TrapReportingBL.EnumFavouriteAction.ADD,httpStatusCodeAsInt,errorDescription );

                            }
                        }
                    }, getTag());
                } else {
                    // Remove path, also taken whenever forcedStatus is true.
                    myMusicBL.doRemoveMyFavouritesArtist(artist.getId(), new MyMusicBL.OperationOnMyMusicCallback() {

                        public void onOperationOnMyMusic(boolean success, int statusCode) {
                            // On success, My Music is refreshed only if needToRefresh is set. A
                            // result with success false always sets the refresh flag.
                            if (success) {
                                FacebookContentAnalyticsUtils.trackingFavouriteArtist(artist, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                                notifyPropertyChanged(114);
                                if (needToRefresh) {
                                    artistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_artists);
                                }
                                artistView.onDrawerMenuLikeUpdateRequested();
                            } else {
                                artistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_artists);
                            }
                            trackTrapReportingFavouriteArtist(TrapReportingBL.EnumFavouriteAction.REMOVE, statusCode,null);
                        }

                        @Override
                        public void onOperationFail(TimMusicAPIException exception) {
                            // Unlike the add failure, which never sets a refresh flag, this path
                            // sets it when needToRefresh is true, before the toast.
                            if (needToRefresh) {
                                artistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_artists);
                            }
                            if (SharedContextHolder.getInstance().getContext() != null) {
                                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
                            }


                            int httpStatusCodeAsInt = 0;
                            String errorDescription = null;
                            if(exception != null){
                                if(exception.getNetworkError() != null){
                                    httpStatusCodeAsInt = exception.getNetworkError().getHttpStatusCodeAsInt();
                                    errorDescription = exception.getNetworkError().getErrorDescription();
                                }
                                trackTrapReportingFavouriteArtist(TrapReportingBL.EnumFavouriteAction.REMOVE,httpStatusCodeAsInt,errorDescription );

                            }

                        }
                    }, getTag());
                }
            }

        }
    }

    @Override
    public boolean isDisplayMenu() {
        return isDisplayMenu;
    }

    @Override
    public boolean isDisplayImage() {
        return isDisplayImage;
    }

    @Override
    @Bindable
    public boolean isDisplayDuration() {
        return false;
    }

    @Override
    public boolean isItemArtist() {
        return true;
    }

    @Override
    public void onContentClick(View view) {
        // Ignored while multiple selection is visible, so a tap during selection does not open the
        // artist page.
        if (!isMultipleSelectionVisible() ) {
           artistView.onArtistRequested(artist.getId(), artist.getName(),trackingHeader);
        }


    }


    @Override
    public void onListElementSelect(ArrayList<ContentViewModel> items) {
        // Selection changes are forwarded only to a MyMusicView; other views receive nothing.
        if(artistView instanceof MyMusicView)((MyMusicView)artistView).onElementSelected(items);
    }

    @Override
    public void onLongClick() {
        // Base long-click handling runs first, then a MyMusicView switches into selection mode.
        super.onLongClick();
        if(artistView instanceof MyMusicView)((MyMusicView)artistView).selectionActive(true);
    }


    @Override
    public String toString() {
        // Prints only the artist and the display flags, leaving out the view and the tracking
        // header.
        return "ArtistModel{" +
                "artist=" + artist +
                ", isDisplayImage=" + isDisplayImage +
                ", isDisplayMenu=" + isDisplayMenu +
                '}';
    }
}
