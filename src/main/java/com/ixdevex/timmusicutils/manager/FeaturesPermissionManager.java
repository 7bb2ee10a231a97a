/*
 * Static feature gates that read the current SessionManager profile on every call and hold no
 * state. Most gates depend only on isSilverProfile, so a silver profile loses favourites, queue
 * changes, playlist creation, mix and deep links, and gets forced shuffle, forced repeat-all, a
 * skip limit and playlist-only view. Offline use and playlist comments depend on subscription
 * checks instead of the tier.
 */
package com.ixdevex.timmusicutils.manager;

public class FeaturesPermissionManager {

    public static boolean canAddtoFavourite() {
        return !SessionManager.getInstance().isSilverProfile();
    }

    public static boolean canChangeSongsQueue() {
        return !SessionManager.getInstance().isSilverProfile();
    }

    public static boolean canCreatePlaylist() {
        return !SessionManager.getInstance().isSilverProfile();
    }

    public static boolean canGoOffline() {
        return SessionManager.getInstance().isThereAValidSubscription4Offline();
    }

    public static boolean canListenPlaylistComments() {
        return SessionManager.getInstance().isThereAValidSubscription();
    }

    /**
     * Allowed for every profile.
     */
    public static boolean canSearch() {
        return true;
    }

    /**
     * Mix also needs offline mode to be off, even for non-silver profiles.
     */
    public static boolean canSeeMix() {
        return !SessionManager.getInstance().isSilverProfile() 
        		&& !SessionManager.getInstance().isOfflineModeEnable();
    }

    public static boolean hasSkipLimitation() {
        return SessionManager.getInstance().isSilverProfile();
    }

    public static boolean isDeepLinkDisabled() {
        return SessionManager.getInstance().isSilverProfile();
    }

    public static boolean isMyMusicDeepLinkDisabled() {
        // Disabled for silver profiles and also for any non-TIM user.
        return (SessionManager.getInstance().isSilverProfile() || !SessionManager.getInstance().isTimUser());
    }

    /**
     * Unlike the gates built on !isSilverProfile, a profile that is neither platinum nor gold gets
     * false here.
     */
    public static boolean isRecommendationEnable() {
        return SessionManager.getInstance().isPlatinumProfile() || SessionManager.getInstance().isGoldProfile();
    }

    public static boolean isRepeatAllForced() {
        return SessionManager.getInstance().isSilverProfile();
    }

    public static boolean isShareSingleSongDisabled() {
        return SessionManager.getInstance().isSilverProfile();
    }

    public static boolean isShuffleForced() {
        return SessionManager.getInstance().isSilverProfile();
    }

    /**
     * A TIM user gets the button even on a silver profile.
     */
    public static boolean showMenuFavoriteButton() {
        SessionManager instance = SessionManager.getInstance();
        if (instance.isPlatinumProfile() ||
                instance.isGoldProfile() ||
                instance.isTimUser()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean showMenuPlaylistButton() {
        SessionManager instance = SessionManager.getInstance();
        if (instance.isPlatinumProfile() ||
                instance.isGoldProfile() ||
                instance.isTimUser()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same tiers as above but without the TIM-user clause.
     */
    public static boolean showOfflineButton() {
        SessionManager instance = SessionManager.getInstance();
        if (instance.isPlatinumProfile() ||
                instance.isGoldProfile()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean mustSeePlaylistOnly() {
        return SessionManager.getInstance().isSilverProfile();
    }
}
