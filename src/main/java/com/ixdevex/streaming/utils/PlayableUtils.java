/*
 * Builds a new Song entity from a Playable by copying its track fields and wrapping its album,
 * artist, cover and ISRC data in newly created Release, Artist, Cover and IdBag objects.
 */
package com.ixdevex.streaming.utils;

import com.ixdevex.streaming.mediastreaming.Playable;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

public class PlayableUtils {

    /**
     * Every nested object is created and attached even when the matching Playable values are null.
     * Callers can therefore read the release, main artist, cover and id bag of the result without
     * checking those objects for null.
     */
    public static Song getSong(final Playable playable) {
        Song song = new Song();
        song.setDuration((long) playable.getDuration());
        song.setId(playable.getSongId());
        song.setTitle(playable.getTitle());
        song.setStreamable(playable.isStreamable());

        Release release = new Release();
        release.setTitle(playable.getAlbumTitle());
        release.setId(playable.getAlbumId());
        song.setRelease(release);

        Artist artist = new Artist();
        artist.setId(playable.getArtistId());
        artist.setName(playable.getArtist());
        song.setMainArtist(artist);

        Cover cover = new Cover();
        cover.setSmall(playable.getSmallCoverUrl());
        cover.setLarge(playable.getCoverUrl());
        song.setCover(cover);

        song.setLicensorName(playable.getLicensorName());

        IdBag idBag = new IdBag();
        idBag.setIsrc(playable.getIdbagIsrc());
        song.setIdBag(idBag);

        return song;
    }
}
