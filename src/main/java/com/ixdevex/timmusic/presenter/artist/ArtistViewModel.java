/*
 * Backs the artist screen. The constructor starts independent asynchronous requests through the
 * business-logic classes for details, top songs, releases, biography, the first reviews page and
 * the favourite count. Each callback fills a bindable field and calls notifyPropertyChanged so the
 * data-bound layout refreshes. Five of those callbacks set a completion flag and call
 * checkAllCompleted, which installs the review-paging scroll listener only once all five have
 * finished, whether they succeeded or failed. Song and release rows are built after an offline-map
 * lookup so each row knows its download state, and the play actions fetch songs and hand them to
 * handlePlaySong to fill the queue.
 */
package com.ixdevex.timmusic.presenter.artist;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.FavouriteBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.presenter.model.ArtistBiographyModel;
import com.ixdevex.timmusic.presenter.model.ArtistReviewModel;
import com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel;
import com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel;
import com.ixdevex.timmusic.presenter.model.ShowAllModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.trapreporting.bl.TrapReportingBL;
import com.ixdevex.timmusic.trapreporting.manager.TrapReportingManager;
import com.ixdevex.timmusic.utils.FacebookContentAnalyticsUtils;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.artist.ArtistView;
import com.ixdevex.timmusic.view.dialog.CustomDialog;
import com.ixdevex.timmusic.view.home.ShowAllView;
import com.ixdevex.timmusic.widget.EndlessRecyclerViewScrollListener;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistBiographyResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReview;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviews;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistReviewsResponse;
import com.ixdevex.timmusicutils.entity.response.artist.ArtistsResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.FavouriteManager;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.FacebookAnalyticsUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.Utils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import app.prefs.EncryptedPreferences;

/**
 * Viewmodel for Artist View
 */
public class ArtistViewModel extends ViewModel {
    private static final String TAG = "ArtistViewModel";

    /**
     * Set by the biography callback on success and on error (with null text on error), so the view
     * receives a model once that request finishes.
     */
    private ArtistBiographyModel artistBiographyModel;
    private boolean mIsBioTextLimited = true;

    /**
     * Starts as the name passed to the constructor and is replaced by setArtist when the details
     * request returns.
     */
    private String artistName;
    /**
     * Identifies the artist in every request this class makes; like() does nothing unless it is
     * greater than zero.
     */
    private int artistId;

    /**
     * Rebuilt by setDiscography as album models followed, when any album survives filtering, by
     * one trailing show-all entry.
     */
    private ObservableList<ContentViewModel> albums;
    /**
     * Null until the details callback runs, so getCoverUrl, getLikeCount and the favourite
     * reporting all check it before use.
     */
    private Artist artist;
    /**
     * Passed unchanged into every song and album row model and into the analytics actions built in
     * this class.
     */
    private final TrackingHeader mTrackingHeader;

    /**
     * Replaced with a new empty list on each setPopularSongs call and filled later inside the
     * offline-map callback.
     */
    private ObservableList<SingleSongModel> popularSongs;
    private MostListenedHeaderModel mostListenedHeaderModel;

    private DiscographyHeaderModel discographyHeaderModel;

    private ArtistView artistView;
    private ArtistBL artistBL;
    private MyMusicBL myMusicBL;
    private FavouriteBL favouriteBL;

    // Artist Reviews variables
    private ObservableList<ArtistReviewModel> reviews;
    /**
     * True while a further page of reviews is being requested; drives the loading footer below the
     * list.
     */
    private boolean showFooter = false;
    /**
     * Pagination guard: true while a page request is in flight or after an empty page has shown
     * that no more reviews exist; the reviews callback clears it when a non-empty page arrives or
     * the request fails.
     */
    private boolean stopRetrieveReviews = false;
    private boolean showReviewsTitle;
    private boolean showReviewsSubtitle;
    private boolean progressSimilarArtists;
    private boolean progressReviews;
    private boolean progressDiscography;

    private boolean showAllSimilarArtistsVisible;

    private String reviewSubtitle;

