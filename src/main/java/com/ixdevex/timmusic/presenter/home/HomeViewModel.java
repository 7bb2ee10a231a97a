/*
 * Backs the home screen through data binding: it fetches the editorial home layout, turns each
 * section of the response into observable lists of card models, and fires property-change
 * notifications so bound views redraw. Before any card is built, each fetch result is combined
 * with the offline-download maps and liked-id lists from OfflineManager and CachingManager, whose
 * callbacks nest one inside the other. The my-music and recommendation sections load through
 * separate asynchronous calls, and two atomic counters track how many are still pending; whichever
 * finishes last hands the section list to the HomeView again. start() either reloads everything
 * when the last load is more than ten minutes old or rebuilds only the sections named by refresh
 * flags the view raised, and start()/stop() also drive a five-second banner slideshow. The
 * listen-all action builds a queue from the new-contents songs and starts playback through
 * QueueManager.
 */
package com.ixdevex.timmusic.presenter.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.BR;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.streaming.service.PlayerService;
import com.ixdevex.timmusic.manager.CommentsManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.genericSection.GenericSectionModel;
import com.ixdevex.timmusic.presenter.genre.GenresModel;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.presenter.model.EditorialModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.ShowAllModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.presenter.model.TodayItem;
import com.ixdevex.timmusic.presenter.recommendation.RecommendationHelper;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.home.HomeView;
import com.ixdevex.timmusic.view.home.ShowAllView;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialTodayResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.TodayElement;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AOMEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Banner;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.TodayData;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.CarouselSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenericSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenresSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MomentiSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MyMusicSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.NewSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.PlaylistsSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.RecommendationSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TodaySection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TopChartsSection;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.genre.Genre;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils.TrackingContext;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.timmusicutils.utils.LoginUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.prefs.EncryptedPreferences;

public class HomeViewModel extends ViewModel {

    private static final String TAG = HomeViewModel.class.getSimpleName();

    /**
     * Fetches the editorial home, the Today contents of a time slot and the full new-contents
     * list; every call passes getTag() from the base ViewModel.
     */
    private EditorialBL editorialBL;
    /**
     * Section list of the last editorial response, stored when it is first handed to the view so
     * setMymusicContents and setRecommendationContents can hand it over again; null until a
     * response with sections arrives.
     */
    private List<HomeEditorialSection> mEditorialSections;

    /**
     * Banners of the editorial carousel.
     */
    private ObservableList<EditorialModel> banners;

    /**
     * Each observable list below is replaced by a new instance in the code that fills it rather
     * than cleared, and then announced with its BR id, so bound adapters always receive a fresh
     * list reference.
     */
    private ObservableList<ContentViewModel> newContents;
    /**
     * Playlists of the Today card the user opened; the layout shows them while todaySelected is
     * true.
     */
    private ObservableList<PlaylistModel> todaySelectedPlaylist;
    private ObservableList<ContentViewModel> genres;
    private ObservableList<ContentViewModel> momenti;
    private ObservableList<ContentViewModel> recommendation;
    /**
     * List of card of type playlist in the editorial content.
     */
    private ObservableList<PlaylistModel> playlists;
    /**
     * Merged, date-sorted and trimmed view of the four lists below, rebuilt by setMymusicContents
     * only once all pending my-music loads have reported.
     */
    private ObservableList<ContentViewModel> mymusicContents;
    /**
     * Each of these four lists is filled by its own callback, and an error replaces it with an
     * empty list, so a failed load still counts as done and contributes nothing to the merge.
     */
    private ObservableList<ContentViewModel> mymusicAlbum;
    private ObservableList<ContentViewModel> mymusicPlaylist;
    private ObservableList<ContentViewModel> mymusicMyPlaylist;
    private ObservableList<ContentViewModel> mymusicSong;
    /**
     * List of Today cards.
     */
    private ObservableList<TodayItem> todays;
    private ObservableList<PlaylistModel> topCharts;

    /**
     * Today contents received last; manageRefresh checks its from/to hours to decide whether the
     * current hour has moved into another Today slot.
     */
    private EditorialTodayResponse todayResponse;
    /**
     * Read once from a boolean resource; it picks between phone and tablet image URLs for the
     * Today and momenti backgrounds.
     */
    private boolean isSmartphone;
    /**
     * Sections kept from the last editorial response so manageRefresh can rebuild their cards from
     * the same data with fresh offline and like state, without fetching again.
     */
    private MomentiSection momentiSection;
    private NewSection newContentsSection;
    private PlaylistsSection playlistsSection;
    private boolean progressmymusic;
    private RecommendationSection recommendationSection;
    private TodaySection todaySection;

    /**
     * A null or empty show-all path hides the matching show-all entry: isGenresShowAll tests the
     * genres path, and setMomenti tests the momenti path.
     */
    private String genresShowAllPath;
    private String genresTitle;
    private String momentiBackgroundUrl;
    private String momentiShowAllPath;
    private String momentiSubtitle;
    private String momentiTitle;
    private String newContentsShowAllPath;
    private String newContentsTitle;
    private String playlistsShowAllPath;
    private String playlistsTitle;
    private String recommendationTitle;
    private String todayTitle;
    private String todaySubtitle;
    private String todaySelectedTitle;
    private String topChartsShowAllPath;
    private String topChartsTitle;
    /**
     * Drives the loading and empty states of the layout; it goes false only before the first
     * editorial load and true once that load succeeds or fails.
     */
    private boolean dataLoaded = false;
    private boolean todaySelected;
    private String todayBackgroundUrl;
    /**
     * Color resource id, not a color value; 0 means none was set and getTodayTextColor falls back
     * to the clear Today text color.
     */
    private int todayTextColorRes;
    /**
     * Epoch milliseconds of the last successful editorial response. 0 means never loaded, which
     * makes start() fetch and lets retrieveEditorialHomeContents clear dataLoaded.
     */
    private long homeUpdate = 0;

    /**
     * Generic section models keyed by section id; a later section with the same id replaces the
     * earlier model, and the view looks models up through getGenericSectionModel.
     */
    private HashMap<String, GenericSectionModel> genericSectionModelHashMap = new HashMap<>();
    /**
     * Set once a MyMusicSection has been shown with my music enabled; manageRefresh reloads my
     * music on refresh flags only when this is true.
     */
    private boolean mymusicInHome = false;

    /**
     * Recommendation limits read once in the constructor from encrypted preferences (defaults 3, 5
     * and 25) and handed unchanged to RecommendationHelper.
     */
    private final int mRecommendationLimitSong;
    private final int mRecommendationLimitSongMix;
    /**
     * Song ids from the listening history reported by RecommendationHelper;
     * showReccomendationMixClicked passes them as song seeds.
     */
    private List<Integer> recommendationSeeds = new ArrayList<>();

    private int mEachArtistQuantitySong;

    /**
     * Index of the current page in the banner slideshow.
     */
    private int position;

    /**
     * Manage home refresh for each section based on {@link BaseActivity.RefreshType} signal
     */
    private boolean needRefreshNews = false;
    private boolean needRefreshMomenti = false;
    private boolean needRefreshPlaylists = false;
    private boolean needRefreshMyMusicAlbums = false;
    private boolean needRefreshMyMusicSongs = false;
    private boolean needRefreshMyMusicPlaylists = false;
    private boolean needRefreshToday = false;
    private boolean needRefreshGenericSections = false;

    /**
     * Both business-logic objects are created in the constructor and used only by the retrieve
     * methods for the four my-music lists.
     */
    private MyMusicBL myMusicBL;
    private MyPlaylistBL myPlaylistBL;
    /**
     * Builds the user's own playlists for the my-music row. Like the other three my-music
     * callbacks, every path here (error, empty result, or filled list after the offline and like
     * lookups) ends in one call to setMymusicContents, which is what the pending counter relies
     * on.
     */
    private MyPlaylistBL.MyPlaylistsCallback myPlaylistsCallback = new MyPlaylistBL.MyPlaylistsCallback() {
        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            mymusicPlaylist = new ObservableArrayList<>();
            setMymusicContents();
        }

