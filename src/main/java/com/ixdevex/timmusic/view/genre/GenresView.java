/*
 * Contract GenresFragment offers its view model: on top of LoadDataView, openGenres moves to one
 * genre's detail screen with tracking data.
 */
package com.ixdevex.timmusic.view.genre;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public interface GenresView extends LoadDataView
{
    void openGenres(String path, String genreTitle, AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader);
}
