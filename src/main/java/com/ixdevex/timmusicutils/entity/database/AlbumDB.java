/*
 * A Realm-stored album. It is filled from a Release response by initFromObject, which flattens the
 * artist and genres into plain strings and derives a local cover file name from the cover URL. It
 * holds the album's songs as a RealmList and a flag telling whether all of them are downloaded.
 */
package com.ixdevex.timmusicutils.entity.database;

import com.ixdevex.timmusicutils.entity.response.album.Release;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

public class AlbumDB extends RealmObject {

    private int albumId;
    private String type;
    private String title;
    private Long duration;
    private Date publishingDate;
    private String label;
    private String artist;
    private boolean mainRelease;
    private String genres;
    private int numberOfTracks;
    private boolean adfunded;
    private String coverUrl;
    private String coverPath;
    private RealmList<SongDB> songs;
    private boolean allSongsDownloaded;

    public AlbumDB() {
    }

    /**
     * Copies the Release into this object. albumId and allSongsDownloaded are left as they were,
     * and the song list is replaced with a new empty one, so any songs linked before are dropped.
     */
    public void initFromObject(Release r) {
        this.type = r.getType();
        this.title = r.getTitle();
        this.duration = r.getDuration();
        this.publishingDate = r.getPublishingDate();
        this.label = r.getLabel();
        this.artist = getArtistInfo(r);
        // A null Boolean from the response becomes false rather than failing on unboxing; the same
        // applies to adfunded.
        this.mainRelease = r.getMainRelease() == null ? false : r.getMainRelease();
        this.genres = getGenresFromList(r.getGenres());
        this.numberOfTracks = r.getNumberOfTracks();
        this.adfunded = r.getAdfunded() == null ? false : r.getAdfunded();
        this.coverUrl = SongDB.getUrlFromCover(r.getCover());
        // The cover file name is the URL's hashCode in decimal plus ".jpg". Equal URLs always map
        // to the same name, and a negative hash yields a leading minus sign. The name depends on
        // coverUrl, so it must be set on the line above first.
        this.coverPath = Integer.toString(this.getCoverUrl().hashCode()) + ".jpg";
        this.songs = new RealmList<SongDB>();
    }

    /**
     * Falls back to an empty string when the release has no main artist.
     */
    private String getArtistInfo(Release r) {
        return r.getMainArtist() != null ? r.getMainArtist().getName() : "";
    }

    // Joins the genres into one comma-separated string
    private String getGenresFromList(List<String> genres) {
        String genresString = "";

        // A null or empty list gives an empty string.
        if (genres == null || genres.isEmpty()) {
            return genresString;
        }

        // Each genre is prefixed with a comma and the leading one is then cut off, e.g.
        // ["rock","pop"] gives ",rock,pop", then "rock,pop". A null element is appended as "null".
        for (String g : genres) {
            genresString += "," + g;
        }

        genresString = genresString.substring(1);

        return genresString;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public Long getDuration() {
        return duration;
    }

    public Date getPublishingDate() {
        return publishingDate;
    }

    public String getLabel() {
        return label;
    }

    public String getArtist() {
        return artist;
    }

    public String getGenres() {
        return genres;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * Returns the stored RealmList itself, not a copy.
     */
    public List<SongDB> getSongs() {
        return songs;
    }

    public boolean isAllSongsDownloaded() {
        return allSongsDownloaded;
    }

    public void setAllSongsDownloaded(boolean allSongsDownloaded) {
        this.allSongsDownloaded = allSongsDownloaded;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AlbumDB{");
        sb.append("albumId=").append(albumId);
        sb.append(", type='").append(type).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", duration=").append(duration);
        sb.append(", publishingDate=").append(publishingDate);
        sb.append(", label='").append(label).append('\'');
        sb.append(", artist='").append(artist).append('\'');
        sb.append(", mainRelease=").append(mainRelease);
        sb.append(", genres='").append(genres).append('\'');
        sb.append(", numberOfTracks=").append(numberOfTracks);
        sb.append(", adfunded=").append(adfunded);
        sb.append(", coverUrl='").append(coverUrl).append('\'');
        sb.append(", coverPath='").append(coverPath).append('\'');
        sb.append(", songs=").append(songs);
        sb.append(", allSongsDownloaded=").append(allSongsDownloaded);
        sb.append('}');
        return sb.toString();
    }
}
