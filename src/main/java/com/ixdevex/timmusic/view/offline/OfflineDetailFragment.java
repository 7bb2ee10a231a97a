/*
 * Collection detail screen for content saved for offline use, built on CollectionFragment. The
 * offline item comes from the fragment arguments or, after recreation, from the saved state. It
 * feeds both the view model created in getCollectionViewModel and the local cover image.
 * onViewCreated loads it, lets the superclass set up the view, then draws the cover and sends a
 * content-click tracking event. Playback, like-menu and playlist results are forwarded to
 * QueueManager or the hosting HomeActivity.
 */
package com.ixdevex.timmusic.view.offline;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.offline.OfflineDetailViewModel;
import com.ixdevex.timmusic.utils.adobe.AdobeOfflineDetailHelper;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusic.view.collection.CollectionFragment;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;

public class OfflineDetailFragment extends CollectionFragment {

    private static final String TAG = OfflineDetailFragment.class.getCanonicalName();

    /**
     * Null until manageArgs runs; written to the saved state under the "offline" key so it
     * survives recreation.
     */
    private OfflineGenericObject offlineObject;
    private TrackingHeader trackingHeaderOfflineDetail = null;

    /**
     * Saved state wins over arguments: after recreation the object comes from the bundle written
     * by onSaveInstanceState, otherwise from the "offline" argument if arguments exist.
     */
    private void manageArgs(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                offlineObject = (OfflineGenericObject) getArguments().getSerializable("offline");
            }
        } else {
            offlineObject = (OfflineGenericObject) savedInstanceState.getSerializable("offline");
        }

    }

    /**
     * Covers are local files, so the remote cover view is hidden and the offline one is decoded at
     * player_image_size in both dimensions; a null bitmap or any decoding exception falls back to
     * the placeholder.
     */
    public void handleLocalImage(String coverPath) {

        binding.cover.setVisibility(View.GONE);
        binding.offlineCover.setVisibility(View.VISIBLE);

        int cover_size = (int) SharedContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.player_image_size);
        try {

            Bitmap bmp = ImageUtils.decodeSampledBitmapFromFilePath(getmActivity(), coverPath, cover_size, cover_size);
            if (bmp != null) {
                binding.offlineCover.setImageBitmap(bmp);
            } else {
                binding.offlineCover.setImageResource(R.drawable.placeholder_dettaglio_brano);
            }

        } catch (Exception e) {
            CustomLog.e(TAG, "exception handling local image coverPath = " + coverPath);
            e.printStackTrace();
            binding.offlineCover.setImageResource(R.drawable.placeholder_dettaglio_brano);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            this.trackingHeaderOfflineDetail = (TrackingHeader) this.getArguments().getSerializable("tracking_header");
        }
    }


    @Override
    public void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {

    }

    @Override
    public void showDialogDeepLinkNotAllowed() {

    }

    @Override
    public void onDeletedOfflineCollection() {

        // getmActivity may be null once the fragment is detached, so removal is skipped in that
        // case.
        BaseActivity act = ((BaseActivity) getmActivity());

        if (act != null)
            act.removeFragment(this, true);

    }

    @Override
    public CollectionViewModel getCollectionViewModel(CollectionView collectionView, String customTitle) {
        // Reads the tracking header straight from the arguments rather than from the field set in
        // onCreate, and passes whatever offlineObject holds at that moment.
        return new OfflineDetailViewModel(collectionView, this.offlineObject, (TrackingHeader) this.getArguments().getSerializable("tracking_header"));
    }

    @Override
    public void startMix(int variant, RadioSeedType seedType) {
        // The single variant becomes a one-element seed list (variant 42 gives [42]), and the
        // radio is titled with the mix string.
        ArrayList<Integer> seedItem = new ArrayList<>();
        seedItem.add(variant);
        QueueManager.getInstance().startRadio(seedItem, seedType, getString(R.string.mix));
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        if (getmActivity() != null)
            ((HomeActivity) getmActivity()).onUpdateMenuIds();
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String idPlaylist) {
        if (getmActivity() != null) {
            ((HomeActivity) getmActivity()).successfulOperation(operationType, idPlaylist);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("offline", offlineObject);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // offlineObject is loaded before the superclass setup and before handleLocalImage reads
        // its cover path.
        this.manageArgs(savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        this.handleLocalImage(offlineObject.getCoverPath());

        AdobeOfflineDetailHelper.doAdobeTrackingContentClick(this.trackingHeaderOfflineDetail, offlineObject);
    }

    @Override
    public int getShareType() {
        // maps the offline object type to the share type
        switch (offlineObject.getType()) {
            // Maps offline type to share type: type 0 gives 1, type 3 gives 0, and every other
            // type gives 2.
            case 0:
                return 1;
            case 3:
                return 0;
        }
        return 2;
    }

}
