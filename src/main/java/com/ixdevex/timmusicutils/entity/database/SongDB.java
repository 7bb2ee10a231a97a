/*
 * Persists a song as a flat Realm object and converts it to and from the response Song model.
 * initFromObject flattens nested artist, release and cover data into plain fields and substitutes
 * defaults for missing values. getSongFromSongDb rebuilds a Song from those fields and points its
 * cover at the locally stored file name instead of the remote URL. getUrlFromCover holds the rule
 * for picking a cover URL.
 */
package com.ixdevex.timmusicutils.entity.database;

import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;
import com.ixdevex.timmusicutils.entity.response.songs.IdBag;
import com.ixdevex.timmusicutils.entity.response.songs.Release;
import com.ixdevex.timmusicutils.entity.response.songs.Song;

import io.realm.RealmObject;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

public class SongDB extends RealmObject {

    @Getter
    private int songId;
    @Getter
    private String type;
    @Getter
    private String title;
    @Getter
    private long duration;
    @Getter
    private Date publishingDate;
    @Getter
    private String artist;
    @Getter
    private int artistId;
    @Getter
    private int trackNumber;
    @Getter
    private int releaseId;
    @Getter
    private String releaseTitle;
    @Getter
    private String genres;
    private boolean adfunded;
    @Getter
    private String coverUrl;
    @Getter
    private String coverPath;
    @Getter
    private String licensorName;
    @Getter
    private String idbagIsrc;
    /**
     * Set to 1 by initFromObject; the setter lets callers change the count.
     */
    @Getter
    @Setter
    private int occurrences;

    public SongDB() {
    }

    /**
     * Picks the largest available size by checking large, medium, small and then tiny, and returns
     * an empty string when none is set. A cover with only small and tiny URLs yields the small
     * one.
     */
    public static String getUrlFromCover(Cover songCover) {
        if (songCover.getLarge() != null)
            return songCover.getLarge();
        else if (songCover.getMedium() != null)
            return songCover.getMedium();
        else if (songCover.getSmall() != null)
            return songCover.getSmall();
        else if (songCover.getTiny() != null)
            return songCover.getTiny();
        else return "";
    }

    public Song getSongFromSongDb() {
        Song song = new Song();
        song.setId(getSongId());
        song.setTitle(getTitle());
        song.setRelease(new Release(getReleaseId(), getReleaseTitle()));
        // The rebuilt artist gets an empty third argument, since only the artist's id and name are
        // stored.
        song.setMainArtist(new Artist(getArtistId(), getArtist(), ""));
        song.setPublishingDate(getPublishingDate());
        song.setDuration(getDuration());
        song.setType(getType());
        song.setTrackNumber(getTrackNumber());
        // The first argument is null and the other three are the local cover file name, so the
        // rebuilt cover refers to the cached image rather than a remote URL.
        song.setCover(new Cover(null, getCoverPath(), getCoverPath(), getCoverPath()));
        song.setLicensorName(getLicensorName());

        // Only the ISRC is kept, so the rebuilt id bag carries that single value.
        IdBag idBag = new IdBag();
        idBag.setIsrc(getIdbagIsrc());
        song.setIdBag(idBag);
        return song;
    }

    /**
     * Missing values become defaults rather than nulls: duration and track number 0, artist id and
     * release id -1, artist name and release title empty, adfunded false. genres is always empty,
     * and songId is not assigned here.
     */
    public void initFromObject(Song song) {
        this.type = song.getType();
        this.title = song.getTitle();
        this.duration = song.getDuration() == null ? 0 : song.getDuration();
        this.publishingDate = song.getPublishingDate();
        this.artist = getArtistInfo(song);
        this.artistId = song.getMainArtist() == null ? -1 : song.getMainArtist().getId();
        this.trackNumber = song.getTrackNumber() == null ? 0 : song.getTrackNumber();
        // The release id needs both the release and its id to be non-null, whereas releaseTitle
        // only checks the release.
        this.releaseId = song.getRelease() != null && song.getRelease().getId() != null
                ? song.getRelease().getId() : -1;
        this.releaseTitle = song.getRelease() == null ? "" : song.getRelease().getTitle();
        this.genres = "";
        this.adfunded = song.getAdfunded() != null && song.getAdfunded();
        this.coverUrl = getUrlFromCover(song.getCover());
        this.coverPath = Integer.toString(coverUrl.hashCode()) + ".jpg";
        this.licensorName = song.getLicensorName();
        this.idbagIsrc = song.getIsrc();
        occurrences = 1;
    }

    @Override
    public String toString() {
        return "SongDB{" +
                "songId=" + songId +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", duration=" + duration +
                ", publishingDate=" + publishingDate +
                ", artist='" + artist + '\'' +
                ", artistId=" + artistId +
                ", trackNumber=" + trackNumber +
                ", releaseId=" + releaseId +
                ", releaseTitle='" + releaseTitle + '\'' +
                ", genres='" + genres + '\'' +
                ", adfunded=" + adfunded +
                ", coverUrl='" + coverUrl + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", licensorName='" + licensorName + '\'' +
                ", idbagIsrc='" + idbagIsrc + '\'' +
                ", occurrences=" + occurrences +
                '}';
    }

    private String getArtistInfo(Song currentSong) {
        return currentSong.getMainArtist() != null ? currentSong.getMainArtist().getName() : "";
    }
}
