/*
 * Reports a save-or-remove tap on a song detail page. A song already liked in the local cache is
 * tracked as a single removal, otherwise as a single save, with the tab title before the artist
 * name.
 */
package com.ixdevex.timmusic.utils.adobe;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class AdobeSingleDetailHelper {
    public static void doAdobeTrackingSaveContent(Song songToPrepare, TrackingHeader mTrackingHeader, String tab_title, String songArtistName) {
        if (CachingManager.getInstance().isLike(songToPrepare.getId(), LikeDB.ContentType.SONG)) {
            AdobeReportingUtils.buildRemoveSingleActionTO(mTrackingHeader, tab_title, songArtistName).trackAction();
        } else {
            AdobeReportingUtils.buildSaveSingleActionTO(mTrackingHeader, tab_title, songArtistName).trackAction();
        }
    }
}
