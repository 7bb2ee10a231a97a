package com.ixdevex.timmusic.presenter.artist;

import android.widget.Toast;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusic.presenter.SongDownloadProgressHelper;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.presenter.showall.ShowAllPaginatedModel;
import com.ixdevex.timmusic.view.showall.ShowAllView;
import com.ixdevex.timmusiclibrary.bl.ArtistBL;
import com.ixdevex.playerlogic.data.SortBy;
import com.ixdevex.playerlogic.data.SortOrder;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.songs.SongsResponse;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.List;
import java.util.Map;

/**
 * ViewModel used for retrieving the full list of best songs of an artist.
 */
public class SongsOfArtistViewModel extends ShowAllPaginatedModel<SingleSongModel> {

    private static final String TAG = "SongsOfArtistViewModel";
    private Constant.QueryAlgorithm queryAlgorithm;

    private ShowAllView modelView;

    private ArtistBL artistBL;

    private final SongDownloadProgressHelper mDownloadHelper;

    /**
     * Class constructor.
     *
     * @param   modelView   the reference to the view containing the list.
     *
     */
    public SongsOfArtistViewModel(ShowAllView modelView, int idArtist, Constant.QueryAlgorithm queryAlgorithm) {

        super(idArtist);
        this.queryAlgorithm = queryAlgorithm;
        artistBL = new ArtistBL();

        this.modelView = modelView;

        // Download monitoring starts here and is stopped only in onDestroy, so onDestroy must be
        // called to end it. The helper is created before loadData so it exists when songs are
        // added.
        mDownloadHelper = new SongDownloadProgressHelper();
        mDownloadHelper.startDownloadProgressMonitoring();

        // The first page is requested once the helper is in place.
        loadData(idArtist, 0);
    }

    @Override
    public void loadData(int auxData, int loadIndex) {

        super.loadData(auxData, loadIndex);
        retrieveSongs(auxData, loadIndex, mSongsCallback);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The base teardown runs first, then monitoring stops.
        mDownloadHelper.stopDownloadProgressMonitoring();
    }

    /**
     * Sets the songs of the artist this ShowAllModel is about.
     *
     * @param    songsList   a List containing all the songs of the artist. Each element of the list represents its detailed view information.
     */
    public void setSongs(final List<Song> songsList) {
        super.manageContentViewModels();
        // Songs are appended only once the offline map arrives, and a single change notification
        // follows the whole page.
        OfflineManager.getInstance().getAllOfflineMapsByType(new OfflineManager.OfflineMapByTypeCallback() {
            @Override
            public void onOfflineMapReceived(Map<String, Boolean> offlineMap) {
                // Every song in the page shares this fixed tracking header.
                TrackingHeader trackingHeader = new TrackingHeader("artisti", null, "brani");
                for (Song song : songsList) {
                    boolean isUpdatable = false;
                    // Offline state is keyed by the song id as a string. The map value is the
                    // updatable flag, and an absent id leaves both offline and updatable false.
                    if (offlineMap.containsKey(String.valueOf(song.getId())))
                        isUpdatable = offlineMap.get(String.valueOf(song.getId()));
                    SingleSongModel singleSongModel = new SingleSongModel(modelView, true, song, true, true, false, offlineMap.containsKey(String.valueOf(song.getId())), isUpdatable, AdobeReportingUtils.TrackingContext.GENERIC, trackingHeader,queryAlgorithm);
                    contentViewModels.add(singleSongModel);
                    // Each song is registered with the download helper without recomputing overall
                    // progress, once per item added.
                    mDownloadHelper.addItemWithoutOverallComputation(singleSongModel);
                }
                notifyPropertyChanged(50);
            }
        }, 3);
    }

    /**
     * Retrieves the list of songs of the artist indicated by idArtist.
     *
     * @param    idArtist   the id of the artist whose songs are being retrieved.
     * @param    loadIndex    the index of the page to load.
     * @param    songArtistCallback   callback to retrieve songs of artist.
     */
    private void retrieveSongs(int idArtist, int loadIndex, ArtistBL.SongArtistCallback songArtistCallback) {

        // Most popular songs come first, 10 per page, starting at loadIndex * 10. For example,
        // loadIndex 1 asks for items 10 to 19.
        artistBL.doRetrieveSongsOfArtist(idArtist, SortBy.popularity, Boolean.TRUE, SortOrder.desc, loadIndex * 10, 10, songArtistCallback, getTag());
    }

    private ArtistBL.SongArtistCallback mSongsCallback =  new ArtistBL.SongArtistCallback() {

        @Override
        public void onSongsRetrieved(final SongsResponse songsResponse) {

            CustomLog.d(TAG, "onSongsRetrieved");
            // Progress is cleared before the null checks. An empty or null response adds nothing
            // and sends no notification.
            setProgress(false);
            if (songsResponse != null && songsResponse.getSongs() != null) {
                setSongs(songsResponse.getSongs());
            }
        }

        @Override
        public void onError(MMError error) {

            AppHelpers.logError("onError ", error, TAG);
            setProgress(false);
            Toast.makeText(SharedContextHolder.getInstance().getContext(),
                    R.string.error_api, Toast.LENGTH_LONG).show();

        }
    };

}
