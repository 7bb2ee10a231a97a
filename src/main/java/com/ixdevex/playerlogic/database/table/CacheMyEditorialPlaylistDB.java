/*
 * Caches one editorial playlist as a Realm object and converts it to and from the response-side
 * Playlist entity. The public getters read through the realmGet$ accessors, not the fields, so
 * when Realm's generated proxy subclass overrides those accessors the values come from the
 * database rather than from the plain Java fields. initFromObject copies a Playlist into this
 * object and wraps its tags as RealmString entries. getPlaylistFromDb builds a fresh Playlist from
 * the stored values and unwraps the tags back into plain strings.
 */
package com.ixdevex.playerlogic.database.table;

import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;

import io.realm.CacheMyEditorialPlaylistDBRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class CacheMyEditorialPlaylistDB extends RealmObject implements CacheMyEditorialPlaylistDBRealmProxyInterface {

    /**
     * Identifier of the cached playlist. toString prints it, but initFromObject and
     * getPlaylistFromDb neither read nor write it, and this class has no realmSet$ for it.
     */
    private String playlistId;

    private String name;
    private String title;
    private String ownerType;
    private String owner;
    private Boolean editorial;
    private Boolean _public;
    private String partnerKey;
    private String clientTemplate;
    private String clientTemplateKey;
    /**
     * Tags are stored as RealmString wrappers and turned back into plain strings on the way out.
     * On an unmanaged instance the list stays null until initFromObject or realmSet$tags assigns
     * one.
     */
    private RealmList<RealmString> tags;
    private String created;
    private String createdFavouriteEntry;
    private String lastModified;
    private String coverUrl;
    private String smallCoverUrl;
    /**
     * A primitive int that defaults to 0 on a new instance, whereas numberOfAvailableTracks below
     * is an Integer and can hold null.
     */
    private int numberOfTracks;
    private Integer numberOfAvailableTracks;
    private Boolean commented;

    /**
     * Each public getter delegates to its realmGet$ counterpart rather than reading the field, so
     * a proxy override of that accessor decides where the value comes from. owner, ownerType and
     * playlistId have no public getter here.
     */
    public String getClientTemplate() {
        return this.realmGet$clientTemplate();
    }

    public String getClientTemplateKey() {
        return this.realmGet$clientTemplateKey();
    }

    public Boolean getCommented() {
        return this.realmGet$commented();
    }

    public String getCoverUrl() {
        return this.realmGet$coverUrl();
    }

    public String getCreated() {
        return this.realmGet$created();
    }

    public String getCreatedFavouriteEntry() {
        return this.realmGet$createdFavouriteEntry();
    }

    public Boolean getEditorial() {
        return this.realmGet$editorial();
    }

    public String getLastModified() {
        return this.realmGet$lastModified();
    }

    public String getName() {
        return this.realmGet$name();
    }

    public Integer getNumberOfAvailableTracks() {
        return this.realmGet$numberOfAvailableTracks();
    }

    public int getNumberOfTracks() {
        return this.realmGet$numberOfTracks();
    }

    public String getPartnerKey() {
        return this.realmGet$partnerKey();
    }

    public Boolean getPublic() {
        return this.realmGet$_public();
    }

    public String getSmallCoverUrl() {
        return this.realmGet$smallCoverUrl();
    }

    public RealmList<RealmString> getTags() {
        return this.realmGet$tags();
    }

    public String getTitle() {
        return this.realmGet$title();
    }


    /**
     * The realmGet$ and realmSet$ methods implement the proxy interface. On a plain instance they
     * read and write the fields directly, and Realm's proxy subclass overrides them to go through
     * stored data.
     */
    @Override
    public Boolean realmGet$_public() {
        return this._public;
    }

    @Override
    public String realmGet$clientTemplate() {
        return this.clientTemplate;
    }

    @Override
    public String realmGet$clientTemplateKey() {
        return this.clientTemplateKey;
    }

    @Override
    public Boolean realmGet$commented() {
        return this.commented;
    }

    @Override
    public String realmGet$coverUrl() {
        return this.coverUrl;
    }

    @Override
    public String realmGet$created() {
        return this.created;
    }

    @Override
    public String realmGet$createdFavouriteEntry() {
        return this.createdFavouriteEntry;
    }

    @Override
    public Boolean realmGet$editorial() {
        return this.editorial;
    }

    @Override
    public String realmGet$lastModified() {
        return this.lastModified;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public Integer realmGet$numberOfAvailableTracks() {
        return this.numberOfAvailableTracks;
    }

    @Override
    public int realmGet$numberOfTracks() {
        return this.numberOfTracks;
    }

    @Override
    public String realmGet$owner() {
        return this.owner;
    }

    @Override
    public String realmGet$ownerType() {
        return this.ownerType;
    }

    @Override
    public String realmGet$partnerKey() {
        return this.partnerKey;
    }

    @Override
    public String realmGet$playlistId() {
        return this.playlistId;
    }

    @Override
    public String realmGet$smallCoverUrl() {
        return this.smallCoverUrl;
    }

    @Override
    public RealmList realmGet$tags() {
        return this.tags;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$_public(Boolean _public) {
        this._public = _public;
    }

    @Override
    public void realmSet$clientTemplate(String clientTemplate) {
        this.clientTemplate = clientTemplate;
    }

    @Override
    public void realmSet$clientTemplateKey(String clientTemplateKey) {
        this.clientTemplateKey = clientTemplateKey;
    }

    @Override
    public void realmSet$commented(Boolean commented) {
        this.commented = commented;
    }

    @Override
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$createdFavouriteEntry(String createdFavouriteEntry) {
        this.createdFavouriteEntry = createdFavouriteEntry;
    }

    @Override
    public void realmSet$editorial(Boolean editorial) {
        this.editorial = editorial;
    }

    @Override
    public void realmSet$lastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$numberOfAvailableTracks(Integer numberOfAvailableTracks) {
        this.numberOfAvailableTracks = numberOfAvailableTracks;
    }

    @Override
    public void realmSet$numberOfTracks(int numberOfTracks) {
        this.numberOfTracks = numberOfTracks;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    @Override
    public void realmSet$ownerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public void realmSet$partnerKey(String partnerKey) {
        this.partnerKey = partnerKey;
    }

    @Override
    public void realmSet$smallCoverUrl(String smallCoverUrl) {
        this.smallCoverUrl = smallCoverUrl;
    }

    /**
     * Replaces the whole tag list reference. initFromObject calls this before adding tags so that
     * each add lands in the new list.
     */
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * When the instance is a Realm proxy, its object context is injected at construction so the
     * overridden accessors can reach stored data. On a plain instance this step does nothing.
     */
    public CacheMyEditorialPlaylistDB() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Builds the text from the realmGet$ accessors so a managed object prints its stored values.
     * playlistId is printed without quotes, unlike the other strings, and tags print through the
     * RealmList's own toString.
     */
    @Override
    public String toString() {
        return "CacheMyEditorialPlaylistDB{" +
                "playlistId=" + this.realmGet$playlistId() +
                ", name='" + this.realmGet$name() + '\'' +
                ", title='" + this.realmGet$title() + '\'' +
                ", ownerType='" + this.realmGet$ownerType() + '\'' +
                ", owner='" + this.realmGet$owner() + '\'' +
                ", editorial=" + this.realmGet$editorial() +
                ", _public=" + this.realmGet$_public() +
                ", partnerKey='" + this.realmGet$partnerKey() + '\'' +
                ", clientTemplate='" + this.realmGet$clientTemplate() + '\'' +
                ", clientTemplateKey='" + this.realmGet$clientTemplateKey() + '\'' +
                ", tags=" + this.realmGet$tags() +
                ", created='" + this.realmGet$created() + '\'' +
                ", createdFavouriteEntry='" + this.realmGet$createdFavouriteEntry() + '\'' +
                ", lastModified='" + this.realmGet$lastModified() + '\'' +
                ", coverUrl='" + this.realmGet$coverUrl() + '\'' +
                ", smallCoverUrl='" + this.realmGet$smallCoverUrl() + '\'' +
                ", numberOfTracks=" + this.realmGet$numberOfTracks() +
                ", numberOfAvailableTracks=" + this.realmGet$numberOfAvailableTracks() +
                ", commented=" + this.realmGet$commented() +
                '}';
    }

    /**
     * Builds a new Playlist from the cached values, copying every stored field except playlistId.
     * ownerType and owner are read through realmGet$ directly because this class has no public
     * getters for them.
     */
    public Playlist getPlaylistFromDb() {

        Playlist p = new Playlist();
        p.setName(this.getName());
        p.setTitle(this.getTitle());
        p.setOwnerType(this.realmGet$ownerType());
        p.setOwner(this.realmGet$owner());
        p.setEditorial(this.getEditorial());
        p.setPublic(this.getPublic());
        p.setPartnerKey(this.getPartnerKey());
        p.setClientTemplate(this.getClientTemplate());
        p.setClientTemplateKey(this.getClientTemplateKey());
        // The loop below needs a non-null tag list, which holds after initFromObject has run. Each
        // RealmString is unwrapped with getString, so stored wrappers for "rock" and "pop" become
        // an ArrayList holding the strings "rock" and "pop", in the same order.
        RealmList<RealmString> realmString = this.getTags();
        ArrayList<Object> stringArrayList = new ArrayList<>();
        for (RealmString string : realmString) {
            stringArrayList.add(string.getString());
        }
        p.setTags(stringArrayList);
        p.setCreated(this.getCreated());
        p.setCreatedFavouriteEntry(this.getCreatedFavouriteEntry());
        p.setLastModified(this.getLastModified());
        p.setCoverUrl(this.getCoverUrl());
        p.setSmallCoverUrl(this.getSmallCoverUrl());
        p.setNumberOfTracks(this.getNumberOfTracks());
        p.setNumberOfAvailableTracks(this.getNumberOfAvailableTracks());
        p.setCommented(this.getCommented());

        return p;
    }

    /**
     * Overwrites the cached fields with the values of playlist, except playlistId, which keeps its
     * current value. playlist and its tag list must be non-null, because the tags loop
     * dereferences both.
     */
    public void initFromObject(Playlist playlist) {
        this.realmSet$name(playlist.getName());
        this.realmSet$title(playlist.getTitle());
        this.realmSet$ownerType(playlist.getOwnerType());
        this.realmSet$owner(playlist.getOwner());
        this.realmSet$editorial(playlist.getEditorial());
        this.realmSet$_public(playlist.getPublic());
        this.realmSet$partnerKey(playlist.getPartnerKey());
        this.realmSet$clientTemplate(playlist.getClientTemplate());
        this.realmSet$clientTemplateKey(playlist.getClientTemplateKey());
        // A fresh list drops any tags from an earlier call, so calling this twice on the same
        // object does not pile up repeated tags.
        this.realmSet$tags(new RealmList<RealmString>());
        // Only String tags are kept and any other element type is skipped. For example, source
        // tags "rock", 5 and "pop" are stored as two RealmString entries, "rock" and "pop".
        for (Object tag : playlist.getTags()) {
            if (tag instanceof String) {
                this.realmGet$tags().add(new RealmString((String) tag));
            }
        }
        this.realmSet$created(playlist.getCreated());
        this.realmSet$createdFavouriteEntry(playlist.getCreatedFavouriteEntry());
        this.realmSet$lastModified(playlist.getLastModified());
        this.realmSet$coverUrl(playlist.getCoverUrl());
        this.realmSet$smallCoverUrl(playlist.getSmallCoverUrl());
        this.realmSet$numberOfTracks(playlist.getNumberOfTracks());
        this.realmSet$numberOfAvailableTracks(playlist.getNumberOfAvailableTracks());
        // The source flag is read with isCommented, and getPlaylistFromDb later passes it back
        // through setCommented.
        this.realmSet$commented(playlist.isCommented());
    }
}
