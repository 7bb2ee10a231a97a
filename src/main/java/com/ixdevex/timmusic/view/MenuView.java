/*
 * Callbacks a presenter uses to drive a screen that has a song or drawer menu: opening an album,
 * artist or single, sharing, adding to a playlist, subscription and user alerts, reporting
 * finished operations and starting a mix. Extending LoadDataView means every implementer must also
 * provide popRefreshFlag.
 */
package com.ixdevex.timmusic.view;

import android.content.Context;

import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusicutils.configuration.Constant;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public interface MenuView extends LoadDataView {
    void onDrawerMenuLikeUpdateRequested();

    void onAlbumFromMenuRequested(int id, String title, String artistName, TrackingHeader trackingHeader);

    void onArtistFromMenuRequested(int id, String title, String album, TrackingHeader trackingHeader);

    void onOpenSingleRequested(Song song, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader, Constant.QueryAlgorithm queryAlgorithm);

    void onSongShared(final String shareSubject, String shareBody, String sharePlaylist);

    void onAddSongToPlaylist(Song model);

    void displaySubscriptionAlert(String errorMessage);

    void displayTimUserAlert();

    void successfulOperation(HomeActivityViewModel.OperationType operationType, String view);

    void startMix(int songId, RadioSeedType seedType);

    /**
     * Lets the presenter get a Context for resources or dialogs without holding the view's
     * activity itself.
     */
    Context getActivityContext();
}
