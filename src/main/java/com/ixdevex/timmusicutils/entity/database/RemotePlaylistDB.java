/*
 * Stores a remote playlist as a Realm object. initFromObject copies a response Playlist's metadata
 * into the fields, chooses a cover URL and derives a local cover file name from it, and starts an
 * empty song list for SongDB entries. Lombok generates the annotated getters, and a setter only
 * for allSongsDownloaded.
 */
package com.ixdevex.timmusicutils.entity.database;

import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;

import io.realm.RealmList;
import io.realm.RealmObject;

import lombok.Getter;
import lombok.Setter;

public class RemotePlaylistDB extends RealmObject {

    @Getter
    private String playlistId;

    @Getter
    private String name;
    private String ownerType;
    private String owner;
    private boolean editorial;
    private boolean _public;
    private String created;
    private String lastModified;
    @Getter
    private String coverUrl;
    @Getter
    private String coverPath;

    @Getter
    private RealmList<SongDB> songs;

    @Getter
    @Setter
    private boolean allSongsDownloaded;

    @Getter
    private boolean commented;

    public RemotePlaylistDB() {
    }

    public void initFromObject(Playlist localPlaylist) {
        this.name = localPlaylist.getName();
        ownerType = localPlaylist.getOwnerType();
        owner = localPlaylist.getOwner();
        // A null editorial or public flag from the response is stored as false, because the
        // Boolean is checked for null before it is unboxed.
        editorial = localPlaylist.getEditorial() != null && localPlaylist.getEditorial();
        _public = localPlaylist.getPublic() != null && localPlaylist.getPublic();
        created = localPlaylist.getCreated();
        lastModified = localPlaylist.getLastModified();
        // Falls back to the small cover URL only when the main cover URL is null.
        coverUrl = localPlaylist.getCoverUrl() != null ? localPlaylist.getCoverUrl() : localPlaylist.getSmallCoverUrl();
        // The local file name is the URL's String hash plus .jpg, so the same URL always maps to
        // the same file; for example the URL "a" hashes to 97 and gives "97.jpg".
        coverPath = Integer.toString(coverUrl.hashCode()) + ".jpg";
        commented = localPlaylist.isCommented();
        songs = new RealmList<>();
    }

    @Override
    public String toString() {
        return "RemotePlaylistDB{" +
                "playlistId='" + playlistId + '\'' +
                ", name='" + name + '\'' +
                ", ownerType='" + ownerType + '\'' +
                ", owner='" + owner + '\'' +
                ", editorial=" + editorial +
                ", _public=" + _public +
                ", created='" + created + '\'' +
                ", lastModified='" + lastModified + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", songs=" + songs +
                ", allSongsDownloaded=" + allSongsDownloaded +
                ", commented=" + commented +
                '}';
    }
}
