/*
 * Caches one of the user's own playlists as a Realm object. It holds fewer fields than the
 * editorial cache: there is no title, tags, favourite-entry date or commented flag. The public
 * getters read through the realmGet$ accessors so that Realm's proxy subclass can serve stored
 * values. initFromObject copies the stored fields from a Playlist, and getMyPlaylistFromDb
 * rebuilds a Playlist through its positional constructor, passing null in four argument positions.
 */
package com.ixdevex.playerlogic.database.table;

import com.ixdevex.timmusicutils.entity.response.playlist.Playlist;

import io.realm.CacheMyPersonalPlaylistDBRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CacheMyPersonalPlaylistDB extends RealmObject implements CacheMyPersonalPlaylistDBRealmProxyInterface {

    /**
     * Identifier of the cached playlist. getMyPlaylistFromDb passes it to the Playlist
     * constructor, but initFromObject does not set it, and this class has no realmSet$ for it.
     */
    private String myplaylistId;

    private String name;
    private String ownerType;
    private String owner;
    private Boolean editorial;
    private Boolean _public;
    private String partnerKey;
    private String clientTemplate;
    private String clientTemplateKey;
    private String created;
    private String lastModified;
    private String coverUrl;
    private String smallCoverUrl;
    /**
     * A primitive int that defaults to 0 on a new instance, whereas numberOfAvailableTracks is an
     * Integer and may be null.
     */
    private int numberOfTracks;
    private Integer numberOfAvailableTracks;

    /**
     * Unlike the editorial cache, this class has public getters for owner, ownerType and the id.
     * Each getter delegates to realmGet$, so a proxy override decides where the value comes from.
     */
    public String getClientTemplate() {
        return this.realmGet$clientTemplate();
    }

    public String getClientTemplateKey() {
        return this.realmGet$clientTemplateKey();
    }

    public String getCoverUrl() {
        return this.realmGet$coverUrl();
    }

    public String getCreated() {
        return this.realmGet$created();
    }

    public Boolean getEditorial() {
        return this.realmGet$editorial();
    }

    public String getLastModified() {
        return this.realmGet$lastModified();
    }

    public String getMyplaylistId() {
        return this.realmGet$myplaylistId();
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

    public String getOwner() {
        return this.realmGet$owner();
    }

    public String getOwnerType() {
        return this.realmGet$ownerType();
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


    /**
     * On a plain instance these accessors touch the fields directly. Realm's proxy subclass
     * overrides them to read and write stored data instead.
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
    public String realmGet$coverUrl() {
        return this.coverUrl;
    }

    @Override
    public String realmGet$created() {
        return this.created;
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
    public String realmGet$myplaylistId() {
        return this.myplaylistId;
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
    public String realmGet$smallCoverUrl() {
        return this.smallCoverUrl;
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
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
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
     * Injects the Realm object context only when the instance is constructed as a proxy. A plain
     * instance skips this step and uses its own fields.
     */
    public CacheMyPersonalPlaylistDB() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The printed label is CacheMyPlaylistDB rather than the class name, which matters when
     * searching logs. Values come through realmGet$, so a managed object prints its stored data.
     */
    @Override
    public String toString() {
        return "CacheMyPlaylistDB{" +
                "myplaylistId='" + this.realmGet$myplaylistId() + '\'' +
                ", name='" + this.realmGet$name() + '\'' +
                ", ownerType='" + this.realmGet$ownerType() + '\'' +
                ", owner='" + this.realmGet$owner() + '\'' +
                ", editorial=" + this.realmGet$editorial() +
                ", _public=" + this.realmGet$_public() +
                ", partnerKey='" + this.realmGet$partnerKey() + '\'' +
                ", clientTemplate='" + this.realmGet$clientTemplate() + '\'' +
                ", clientTemplateKey='" + this.realmGet$clientTemplateKey() + '\'' +
                ", created='" + this.realmGet$created() + '\'' +
                ", lastModified='" + this.realmGet$lastModified() + '\'' +
                ", coverUrl='" + this.realmGet$coverUrl() + '\'' +
                ", smallCoverUrl='" + this.realmGet$smallCoverUrl() + '\'' +
                ", numberOfTracks=" + this.realmGet$numberOfTracks() +
                ", numberOfAvailableTracks=" + this.realmGet$numberOfAvailableTracks() +
                '}';
    }

    /**
     * Builds a new Playlist through the 19-argument constructor, which takes its arguments by
     * position. The 15 stored values go in a fixed order, and null fills the sixth, tenth, twelfth
     * and last arguments. Any reordering or new field here must match the constructor's parameter
     * order exactly, because many neighbouring arguments are Strings and a swap would still
     * compile. The id goes in fourteenth, between lastModified and coverUrl.
     */
    public Playlist getMyPlaylistFromDb() {

        Playlist p = new Playlist(
                this.getOwnerType(),
                this.getOwner(),
                this.getEditorial(),
                this.getPublic(),
                this.getName(),
                null,
                this.getPartnerKey(),
                this.getClientTemplate(),
                this.getClientTemplateKey(),
                null,
                this.getCreated(),
                null,
                this.getLastModified(),
                this.getMyplaylistId(),
                this.getCoverUrl(),
                this.getSmallCoverUrl(),
                this.getNumberOfTracks(),
                this.getNumberOfAvailableTracks(),
                null
        );

        return p;
    }

    /**
     * Overwrites every stored field except myplaylistId with the values from playlist, which must
     * be non-null. Values that Playlist carries but this class lacks, such as the title or the
     * tags, are not copied.
     */
    public void initFromObject(Playlist playlist) {
        this.realmSet$name(playlist.getName());
        this.realmSet$ownerType(playlist.getOwnerType());
        this.realmSet$owner(playlist.getOwner());
        this.realmSet$editorial(playlist.getEditorial());
        this.realmSet$_public(playlist.getPublic());
        this.realmSet$partnerKey(playlist.getPartnerKey());
        this.realmSet$clientTemplate(playlist.getClientTemplate());
        this.realmSet$clientTemplateKey(playlist.getClientTemplateKey());
        this.realmSet$created(playlist.getCreated());
        this.realmSet$lastModified(playlist.getLastModified());
        this.realmSet$coverUrl(playlist.getCoverUrl());
        this.realmSet$smallCoverUrl(playlist.getSmallCoverUrl());
        this.realmSet$numberOfTracks(playlist.getNumberOfTracks());
        // numberOfAvailableTracks is stored as an Integer, so a null from the source stays null
        // and is not turned into 0.
        this.realmSet$numberOfAvailableTracks(playlist.getNumberOfAvailableTracks());
    }
}