        @Override
        public void onMyPlaylistsRetrieved(PlaylistsResponse playlistsResponse) {
            CustomLog.d(TAG, "onMyPlaylistsRetrieved " + playlistsResponse);
            mymusicPlaylist = new ObservableArrayList<>();
            // A null or empty response skips both lookups and reports at once with an empty list.
            if (playlistsResponse != null && playlistsResponse.getPlaylists() != null &&
                    playlistsResponse.getPlaylists().size() > 0) {
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager
                        .OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> playlistMap) {
                        CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                            @Override
                            public void onLikeListByTypeReceived(final ArrayList<String> playlistLikes) {
                                TrackingHeader header = TrackingHeader.getHomeMyMusicPlaylistHeader();
                                for (Playlist playlist : playlistsResponse.getPlaylists()) {
                                    boolean isOffline = false;
                                    // Presence of the id in the map and its Boolean value go into
                                    // the model as two separate flags; an id missing from the map
                                    // counts as not offline.
                                    if (playlistMap.containsKey(String.valueOf(playlist.getId()))) {
                                        isOffline = playlistMap.get((String.valueOf(playlist.getId())));
                                    }
                                    PlaylistModel playlistModel = new PlaylistModel(playlist, homeView,
                                            playlistMap.containsKey(String.valueOf(playlist.getId())), false, isOffline,
                                            playlistLikes.contains(String.valueOf(playlist.getId())), "",
                                            TrackingContext.HOME_MY_MUSIC,
                                            header);
                                    // Marks these models as the user's own playlists; the followed
                                    // playlists built in myMusicPlaylistCallback are left
                                    // unmarked.
                                    playlistModel.setPersonal(true);
                                    mymusicPlaylist.add(playlistModel);
                                }
                                setMymusicContents();
                            }
                        }, LikeDB.ContentType.PLAYLIST);
                    }
                }, 1);
            } else {
                setMymusicContents();
            }
        }
    };
    private MyMusicBL.MyMusicReleasesCallback myMusicReleasesCallback = new MyMusicBL
            .MyMusicReleasesCallback() {
        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            mymusicAlbum = new ObservableArrayList<>();
            setMymusicContents();
        }

        @Override
        public void onMyMusicReleasesRetrieved(final ReleasesResponse releasesResponse) {
            CustomLog.d(TAG, "onMyMusicReleasesRetrieved " + releasesResponse);
            mymusicAlbum = new ObservableArrayList<>();
            if (releasesResponse != null && releasesResponse.getReleases() != null &&
                    releasesResponse.getReleases().size() > 0) {
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager
                        .OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> albumMap) {
                        CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                            @Override
                            public void onLikeListByTypeReceived(final ArrayList<String> albumLikes) {
                                TrackingHeader header = TrackingHeader.getHomeMyMusicAlbumHeader();
                                for (Release release : releasesResponse.getReleases()) {
                                    // Only fully or partially streamable releases become cards; a
                                    // null flag counts as false, so the row can hold fewer albums
                                    // than the response returned.
                                    if ((release.getStreamable() != null && release.getStreamable())
                                            || ((release.getPartialStreamable() != null &&
                                            release.getPartialStreamable()))) {
                                        boolean isOffline = false;
                                        if (albumMap.containsKey(String.valueOf(release.getId()))) {
                                            isOffline = albumMap.get(String.valueOf(release.getId()));
                                        }
                                        mymusicAlbum.add(new AlbumModel(release, true, homeView,
                                                albumMap.containsKey(String.valueOf(release.getId())),
                                                isOffline, albumLikes.contains(String.valueOf(release.getId())),
                                                TrackingContext.HOME_MY_MUSIC, header));
                                    }
                                }
                                setMymusicContents();
                            }
                        }, LikeDB.ContentType.RELEASE);
                    }
                }, 0);
            } else {
                setMymusicContents();
            }
        }
    };
    private MyMusicBL.MyMusicPlaylistCallback myMusicPlaylistCallback = new MyMusicBL.MyMusicPlaylistCallback() {
        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            mymusicMyPlaylist = new ObservableArrayList<>();
            setMymusicContents();
        }

        @Override
        public void onMyFavouritesPlaylistsRetrieved(final PlaylistsResponse playlistsResponse) {
            CustomLog.d(TAG, "onMyMusicReleasesRetrieved " + playlistsResponse);
            // Followed playlists go through the same offline and like lookups as the user's own
            // playlists, but their models are not marked personal.
            mymusicMyPlaylist = new ObservableArrayList<>();
            if (playlistsResponse != null && playlistsResponse.getPlaylists() != null &&
                    playlistsResponse.getPlaylists().size() > 0) {
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager
                        .OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> playlistMap) {
                        CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                            @Override
                            public void onLikeListByTypeReceived(final ArrayList<String> playlistLikes) {

                                TrackingHeader header = TrackingHeader.getHomeMyMusicPlaylistHeader();
                                for (Playlist playlist : playlistsResponse.getPlaylists()) {
                                    boolean isOffline = false;
                                    if (playlistMap.containsKey(String.valueOf(playlist.getId()))) {
                                        isOffline = playlistMap.get((String.valueOf(playlist.getId())));
                                    }
                                    mymusicMyPlaylist.add(new PlaylistModel(playlist, homeView,
                                            playlistMap.containsKey(String.valueOf(playlist.getId())), false, isOffline,
                                            playlistLikes.contains(String.valueOf(playlist.getId())), "",
                                            TrackingContext.HOME_MY_MUSIC,
                                            header));
                                }
                                setMymusicContents();
                            }
                        }, LikeDB.ContentType.PLAYLIST);
                    }
                }, 1);
            } else {
                setMymusicContents();
            }
        }
    };
    private MyMusicBL.MyMusicSongsCallback myMusicSongsCallback = new MyMusicBL.MyMusicSongsCallback() {
        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            mymusicSong = new ObservableArrayList<>();
            setMymusicContents();
        }

        @Override
        public void onMyMusicSongsRetrieved(final SongsResponse songsResponse) {
            CustomLog.d(TAG, "onMyMusicReleasesRetrieved " + songsResponse);
            mymusicSong = new ObservableArrayList<>();
            // Unlike the other my-music loads there is no size check here, so an empty song list
            // still goes through the offline lookup; no like lookup is made for songs.
            if (songsResponse != null && songsResponse.getSongs() != null) {
                OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager
                        .OfflineMapByTypeCallback() {
                    @Override
                    public void onOfflineMapReceived(final Map<String, Boolean> songMap) {

                        TrackingHeader header = TrackingHeader.getHomeMyMusicSongHeader();
                        for (Song song : songsResponse.getSongs()) {
                            // Non-streamable songs and songs with a null streamable flag are
                            // dropped.
                            if (song.getStreamable() != null && song.getStreamable()) {
                                boolean isOffline = false;
                                if (songMap.containsKey(String.valueOf(song.getId()))) {
                                    isOffline = songMap.get((String.valueOf(song.getId())));
                                }
                                SingleSongModel songModel = new SingleSongModel(homeView, true, song, true,
                                        false, false, songMap.containsKey(String.valueOf(song.getId())),
                                        isOffline, TrackingContext.HOME_MY_MUSIC, header);
                                mymusicSong.add(songModel);
                            }
                        }
                        setMymusicContents();
                    }
                }, 3);
            } else {
                setMymusicContents();
            }
        }
    };
    private EditorialBL.EditorialCallback mEditorialCallback = new EditorialBL.EditorialCallback() {
        @Override
        public void onEditorialHomeRetrieved(final EditorialResponse editorialResponse) {
            CustomLog.d(TAG, "onEditorialHomeRetrieved " + editorialResponse);
            setDataLoaded(true);
            homeUpdate = System.currentTimeMillis();
            OfflineManager.getInstance().getAllOfflineMaps(new OfflineManager
                    .OfflineMapsCallback() {
                @Override
                public void onOfflineMapsReceived(final Map<String, Boolean> albumMap,
                                                  final Map<String, Boolean> playlistMap,
                                                  final Map<String, Boolean> singleMap) {
                    CachingManager.getInstance().getAllLikeIds(new CachingManager.LikeListCallback() {
                        @Override
                        public void onLikeListReceived(final ArrayList<String> albumLikes,
                                                       final ArrayList<String> playlistLikes,
                                                       final ArrayList<String> songLikes) {
                            setEditorialHomeResponse(editorialResponse, albumMap, playlistMap,
                                    singleMap, albumLikes, playlistLikes, songLikes);
                        }
                    });
                }
            });
        }

        // dataLoaded is set so the loading state ends, but homeUpdate is left unchanged, so the
        // next start() fetches again.
        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            setDataLoaded(true);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast
                    .LENGTH_LONG).show();
        }
    };
    private HomeView homeView;
    /**
     * Fills the Today cards for the slot chosen in evaluateTodays; a null response or null element
     * list leaves the current cards and titles as they were.
     */
    private EditorialBL.EditorialTodayCallback editorialTodayCallback = new EditorialBL
            .EditorialTodayCallback() {
        @Override
        public void onEditorialTodayRetrieved(EditorialTodayResponse todayResponse) {
            if (todayResponse != null && todayResponse.getTodayElements() != null) {
                setTodayTitle(todayResponse.getTitle());
                setTodaySubtitle(todayResponse.getSubtitle());
                // Stored so manageRefresh can compare its hour window with the clock and rebuild
                // the cards from it.
                HomeViewModel.this.todayResponse = todayResponse;
                setTodays(todayResponse.getTodayElements());
            }

        }

        @Override
        public void onError(MMError error) {
            AppHelpers.logError("onError ", error, TAG);
            // Failure of the Today slot also ends the loading state and shows the same generic API
            // error toast as the home load.
            setDataLoaded(true);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_api, Toast
                    .LENGTH_LONG).show();
        }
    };

    /**
     * Pending my-music loads: each round adds 4, and each of the four callbacks takes one away
     * through setMymusicContents.
     */
    private AtomicInteger mAtomicIntegerMyMusic = new AtomicInteger(0);
    /**
     * Pending section groups (recommendation and my music as a whole); it is reset to 0 per
     * editorial response, raised once per group started, and the group that brings it to 0 or
     * below hands the sections to the view.
     */
    private AtomicInteger mAtomicIntegerMyMusicAndRecommendation = new AtomicInteger(0);

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds this
     * view model.
     */
    private Handler slideShowHandler = new Handler();
    /**
     * Advances the banner page every five seconds and wraps from the last page to 0; with three
     * banners the position runs 0, 1, 2, 0. If banners is still null the position only counts up.
     */
    private Runnable galleryUpdater = new Runnable() {
        @Override
        public void run() {
            int position = getPosition();
            if (banners != null && position == banners.size() - 1) {
                position = 0;
            } else {
                position++;
            }
            setPosition(position);
            // Reposts itself, so the slideshow keeps running until stopSlider removes the
            // callback.
            slideShowHandler.postDelayed(this, 5000);
        }
    };

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, Song> songs = new HashMap<>();
    /**
     * Same songs in insertion order; handlePlaySong builds the play queue from this list, not from
     * the map.
     */
    private LinkedList<Song> songLinkedList = new LinkedList<>();
    /**
     * Index in songLinkedList of the song that starts playback; nothing in this class changes it
     * from 0, so the first song starts.
     */
    private int mIndexSongFromNewContents = 0;
    /**
     * Receives the full new-contents list fetched by listenAllClicked, appends its songs to those
     * already taken from the home row, and then starts playback.
     */
    private EditorialBL.EditorialNewContentsCallback editorialNewContentsCallback = new EditorialBL
            .EditorialNewContentsCallback() {
        @Override
        public void onEditorialNewContentsRetrieved(final EditorialNewContentsResponse
                                                            editorialNewContentsResponse) {
            if (editorialNewContentsResponse != null && editorialNewContentsResponse
                    .getEditorialContents() != null) {
                OfflineManager.getInstance().getAllOfflineMaps(new OfflineManager
                        .OfflineMapsCallback() {
                    @Override
                    public void onOfflineMapsReceived(final Map<String, Boolean> albumMap,
                                                      final Map<String, Boolean> playlistMap,
                                                      final Map<String, Boolean> single
                    ) {
                        CachingManager.getInstance().getAllLikeIds(new CachingManager.LikeListCallback() {
                            @Override
                            public void onLikeListReceived(final ArrayList<String> albumLikes,
                                                           final ArrayList<String> playlistLikes,
                                                           final ArrayList<String> songLikes) {
                                for (EditorialContent content :
                                        editorialNewContentsResponse.getEditorialContents()) {

                                    if (content instanceof SongEditorial) {
                                        boolean isOffline = false;
                                        // Editorial content ids are used directly as map keys,
                                        // with no String.valueOf conversion.
                                        if (single.containsKey(content.getId())) {
                                            isOffline = single.get(content.getId());
                                        }
                                        TrackingHeader header = new TrackingHeader("home", "novita", "brani");
                                        // The SingleSongModel is built only to extract the Song
                                        // and its id; it is never added to a visible list.
                                        SongModel song = new SingleSongModel(homeView, true, (SongEditorial) content,
                                                true, true, true, single.containsKey(content.getId()),
                                                isOffline, TrackingContext.GENERIC, header
                                        );
                                        // Songs already present from the home row keep their place
                                        // and only new ids are appended; with A and B on the home
                                        // row and A, B, C in the full list, the queue becomes A,
                                        // B, C.
                                        if (!songs.containsKey(song.getSongId())) {
                                            songs.put(song.getSongId(), song.getSong());
                                            songLinkedList.add(song.getSong());
                                        }
                                    }
                                }
                                // Runs even when the full list added nothing, so loading is hidden
                                // and the home-row songs still play.
                                handlePlaySong();
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onError(MMError error) {
            AppHelpers.showToast(R.string.error_api, 1);
            // On failure, playback still starts with whatever songs the home row supplied.
            handlePlaySong();
        }
    };

    /**
     * Builds the view model for one HomeView. It resets comment permissions and, for Silver
     * profiles, possibly the persisted player queue, then creates the business-logic objects and
     * reads device type and recommendation limits once.
     */
    public HomeViewModel(HomeView homeView) {
        this.homeView = homeView;
        resetPlaylistComment();
        this.editorialBL = new EditorialBL();
        resetPlayerQueue();
        this.myMusicBL = new MyMusicBL();
        this.myPlaylistBL = new MyPlaylistBL();
        this.isSmartphone = SharedContextHolder.getInstance().getContext().getResources()
                .getBoolean(R.bool.smartphone_device);
        LoginUtils.updateLastTimeOnline();
        // These preference keys are read as they stand; the values are final and are not read
        // again while this view model lives.
        this.mRecommendationLimitSong = EncryptedPreferences.getInstance().getInt("reccomandation.limit", 3);
        this.mRecommendationLimitSongMix = EncryptedPreferences.getInstance().getInt("reccomandation.mix.limit", 5);
        this.mEachArtistQuantitySong = EncryptedPreferences.getInstance().getInt("reccomandation.song.limit", 25);
    }

    /**
     * Picks the first TodayData whose hour window contains the current hour, applies its
     * background and text color, and fetches its contents; if no window matches, nothing changes
     * and no request is made.
     */
    private void evaluateTodays(TodaySection todaySection) {
        if (todaySection != null && todaySection.getTodayDataList() != null) {
            // HOUR_OF_DAY is the 0 to 23 hour of the device's local time.
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            for (TodayData todayData : todaySection.getTodayDataList()) {
                if (evaluateTimeToday(todayData.getFromHour(), todayData.getToHour(), currentHour)) {
                    todaySection.getTodayDataList().indexOf(todayData);
                    setTodayBackground(isSmartphone ? todayData.getImageUrl() : todayData
                            .getImageurlTablet());
                    setTodayTextColor(R.color.home_today_text_clear);
                    retrieveEditorialTodayContents(todayData.getPath());
                    break;
                }
            }
        }
    }

    /**
     * Concatenates songs, albums, followed playlists and own playlists in that order; sortByDate
     * then reorders the result by publishing date.
     */
    private void fillMyMusicContent() {
        mymusicContents = new ObservableArrayList<>();
        mymusicContents.addAll(mymusicSong);
        mymusicContents.addAll(mymusicAlbum);
        mymusicContents.addAll(mymusicPlaylist);
        mymusicContents.addAll(mymusicMyPlaylist);
    }

    /**
     * Trims the merged list to the first min(size, limit) items, with limit from preferences
     * (default 6). With 8 items and limit 6 the first 6 are kept; an empty list is returned unless
     * at least six items were collected, so 5 items yield an empty list.
     */
    private ObservableList<ContentViewModel> filterMyMusic() {
        if (CollectionUtils.isNotEmpty(mymusicContents)) {
            final int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
            final int max = Math.min(mymusicContents.size(), limit);
            if (mymusicContents.size() >= 6) {
                ObservableList<ContentViewModel> list = new ObservableArrayList<>();
                for (int i = 0; i < max; i++) {
                    list.add(mymusicContents.get(i));
                }
                return list;
            }
        }
        return new ObservableArrayList<>();
    }

    /**
     * Builds a queue from every song in songLinkedList and plays the one at
     * mIndexSongFromNewContents; the loading indicator is hidden before the empty check, so it is
     * cleared even when there is nothing to play.
     */
    private void handlePlaySong() {
        homeView.hideLoading();
        if (songs != null && !songs.isEmpty()) {
            // songs and songLinkedList are filled together, so a non-empty map means the list
            // holds at least one entry at index 0.
            final Song song = songLinkedList.get(mIndexSongFromNewContents);
            ArrayList<Playable> playables = new ArrayList<>();
            Playable playableSelected = null;
            for (Song s : songLinkedList) {
                Playable playable = TimMusicUtils
                        .fromSongToPlayable(s, (s.getMainArtist() != null ?
                                s.getMainArtist().getName() : ""), false, null,
                                false, false);
                // Compared by reference, so the Playable selected is the one built from this exact
                // Song object.
                if (s == song) {
                    playableSelected = playable;
                }
                playables.add(playable);
            }
            // All tracks go into the queue first; the selected Playable is then played, or the
            // song id is used if no Playable was matched.
            QueueManager.getInstance().addTracks(playables, false);
            if (playableSelected != null) {
                QueueManager.getInstance().play(playableSelected, false, true);
            } else {
                QueueManager.getInstance().play(song.getId(), false, true);
            }
            QueueManager.getInstance().setReportSource(null);
            Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string
                    .loading_streaming_content, Toast.LENGTH_SHORT).show();
        }
    }

    private void manageRefresh() {
        // Clears the previous pass first, so the flags reflect only the refresh types raised since
        // the last start().
        resetBooleanRefresh();

        // Each RefreshType marks the sections that can show that kind of content: songs touch new
        // contents, my-music songs and generic sections; releases touch new contents, my-music
        // albums and generic sections; playlists touch every playlist-bearing section, including
        // Today.
        if (homeView.popRefreshFlag(BaseActivity.RefreshType.home_songs)) {
            needRefreshMyMusicSongs = true;
            needRefreshNews = true;
            needRefreshGenericSections = true;
        }
        if (homeView.popRefreshFlag(BaseActivity.RefreshType.home_releases)) {
            needRefreshNews = true;
            needRefreshMyMusicAlbums = true;
            needRefreshGenericSections = true;
        }
        if (homeView.popRefreshFlag(BaseActivity.RefreshType.home_playlists)) {
            needRefreshNews = true;
            needRefreshMomenti = true;
            needRefreshPlaylists = true;
            needRefreshToday = true;
            needRefreshMyMusicPlaylists = true;
            needRefreshGenericSections = true;
        }

        // snapshot of the flags, used later by the asynchronous callbacks
        final boolean refreshNews = needRefreshNews;
        final boolean refreshMomenti = needRefreshMomenti;
        final boolean refreshPlaylists = needRefreshPlaylists;
        final boolean refreshGenericSections = needRefreshGenericSections;
        // Offline maps and like ids are fetched only when at least one editorial list has to be
        // rebuilt.
        if (refreshNews || refreshMomenti || refreshPlaylists || refreshGenericSections) {
            OfflineManager.getInstance().getAllOfflineMaps(new OfflineManager
                    .OfflineMapsCallback() {
                @Override
                public void onOfflineMapsReceived(final Map<String, Boolean> albumMap, final Map<String, Boolean> playlistMap,
                                                  final Map<String, Boolean> singleMap) {
                    CachingManager.getInstance().getAllLikeIds(new CachingManager.LikeListCallback() {
                        @Override
                        public void onLikeListReceived(final ArrayList<String> albumLikes,
                                                       final ArrayList<String> playlistLikes,
                                                       final ArrayList<String> songLikes) {


                            // A section is null when the last editorial response did not contain
                            // it, so there is nothing to rebuild.
                            if (refreshNews) {
                                if (newContentsSection != null) {
                                    setNewContents(newContentsSection.getNewlist(), albumMap,
                                            playlistMap, singleMap, albumLikes, playlistLikes, songLikes);
                                }
                            }

                            if (refreshMomenti) {
                                if (momentiSection != null) {
                                    setMomenti(momentiSection.getMomenti(), playlistMap,
                                            playlistLikes);
                                }
                            }

                            if (refreshPlaylists) {
                                if (playlistsSection != null) {
                                    setPlaylists(playlistsSection.getPlaylists(), playlistMap,
                                            playlistLikes);
                                }
                            }

                            if (refreshGenericSections) {
                                // Each generic section rebuilds its own cards from the fresh
                                // offline and like data.
                                if (genericSectionModelHashMap != null && !genericSectionModelHashMap.isEmpty()) {
                                    Iterator iterator = genericSectionModelHashMap.entrySet().iterator();
                                    GenericSectionModel genericSectionModel = null;
                                    while (iterator.hasNext()) {
                                        Map.Entry pair = (Map.Entry) iterator.next();
                                        genericSectionModel = (GenericSectionModel) pair.getValue();
                                        genericSectionModel.refresh(albumMap, playlistMap, singleMap, albumLikes,
                                                playlistLikes, songLikes);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }

        // My music reloads only if it is part of the home and one of its three content kinds
        // changed.
        if ((needRefreshMyMusicSongs || needRefreshMyMusicAlbums || needRefreshMyMusicPlaylists)
                && mymusicInHome) {
            refreshMyMusic();
        }

        // Today has two cases: the loaded slot has expired and a new one is chosen, or playlists
        // changed and the current cards are rebuilt.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // With a slot from 6 to 12 and the clock at 13, the window check fails and evaluateTodays
        // chooses and fetches the slot that now applies; a null from or to hour leaves that side
        // open.
        if (todayResponse != null && !evaluateTimeToday(todayResponse.getFromHour(),
                todayResponse.getToHour(), currentHour)) {
            evaluateTodays(todaySection);
        } else if (needRefreshToday) {
            // The cards are rebuilt from the stored response without a request, which refreshes
            // their offline and like state.
            if (todayResponse != null && todayResponse.getTodayElements() != null) {
                setTodays(todayResponse.getTodayElements());
            }
        }
    }

    /**
     * Both ids are notified because isRecommendationVisible is derived from the recommendation
     * list.
     */
    private void notifyRecommendationChanged() {
        notifyPropertyChanged(BR.recommendation);
        notifyPropertyChanged(BR.recommendationVisible);
    }

    private void resetBooleanRefresh() {
        needRefreshNews = false;
        needRefreshMomenti = false;
        needRefreshPlaylists = false;
        needRefreshMyMusicAlbums = false;
        needRefreshMyMusicSongs = false;
        needRefreshMyMusicPlaylists = false;
        needRefreshToday = false;
        needRefreshGenericSections = false;
    }

    /**
     * Handles player queue reset for Silver profile
     */
    private void resetPlayerQueue() {
        // A remote counter higher than the local one clears the persisted queue once and stores
        // the remote value locally. With remote 2 and local 1 the queue is cleared and local
        // becomes 2; on the next launch 2 > 2 is false, so nothing is cleared until the remote
        // value rises again.
        int remotePlayerQueueReset = EncryptedPreferences.getInstance().getInt(
                "prefs_remote_silver_force_player_queue_reset", 1);
        int localPlayerQueueReset = EncryptedPreferences.getInstance().getInt(
                "prefs_local_silver_force_player_queue_reset", 1);
        if (remotePlayerQueueReset > localPlayerQueueReset && SessionManager.getInstance().isSilverProfile()) {
            PlayerService.clearPersistedQueue();
            EncryptedPreferences.getInstance().putInt("prefs_local_silver_force_player_queue_reset", remotePlayerQueueReset);
        }
    }

    /**
     * Only the first load (homeUpdate still 0) switches the screen to the not-loaded state; later
     * reloads keep the current content on screen while the request runs.
     */
    private void retrieveEditorialHomeContents() {
        if (homeUpdate <= 0) {
            setDataLoaded(false);
        }
        editorialBL.doRetrieveEditorialHomeContents(mEditorialCallback, getTag());
    }

    /**
     * Turns on the my-music progress flag and requests the first page (offset 0, up to the
     * horizontal limit) only for TIM_USER sessions; retrieveMyMusicSongs, retrieveMyMusicPlaylist
     * and retrieveMyPlaylist follow the same pattern.
     */
    private void retrieveMyMusicAlbums() {
        setProgressmymusic(true);
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
            myMusicBL.doRetrieveMyMusicReleases(0, limit, null, myMusicReleasesCallback,
                    getTag());
        }
    }

    private void retrieveMyMusicPlaylist() {
        setProgressmymusic(true);
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
            myMusicBL.doRetrieveMyMusicPlaylist(0, limit, myMusicPlaylistCallback,
                    getTag());
        }
    }

    private void retrieveMyMusicSongs() {
        setProgressmymusic(true);
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
            myMusicBL.doRetrieveMyMusicSongs(0, limit, null,
                    myMusicSongsCallback, getTag());
        }
    }

    private void retrieveMyPlaylist() {
        setProgressmymusic(true);
        if (SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
            int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
            myPlaylistBL.doRetrieveMyPlaylists(0, limit, myPlaylistsCallback, getTag());
        }

    }

    /**
     * Starts a RecommendationHelper with the limits read in the constructor. History ids arrive
     * through one callback and songs through another, and every song outcome ends in
     * setRecommendationContents, which takes this group's turn on the shared counter.
     */
    private void retrieveRecommendation() {

        /*
         * the offline state are retrieved on RecommendationHelper.OnRecommendationCallback.onRecommendationSongRetrieved
         * method
         */
        new RecommendationHelper(mRecommendationLimitSong, mRecommendationLimitSongMix, mEachArtistQuantitySong, new RecommendationHelper
                .OnRecommendationCallback() {

            @Override
            public void onError(final MMError error) {
                AppHelpers.logError("onError ", error, TAG);
                recommendation = new ObservableArrayList<>();
                setRecommendationContents();

            }

            @Override
            public void onHistoryEntryRetrieved(final List<Integer> ids) {
                // Cleared and refilled in place, so the list returned by getRecommendationSeeds
                // keeps the same reference.
                recommendationSeeds.clear();
                recommendationSeeds.addAll(ids);

            }

            @Override
            public void onRecommendationSongRetrieved(final List<Song> songsResponse) {
                if (songsResponse != null) {
                    // Shuffles the received list in place and then looks only at its first
                    // min(size, limit) songs; with 10 songs and limit 6, six are checked and
                    // non-streamable ones are skipped, so the row may hold fewer than six.
                    Collections.shuffle(songsResponse);
                    recommendation = new ObservableArrayList<>();
                    final int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
                    final int max = Math.min(songsResponse.size(), limit);
                    OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager
                            .OfflineMapByTypeCallback() {
                        @Override
                        public void onOfflineMapReceived(final Map<String, Boolean> songMap) {
                            TrackingHeader header = TrackingHeader.getHomeSongHeader();
                            for (int i = 0; i < max; i++) {
                                Song song = songsResponse.get(i);
                                if (song.getStreamable() != null && song.getStreamable()) {

                                    boolean isOffline = false;
                                    if (songMap.containsKey(String.valueOf(song.getId()))) {
                                        isOffline = songMap.get((String.valueOf(song.getId())));
                                    }

                                    recommendation.add(new SingleSongModel(homeView, true, song,
                                            true, false,
                                            false, songMap.containsKey(String.valueOf(song.getId())), isOffline,
                                            TrackingContext
                                                    .HOME_RECOMMENDATION,
                                            header
                                    ));
                                }
                            }
                            setRecommendationContents();
                        }
                    }, 3);
                } else {
                    setRecommendationContents();
                }
            }
        }).start();
    }

    /**
     * Walks the editorial sections and fills the matching observables, starting the asynchronous
     * my-music and recommendation loads where their sections appear, then hands the full section
     * list to the view.
     */
    private void setEditorialHomeResponse(EditorialResponse editorialResponse, Map<String,
            Boolean> albumMap, Map<String, Boolean> playlistMap, Map<String, Boolean> singleMap,
                                          ArrayList<String> albumLikes, ArrayList<String> playlistLikes, ArrayList<String> songLikes) {
        // Reset before counting, so the sections of this response alone decide how many groups
        // must finish before the next hand-over.
        mAtomicIntegerMyMusicAndRecommendation.set(0);
        if (editorialResponse != null && editorialResponse.getSections() != null) {
            // Section types are told apart by instanceof, and only the first matching branch runs
            // for each section.
            for (HomeEditorialSection homeSection : editorialResponse.getSections()) {
                if (homeSection instanceof CarouselSection) {
                    CarouselSection section = (CarouselSection) homeSection;
                    setBanners(section.getBanners());
                } else if (homeSection instanceof NewSection) {
                    NewSection section = (NewSection) homeSection;
                    newContentsSection = section;
                    setNewContents(section.getNewlist(), albumMap, playlistMap, singleMap, albumLikes, playlistLikes, songLikes);
                    setNewContentsTitle(section.getTitle());
                    setNewContentsShowAllPath(section.getFullListPath());
                } else if (homeSection instanceof TodaySection) {
                    todaySection = (TodaySection) homeSection;
                    evaluateTodays(todaySection);
                } else if (homeSection instanceof TopChartsSection) {
                    TopChartsSection section = (TopChartsSection) homeSection;
                    setTopCharts(section.getTopcharts(), playlistMap, playlistLikes);
                    setTopChartsTitle(section.getTitle());
                    setTopChartsShowAllPath(section.getFullListPath());
                } else if (homeSection instanceof MomentiSection) {
                    MomentiSection section = (MomentiSection) homeSection;
                    momentiSection = section;
                    // The show-all path is set before setMomenti because setMomenti reads it to
                    // decide whether to append the show-all card.
                    setMomentiShowAllPath(section.getFullListPath());
                    setMomenti(section.getMomenti(), playlistMap, playlistLikes);
                    setMomentiTitle(section.getTitle());
                    setMomentiSubtitle(section.getSubtitle());
                    setMomentiBackgroundUrl(isSmartphone ? section.getImageBackgroundUrl() : section
                            .getImageTabletBackground());
                } else if (homeSection instanceof GenresSection) {
                    GenresSection section = (GenresSection) homeSection;
                    setGenresShowAllPath(section.getFullListPath());
                    setGenres(section.getGenres());
                    setGenresTitle(section.getTitle());
                } else if (homeSection instanceof PlaylistsSection) {
                    PlaylistsSection section = (PlaylistsSection) homeSection;
                    playlistsSection = section;
                    setPlaylists(section.getPlaylists(), playlistMap, playlistLikes);
                    setPlaylistsTitle(section.getTitle());
                    setPlaylistsShowAllPath(section.getFullListPath());
                } else if (homeSection instanceof RecommendationSection && SessionManager
                        .getInstance()
                        .hasRecommendation()) {
                    mAtomicIntegerMyMusicAndRecommendation.incrementAndGet();
                    recommendationSection = (RecommendationSection) homeSection;
                    setRecommendationTitle(recommendationSection.getTitle());
                    retrieveRecommendation();
                } else if (homeSection instanceof MyMusicSection) {
                    if (SessionManager.getInstance().isMyMusicEnabled()) {
                        mAtomicIntegerMyMusicAndRecommendation.incrementAndGet();
                        // Four pending loads (albums, songs, followed playlists, own playlists)
                        // are registered before any of them is started.
                        mAtomicIntegerMyMusic.addAndGet(4);
                        mymusicInHome = true;
                        retrieveMyMusicAlbums();
                        retrieveMyMusicSongs();
                        retrieveMyMusicPlaylist();
                        retrieveMyPlaylist();
                    }

                } else if (homeSection instanceof GenericSection) {
                    GenericSection section = (GenericSection) homeSection;
                    // Each generic section gets its own model, built right away with the offline
                    // and like data of this response.
                    GenericSectionModel genericSectionModel = new GenericSectionModel(homeView);
                    genericSectionModel.setGenericSectionTitle(section.getTitle());
                    genericSectionModel.setGenericSectionContents(section.getContentList(), albumMap, playlistMap, singleMap,
                            albumLikes, playlistLikes, songLikes);
                    genericSectionModel.setShape(section.getShape());
                    genericSectionModel.setImageUrl_smartphone(section.getImageUrl_url());
                    genericSectionModel.setImageUrl_tablet(section.getImageUrl_tablet());
                    genericSectionModelHashMap.put(section.getId(), genericSectionModel);
                }
            }


            // The view receives a copy, while mEditorialSections keeps the response's own list for
            // the hand-overs that happen after my music and recommendation finish.
            this.homeView.addSections(new ArrayList<>(mEditorialSections = editorialResponse.getSections()));
        }


    }

    /**
     * Called once by each my-music load as it finishes. The load that brings the counter to 0 or
     * below merges, sorts and trims the four lists and notifies; with 4 pending, the first three
     * calls only turn off the progress flag.
     */
    private void setMymusicContents() {
        setProgressmymusic(false);
        if (mAtomicIntegerMyMusic.decrementAndGet() <= 0) {
            fillMyMusicContent();
            sortByDate();
            mymusicContents = filterMyMusic();
            notifyPropertyChanged(BR.mymusicContents);
            // Completing my music also takes its turn on the group counter; if recommendation has
            // already finished, the sections go to the view again so the my-music row can appear.
            if (mAtomicIntegerMyMusicAndRecommendation.decrementAndGet() <= 0) {
                if (mEditorialSections != null) {
                    // An empty list is handed over when no editorial response has been stored.
                    homeView.addSections(new ArrayList<>(mEditorialSections));
                } else {
                    homeView.addSections(new ArrayList<HomeEditorialSection>());
                }
            }

        }
    }

    private void setRecommendationContents() {
        // The show-all entry is appended only when at least one recommended song is present, so an
        // empty or failed result stays empty and isRecommendationVisible stays false.
        if (recommendation != null && !recommendation.isEmpty()) {
            ShowAllModel showAllModel = new ShowAllModel(AppHelpers.getString(R.string.reccomended_section_show_all), new ShowAllView
                    () {
                @Override
                public void onShowAllRequested() {
                    showAllReccomendedClicked(null);
                }

                @Override
                public boolean popRefreshFlag(BaseActivity.RefreshType refreshType) {
                    return false;
                }
            });
            recommendation.add(showAllModel);
        }
        // The recommendation section takes its turn on the shared counter here, whether it ends
        // with songs, empty or in error. Whichever of recommendation or my music finishes last
        // triggers the re-add of the sections.
        if (mAtomicIntegerMyMusicAndRecommendation.decrementAndGet() <= 0) {
            if (mEditorialSections != null) {
                homeView.addSections(new ArrayList<>(mEditorialSections));
            } else {
                homeView.addSections(new ArrayList<HomeEditorialSection>());
            }
        }
        notifyRecommendationChanged();
    }

    /**
     * Sorts newest first by comparing the second item's date with the first; an item dated 2020
     * comes before one dated 2019.
     */
    private void sortByDate() {
        if (CollectionUtils.isNotEmpty(mymusicContents)) {
            Collections.sort(mymusicContents, new Comparator<ContentViewModel>() {
                @Override
                public int compare(final ContentViewModel object1, final ContentViewModel object2) {
                    return object2.getPublishingDate().compareTo(object1.getPublishingDate());
                }
            });
        }

    }

    @Bindable
    public String getListenAllString() {
        // Text comes from the app's keyed text lookup rather than from Android string resources.
        return AppHelpers.getText("newsSection.playAllSongs");
    }

    @Bindable
    public String getMomentiBackgroundUrl() {
        if (!SessionManager.getInstance().isSilverProfile()) {
            // momenti section has background only in silver flavor
            return null;
        }
        return momentiBackgroundUrl;
    }

    @Bindable
    public String getTodayBackground() {
        // Returns an empty string instead of null when no background has been set.
        if (TextUtils.isEmpty(todayBackgroundUrl)) {
            return "";
        }
        return todayBackgroundUrl;
    }

    @Bindable
    public int getTodayTextColor() {

        // A positive value is treated as a color resource id and resolved to a color; otherwise
        // the clear Today text color is used.
        if (todayTextColorRes > 0) {
            return ContextCompat.getColor(SharedContextHolder.getInstance().getContext(), todayTextColorRes);
        } else {
            return ContextCompat.getColor(SharedContextHolder.getInstance().getContext(), R.color
                    .home_today_text_clear);
        }
    }

    /**
     * Time of the last accepted listen-all click; 0 means no click has been accepted yet.
     */
    private long timeMillisButtonListenAllClicked = 0;

    public void listenAllClicked(View view) {
        long timeMillis = System.currentTimeMillis();
        //In order to prevent click spamming the user has to wait 1 seconds to send another get songs
        //News from editorial request
        if (timeMillis > timeMillisButtonListenAllClicked + 1000 || timeMillisButtonListenAllClicked == 0) {
            timeMillisButtonListenAllClicked = System.currentTimeMillis();
            AdobeReportingUtils.buildNewsListeningAllTO().trackAction();
            homeView.showLoading(true);
            // The loading indicator shown here is hidden in handlePlaySong once the full list has
            // been processed.
            editorialBL.doRetrieveNewContentsEditorial(newContentsShowAllPath, editorialNewContentsCallback, getTag());
        }
    }

    /**
     * Restarts the four my-music loads and registers them as pending on both counters before any
     * request goes out, so the last callback merges the lists and hands the sections to the view
     * again.
     */
    public void refreshMyMusic() {
        mAtomicIntegerMyMusicAndRecommendation.addAndGet(1);
        mAtomicIntegerMyMusic.addAndGet(4);
        retrieveMyMusicAlbums();
        retrieveMyMusicSongs();
        retrieveMyMusicPlaylist();
        retrieveMyPlaylist();
    }

    /**
     * Rebuilds the banner list, skipping AOM banners unless the session allows them, and always
     * reports to the view whether an AOM banner was present and its title and click URL, using
     * empty strings when there is none.
     */
    public void setBanners(List<Banner> editorialBanners) {
        banners = new ObservableArrayList<>();
        boolean containsAOM = false;
        AOMEditorial aomEditorial = null;
        if (!CollectionUtils.isEmpty(editorialBanners)) {
            for (Banner banner : editorialBanners) {
                boolean isAOMBanner = banner.getEditorialContent() instanceof AOMEditorial;
                if (isAOMBanner) {
                    aomEditorial = (AOMEditorial) banner.getEditorialContent();
                }
                // Presence is recorded even when the banner itself is skipped, so the view learns
                // about AOM content it does not show as a slide.
                containsAOM = (containsAOM || isAOMBanner);
                if (isAOMBanner && !SessionManager.getInstance().showAOMBannerIfPresent()) {
                    // AOM banners are skipped unless the session allows showing them
                    continue;
                }
                banners.add(new EditorialModel(homeView, banner));
            }
            // Notified only for a non-empty input; a null or empty input leaves the new empty list
            // unannounced.
            notifyPropertyChanged(BR.banners);
        }
        String aomTitle = aomEditorial != null ? aomEditorial.getTitle() : "";
        String aomClickUrl = aomEditorial != null ? aomEditorial.getClickUrl() : "";

        homeView.setAOMBannerPresent(containsAOM, aomTitle, aomClickUrl);
    }

    /**
     * Sets the {@link #dataLoaded} flag and notifies the binding.
     *
     * @param dataLoaded
     *         boolean true if data are loaded, false otherwise.
     */
    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
        notifyPropertyChanged(BR.dataLoaded);
    }

    /**
     * Adds every genre without a limit and appends a show-all card when there is at least one
     * genre and a show-all path; a null input leaves an empty list that is not notified.
     */
    public void setGenres(List<Genre> genres) {
        this.genres = new ObservableArrayList<>();
        if (genres != null) {
            for (Genre genre : genres) {
                this.genres.add(new GenresModel(homeView, genre));
            }
            if (genres.size() > 0 && isGenresShowAll()) {
                ShowAllModel showAllModel = new ShowAllModel(AppHelpers.getString(R.string.genres_section_show_all),
                        new ShowAllView() {
                            @Override
                            public void onShowAllRequested() {
                                showAllGenresClicked(null);
                            }

                            @Override
                            public boolean popRefreshFlag(BaseActivity.RefreshType refreshType) {
                                return false;
                            }
                        });
                this.genres.add(showAllModel);
            }
            notifyPropertyChanged(BR.genres);
        }
    }

    public void setProgressmymusic(boolean progressmymusic) {
        this.progressmymusic = progressmymusic;
        notifyPropertyChanged(BR.progressmymusic);
    }

    public void setGenresShowAllPath(String genresShowAllPath) {
        this.genresShowAllPath = genresShowAllPath;
        notifyPropertyChanged(BR.genresShowAll);
    }

    public void setGenresTitle(String genresTitle) {
        this.genresTitle = genresTitle;
        notifyPropertyChanged(BR.genresTitle);
    }

    /**
     * Builds up to the horizontal limit of momenti playlists (default 6), hides their titles on
     * Silver profiles, and appends a show-all card when there are cards and the momenti show-all
     * path is set.
     */
    public void setMomenti(List<PlaylistEditorial> playlists, Map<String, Boolean> playlistMap,
                           ArrayList<String> playlistLikes) {
        this.momenti = new ObservableArrayList<>();
        TrackingHeader header = TrackingHeader.getHomeMomentiPlaylistHeader();

        if (playlists != null) {
            int limit = EncryptedPreferences.getInstance().getInt("limit_horizontal", 6);
            final int max = Math.min(playlists.size(), limit);
            boolean showTitle = !SessionManager.getInstance().isSilverProfile();
            for (int i = 0; i < max; i++) {
                boolean isOffline = false;
                if (playlistMap.containsKey(playlists.get(i).getId())) {
                    isOffline = playlistMap.get(playlists.get(i).getId());
                }
                PlaylistModel playlistModel = new PlaylistModel(playlists.get(i), homeView,
                        playlistMap.containsKey(playlists.get(i).getId()), isOffline, playlistLikes.contains(playlists.get(i).getId())
                        , TrackingContext.HOME_MOMENTI, header);
                playlistModel.setShowTitle(showTitle);
                this.momenti.add(playlistModel);
            }
            if (this.momenti.size() > 0 && !TextUtils.isEmpty(getMomentiShowAllPath())) {
                ShowAllModel showAllModel = new ShowAllModel(AppHelpers.getString(R.string.momenti_section_show_all),
                        new ShowAllView() {
                            @Override
                            public void onShowAllRequested() {
                                showAllMomentiClicked(null);
                            }

                            @Override
                            public boolean popRefreshFlag(BaseActivity.RefreshType refreshType) {
                                return false;
                            }
                        });
                this.momenti.add(showAllModel);
            }
            notifyPropertyChanged(BR.momenti);
        }
    }


    public void setMomentiBackgroundUrl(String momentiBackgroundUrl) {
        this.momentiBackgroundUrl = momentiBackgroundUrl;
        notifyPropertyChanged(BR.momentiBackgroundUrl);
    }

    public void setMomentiShowAllPath(String momentiShowAllPath) {
        this.momentiShowAllPath = momentiShowAllPath;
        notifyPropertyChanged(BR.momentiShowAllPath);
    }

    public void setMomentiSubtitle(String momentiSubtitle) {
        this.momentiSubtitle = momentiSubtitle;
        notifyPropertyChanged(BR.momentiSubtitle);
    }

    public void setMomentiTitle(String momentiTitle) {
        this.momentiTitle = momentiTitle;
        notifyPropertyChanged(BR.momentiTitle);
    }

    /**
     * Sets the new contents list of objects ({@link #newContents}) by taking the elements from the given
     * {@param newContents} list.
     *
     * @param newContents
     *         a list of {@link EditorialContent} generic objects that represent the contents to
     *         put in the {@link ObservableList} list of objects.
     */
    public void setNewContents(List<EditorialContent> newContents, Map<String, Boolean>
            albumMap, Map<String, Boolean> playlistMap, Map<String, Boolean> singleMap,
                               ArrayList<String> albumLikes, ArrayList<String> playlistLikes, ArrayList<String> songLikes) {
        // The song map and list are cleared with the cards, so listen-all plays only songs of the
        // current new-contents data.
        this.newContents = new ObservableArrayList<>();
        this.songs.clear();
        this.songLinkedList.clear();
        if (newContents != null) {
            int limit = EncryptedPreferences.getInstance()
                    .getInt("limit_horizontal", 6);
            // With 10 contents and limit 6 only the first 6 become cards; a show-all card is then
            // added as a seventh entry.
            final int max = Math.min(newContents.size(), limit);
            for (int i = 0; i < max; i++) {
                ContentViewModel content = null;
                EditorialContent editorialContent = newContents.get(i);
                if (editorialContent instanceof AlbumEditorial) {
                    TrackingHeader header = TrackingHeader.getAllNewContentAlbumHeader();
                    boolean isOffline = false;
                    if (albumMap.containsKey(editorialContent.getId())) {
                        isOffline = albumMap.get(editorialContent.getId());
                    }
                    content = new AlbumModel((AlbumEditorial) editorialContent, homeView, albumMap.containsKey(editorialContent.getId()), isOffline, albumLikes.contains(editorialContent.getId()),
                            TrackingContext.HOME_NEW,
                            header);
                } else if (editorialContent instanceof PlaylistEditorial) {
                    TrackingHeader header = TrackingHeader.getAllNewContentPlaylistHeader();
                    boolean isOffline = false;
                    if (playlistMap.containsKey(editorialContent.getId())) {
                        isOffline = playlistMap.get(editorialContent.getId());
                    }
                    content = new PlaylistModel((PlaylistEditorial) editorialContent, homeView,
                            playlistMap.containsKey(editorialContent.getId()), isOffline,
                            playlistLikes.contains(editorialContent.getId()), TrackingContext.HOME_NEW,
                            header);
                } else if (editorialContent instanceof SongEditorial) {
                    TrackingHeader header = new TrackingHeader("home", "novita", "brani");
                    boolean isOffline = false;

                    if (singleMap.containsKey(editorialContent.getId())) {
                        isOffline = singleMap.get(editorialContent.getId());
                    }
                    SongModel song = new SingleSongModel(homeView, true, (SongEditorial) editorialContent,
                            true, false, false, singleMap.containsKey(editorialContent.getId()), isOffline,
                            TrackingContext.HOME_NEW, header);
                    // Only the songs on the home row are recorded here; listenAllClicked later
                    // appends the rest of the full list.
                    songs.put(song.getSongId(), song.getSong());
                    songLinkedList.add(song.getSong());
                    content = song;
                }
                this.newContents.add(content);
            }
            if (this.newContents.size() > 0) {
                ShowAllModel showAllModel = new ShowAllModel(AppHelpers.getString(R.string.newcontents_show_all),
                        new ShowAllView() {
                            @Override
                            public void onShowAllRequested() {
                                showAllNewContentsClicked(null);
                            }

                            @Override
                            public boolean popRefreshFlag(BaseActivity.RefreshType refreshType) {
                                return false;
                            }
                        });
                this.newContents.add(showAllModel);
            }
            notifyPropertyChanged(BR.newContents);
        }
    }

    public void setNewContentsShowAllPath(String newContentsShowAllPath) {
        this.newContentsShowAllPath = newContentsShowAllPath;
        notifyPropertyChanged(BR.newContentsShowAllPath);
    }

    public void setNewContentsTitle(String newContentsTitle) {
        this.newContentsTitle = newContentsTitle;
        notifyPropertyChanged(BR.newContentsTitle);
    }

    /**
     * Sets the playlists list of objects ({@link #playlists}) by taking the elements from the given
     * {@param playlists} list.
     *
     * @param playlists
     *         a list of {@link PlaylistEditorial} objects that contain the playlists to be put in
     *         the {@link ObservableArrayList}
     */
    public void setPlaylists(List<PlaylistEditorial> playlists, Map<String, Boolean> playlistMap,
                             ArrayList<String> playlistLikes) {
        // A null input keeps the previous playlist list; otherwise up to limit_pager (default 3)
        // playlists become pager cards.
        if (playlists != null) {
            TrackingHeader header = TrackingHeader.getExclusiveContentHeader();
            int limit = EncryptedPreferences.getInstance().getInt("limit_pager", 3);
            final int max = Math.min(playlists.size(), limit);
            this.playlists = new ObservableArrayList<>();
            for (int i = 0; i < max; i++) {
                boolean isOffline = false;

                if (playlistMap.containsKey(playlists.get(i).getId())) {
                    isOffline = playlistMap.get(playlists.get(i).getId());
                }
                PlaylistModel playlistModel = new PlaylistModel(playlists.get(i), homeView,
                        playlistMap.containsKey(playlists.get(i).getId()), isOffline, playlistLikes.contains(playlists.get(i).getId())
                        , TrackingContext.HOME_EXCLUSIVE_CONTENTS, header);
                this.playlists.add(playlistModel);
            }
            notifyPropertyChanged(BR.playlists);
        }
    }

    public void setPlaylistsShowAllPath(String playlistsShowAllPath) {
        this.playlistsShowAllPath = playlistsShowAllPath;
        notifyPropertyChanged(BR.playlistsShowAllPath);
    }

    public void setPlaylistsTitle(String playlistsTitle) {
        this.playlistsTitle = playlistsTitle;
        notifyPropertyChanged(BR.playlistsTitle);
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(BR.position);
    }

    public void setRecommendationTitle(String recommendationTitle) {
        this.recommendationTitle = recommendationTitle;
        notifyPropertyChanged(BR.recommendationTitle);
    }

    public void setTodayBackground(String todayBackground) {
        this.todayBackgroundUrl = todayBackground;
        notifyPropertyChanged(BR.todayBackground);
    }

    public void setTodaySelected(boolean todaySelected) {
        this.todaySelected = todaySelected;
        notifyPropertyChanged(BR.todaySelected);
    }


    /**
     * Sets the playlists list of objects ({@link #todaySelectedPlaylist}) by taking the elements
     * from the given {@param playlists} list.
     *
     * @param playlists
     *         a list of {@link PlaylistModel} objects that contain the playlists to shown in the
     *         cards.
     */
    public void setTodaySelectedPlaylist(List<PlaylistModel> playlists) {
        // A null input keeps the previous list; the models are copied into a new observable list
        // and are not rebuilt.
        if (playlists != null) {
            todaySelectedPlaylist = new ObservableArrayList<>();
            for (PlaylistModel playlistModel : playlists) {
                todaySelectedPlaylist.add(playlistModel);
            }
            notifyPropertyChanged(BR.todaySelectedPlaylist);
        }


    }

    public void setTodaySelectedTitle(String todaySelectedTitle) {
        this.todaySelectedTitle = todaySelectedTitle;
        notifyPropertyChanged(BR.todaySelectedTitle);
    }

    public void setTodaySubtitle(String todaySubtitle) {
        this.todaySubtitle = todaySubtitle;
        notifyPropertyChanged(BR.todaySubtitle);
    }

    public void setTodayTextColor(int todayTextColor) {
        this.todayTextColorRes = todayTextColor;
        notifyPropertyChanged(BR.todayTextColor);
    }

    public void setTodayTitle(String todayTitle) {
        this.todayTitle = todayTitle;
        notifyPropertyChanged(BR.todayTitle);
    }

    /**
     * Sets the todays list of objects ({@link #todays}) by taking the elements from the given
     * {@param todayElements} list.
     *
     * @param todayElements
     *         a list of {@link TodayElement} objects that contain the playlists to be put in the
     *         todays {@link ObservableArrayList}.
     */
    public void setTodays(List<TodayElement> todayElements) {
        // The old cards are replaced by an empty list at once, and the filled list is announced
        // only after the offline and like lookups return.
        todays = new ObservableArrayList<>();
        final TrackingHeader header = TrackingHeader.getHomePlaylistHeader();

        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager
                .OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(final Map<String, Boolean> playlistMap) {
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                    @Override
                    public void onLikeListByTypeReceived(final ArrayList<String> playlistLikes) {
                        for (TodayElement todayElement : todayElements) {
                            final ArrayList<PlaylistModel> selectedPlaylists = new ArrayList<>();
                            if (todayElement.getPlaylists() != null) {
                                for (PlaylistEditorial playlist : todayElement.getPlaylists()) {
                                    boolean isOffline = false;

                                    if (playlistMap.containsKey(playlist.getId())) {
                                        isOffline = playlistMap.get(playlist.getId());
                                    }
                                    selectedPlaylists.add(new PlaylistModel(playlist, homeView,
                                            playlistMap.containsKey(playlist.getId()), isOffline, playlistLikes.contains(playlist.getId()),
                                            TrackingContext.HOME_TODAY, header));
                                }
                            }
                            // Each TodayItem takes the text color in effect when it is built, so a
                            // color change later does not reach cards already created.
                            todays.add(new TodayItem(todayElement.getTitle(), selectedPlaylists, homeView, getTodayTextColor()));
                        }
                        notifyPropertyChanged(BR.todays);
                    }
                }, LikeDB.ContentType.PLAYLIST);
            }
        }, 3);
    }

    /**
     * Sets the playlists list of objects ({@link #topCharts}) by taking the elements from the given
     * {@param topchartsPlaylists} list.
     *
     * @param topchartsPlaylists
     *         a list of {@link PlaylistEditorial} objects that contain the playlists to be put in
     *         {@link ObservableArrayList} topcharts.
     */
    public void setTopCharts(List<PlaylistEditorial> topchartsPlaylists, Map<String, Boolean>
            playlistMap, ArrayList<String> playlistLikes) {
        // Top charts use an integer resource as their limit rather than a preference value.
        topCharts = new ObservableArrayList<>();
        TrackingHeader header = TrackingHeader.getHomeTopChartsPlaylistHeader();
        if (topchartsPlaylists != null) {
            int max = SharedContextHolder.getInstance().getContext().getResources().getInteger(R
                    .integer.topcharts_max_elem);
            final int maximumInSize = Math.min(topchartsPlaylists.size(), max);
            for (int i = 0; i < maximumInSize; i++) {
                boolean isOffline = false;
                if (playlistMap.containsKey(topchartsPlaylists.get(i).getId())) {
                    isOffline = playlistMap.get(topchartsPlaylists.get(i).getId());
                }
                PlaylistModel playlistModel = new PlaylistModel(topchartsPlaylists.get(i),
                        homeView, playlistMap.containsKey(topchartsPlaylists.get(i).getId()),
                        isOffline, playlistLikes.contains(topchartsPlaylists.get(i).getId()),
                        TrackingContext.HOME_TOP_CHARTS, header);
                topCharts.add(playlistModel);
            }
            notifyPropertyChanged(BR.topCharts);
        }
    }

    public void setTopChartsShowAllPath(String topChartsShowAllPath) {
        this.topChartsShowAllPath = topChartsShowAllPath;
        notifyPropertyChanged(BR.topChartsShowAllPath);
    }

    public void setTopChartsTitle(String topChartsTitle) {
        this.topChartsTitle = topChartsTitle;
        notifyPropertyChanged(BR.topChartsTitle);
    }

    /**
     * Restarts the slideshow and then either reloads the whole home when more than 600000 ms (ten
     * minutes) have passed since the last load, or applies the pending refresh flags; homeUpdate
     * of 0 always leads to a full load.
     */
    @Override
    public void start() {
        startSlider();
        if (System.currentTimeMillis() - homeUpdate > 1000 * 60 * 10) {
            retrieveEditorialHomeContents();
        } else {
            manageRefresh();
        }
    }

    public void startSlider() {
        //se qualcuno ci ha già chiamato lo stoppiamo
        stopSlider();
        // Stopping first means repeated calls leave exactly one pending tick instead of stacking
        // faster slides.
        slideShowHandler.postDelayed(galleryUpdater, 5000);
    }

    /**
     * Enables the todaySelected property and sets all the necessary data to query the list that should
     * be visualized on screen.
     *
     * @param title     List title.
     * @param playlists List of {@link PlaylistModel} in the list. These are the previews of the cards
     */
    public void setTodaySelected(String title, List<PlaylistModel> playlists) {
        // Title and playlists are set before the flag, so the detail layout has its data when it
        // becomes visible.
        setTodaySelectedTitle(title);
        setTodaySelectedPlaylist(playlists);
        setTodaySelected(true);
    }

    /**
     * The from hour counts as inside and the to hour as outside: with from 6 and to 12, hours 6
     * through 11 pass and 12 fails. A null bound does not limit that side, so both null always
     * passes.
     */
    private boolean evaluateTimeToday(Integer fromHour, Integer toHour, int
            currentHour) {
        boolean timeVerified = true;
        if (fromHour != null && fromHour > currentHour) {
            timeVerified = false;
        }
        if (toHour != null && toHour <= currentHour) {
            timeVerified = false;
        }
        return timeVerified;
    }

    private void resetPlaylistComment() {
        // Re-reads the playlist-comments permission each time a home view model is built.
        CommentsManager.getInstance().setCommentsEnabled(FeaturesPermissionManager.canListenPlaylistComments());
    }

    private void retrieveEditorialTodayContents(String todayPath) {
        editorialBL.doRetrieveEditorialToday(todayPath, editorialTodayCallback, getTag
                ());
    }

    public void backToTodays(View view) {
        // Only hides the detail; the selected title and playlists stay in place until the next
        // selection.
        setTodaySelected(false);
    }


    @Bindable
    public ObservableList<EditorialModel> getBanners() {
        return banners;
    }


    public GenericSectionModel getGenericSectionModel(GenericSection section) {
        // Returns null for a section id not seen in the last editorial responses.
        return genericSectionModelHashMap.get(section.getId());
    }

    @Bindable
    public ObservableList<ContentViewModel> getGenres() {
        return genres;
    }

    @Bindable
    public String getGenresTitle() {
        return genresTitle;
    }

    @Bindable
    public ObservableList<ContentViewModel> getMomenti() {
        return momenti;
    }

    @Bindable
    public String getMomentiShowAllPath() {
        return momentiShowAllPath;
    }

    @Bindable
    public String getMomentiSubtitle() {
        return momentiSubtitle;
    }

    @Bindable
    public String getMomentiTitle() {
        return momentiTitle;
    }

    @Bindable
    public ObservableList<ContentViewModel> getMymusicContents() {
        return mymusicContents;
    }

    @Bindable
    public ObservableList<ContentViewModel> getNewContents() {
        return newContents;
    }

    @Bindable
    public String getNewContentsShowAllPath() {
        return newContentsShowAllPath;
    }

    @Bindable
    public String getNewContentsTitle() {
        return newContentsTitle;
    }

    @Bindable
    public ObservableList<PlaylistModel> getPlaylists() {
        return playlists;
    }

    @Bindable
    public String getPlaylistsShowAllPath() {
        return playlistsShowAllPath;
    }

    @Bindable
    public String getPlaylistsTitle() {
        return playlistsTitle;
    }

    @Bindable
    public int getPosition() {
        return position;
    }

    @Bindable
    public ObservableList<ContentViewModel> getRecommendation() {
        return recommendation;
    }

    public List<Integer> getRecommendationSeeds() {
        // Returns the live list, which later history callbacks clear and refill.
        return recommendationSeeds;
    }

    @Bindable
    public String getRecommendationTitle() {
        return recommendationTitle;
    }

    @Bindable
    public ObservableList<PlaylistModel> getTodaySelectedPlaylist() {
        return todaySelectedPlaylist;
    }

    @Bindable
    public String getTodaySelectedTitle() {
        return todaySelectedTitle;
    }

    @Bindable
    public String getTodaySubtitle() {
        return todaySubtitle;
    }

    @Bindable
    public String getTodayTitle() {
        return todayTitle;
    }

    @Bindable
    public ObservableList<TodayItem> getTodays() {
        return todays;
    }

    @Bindable
    public ObservableList<PlaylistModel> getTopCharts() {
        return topCharts;
    }

    @Bindable
    public String getTopChartsShowAllPath() {
        return topChartsShowAllPath;
    }

    @Bindable
    public String getTopChartsTitle() {
        return topChartsTitle;
    }

    /**
     * Check if some data has been loaded. This method is helpful to managed hidden-gone states.
     *
     * @return boolean true if some data has been loaded, false otherwise.
     */
    @Bindable
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    @Bindable
    public boolean isGenresShowAll() {
        return !TextUtils.isEmpty
                (genresShowAllPath);
    }

    /**
     * Check if the Mymusic observable field is loading or not. This method is helpful to managed
     * hidden-gone states.
     *
     * @return boolean true if some data is loading, false otherwise.
     */
    @Bindable
    public boolean isProgressmymusic() {
        return progressmymusic;
    }

    @Bindable
    public boolean isRecommendationVisible() {
        // True once the list holds at least one song plus its show-all card.
        return CollectionUtils.isNotEmpty(recommendation);
    }

    public boolean isShowMomentiSubtitle() {
        return SessionManager.getInstance().isSilverProfile();
    }

    public boolean isSongsInNewContents() {
        // True when the current new-contents row or a listen-all load has recorded any song.
        return songs != null && songs.size() > 0;
    }

    @Bindable
    public boolean isTodaySelected() {
        return todaySelected;
    }

    /**
     * These click handlers pass the stored show-all path and title of their section to the view,
     * which handles the navigation.
     */
    public void playlistShowAllClicked(View view) {
        homeView.onShowAllPlaylistClicked(playlistsShowAllPath, playlistsTitle);
    }

    public void refreshAllOnSubscriptionChanged() {
        retrieveEditorialHomeContents();
    }

    public void showAllGenresClicked(View view) {
        homeView.onShowAllGenresClicked(genresShowAllPath, genresTitle);
    }

    public void showAllMomentiClicked(View view) {
        homeView.onShowAllMomentiClicked(momentiShowAllPath, momentiTitle);
    }

    public void showAllNewContentsClicked(View view) {
        homeView.onShowAllNewContentsClicked(newContentsShowAllPath, newContentsTitle);
    }

    public void showAllReccomendedClicked(View view) {
        // Recommendations have no show-all path, so only the title is passed.
        homeView.onShowAllReccomendationClicked(null, recommendationTitle);
    }

    /**
     * @param view the view for which this action is performed
     */
    public void showMyMusicSectionClicked(View view) {
        homeView.onShowMyMusicSectionClicked();
    }

    public void showNextPlaylist(View view) {
        homeView.showNextPlaylistInPager();
    }

    public void showPreviousPlaylist(View view) {
        homeView.showPreviousPlaylistInPager();
    }

    public void showReccomendationMixClicked(View view) {
        // Starts a song-seeded radio mix from the history ids reported by RecommendationHelper.
        homeView.onShowRecommendationMixClicked(getRecommendationSeeds(), RadioSeedType.song);
    }

    @Override
    public void stop() {
        stopSlider();
    }

    public void stopSlider() {
        slideShowHandler.removeCallbacks(galleryUpdater);
    }

    public void topChartsShowAllClicked(View view) {
        homeView.onShowAllTopChartsClicked(topChartsShowAllPath, topChartsTitle);
    }
}
