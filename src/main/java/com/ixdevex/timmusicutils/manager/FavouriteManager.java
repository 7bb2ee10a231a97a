/*
 * Holds per-id favourite counters for songs, releases, playlists and artists in four in-memory
 * maps, shared through one lazily created instance. An id counts as favourite only if its key is
 * present in the matching map. The increment and decrement methods change only ids that are
 * already present; for an absent id they return 0 and leave the map unchanged. The getters also
 * return 0 for absent ids, so a caller that needs to tell an absent id from a counter at 0 must
 * use the is…Favourite check.
 */
package com.ixdevex.timmusicutils.manager;

import java.util.HashMap;
import java.util.Map;

public class FavouriteManager {

    private static FavouriteManager sInstance = null;
    /**
     * Song id to counter; release and artist maps use the same int key scheme.
     */
    private Map<Integer, Integer> favouriteSongMap = new HashMap<>();
    private Map<Integer, Integer> favouriteReleaseMap = new HashMap<>();
    /**
     * Playlists are keyed by String id, unlike the other three maps.
     */
    private Map<String, Integer> favouritePlaylistMap = new HashMap<>();
    private Map<Integer, Integer> favouriteArtistMap = new HashMap<>();

    public static FavouriteManager getInstance() {
        if (sInstance == null) {
            sInstance = new FavouriteManager();
        }
        return sInstance;
    }

    private FavouriteManager() {
    }

    /**
     * There is no floor: a counter at 0 becomes -1, and the key stays, so isArtistFavourite still
     * returns true.
     */
    public int decrementArtistFavouriteCounter(int artistId) {
        if (!isArtistFavourite(artistId)) {
            return 0;
        }

        // The containsKey check above means get finds the key before the Integer is unboxed.
        favouriteArtistMap.put(artistId, favouriteArtistMap.get(artistId) - 1);
        return favouriteArtistMap.get(artistId);
    }

    public int decrementPlaylistFavouriteCounter(String id) {
        if (!isPlaylistFavourite(id)) {
            return 0;
        }

        favouritePlaylistMap.put(id, favouritePlaylistMap.get(id) - 1);
        return favouritePlaylistMap.get(id);
    }

    public int decrementReleaseFavouriteCounter(int albumId) {
        if (!isReleaseFavourite(albumId)) {
            return 0;
        }
        favouriteReleaseMap.put(albumId, favouriteReleaseMap.get(albumId) - 1);
        return favouriteReleaseMap.get(albumId);
    }

    public int decrementSongFavouriteCounter(int songId) {
        if (!isSongFavourite(songId)) {
            return 0;
        }
        favouriteSongMap.put(songId, favouriteSongMap.get(songId) - 1);
        return favouriteSongMap.get(songId);
    }

    /**
     * Example: counter 3 becomes 4 and 4 is returned; an id not in the map returns 0 and is not
     * added.
     */
    public int incrementArtistFavouriteCounter(int artistId) {
        if (!isArtistFavourite(artistId)) {
            return 0;
        }

        favouriteArtistMap.put(artistId, favouriteArtistMap.get(artistId) + 1);
        return favouriteArtistMap.get(artistId);
    }

    public int incrementPlaylistFavouriteCounter(String id) {
        if (!isPlaylistFavourite(id)) {
            return 0;
        }
        favouritePlaylistMap.put(id, favouritePlaylistMap.get(id) + 1);
        return favouritePlaylistMap.get(id);
    }

    public int incrementReleaseFavouriteCounter(int albumId) {
        if (!isReleaseFavourite(albumId)) {
            return 0;
        }
        favouriteReleaseMap.put(albumId, favouriteReleaseMap.get(albumId) + 1);
        return favouriteReleaseMap.get(albumId);
    }

    public int incrementSongFavouriteCounter(int songId) {
        if (!isSongFavourite(songId)) {
            return 0;
        }
        favouriteSongMap.put(songId, favouriteSongMap.get(songId) + 1);
        return favouriteSongMap.get(songId);
    }

    public int getArtistFavourite(int artistId) {
        // Returns 0 both for an absent id and for a stored counter of 0.
        return isArtistFavourite(artistId) ? favouriteArtistMap.get(artistId) : 0;
    }

    public int getPlaylistFavourite(String id) {
        return (isPlaylistFavourite(id) ? favouritePlaylistMap.get(id) : 0);
    }

    public int getReleaseFavourite(int albumId) {
        return (isReleaseFavourite(albumId) ? favouriteReleaseMap.get(albumId) : 0);
    }

    public int getSongFavourite(int songId) {
        return (isSongFavourite(songId) ? favouriteSongMap.get(songId) : 0);
    }

    public boolean isArtistFavourite(int artistId) {
        return favouriteArtistMap.containsKey(artistId);
    }

    public boolean isPlaylistFavourite(String id) {
        return favouritePlaylistMap.containsKey(id);
    }

    public boolean isReleaseFavourite(int albumId) {
        return favouriteReleaseMap.containsKey(albumId);
    }

    public boolean isSongFavourite(int songId) {
        return favouriteSongMap.containsKey(songId);
    }
}
