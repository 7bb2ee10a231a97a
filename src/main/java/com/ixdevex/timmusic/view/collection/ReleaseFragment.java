/*
 * The release variant of the collection screen, backed by a ReleaseViewModel built from the
 * collection id and the tracking header in the arguments. When attached, it forwards menu
 * refreshes and operation results to the hosting HomeActivity. It starts a mix from one song
 * through the queue manager. The deep-link, single-opening and offline-deletion callbacks are left
 * empty.
 */
package com.ixdevex.timmusic.view.collection;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.ReleaseViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

import java.util.ArrayList;

public class ReleaseFragment extends CollectionFragment{

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        // Does nothing when detached. Otherwise the host is cast to HomeActivity.
        if (getmActivity() != null) {
            ((HomeActivity) getmActivity()).onUpdateMenuIds();
        }
    }

    @Override
    public void startMix(int id, RadioSeedType seedType) {
        ArrayList<Integer> songs = new ArrayList<>();
        songs.add(id);
        // The mix title comes from the fragment's own getString, so the fragment must be attached
        // when this runs.
        QueueManager.getInstance().startRadio(songs, seedType,
                getString(R.string.mix));
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String message) {
        if (getmActivity() != null) {
            ((HomeActivity) getmActivity()).successfulOperation(operationType, message);
        }
    }

    @Override
    public CollectionViewModel getCollectionViewModel(CollectionView collectionFragment, String collectionId) {
        // The arguments must be present, since the tracking header is read from them.
        return new ReleaseViewModel(this, collectionId, (TrackingHeader) getArguments().getSerializable("tracking_header"));
    }
    @Override
    public void showDialogDeepLinkNotAllowed() {
        //do nothing
    }

    @Override
    public void onOpenSingleRequested(Song model, AdobeReportingUtils.TrackingContext tc, TrackingHeader th, Constant.QueryAlgorithm algo) {
        //do nothing
    }

    @Override
    public void onDeletedOfflineCollection() {
        //do nothing
    }

    @Override
    public int getShareType() {
        // Releases use share type 1, while playlists use 2 and singles use 0.
        return 1;
    }
}
