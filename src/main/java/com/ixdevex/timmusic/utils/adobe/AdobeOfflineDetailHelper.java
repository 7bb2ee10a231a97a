/*
 * Maps an offline item's integer type to Adobe reporting calls. In every switch, type 0 uses the
 * album/release builders, types 1 and 2 share the playlist builders, and type 3 uses the
 * single/song builders. Any other type does nothing. The like check reads the local
 * CachingManager; the action methods build a report object and send it with trackAction, and
 * content clicks use trackState.
 */
package com.ixdevex.timmusic.utils.adobe;

import com.ixdevex.playerlogic.database.CachingManager;
import com.ixdevex.playerlogic.database.table.LikeDB;
import com.ixdevex.timmusicutils.entity.database.OfflineGenericObject;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.timmusicutils.reporting.TrackingHeader;

public class AdobeOfflineDetailHelper {
    /**
     * Looks the item's id up in the local like cache under the content type that matches its
     * integer type; unknown types count as not liked.
     */
    public static boolean checkIfObjectIsLikedForAdobeTO(OfflineGenericObject object) {
        switch (object.getType()) {
            case 0:
                return CachingManager.getInstance().isLike(object.getId(), LikeDB.ContentType.RELEASE);
            case 1:
                return CachingManager.getInstance().isLike(object.getId(), LikeDB.ContentType.PLAYLIST);
            case 2:
                return CachingManager.getInstance().isLike(object.getId(), LikeDB.ContentType.PLAYLIST);
            case 3:
                return CachingManager.getInstance().isLike(object.getId(), LikeDB.ContentType.SONG);
            default:
                return false;
        }
    }

    /**
     * Tracks a save. The artist name is passed only for album and single items; the playlist
     * builder takes just the tab title.
     */
    public static void doAdobeTrackingSaveContent(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildSaveAlbumActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildSavePlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildSavePlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildSaveSingleActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Same type dispatch as the save tracking, but with the remove builders for online content.
     */
    public static void doAdobeTrackingRemoveContent(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildRemoveAlbumActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildRemovePlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildRemovePlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildRemoveSingleActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Remove tracking for content taken off offline storage, using the offline-specific builders.
     */
    public static void doAdobeTrackingRemoveContentOffline(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildRemoveAlbumOfflineActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildRemovePlaylistOfflineActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildRemovePlaylistOfflineActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildRemoveSingleOfflineActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Tracks adding the item to a playlist. Playlist-type items send only the tab title.
     */
    public static void doAdobeTrackingAddToPlaylist(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildAddPlaylistAlbumActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildAddPlaylistPlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildAddPlaylistPlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildAddPlaylistSingleActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Tracks adding to the queue. The playlist cases pass the artist name where the other methods
     * pass the tab title.
     */
    public static void doAdobeTrackingAddQueue(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildAddAlbumQueueActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildAddPlaylistQueueActionTO(trackingHeader, releaseArtistName).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildAddPlaylistQueueActionTO(trackingHeader, releaseArtistName).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildAddSingleQueueActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Tracks a play-next request with the same type dispatch, using the play-after builders.
     */
    public static void doAdobeTrackingPlayAfter(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildPlayAlbumAfterActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildPlayPlaylistAfterActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildPlayPlaylistAfterActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildPlaySingleAfterActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Album and playlist types go through doAdobeTrackingShareCollection, while type 3 is tracked
     * directly with the single share builder.
     */
    public static void doAdobeTrackingShare(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                doAdobeTrackingShareCollection(trackingHeader, object, releaseArtistName, tab_title);
                return;
            case 1:
                doAdobeTrackingShareCollection(trackingHeader, object, releaseArtistName, tab_title);
                return;
            case 2:
                doAdobeTrackingShareCollection(trackingHeader, object, releaseArtistName, tab_title);
                return;
            case 3:
                AdobeReportingUtils.buildShareSingleActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Handles only types 0 to 2, so a type-3 item reaching here sends nothing.
     */
    public static void doAdobeTrackingShareCollection(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildShareAlbumActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 1:
                AdobeReportingUtils.buildSharePlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            case 2:
                AdobeReportingUtils.buildSharePlaylistActionTO(trackingHeader, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Only types 0 and 3 send a go-to-artist event; playlist types are ignored.
     */
    public static void doAdobeTrackingGoToArtist(TrackingHeader trackingHeader, OfflineGenericObject object, String tab_title, String releaseArtistName) {
        switch (object.getType()) {
            case 0:
                AdobeReportingUtils.buildGoToAlbumArtistActionTO(trackingHeader, tab_title, releaseArtistName).trackAction();
                return;
            case 3:
                AdobeReportingUtils.buildGoToSingleArtistActionTO(trackingHeader, releaseArtistName, tab_title).trackAction();
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing when either argument is null. The title and artist come from the object itself,
     * and the event is sent with trackState rather than trackAction.
     */
    public static void doAdobeTrackingContentClick(TrackingHeader trackingHeader, OfflineGenericObject object) {
        if (object != null && trackingHeader != null) {
            switch (object.getType()) {
                case 0:
                    AdobeReportingUtils.buildOfflineAlbumClickTO(trackingHeader, object.getTitle(), object.getArtist()).trackState();
                    break;
                case 1:
                    AdobeReportingUtils.buildOfflinePlaylistClickTO(trackingHeader, object.getTitle()).trackState();
                    break;
                case 2:
                    AdobeReportingUtils.buildOfflinePlaylistClickTO(trackingHeader, object.getTitle()).trackState();
                    break;
                case 3:
                    AdobeReportingUtils.buildOfflineSongClickTO(trackingHeader, object.getTitle(), object.getArtist()).trackState();
                    break;
            }
        }
    }
}
