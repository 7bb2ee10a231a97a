/*
 * The single variant of the collection screen, created through newInstance. newInstance stores the
 * numeric id as a string and the query algorithm as its int value. getCollectionViewModel reads
 * both back, turning the int into the enum with QueryAlgorithm.valueOf, and builds a
 * SingleDetailViewModel for the view passed in. Menu refreshes and operation results reach the
 * host only when it is a HomeActivity. A mix starts from one song id.
 */
package com.ixdevex.timmusic.view.collection;

import android.os.Bundle;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.SingleDetailViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;
import com.ixdevex.timmusicutils.reporting.TrackingObject;
import com.ixdevex.utilities.SharedContextHolder;

import java.util.ArrayList;

public class SingleFragment extends CollectionFragment{

    @Override
    public CollectionViewModel getCollectionViewModel(CollectionView collectionFragment, String collectionId) {
        // The int written by newInstance through getValue is turned back into the enum. A missing
        // key reads as 0 from the bundle. The view handed in is used, not this fragment.
        return new SingleDetailViewModel(collectionFragment, collectionId, (TrackingHeader) getArguments().getSerializable("tracking_header"), Constant.QueryAlgorithm.valueOf(getArguments().getInt("query_algorithm")));
    }
    public static SingleFragment newInstance(int collectionId, TrackingObject trackingObject, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm) {
        SingleFragment fragment;
        final Bundle args = new Bundle();
        // The id is stored as a string under the same key that PlaylistFragment uses, so 42
        // becomes "42".
        args.putString("collectionID", Integer.toString(collectionId));
        args.putSerializable("tracking_object", trackingObject);
        args.putSerializable("tracking_header", trackingHeader);
        // The enum is stored as its int value so the bundle can hold it. getCollectionViewModel
        // reads it back.
        args.putInt("query_algorithm", queryAlgorithm.getValue());

        fragment = new SingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showDialogDeepLinkNotAllowed() {
        //do nothing
    }

    @Override
    public void onDrawerMenuLikeUpdateRequested() {
        // instanceof is false for null, so this single check covers both a detached fragment and a
        // host that is not HomeActivity.
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getmActivity()).onUpdateMenuIds();
        }
    }

    @Override
    public void startMix(int id, RadioSeedType seedType) {
        ArrayList<Integer> songs = new ArrayList<>();
        songs.add(id);
        // The mix title is read through the shared context holder rather than the fragment, so it
        // does not depend on the fragment being attached.
        QueueManager.getInstance().startRadio(songs, seedType,
                SharedContextHolder.getInstance().getContext().getString(R.string.mix));
    }

    @Override
    public void successfulOperation(HomeActivityViewModel.OperationType operationType, String message) {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getmActivity()).successfulOperation(operationType, message);
        }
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
        // Singles use share type 0, while releases use 1 and playlists use 2.
        return 0;
    }
}
