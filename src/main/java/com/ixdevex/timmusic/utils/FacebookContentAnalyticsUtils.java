/*
 * Each public method reduces a content object to a title, an id and an action, then hands them to
 * track. track adds the content type and an event name fixed by the method, reads the profile type
 * from SessionManager and sends the bundle through FacebookAnalyticsUtils. Favourite events exist
 * for songs, albums, playlists and artists, but offline events only for songs, albums and
 * playlists. The list methods send one event per element, in list order.
 */
package com.ixdevex.timmusic.utils;

import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.offline.OfflineContentModel;
import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.artist.Artist;
import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;
import com.ixdevex.timmusicutils.entity.response.songs.Song;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.FacebookAnalyticsUtils;

import java.util.List;

/**
 * Facebook events for what the user does with a piece of content: adding it to or removing it
 * from the favourites, saving it offline or deleting it from the device. Each event carries the
 * content's title, type and id, the user's profile type and the action (an
 * EnumFavouriteAction / EnumOfflineAction name).
 */
public class FacebookContentAnalyticsUtils {

    /**
     * Favourites and offline copies of the same kind of content use different event names, while
     * the content type values below are shared between them.
     */
    private static final String EVENT_FAVOURITE_SONG = "FavouriteSong";
    private static final String EVENT_FAVOURITE_ALBUM = "FavouriteAlbum";
    private static final String EVENT_FAVOURITE_PLAYLIST = "FavouritePlaylist";
    private static final String EVENT_FAVOURITE_ARTIST = "FavouriteArtist";
    private static final String EVENT_OFFLINE_SONG = "OfflineSong";
    private static final String EVENT_OFFLINE_ALBUM = "OfflineAlbum";
    private static final String EVENT_OFFLINE_PLAYLIST = "OfflinePlaylist";

    /**
     * Values put in the bundle as the content type; a song gets "song" in both favourite and
     * offline events.
     */
    private static final String TYPE_SONG = "song";
    private static final String TYPE_ALBUM = "album";
    private static final String TYPE_PLAYLIST = "playlist";
    private static final String TYPE_ARTIST = "artist";

    public static void trackingFavouriteSong(Song song, String action) {
        // String.valueOf turns the id into text, so an id of 42 is sent as "42". The Song and
        // Playable overloads differ only in where the title and id are read from.
        trackingFavouriteSong(song.getTitle(), String.valueOf(song.getId()), action);
    }

    public static void trackingFavouriteSong(Playable song, String action) {
        trackingFavouriteSong(song.getTitle(), String.valueOf(song.getSongId()), action);
    }

    public static void trackingFavouriteSong(String title, String id, String action) {
        track(EVENT_FAVOURITE_SONG, title, TYPE_SONG, id, action);
    }

    public static void trackingFavouriteRelease(Release release, String action) {
        trackingFavouriteRelease(release.getTitle(), String.valueOf(release.getId()), action);
    }

    public static void trackingFavouriteRelease(String title, String id, String action) {
        track(EVENT_FAVOURITE_ALBUM, title, TYPE_ALBUM, id, action);
    }

    /**
     * The title comes from the caller, not from the playlist. Only the id is read from the
     * playlist, and it is passed on as a String unchanged.
     */
    public static void trackingFavouritePlaylist(Playlist playlist, String title, String action) {
        trackingFavouritePlaylist(title, playlist.getId(), action);
    }

    public static void trackingFavouritePlaylist(String title, String id, String action) {
        track(EVENT_FAVOURITE_PLAYLIST, title, TYPE_PLAYLIST, id, action);
    }

    /**
     * Artists have no String-based overload, and the artist's name is used as the title.
     */
    public static void trackingFavouriteArtist(Artist artist, String action) {
        track(EVENT_FAVOURITE_ARTIST, artist.getName(), TYPE_ARTIST, String.valueOf(artist.getId()), action);
    }

    public static void trackingSongOffline(String title, String id, String action) {
        track(EVENT_OFFLINE_SONG, title, TYPE_SONG, id, action);
    }

    /**
     * One event for each song.
     */
    public static void trackingSongsOffline(List<Song> songs, String action) {
        // An empty list sends nothing, and a null list throws a NullPointerException here.
        for (Song song : songs) {
            trackingSongOffline(song.getTitle(), String.valueOf(song.getId()), action);
        }
    }

    public static void trackingReleaseOffline(String title, String id, String action) {
        track(EVENT_OFFLINE_ALBUM, title, TYPE_ALBUM, id, action);
    }

    public static void trackingPlaylistOffline(String title, String id, String action) {
        track(EVENT_OFFLINE_PLAYLIST, title, TYPE_PLAYLIST, id, action);
    }

    /**
     * One event for each downloaded item, by its kind: an OfflineContentModel of type 0 is an
     * album, 3 a single song and any other type a playlist; any other model is a song.
     */
    public static void trackingContentOffline(List<ContentViewModel> contents, String action) {
        for (ContentViewModel content : contents) {
            // The title is converted with toString, and a missing title is sent as null.
            String title = content.getTitle() != null ? content.getTitle().toString() : null;
            // A model that is not an OfflineContentModel gets type 3 and goes to the song branch.
            // For example, an OfflineContentModel of type 0 sends OfflineAlbum, and one of type 5
            // sends OfflinePlaylist.
            int type = content instanceof OfflineContentModel ? ((OfflineContentModel) content).getType() : 3;
            if (type == 0) {
                trackingReleaseOffline(title, content.getId(), action);
            } else if (type == 3) {
                trackingSongOffline(title, content.getId(), action);
            } else {
                trackingPlaylistOffline(title, content.getId(), action);
            }
        }
    }

    /**
     * The profile type is read from SessionManager at each event, so it matches the session at
     * that moment. SubscriptionCategory maps it to the Facebook profile value.
     */
    private static void track(String eventName, String title, String contentType, String contentId, String action) {
        FacebookAnalyticsUtils.trackFB(eventName,
                FacebookAnalyticsUtils.getBundleTrackingAction(title, contentType, contentId,
                        SubscriptionCategory.getFBProfileTypeFromSubscriptionCategory(SessionManager.getInstance().getProfileType()),
                        action));
    }
}
