/*
 * Converts a Song response entity into a Playable for the player. It substitutes defaults for
 * missing nested data and adds the playlist and queue details chosen by the caller.
 */
package com.ixdevex.streaming.utils;

import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

public class SongUtils {

    public static Playable fromSongToPlayable(Song song,
            String sourceMessage,
            boolean addToPlaylist,
            String playlistId,
            boolean forcePlay,
            boolean hasComment) {

        if (song.getMainArtist() != null && !song.isComment()) {
            song.getMainArtist().getName();
        }
        // Missing values fall back as follows: the artist name to an empty string, streamable to
        // true, and the album and artist ids to 0. The publishing date is converted from
        // milliseconds to seconds, so 1500 ms becomes 1, and it stays null when absent.
        Playable re = new Playable(
                song.getMainArtist() != null ? song.getMainArtist().getName() : "",
                song.getTitle(),
                "",
                song.getStreamable() != null ? song.getStreamable().booleanValue() : true,
                song.getId(),
                song.getRelease() != null && song.getRelease().getId() != null ? song.getRelease().getId().intValue() : 0,
                song.getMainArtist() != null && song.getMainArtist().getId() != null ? song.getMainArtist().getId().intValue() : 0,
                song.getCsvGenres(),
                song.getPublishingDate() != null ? Long.valueOf(song.getPublishingDate().getTime() / 1000L) : null,
                song.isFullLenghtSong(),
                song.getIsrc());

        re.setLicensorName(song.getLicensorName());
        re.setAddedToQueue(forcePlay);
        if (song.getCover() != null) {
            re.setCoverUrl(song.getCover().getLarge());
            re.setSmallCoverUrl(song.getCover().getSmall());
        }

        if (song.getCoverLocalPath() != null) {
            re.setCoverPath(song.getCoverLocalPath());
        }

        if (song.getRelease() != null) {
            re.setAlbumTitle(song.getRelease().getTitle());
        }

        // A null duration becomes 0 instead of failing on unboxing.
        re.setDuration(song.getDuration() != null ? song.getDuration().intValue() : 0);

        // The playlist name and both comment flags are set only when adding to a playlist.
        // Otherwise they keep whatever the Playable constructor leaves.
        if (addToPlaylist) {
            re.setPlaylistName(playlistId);
            re.setCommented(song.isComment());
            re.setHasComment(hasComment);
        }

        return re;
    }
}