    /**
     * Set by the similar-artists callbacks, which are only reached from playMixFromPopup's
     * separate callback path or other callers, not from the constructor.
     */
    private boolean similarArtistCompleted = false;
    /**
     * This flag and the four after it are each set by one callback, on success and on error, and
     * checkAllCompleted requires all five.
     */
    private boolean artistCompleted = false;
    private boolean songCompleted = false;
    private boolean songCollectionCompleted = false;
    private boolean biographyCompleted = false;
    private boolean reviewCompleted = false;
    private boolean isScrollListenerAlreadyAdded = false;
    private int visibleItemCount = 0;
    private int totalItemCount = 0;
    private int pastVisiblesItems = 0;
    /**
     * Point at the latest mix started by playMixFromPopup; the per-artist callbacks there work on
     * their own final locals rather than these fields.
     */
    private AtomicInteger mAtomicIntegerMyMusic;
    private ArrayList<Song> mSongsFromMix;
    /**
     * Chooses the starting track in handlePlaySong when shuffle is forced or active.
     */
    private Random rnd = new Random();
    /**
     * Tracks download progress for the popular-song rows it is given in setPopularSongs;
     * monitoring runs from the constructor until onDestroy.
     */
    private final SongDownloadProgressHelper mDownloadHelper;
    private final String mShowAllBioText;
    private final String mHideBioText;

    /**
     * Takes the initial artist name so the header can show it before the details request returns.
     */
    public ArtistViewModel(ArtistView artistView, int artistId, String artistName, final TrackingHeader trackingHeader) {
        // Get references to data, view layer and resource provider
        this.artistView = artistView;
        this.artistId = artistId;
        this.artistName = artistName;
        this.mTrackingHeader = trackingHeader;

        // Monitoring must be stopped again in onDestroy, which is why the helper is kept as a
        // field.
        mDownloadHelper = new SongDownloadProgressHelper();
        mDownloadHelper.startDownloadProgressMonitoring();

        artistBL = new ArtistBL();
        myMusicBL = new MyMusicBL();
        favouriteBL = new FavouriteBL();

        // The two biography button labels are read once from the shared application context.
        Context context = SharedContextHolder.getInstance().getContext();
        mShowAllBioText = context.getString(R.string.artist_biography_show_all_button_continue);
        mHideBioText = context.getString(R.string.artist_biography_show_all_button_hide);

        // The requests go out in this order, but their callbacks can arrive in any order, which is
        // why each one sets its own flag and calls checkAllCompleted instead of relying on
        // sequence.
        retrieveArtistDetails();
        retrieveSongs();
        retrieveAlbums();
        retrieveBiography();
        // Page index 0 asks for the first 10 reviews at offset 0.
        retrieveReviews(0);
        retrieveArtistFavourite(artistId);
    }

