/*
 * Song row inside a single-release collection screen. It extends SongInCollectionModel, passing an
 * empty string for one parent argument, and sends like and offline actions to the collection's
 * SingleDetailViewModel instead of handling them per song. The constructor casts the given
 * CollectionViewModel to SingleDetailViewModel, so any other type throws ClassCastException at
 * construction.
 */
package com.ixdevex.timmusic.presenter.model;

import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.SingleDetailViewModel;
import com.ixdevex.timmusic.view.collection.CollectionView;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

/**
 * Implements Model for SingleSong
 */
public class SingleSongInCollectionModel extends SongInCollectionModel {

    /**
     * The same object as the collection view model argument, held under its narrower type so the
     * overrides below can reach like and offline operations.
     */
    private final SingleDetailViewModel mSingleDetailViewModel;

    public SingleSongInCollectionModel(CollectionView collectionView, CollectionViewModel collectionViewModel, Song song, boolean offline, boolean downloaded, boolean liked, boolean isPersonal, boolean showTitle, int duration, TrackingHeader trackingHeader, String numberOfTracks){
        super(collectionView, collectionViewModel, song, offline, downloaded, liked, isPersonal, showTitle, duration, "", trackingHeader ,numberOfTracks);
        mSingleDetailViewModel = (SingleDetailViewModel) collectionViewModel;

    }

    @Override
    public String getTrackNumber() {
        // A song without a track number is shown as track 1.
        int trackNumber = song.getTrackNumber() != null ? song.getTrackNumber() : 1;
        return "" + trackNumber;
    }

    @Override
    public void like(boolean like) {
        // The like argument is not passed on; the detail view model's like() alone determines what
        // happens.
        mSingleDetailViewModel.like();
    }

    @Override
    public void saveOffline() {
        // Saving and removing offline act through the detail view model rather than through this
        // song row.
        mSingleDetailViewModel.addToOffline();
    }

    @Override
    public void deleteFromOffline() {
        mSingleDetailViewModel.removeFromOffline();
    }

}
