/*
 * Contract between the momenti view model and its screen: besides the loading callbacks, the
 * screen opens the detail for a chosen entry.
 */
package com.ixdevex.timmusic.view.momenti;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public interface MomentiView extends LoadDataView {
    void showMomentiDetailRequested(String action, String trackingContent, String header,
                                    AdobeReportingUtils.TrackingContext trackingContext, TrackingHeader trackingHeader);
}
