/*
 * Callback that a view implements to open a playlist, given its id, name, ownership and
 * collaboration flags, creator name and tracking data.
 */
package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public interface PlaylistView extends LoadDataView {
    void onPlaylistRequested(String id, String name, boolean isOwned,
                             boolean isCollaborative, String creatorName, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader);
}
