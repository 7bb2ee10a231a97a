/*
 * Reports a save-or-remove tap on a playlist. If the local like cache already marks the playlist
 * as liked, the tap is tracked as a removal; otherwise it is tracked as a save, each sent with
 * trackAction.
 */
package com.ixdevex.timmusic.utils.adobe;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class AdobePlaylistHelper {
    public static void doAdobeTrackingSaveContent(TrackingHeader trackingHeader, Playlist playlist, String tab_title) {
        if (CachingManager.getInstance().isLike(playlist.getId(), LikeDB.ContentType.PLAYLIST)) {
            AdobeReportingUtils.buildRemovePlaylistActionTO(trackingHeader, tab_title).trackAction();
        } else {
            AdobeReportingUtils.buildSavePlaylistActionTO(trackingHeader, tab_title).trackAction();
        }
    }
}
