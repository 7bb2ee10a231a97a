/*
 * Reports a save-or-remove tap from the small player by song id. If the local like cache marks the
 * song as liked, a single removal is tracked; otherwise a single save is tracked.
 */
package com.ixdevex.timmusic.utils.adobe;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class AdobeSmallPlayerHelper {
    public static void doAdobeTrackingSaveContent(TrackingHeader adobeTrackingHeaderForTO, int songId, String adobeTabTitle, String trackingArtist) {
        if (CachingManager.getInstance().isLike(songId, LikeDB.ContentType.SONG)) {
            AdobeReportingUtils.buildRemoveSingleActionTO(adobeTrackingHeaderForTO, adobeTabTitle, trackingArtist).trackAction();
        } else {
            AdobeReportingUtils.buildSaveSingleActionTO(adobeTrackingHeaderForTO, adobeTabTitle, trackingArtist).trackAction();
        }
    }
}
