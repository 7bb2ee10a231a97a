/*
 * Static factory methods that each build a new concrete data manager on every call, so callers
 * depend only on the abstract types.
 */
package com.ixdevex.playerlogic.data;

/**
 * Holds no state and caches nothing, so two calls to the same method return two distinct objects.
 */
public class DMFactory {
    public static FavouriteDM createFavoriteDM() {
        return new FavouriteDMVolley();
    }

    public static StreamingDM createStreamingDM() {
        return new StreamingDMVolley();
    }

    public static EditorialDM createEditorialDM() {
        return new EditorialDMVolley();
    }

    public static MyMusicDM createMyMusicDM() {
        return new MyMusicDMVolley();
    }

    public static MyPlaylistsDM createMyPlaylistDM() {
        return new MyPlaylistsDMVolley();
    }

    public static MyHistoryDM createMyHistoryDM() {
        return new MyHistoryDMVolley();
    }
    public static RadioDM createRadioDM() {
        return new RadioDMVolley();
    }

    public static MultiDeviceDM createMultiDeviceDM() {
        return new MultiDeviceDMVolley();
    }
}
