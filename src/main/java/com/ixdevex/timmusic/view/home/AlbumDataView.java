package com.ixdevex.timmusic.view.home;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

/**
 * Album contract View
 */
public interface AlbumDataView extends LoadDataView {
    /**
     * Request to open an album
     * @param id Album ID
     * @param title The title of the tile
     * @param contentDesc Content Description
     * @param trackingContext Tracking Information to sent to Adobe Tool
     * @param trackingHeader Information of Content tapped to sent to Adobe Tool
     */
    void onAlbumRequested(int id, String title, String contentDesc, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader);
    /**
     * Update the like button of the Menu Item.
     */
    void onDrawerMenuLikeUpdateRequested();
}