    /**
     * Does nothing until details, songs, releases, biography and reviews have all finished and the
     * view's binding exists; after that it attaches the paging listener to the reviews scroll
     * view.
     */
    private void checkAllCompleted() {
        if (artistCompleted && songCompleted && songCollectionCompleted && biographyCompleted && reviewCompleted && artistView.getBinding() != null) {
            if (!isScrollListenerAlreadyAdded) {
                artistView.getBinding().artistReviewScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    // Pages only when the list holds whole pages of 10 (20 reviews means another
                    // page may exist, 17 means the last page was short), no request is in flight,
                    // and the scroll view has a last child.
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Check for pagination
                        if (CollectionUtils.isNotEmpty(reviews) &&
                                reviews.size() % 10 == 0 &&
                                !stopRetrieveReviews && v.getChildAt(v.getChildCount() - 1) != null) {
                            // Fetched from the activity's resources on each scroll event that
                            // passes the page check above.
                            int itemHeight = artistView.getActivityContext().getResources().getDimensionPixelSize(R.dimen.artist_reviews_item_height);
                            int listHeight = artistView.getBinding().artistReviewList.getMeasuredHeight();
                            int appBarHeight = artistView.getBinding().appbar.getMeasuredHeight();
                            // listHeight must be positive so nothing fires before layout has
                            // measured the list; the trigger point sits two item heights above the
                            // list end minus the app bar, e.g. list 2000, app bar 300 and item 200
                            // fire once scrollY reaches 1300, and only while scrolling down.
                            if ((listHeight > 0) && (scrollY >= (artistView.getBinding().artistReviewList.getMeasuredHeight() - appBarHeight - itemHeight * 2)) && (scrollY > oldScrollY)) {
                                setShowFooter(true);
                                // Set before the request so later scroll events don't fire the
                                // same page again. The reviews callback sets it back to false
                                // when a non-empty page arrives or the request fails.
                                stopRetrieveReviews = true;
                                // The next page index is the current count divided by 10, e.g. 20
                                // reviews request page 2, which retrieveReviews turns into offset
                                // 20.
                                retrieveReviews(reviews.size() / 10);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * callback that retrieves Similar Artists
     */
    private ArtistBL.SimilarArtistCallback similarArtistCallback = new ArtistBL.SimilarArtistCallback() {
        // Shows the similar artists and their show-all control only when the response carries a
        // non-empty list; otherwise the visibility flag is left as it was.
        @Override
        public void onSimilarArtistsRetrieved(ArtistsResponse response) {
            CustomLog.d(TAG, "onSimilarArtistsRetrieved");
            similarArtistCompleted = true;
            setProgressSimilarArtists(false);

            if (response != null && response.getArtists() != null && !response.getArtists().isEmpty()) {
                artistView.setSimilarArtists(response.getArtists());
                setShowAllSimilarArtistsVisible(true);
            }

            checkAllCompleted();
        }

        @Override
        public void onError(MMError error) {
            similarArtistCompleted = true;
            CustomLog.d(TAG, "onError " + error);
            setProgressSimilarArtists(false);
            setShowAllSimilarArtistsVisible(false);
            checkAllCompleted();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * callback that retrieves artist details
     */
    private ArtistBL.ArtistCallback artistCallback = new ArtistBL.ArtistCallback() {
        // Calls setArtist only for a non-null response; setArtist itself reads the name from the
        // contained artist.
        @Override
        public void onArtistRetrieved(ArtistResponse response) {
            CustomLog.d(TAG, "onArtistRetrieved");
            artistCompleted = true;

            if (response != null) {
                setArtist(response.getArtists());
            }

            checkAllCompleted();
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError " + error);
            artistCompleted = true;
            checkAllCompleted();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * callback that retrieves the album collections
     */
    private ArtistBL.ReleasesArtistCallback mSongsCollectionsCallback = new ArtistBL.ReleasesArtistCallback() {
        // Turns the discography spinner off first; when the release list is missing the
        // discography list stays unset.
        @Override
        public void onReleasesRetrieved(ReleasesResponse response) {
            CustomLog.d(TAG, "onReleasesRetrieved");
            songCollectionCompleted = true;
            setProgressDiscography(false);

            if (response != null && response.getReleases() != null) {
                setDiscography(response.getReleases());
            }

            checkAllCompleted();
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError " + error);
            songCollectionCompleted = true;
            setProgressDiscography(false);
            checkAllCompleted();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * callback that retrieves the songs
     */
    private ArtistBL.SongArtistCallback mSongsCallback = new ArtistBL.SongArtistCallback() {
        // Feeds the popular-songs list; a missing response or song list leaves that list as it
        // was.
        @Override
        public void onSongsRetrieved(SongsResponse response) {
            CustomLog.d(TAG, "onSongsRetrieved");
            songCompleted = true;

            if (response != null) {
                if (response.getSongs() != null) {
                    setPopularSongs(response.getSongs());
                }
            }

            checkAllCompleted();
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError " + error);
            songCompleted = true;
            checkAllCompleted();
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Used only by playMixBodyOfView: the fetched songs go straight to the play queue instead of
     * into the screen list, and no completion flag is touched.
     */
    private ArtistBL.SongArtistCallback mSongsForQueueCallback = new ArtistBL.SongArtistCallback() {
        @Override
        public void onSongsRetrieved(SongsResponse response) {
            CustomLog.d(TAG, "onSongsRetrieved");
            if (response != null) {
                if (response.getSongs() != null) {
                    handlePlaySong(response.getSongs());
                }
            }
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError " + error);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Hides the loading indicator, then does nothing further for a null or empty list.
     */
    private void handlePlaySong(List<Song> songs){
        artistView.hideLoading();
        if (songs != null && !songs.isEmpty()) {
            // Picks a random start index in range when shuffle is forced or active, e.g. 0 to 24
            // for 25 songs; otherwise the queue starts at the first song.
            int position = FeaturesPermissionManager.isShuffleForced() || QueueManager.getInstance().isShuffleActive() ? rnd.nextInt(songs.size()) : 0;
            Song song = (Song) songs.toArray()[position];

            ArrayList<Playable> tracks = new ArrayList<>();
            Playable playableSelected = null;
            for (Song songItem : songs) {
                Playable playableItem = TimMusicUtils.fromSongToPlayable(songItem, null, true, null, false, false);
                // Compares by reference, so the selected playable is the one built from the exact
                // song object chosen above.
                if(songItem == song){
                    playableSelected = playableItem;
                }
                tracks.add(playableItem);
            }
            // The whole list is queued before playback starts, so the chosen track plays within
            // that queue.
            QueueManager.getInstance().addTracks(tracks, false);
            // Falls back to playing by song id when no playable was matched to the chosen song.
            if(playableSelected != null) {
                QueueManager.getInstance().play(playableSelected ,false, true);
            }else{
                QueueManager.getInstance().play(song.getId(), false, true);
            }
            QueueManager.getInstance().setReportSource(null);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.loading_streaming_content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * callback that retrieves the biography of an artist
     */
    private ArtistBL.ArtistBiographyCallback mBiographyCallback = new ArtistBL.ArtistBiographyCallback() {
        // Builds the biography model from the response text and hands it to the view through the
        // bound property.
        @Override
        public void onArtistBiographyRetrieved(ArtistBiographyResponse response) {
            CustomLog.d(TAG, "biography retrieved");
            biographyCompleted = true;

            String bio = response.getBiography();
            setArtistBiographyModel(new ArtistBiographyModel(artistView, bio, false));

            checkAllCompleted();
        }

        @Override
        public void onError(MMError error) {
            CustomLog.d(TAG, "onError " + error);
            biographyCompleted = true;
            // Builds the model with null text so the view still gets a model when the biography
            // request fails.
            setArtistBiographyModel(new ArtistBiographyModel(artistView, null, false));
            checkAllCompleted();
        }
    };

    /**
     * callback that retrieve Artist's reviews
     */
    private ArtistBL.ArtistReviewsCallback mArtistReviewsCallback = new ArtistBL.ArtistReviewsCallback() {
        // Handles three cases: a non-empty page is appended and paging re-enabled; an empty page
        // with no earlier reviews hides the title and subtitle; an empty page after earlier pages
        // stops paging.
        @Override
        public void onArtistReviewsRetrieved(ArtistReviewsResponse response) {
            CustomLog.d(TAG, "reviews retrieved");
            reviewCompleted = true;

            // This local shadows the field of the same name, so the field is reached below as
            // ArtistViewModel.this.reviews.
            ArtistReviews reviews = response.getArtistReviews();
            setProgressReviews(false);
            setShowFooter(false);
            if (reviews != null && CollectionUtils.isNotEmpty(reviews.getResults())) {
                setReviews(reviews.getResults());
                stopRetrieveReviews = false;
            } else if (CollectionUtils.isEmpty(ArtistViewModel.this.reviews)) {
                setShowReviewsTitle(false);
                setShowReviewsSubtitle(false);
            } else {
                stopRetrieveReviews = true;
            }

            checkAllCompleted();
        }

        @Override
        public void onError(MMError error) {
            reviewCompleted = true;

            CustomLog.d(TAG, "onError " + error);
            setProgressReviews(false);
            setShowFooter(false);
            stopRetrieveReviews = false;
            setShowReviewsTitle(false);
            setShowReviewsSubtitle(false);
            checkAllCompleted();
        }
    };

    /**
     * method that retrieve all the albums of an artist
     */
    private void retrieveAlbums() {
        // The page size comes from the "limit_horizontal" preference, 6 when unset, and releases
        // are requested newest first by publishing date.
        setProgressDiscography(true);
        int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
        artistBL.doRetrieveReleasesOfArtist(artistId, SortBy.publishingDate, SortOrder.desc, null, limit, false, mSongsCollectionsCallback, getTag());
    }

    /**
     * method that retrieve artist favourites
     */
    private void retrieveArtistFavourite(int artistId) {
        // Requests the favourite count only when the favourite manager does not already mark this
        // artist as favourite.
        if (!FavouriteManager.getInstance().isArtistFavourite(artistId)) {
            favouriteBL.getFavouritesCountArtist(artistId, new FavouriteBL.FavouriteCallback() {
            }, getTag());
        }
    }

    /**
     * method that retrieve all the reviews of an artist
     */
    private void retrieveReviews(int startIndex) {
        // Page size is fixed at 10 and the offset is startIndex times 10, e.g. startIndex 3 gives
        // offset 30.
        setProgressReviews(true);
        artistBL.doRetrieveArtistReviews(artistId, 10, startIndex * 10, mArtistReviewsCallback, getTag());
    }

    /**
     * Does nothing until the artist details have loaded; genres are sent as one comma-separated
     * string, or null when the artist has none.
     */
    private void trackTrapReportingFavouriteArtist(@NonNull TrapReportingBL.EnumFavouriteAction action, int statusCode, String message) {
        if (artist != null) {
            String genres = Utils.isNotEmpty(artist.getGenres()) ? Utils.getCsvStringFromArray(artist.getGenres()) : null;
            TrapReportingManager.getInstance().trackFavouriteArtist(action, String.valueOf(artist.getId()), getCoverUrl(), String.valueOf(statusCode), message, artist.getName(), genres, artist.getStreamable());
        }
    }

    /**
     * The lifecycle hooks need no work here because all requests start in the constructor.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Bindable
    public String getArtistName() {
        return artistName;
    }

    /**
     * Returns null when the artist or its cover is missing; otherwise builds the full image URL
     * from the large cover path.
     */
    @Bindable
    public String getCoverUrl() {
        if (artist != null) {
            return artist.getCover() != null ? com.ixdevex.timmusicutils.configuration.Utils.getImageUrl(artist.getCover().getLarge()) : null;
        }
        return null;
    }

    @Bindable
    public ObservableList<SingleSongModel> getPopularSongs() {
        return popularSongs;
    }

    @Bindable
    public ObservableList<ArtistReviewModel> getReviews() {
        return reviews;
    }


    @Bindable
    public ArtistBiographyModel getArtistBiographyModel() {
        return artistBiographyModel;
    }

    /**
     * Notifies data binding with a fixed property id so the layout re-reads the biography model.
     */
    public void setArtistBiographyModel(ArtistBiographyModel artistBiographyModel) {
        this.artistBiographyModel = artistBiographyModel;
        notifyPropertyChanged(11);
    }

    /**
     * Queries the permission manager on every binding read rather than caching the answer.
     */
    @Bindable
    public boolean isCanSeeMix() {
        return FeaturesPermissionManager.canSeeMix();
    }

    @Bindable
    public boolean isShowFooter() {
        return showFooter;
    }

    @Bindable
    public boolean isProgressReviews() {
        return progressReviews;
    }

    @Bindable
    public String getReviewSubtitle() {
        return reviewSubtitle;
    }

    @Bindable
    public MostListenedHeaderModel getMostListenedHeaderModel() {
        return mostListenedHeaderModel;
    }

    @Bindable
    public ObservableList<ContentViewModel> getDiscography() {
        return albums;
    }

    @Bindable
    public DiscographyHeaderModel getDiscographyHeaderModel() {
        return discographyHeaderModel;
    }

    /**
     * Notifies binding so a name received with the artist details replaces the one passed to the
     * constructor.
     */
    public void setArtistName(String name) {
        this.artistName = name;
        notifyPropertyChanged(13);
    }

    /**
     * The new empty list is visible to binding at once, but rows are added only after the offline
     * map for type 3 arrives, followed by a single property notification.
     */
    public void setPopularSongs(List<Song> songs) {
        // Set the songs data model
        popularSongs = new ObservableArrayList<>();

        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineSongMap) {
                // The header model is created only when there is at least one song.
                if (CollectionUtils.isNotEmpty(songs)) {
                    setMostListenedHeaderModel(new MostListenedHeaderModel(artistView, artistId));
                }
                for (Song song : songs) {
                    // Presence of the song id in the map marks the song offline, and the mapped
                    // value marks it partial; e.g. a map holding "42" → true makes song 42 offline
                    // and partial, while an absent song 7 gets false for both.
                    Boolean isPartialOffline = offlineSongMap.containsKey(String.valueOf(song.getId())) ? offlineSongMap.get(String.valueOf(song.getId())) : false;
                    SingleSongModel singleSongModel = new SingleSongModel(artistView, true, song, true, true, false, offlineSongMap.containsKey(String.valueOf(song.getId())), isPartialOffline, AdobeReportingUtils.TrackingContext.GENERIC, mTrackingHeader, Constant.QueryAlgorithm.RETRIEVE_ARTIST);
                    // This loop-body local named songs is the popularSongs list, shadowing the
                    // captured parameter only inside the body.
                    ObservableList<SingleSongModel> songs = popularSongs;
                    songs.add(singleSongModel);
                }
                // The download helper receives the filled list so each row can show its download
                // progress.
                mDownloadHelper.setItems(popularSongs);
                notifyPropertyChanged(219);
            }
        }, 3);
    }

    /**
     * Builds the list in two asynchronous stages: the offline map for type 0, then the liked
     * release ids, and only then the album rows.
     */
    public void setDiscography(final List<Release> releaseList) {
        albums = new ObservableArrayList<>();
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(final Map<String, Boolean> offlineMap) {
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                    @Override
                    public void onLikeListByTypeReceived(ArrayList<String> idList) {
                        // Set the Release data model

                        for (Release release : releaseList) {
                            // Skips a release only when both flags are present and false; a null
                            // flag counts as playable, e.g. streamable false with partial null is
                            // kept.
                            if (release.getStreamable() != null && !release.getStreamable()
                                    && release.getPartialStreamable() != null && !release.getPartialStreamable()) {
                                continue;
                            }
                            Boolean isPartialOffline = offlineMap.containsKey(String.valueOf(release.getId())) ? offlineMap.get(String.valueOf(release.getId())) : false;
                            // Each row gets offline and partial flags from the offline map and a
                            // liked flag from the id list, all keyed by the release id as a
                            // string.
                            albums.add(new AlbumModel(release, true, artistView,
                                    offlineMap.containsKey(String.valueOf(release.getId())),
                                    isPartialOffline,
                                    idList.contains(String.valueOf(release.getId())),
                                    AdobeReportingUtils.TrackingContext.GENERIC, mTrackingHeader));
                        }

                        // The header and the trailing show-all entry appear only when at least one
                        // release survived filtering, and the show-all entry is last.
                        if (albums.size() > 0) {
                            setDiscographyHeaderModel(new DiscographyHeaderModel(artistView, artistId));
                            // Add the show all model to the list
                            albums.add(new ShowAllModel(AppHelpers.getString(R.string.artist_discography_showall), new ShowAllView() {
                                @Override
                                public void onShowAllRequested() {
                                    // Passes no view because showAllReleasesOfArtist only needs
                                    // the artist id.
                                    showAllReleasesOfArtist(null);
                                }

                                @Override
                                public boolean popRefreshFlag(BaseActivity.RefreshType refreshTypeExpected) {
                                    return false;
                                }
                            }));
                        }
                        // Notifies even when the list is empty so the bound view still receives
                        // the new list.
                        notifyPropertyChanged(67);
                    }
                }, LikeDB.ContentType.RELEASE);
            }
        }, 0);
    }

    public void setDiscographyHeaderModel(DiscographyHeaderModel header) {
        this.discographyHeaderModel = header;
        notifyPropertyChanged(68);
    }

    public void setMostListenedHeaderModel(MostListenedHeaderModel model) {
        this.mostListenedHeaderModel = model;
        notifyPropertyChanged(155);
    }

    /**
     * Appends to the existing list, creating it on the first page, so successive pages accumulate.
     */
    public void setReviews(List<ArtistReview> reviews) {
        if (this.reviews == null) {
            this.reviews = new ObservableArrayList<>();
        }

        for (ArtistReview review : reviews) {
            // Each review takes the artist cover, which is null if the details have not arrived
            // yet.
            review.setCoverUrl(getCoverUrl());
            this.reviews.add(new ArtistReviewModel(review, artistView));
        }
        notifyPropertyChanged(256);
    }


    /**
     * Shows or hides the loading footer under the reviews list through its bound property.
     */
    public void setShowFooter(boolean show) {
        this.showFooter = show;
        notifyPropertyChanged(281);
    }

    public void setProgressReviews(boolean showProgress) {
        this.progressReviews = showProgress;
        notifyPropertyChanged(228);
    }

    public void setShowReviewsTitle(boolean show) {
        this.showReviewsTitle = show;
        notifyPropertyChanged(289);
    }

    public void setShowReviewsSubtitle(boolean show) {
        this.showReviewsSubtitle = show;
        notifyPropertyChanged(288);
    }

    /**
     * click listener for mix button
     */
    public void playMixBodyOfView(View view) {
        // Requests up to 100 of the artist's most popular songs; the result goes to the queue
        // callback and starts playback.
        artistBL.doRetrieveSongsOfArtist(artistId, SortBy.popularity, Boolean.TRUE, SortOrder.desc, null, 100, mSongsForQueueCallback, getTag());
    }

    /**
     * Fetches up to 5 similar artists, then 25 top songs from each, and plays the combined list
     * once every per-artist request has answered.
     */
    public void playMixFromPopup(View view) {
        artistBL.doRetrieveSimilarArtists(artistId, 0, 5, new ArtistBL.SimilarArtistCallback() {
            @Override
            public void onError(MMError error) {
                CustomLog.d(TAG, "onError " + error);
                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSimilarArtistsRetrieved(ArtistsResponse response) {
                // The counter starts at the number of similar artists, and each success or error
                // decrements it, so the callback that reaches zero plays the list; e.g. 5 artists
                // with 2 failures play up to 75 shuffled songs.
                final AtomicInteger counter = new AtomicInteger(response.getArtists().size());
                final ArrayList<Song> songsFromMix = new ArrayList<>();
                mAtomicIntegerMyMusic = counter;
                mSongsFromMix = songsFromMix;

                for (Artist artist : response.getArtists()) {
                    artistBL.doRetrieveSongsOfArtist(artist.getId(), SortBy.popularity, Boolean.TRUE, SortOrder.desc, null, 25, new ArtistBL.SongArtistCallback() {
                        @Override
                        public void onSongsRetrieved(SongsResponse response) {
                            // The shared list collects songs from each artist as its response
                            // arrives.
                            songsFromMix.addAll(response.getSongs());
                            if (counter.decrementAndGet() == 0) {
                                Collections.shuffle(songsFromMix);
                                handlePlaySong(songsFromMix);
                            }
                        }

                        @Override
                        public void onError(MMError error) {
                            // When the last answer is an error, whatever was collected is still
                            // played; only a completely empty result shows the error toast.
                            if (counter.decrementAndGet() == 0) {
                                if (songsFromMix.size() > 0) {
                                    Collections.shuffle(songsFromMix);
                                    handlePlaySong(songsFromMix);
                                } else {
                                    CustomLog.d(TAG, "onError " + error);
                                    Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }, getTag());
                }
            }
        }, getTag());
    }

    /**
     * click listener for show all button
     */
    public void showAllReleasesOfArtist(View view) {
        // Delegates to the view with the artist id; also called from the show-all entry with a
        // null view.
        artistView.showAllReleasesOfArtist(artistId);
    }


    /**
     * Returns a formatted count only when the artist has loaded, the favourite manager marks it as
     * favourite and the count is positive; otherwise null.
     */
    @Bindable
    public String getLikeCount() {
        if (artist != null && FavouriteManager.getInstance().isArtistFavourite(artist.getId()) && FavouriteManager.getInstance().getArtistFavourite(artist.getId()) > 0) {
            return TimMusicUtils.formatLikeCountText(FavouriteManager.getInstance().getArtistFavourite(artist.getId()));
        }

        return null;
    }

    @Bindable
    public boolean isLiked() {
        // Reads the cache twice, once for the log line and once for the returned value.
        CustomLog.d(TAG, "isLiked " + CachingManager.getInstance().isLikeAuthor(artistId));
        return CachingManager.getInstance().isLikeAuthor(artistId);
    }

    public void setShowAllSimilarArtistsVisible(boolean showAllSimilarArtistsVisible) {
        this.showAllSimilarArtistsVisible = showAllSimilarArtistsVisible;
        notifyPropertyChanged(269);
    }

    public void setProgressSimilarArtists(boolean showProgressSimilarArtists) {
        this.progressSimilarArtists = showProgressSimilarArtists;
        notifyPropertyChanged(229);
    }

    private void retrieveSongs() {
        // Asks for the 3 most popular songs, which fill the most-listened section.
        artistBL.doRetrieveSongsOfArtist(artistId, SortBy.popularity, Boolean.TRUE, SortOrder.desc, null, 3, mSongsCallback, getTag());
    }


    private void retrieveArtistDetails() {
        artistBL.doRetrieveArtistDetails(artistId, artistCallback, getTag());
    }

    private void retrieveBiography() {
        artistBL.doRetrieveArtistBiography(artistId, mBiographyCallback, getTag());
    }


    /**
     * Favourites callback
     *
     * @return callback
     */
    private MyMusicBL.OperationOnMyMusicCallback getOperationOnMyFavouritesArtistCallback(final TrapReportingBL.EnumFavouriteAction action) {
        // One callback per action: failure shows a toast and reports the network status and
        // description, while success re-notifies the like bindings, flags the artists list for
        // refresh and updates the drawer.
        return new MyMusicBL.OperationOnMyMusicCallback() {
            @Override
            public void onOperationFail(TimMusicAPIException apiException) {
                Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast.LENGTH_LONG).show();
                if (apiException != null) {
                    // Status 0 and a null message are reported when the exception carries no
                    // network error.
                    int status = (apiException.getNetworkError() != null) ? apiException.getNetworkError().getHttpStatusCodeAsInt() : 0;
                    String message = (apiException.getNetworkError() != null) ? apiException.getNetworkError().getErrorDescription() : null;
                    trackTrapReportingFavouriteArtist(action, status, message);
                }
            }

            @Override
            public void onOperationOnMyMusic(boolean success, int statusCode) {
                CustomLog.d(TAG, "onOperationOnMyFavouritesArtist success?" + success);
                if (success) {
                    // Like updated
                    notifyPropertyChanged(121);
                    notifyPropertyChanged(119);
                    artistView.setRefreshFlag(BaseActivity.RefreshType.MyMusic_artists);
                    artistView.onDrawerMenuLikeUpdateRequested();
                    // Compares enum names to send the matching add or remove event to the
                    // favourite-artist analytics.
                    if (action.name().equals(TrapReportingBL.EnumFavouriteAction.ADD.name())) {
                        FacebookContentAnalyticsUtils.trackingFavouriteArtist(artist, FacebookAnalyticsUtils.EnumFavouriteAction.ADD.name());
                    } else if (action.name().equals(TrapReportingBL.EnumFavouriteAction.REMOVE.name())) {
                        FacebookContentAnalyticsUtils.trackingFavouriteArtist(artist, FacebookAnalyticsUtils.EnumFavouriteAction.REMOVE.name());
                    }
                }
                // Reports the outcome with its status code whether or not the operation succeeded.
                trackTrapReportingFavouriteArtist(action, statusCode, null);
            }
        };
    }

    public void displayPopupMenu(final View v) {
        // The dialog opens with the artist's current like state, so it offers save or delete
        // accordingly.
        CustomDialog addToPlaylist = new CustomDialog.Builder()
                .menuType(CustomDialog.MenuType.ARTIST)
                .title(artistName)
                .subtitle(SharedContextHolder.getInstance().getContext().getString(R.string.artist_popup_title))
                .isLiked(CachingManager.getInstance().isLikeAuthor(artistId))
                .listener(new CustomDialog.DialogActionListener() {
                    @Override
                    public void onActionClicked(int menuId) {
                        switch (menuId) {
                            case R.id.menu_song_startmix:
                                playMixFromPopup(v);
                                break;
                            // Save and delete both call like(null), which decides between add and
                            // remove from the cached like state.
                            case R.id.menu_save_item:
                                AdobeReportingUtils.buildSaveArtistActionTO(mTrackingHeader, ArtistViewModel.this.artistName).trackAction();
                                like(null);
                                break;
                            case R.id.menu_delete_item:
                                like(null);
                                break;
                            // Records the share action and passes the artist id as text plus the
                            // name to the view.
                            case R.id.menu_song_share:
                                AdobeReportingUtils.buildShareArtistActionTO(mTrackingHeader, ArtistViewModel.this.artistName).trackAction();
                                artistView.onSharedArtist(String.valueOf(ArtistViewModel.this.artistId), ArtistViewModel.this.artistName);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build();
        // Shows the dialog through the activity's fragment manager, which requires the view's
        // context to be a BaseActivity.
        addToPlaylist.show(((BaseActivity) artistView.getActivityContext()).getSupportFragmentManager(), "dialog");
    }


    /**
     * Ignored for ids of zero or less; only the one allowed user type can change favourites, and
     * other users see an alert instead.
     */
    public void like(View v) {
        if (artistId > 0) {
            if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
                // With TIM logged user we can operate with artists
                if (!isLiked()) {
                    // Author is not liked
                    AdobeReportingUtils.buildSaveArtistActionTO(mTrackingHeader, artistName).trackAction();
                    myMusicBL.doAddToMyFavouritesArtist(artistId, getOperationOnMyFavouritesArtistCallback(TrapReportingBL.EnumFavouriteAction.ADD), getTag());
                } else {
                    // Author is liked
                    AdobeReportingUtils.buildRemoveArtistActionTO(mTrackingHeader, artistName).trackAction();
                    myMusicBL.doRemoveMyFavouritesArtist(artistId, getOperationOnMyFavouritesArtistCallback(TrapReportingBL.EnumFavouriteAction.REMOVE), getTag());
                }
            } else {
                // With other users we need to display a message
                artistView.displayTimUserAlert();
            }
        }
    }

    /**
     * Expects a non-null artist because it reads the name at once; it updates the name and then
     * notifies two more bound properties.
     */
    public void setArtist(Artist artist) {
        this.artist = artist;
        setArtistName(artist.getName());
        notifyPropertyChanged(52);
        notifyPropertyChanged(119);
    }

    /**
     * Stops the download-progress monitoring that the constructor started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDownloadHelper.stopDownloadProgressMonitoring();
    }

    /**
     * Shows or hides the discography spinner; cleared by both releases callbacks.
     */
    public void setProgressDiscography(boolean progressDiscography){
        this.progressDiscography = progressDiscography;
        notifyPropertyChanged(227);
    }

    /**
     * Recycler-based paging trigger using the same full-page rule; its page and count arguments
     * are not used, since the page index comes from the current reviews count divided by 10.
     */
    public EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener() {
        @Override
        public void onLoadMore(int page, int totalItemsCount) {
            // Check for pagination
            if (CollectionUtils.isNotEmpty(reviews) &&
                    reviews.size() % 10 == 0 &&
                    !stopRetrieveReviews) {

                setShowFooter(true);
                retrieveReviews(reviews.size() / 10);
            }
        }
    };
}
