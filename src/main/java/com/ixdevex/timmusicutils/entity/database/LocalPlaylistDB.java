/*
 * A Realm-stored local playlist, keyed by playlistId. initFromObject copies the name, timestamps
 * and cover from a Playlist response, chooses a cover URL with fallbacks, derives a local cover
 * file name from it and starts an empty song list.
 */
package com.ixdevex.timmusicutils.entity.database;

import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocalPlaylistDB extends RealmObject {

    /**
     * Realm's primary key; initFromObject never assigns it.
     */
    @PrimaryKey
    private String playlistId;
    private String name;
    private String created;
    private String lastModified;
    private String coverUrl;
    private String coverPath;
    private RealmList<SongDB> listSongs;
    private boolean allSongsDownloaded;

    /**
     * Starts with an empty list so a new object never has a null song list.
     */
    public LocalPlaylistDB() {
        this.listSongs = new RealmList<>();
    }

    public void initFromObject(Playlist playlist) {

        this.name = playlist.getName();

        this.created = playlist.getCreated();

        this.lastModified = playlist.getLastModified();

        // Prefers the full cover URL, then the small one, then an empty string. coverUrl is
        // therefore never null when the next line hashes it.
        this.coverUrl = playlist.getCoverUrl() == null ? playlist.getSmallCoverUrl() : playlist.getCoverUrl();
        if (this.getCoverUrl() == null) this.coverUrl = "";

        // Same naming rule as for albums: the URL's hashCode plus ".jpg", so equal URLs share one
        // file.
        this.coverPath = Integer.toString(getCoverUrl().hashCode()) + ".jpg";

        // Replaces the list again, dropping any songs linked before initFromObject ran.
        this.setListSongs(new RealmList<SongDB>());

    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public RealmList<SongDB> getListSongs() {
        return listSongs;
    }

    public void setListSongs(RealmList<SongDB> listSongs) {
        this.listSongs = listSongs;
    }

    public boolean isAllSongsDownloaded() {
        return allSongsDownloaded;
    }

    public void setAllSongsDownloaded(boolean allSongsDownloaded) {
        this.allSongsDownloaded = allSongsDownloaded;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LocalPlaylistDB{");
        sb.append("playlistId='").append(playlistId).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", created='").append(created).append('\'');
        sb.append(", lastModified='").append(lastModified).append('\'');
        sb.append(", coverUrl='").append(coverUrl).append('\'');
        sb.append(", coverPath='").append(coverPath).append('\'');
        sb.append(", listSongs=").append(listSongs);
        sb.append(", allSongsDownloaded=").append(allSongsDownloaded);
        sb.append('}');
        return sb.toString();
    }
}
