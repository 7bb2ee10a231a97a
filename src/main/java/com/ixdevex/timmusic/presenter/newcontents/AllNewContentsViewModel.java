/*
 * Loads editorial new-content items for one category and splits them into album, playlist and song
 * tabs for a pager. The constructor builds the three tab models, starts song download monitoring
 * and requests the content. The callback first fetches offline-download maps, then liked ids, and
 * only then builds one model per item. updateLists hands each accumulated list to its tab, and on
 * error, null data or success the tabs leave their progress state.
 */
package com.ixdevex.timmusic.presenter.newcontents;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.EditorialBL;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsView;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.AlbumEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AllNewContentsViewModel extends ViewModel {

    private final static String TAG = "AllNewContentsViewModel";

    /**
     * Tab models built by loadList in the order songs, albums, playlists; updateLists matches each
     * one to its list by class.
     */
    private List<NewContentsModel> newContentsModels;


    /**
     * Accumulators filled by the editorial callback; they start empty, so a failed or empty load
     * still gives each tab an empty list.
     */
    private List<ContentViewModel> albums = new ArrayList<>();
    private List<ContentViewModel> playlists = new ArrayList<>();
    private List<SingleSongModel> songs = new ArrayList<>();

    public AllNewContentsView allNewContentsView;

    private EditorialBL editorialBL;

    /**
     * One header object is passed to every model built, with its category set just before each
     * model is created.
     */
    private TrackingHeader mTrackingHeader;

    /**
     * Albums, playlists and songs are built only after two nested asynchronous lookups return, so
     * the sorting loop runs inside the innermost callback.
     */
    private EditorialBL.EditorialNewContentsCallback editorialNewContentsCallback = new EditorialBL.EditorialNewContentsCallback() {
        @Override
        public void onEditorialNewContentsRetrieved(final EditorialNewContentsResponse result) {
            // With a null response or a null content list nothing is built, but updateLists is
            // still called so the tabs leave their progress state.
            if (result != null && result.getEditorialContents() != null) {
                OfflineManager.getInstance().getAllOfflineMaps(new OfflineManager.OfflineMapsCallback() {
                    @Override
                    public void onOfflineMapsReceived(Map<String, Boolean> albumMap, Map<String, Boolean> playlistMap, Map<String, Boolean> singleMap) {

                        CachingManager.getInstance().getAllLikeIds(new CachingManager.LikeListCallback() {
                            @Override
                            public void onLikeListReceived(ArrayList<String> likedAlbumIds, ArrayList<String> likedPlaylistIds, ArrayList<String> likedSongIds) {
                                // Items that are none of the three editorial types are skipped.
                                for (EditorialContent content : result.getEditorialContents()) {
                                    boolean isDownloaded;

                                    if (content instanceof AlbumEditorial) {
                                        // An id missing from the map counts as not downloaded, and
                                        // the containsKey result is passed to the model alongside
                                        // it. With albumMap {a1: false}, a1 gives true and false,
                                        // and a2 gives false and false.
                                        isDownloaded = (albumMap.containsKey(content.getId())) ? albumMap.get(content.getId()): false;
                                        mTrackingHeader.setCategory("album");
                                        // Album
                                        albums.add(new AlbumModel((AlbumEditorial) content, allNewContentsView, albumMap.containsKey(content.getId()),
                                                isDownloaded,
                                                likedAlbumIds.contains(content.getId()),
                                                AdobeReportingUtils.TrackingContext.GENERIC,
                                                mTrackingHeader));
                                    } else if (content instanceof PlaylistEditorial) {
                                        // Same lookup as for albums, against the playlist map.
                                        isDownloaded = (playlistMap.containsKey(content.getId())) ? playlistMap.get(content.getId()): false;
                                        mTrackingHeader.setCategory("playlist");
                                        //Playlist
                                        playlists.add(new PlaylistModel((PlaylistEditorial) content, allNewContentsView, playlistMap.containsKey(content.getId()),
                                                isDownloaded,
                                                likedPlaylistIds.contains(content.getId()),
                                                AdobeReportingUtils.TrackingContext.GENERIC,
                                                mTrackingHeader));
                                    } else if (content instanceof SongEditorial) {
                                        // Same lookup as for albums, against the single-song map;
                                        // the other boolean arguments are fixed to true for every
                                        // song.
                                        isDownloaded = (singleMap.containsKey(content.getId())) ? singleMap.get(content.getId()): false;
                                        mTrackingHeader.setCategory("brani");
                                        songs.add(new SingleSongModel(allNewContentsView, true,
                                                (SongEditorial) content, true, true, true,
                                                singleMap.containsKey(content.getId()),
                                                isDownloaded,
                                                AdobeReportingUtils.TrackingContext.GENERIC,
                                                mTrackingHeader));
                                    }
                                }
                                // Runs once after every item is sorted, so each tab receives its
                                // complete list.
                                updateLists();
                            }
                        });

                    }
                });
            } else {
                updateLists();
            }
        }

        @Override
        public void onError(final MMError error) {
            AppHelpers.showToast(R.string.error_api, android.widget.Toast.LENGTH_LONG);
            updateLists();
        }

    };

    private final SongDownloadProgressHelper mDownloadHelper;

    /**
     * loadList must run before the request, so newContentsModels exists before any callback
     * reaches updateLists. The category is used only for the request.
     */
    public AllNewContentsViewModel(String category, AllNewContentsView allNewContentsView, TrackingHeader trackingHeader) {


        this.allNewContentsView = allNewContentsView;
        this.mTrackingHeader = trackingHeader;

        editorialBL = new EditorialBL();

        mDownloadHelper = new SongDownloadProgressHelper();
        // Monitoring started here is stopped in onDestroy.
        mDownloadHelper.startDownloadProgressMonitoring();

        loadList();
        retrieveAllNewContents(category);
    }


    private void loadList() {
        CustomLog.d(TAG, "loadList");
        newContentsModels = new ArrayList<>();
        newContentsModels.add(new NewSongsViewModel(allNewContentsView));
        newContentsModels.add(new NewAlbumsViewModel(allNewContentsView));
        newContentsModels.add(new NewPlaylistsViewModel(allNewContentsView));
        allNewContentsView.setupMusicViewPager(newContentsModels);
    }

    /**
     * Each tab is matched by its concrete class. The song list is also handed to the download
     * helper so progress can be tracked for those songs.
     */
    private void updateLists() {
        for (NewContentsModel newContentsModel : newContentsModels) {
            if (newContentsModel instanceof NewAlbumsViewModel) {
                newContentsModel.setContents(albums);
            } else if (newContentsModel instanceof NewPlaylistsViewModel) {
                newContentsModel.setContents(playlists);
            } else if (newContentsModel instanceof NewSongsViewModel) {
                newContentsModel.setContents(songs);

                // The helper gets a separate empty list when there are no songs, not the shared
                // songs field.
                if (CollectionUtils.isNotEmpty(songs)) {
                    mDownloadHelper.setItems(songs);
                } else {
                    mDownloadHelper.setItems(new ArrayList<>());
                }

            }
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }

    /**
     * Stops the monitoring the constructor started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDownloadHelper.stopDownloadProgressMonitoring();
    }

    /**
     * Passes this view model's tag with the request together with the shared callback.
     */
    private void retrieveAllNewContents(final String category) {
        editorialBL.doRetrieveNewContentsEditorial(category, editorialNewContentsCallback, getTag());
    }


}
