package com.ixdevex.timmusic.view.search;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

/**
 * Interface for the artist navigation communication between the UI and the presenter.
 */
public interface ArtistDataView extends LoadDataView {

    /**
     * The header carries tracking context for the artist screen. Implementations may ignore it.
     */
    void onArtistRequested(final int artistId, String artistName,  final TrackingHeader header);

    void onDrawerMenuLikeUpdateRequested();
}
