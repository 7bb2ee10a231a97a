/*
 * Loads an artist's releases one page at a time for a paginated show-all list. loadData asks
 * ArtistBL for a page, and the callback passes the returned releases to setAlbums. setAlbums then
 * fetches the offline map and the liked-release ids in turn, and inside the innermost callback it
 * builds one AlbumModel for each playable release. After the page is added it notifies the bound
 * list, and progress is cleared whether the request succeeds or fails.
 */
package com.ixdevex.timmusic.presenter.artist;

import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel;
import com.ixdevex.timmusic.view.showall.ShowAllView;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.album.ReleasesResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ViewModel used for retrieving the full list of releases of an artist.
 */
public class ReleasesOfArtistViewModel extends ShowAllPaginatedModel<AlbumModel> {

    private final static String TAG = "ReleasesOfArtistViewModel";

    private ShowAllView modelView;

    /**
     * Each view model creates its own business-logic instance, which runs every release request
     * for this screen.
     */
    private ArtistBL artistBL = new ArtistBL();

    private TrackingHeader trackingHeader;

    /**
     * Class constructor.
     *
     * @param   modelView   the reference to the view containing the list.
     *
     */
    public ReleasesOfArtistViewModel(ShowAllView modelView, int idArtist, TrackingHeader trackingHeader) {
        super(idArtist);
        this.modelView = modelView;
        this.trackingHeader = trackingHeader;
        // The first page, index 0, is requested at construction. Field initializers run before the
        // constructor body, so the callback field is already set at this point.
        loadData(idArtist, 0);
    }

    @Override
    public void loadData(int auxData, int loadIndex) {

        super.loadData(auxData, loadIndex);
        // The superclass's loadData runs first, then the network request for the same page starts.
        retrieveAlbums(auxData, loadIndex, mSongsCollectionsCallback);
    }

    /**
     * Adds the given releases of the artist to the list, skipping those that are neither streamable nor partially streamable.
     *
     * @param    albums   a List containing the releases of the artist.
     */
    public void setAlbums(List<Release> albums) {
        // The superclass prepares the content list here, before the asynchronous lookups start.
        super.manageContentViewModels();
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                CachingManager.getInstance().getLikeIdListByType(new CachingManager.LikeListByTypeCallback() {
                    @Override
                    public void onLikeListByTypeReceived(ArrayList<String> likeList) {
                        for (Release release : albums) {
                            // A release is kept if either flag is true or missing. For example,
                            // streamable false with partialStreamable true is kept, while both
                            // false is skipped.
                            if (release.getStreamable() == null
                                    || release.getStreamable()
                                    || release.getPartialStreamable() == null
                                    || release.getPartialStreamable()) {
                                boolean isUpdatable = false;
                                // Offline map keys are release ids as strings. A present key means
                                // the release is stored offline, and its value gives the updatable
                                // flag; an absent key leaves it false.
                                if (offlineMap.containsKey(String.valueOf(release.getId())))
                                    isUpdatable = offlineMap.get(String.valueOf(release.getId()));
                                // The like state is looked up as the string form of the release id
                                // in the liked-release list.
                                contentViewModels.add(new AlbumModel(release, true, modelView, offlineMap.containsKey(String.valueOf(release.getId())), isUpdatable,likeList.contains(String.valueOf(release.getId())), AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader));
                            }
                        }
                        // The change is announced once, after the whole page has been added, not
                        // once for each release.
                        notifyPropertyChanged(50);
                    }
                }, LikeDB.ContentType.RELEASE);
            }
        }, 0);
    }

    /**
     * Retrieves the list of releases of the artist indicated by idArtist.
     *
     * @param    idArtist   the id of the artist whose releases are being retrieved.
     * @param    loadIndex    the index of the page to load.
     * @param    songArtistCallback   callback to retrieve releases of artist.
     */
    private void retrieveAlbums(int idArtist, int loadIndex, ArtistBL.ReleasesArtistCallback songArtistCallback) {

        // Pages hold 10 items, newest publishing date first. The offset is loadIndex times 10, so
        // page 2 requests items 20 to 29.
        artistBL.doRetrieveReleasesOfArtist(idArtist, SortBy.publishingDate,SortOrder.desc, loadIndex * 10, 10, false, songArtistCallback, getTag());
    }

    private ArtistBL.ReleasesArtistCallback mSongsCollectionsCallback =  new ArtistBL.ReleasesArtistCallback() {

        @Override
        public void onReleasesRetrieved(final ReleasesResponse releasesResponse) {

            CustomLog.d(TAG, "onReleasesRetrieved");
            // The progress indicator is turned off before the response is checked, so an empty
            // reply still ends the loading state.
            setProgress(false);
            // A null response or a null release list adds nothing, and nothing is shown to the
            // user.
            if (releasesResponse != null && releasesResponse.getReleases() != null) {

                setAlbums(releasesResponse.getReleases());
            }
        }

        @Override
        public void onError(MMError error) {

            AppHelpers.logError("onError ", error, TAG);
            // On failure, progress is cleared and a generic API error toast is shown using the
            // shared application context.
            setProgress(false);
            Toast.makeText(SharedContextHolder.getInstance().getContext(),
                    R.string.error_api, Toast.LENGTH_LONG).show();

        }
    };

}
