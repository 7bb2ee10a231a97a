/*
 * Reports a save-or-remove tap on an album. A release already liked in the local cache is tracked
 * as a removal, any other as a save, both carrying the tab title and artist name.
 */
package com.ixdevex.timmusic.utils.adobe;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class AdobeReleaseHelper {
    public static void doAdobeTrackingSaveContent(Release result, TrackingHeader mTrackingHeader, String tab_title, String releaseArtistName) {
        if (CachingManager.getInstance().isLike(result.getId(), LikeDB.ContentType.RELEASE)) {
            AdobeReportingUtils.buildRemoveAlbumActionTO(mTrackingHeader, tab_title, releaseArtistName).trackAction();
        } else {
            AdobeReportingUtils.buildSaveAlbumActionTO(mTrackingHeader, tab_title, releaseArtistName).trackAction();
        }
    }
}
