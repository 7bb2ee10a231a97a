/*
 * Models one playlist as Gson reads it from JSON: metadata, tags and a list of Item entries.
 * Several getters derive their values instead of returning stored fields. Cover URLs go through
 * EditorialDeserializerUtils.getUrl with a size constant, the creation timestamp prefers
 * createdFavouriteEntry over created, and the stats flag is decided by PlaylistUtils from the
 * tags. The no-argument constructor starts with an empty item list and commented set to false;
 * other values come from JSON, the full constructor or the setters.
 */
package com.ixdevex.timmusicutils.entity.response.playlist;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.TimDateUtils;
import com.ixdevex.timmusicutils.entity.deserializer.EditorialDeserializerUtils;
import com.ixdevex.timmusicutils.utils.PlaylistUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Playlist implements Serializable {

	/**
	 * Fixed serialization id; changing it makes Playlist objects serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -5544882132718300637L;

	@Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("ownerType")
    private String ownerType;
    @Expose
    @SerializedName("owner")
    private String owner;
    @Expose
    @SerializedName("editorial")
    private Boolean editorial;
    /**
     * Named _public because public is a Java keyword; the annotation maps it back to the JSON key
     * public.
     */
    @Expose
    @SerializedName("public")
    private Boolean _public;
    @Expose
    @SerializedName("partnerKey")
    private String partnerKey;
    @Expose
    @SerializedName("clientTemplate")
    private String clientTemplate;
    @Expose
    @SerializedName("clientTemplateKey")
    private String clientTemplateKey;
    /**
     * The initializer runs in both constructors, so tags starts as an empty list until JSON, the
     * full constructor or setTags replaces it, null included.
     */
    @Expose
    @SerializedName("tags")
    private List<Object> tags = new ArrayList<Object>();
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("createdFavouriteEntry")
    private String createdFavouriteEntry;
    @Expose
    @SerializedName("lastModified")
    private String lastModified;
    /**
     * Raw value; getCoverUrl and getSmallCoverUrl both build their results from this field through
     * EditorialDeserializerUtils.getUrl.
     */
    @Expose
    @SerializedName("coverUrl")
    private String coverUrl;
    @Expose
    @SerializedName("smallCoverUrl")
    private String smallCoverUrl;
    /**
     * Primitive int, so a missing key leaves 0, whereas numberOfAvailableTracks below is an
     * Integer and stays null.
     */
    @Expose
    @SerializedName("numberOfTracks")
    private int numberOfTracks;
    @Expose
    @SerializedName("numberOfAvailableTracks")
    private Integer numberOfAvailableTracks;
    @Expose
    @SerializedName("items")
    private List<Item> items;

    /**
     * Defaults to false through the initializer and both constructors, and is written under the
     * JSON key commented when serialized.
     */
    @Expose
    @SerializedName("commented")
    private boolean commented = false;

    /**
     * Gson uses a no-argument constructor when one exists, so items start empty and only JSON keys
     * that are present overwrite the defaults.
     */
    public Playlist() {
        items = new ArrayList<Item>();
        commented = false;
    }


    @Override
    public String toString() {
        // Prints the raw fields, including coverUrl as stored rather than the derived URLs the
        // getters return.
        return "Playlist{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", ownerType='" + ownerType + '\'' +
                ", owner='" + owner + '\'' +
                ", editorial=" + editorial +
                ", _public=" + _public +
                ", partnerKey='" + partnerKey + '\'' +
                ", clientTemplate='" + clientTemplate + '\'' +
                ", clientTemplateKey='" + clientTemplateKey + '\'' +
                ", tags=" + tags +
                ", created='" + created + '\'' +
                ", createdFavouriteEntry='" + createdFavouriteEntry + '\'' +
                ", lastModified='" + lastModified + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", smallCoverUrl='" + smallCoverUrl + '\'' +
                ", numberOfTracks=" + numberOfTracks +
                ", numberOfAvailableTracks=" + numberOfAvailableTracks +
                ", items=" + items +
                ", commented=" + commented +
                ", items=" + items +
                '}';
    }


	/**
	 * Parameters come in a different order from the fields, starting with ownerType, and isPublic
	 * fills _public. The tags and items lists are stored as passed, without copying, so later
	 * changes the caller makes to them show up here.
	 */
	public Playlist(String ownerType, String owner, Boolean editorial,
			Boolean isPublic, String name, String title, String partnerKey,
			String clientTemplate, String clientTemplateKey,
			List<Object> tags, String created, String createdFavouriteEntry,
			String lastModified, String id, String coverUrl, String smallCoverUrl,
			int numberOfTracks, Integer numberOfAvailableTracks, List<Item> items) {
		
        this.items = new ArrayList<Item>();
        commented = false;
		this.ownerType = ownerType;
		this.owner = owner;
		this.editorial = editorial;
		this._public = isPublic;
		this.name = name;
		this.title = title;
		this.partnerKey = partnerKey;
		this.clientTemplate = clientTemplate;
		this.clientTemplateKey = clientTemplateKey;
		this.tags = tags;
		this.created = created;
		this.createdFavouriteEntry = createdFavouriteEntry;
		this.lastModified = lastModified;
		this.id = id;
		this.coverUrl = coverUrl;
		this.smallCoverUrl = smallCoverUrl;
		this.numberOfTracks = numberOfTracks;
		this.numberOfAvailableTracks = numberOfAvailableTracks;
		this.items = items;
	}

	/**
	 * @return The clientTemplate
	 */
	public String getClientTemplate() {
		return clientTemplate;
	}

	/**
	 * @return The clientTemplateKey
	 */
	public String getClientTemplateKey() {
		return clientTemplateKey;
	}

	/**
	 * @return The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return The name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return The coverUrl
	 */
	public String getCoverUrl() {
		// Passes the stored coverUrl with the large size constant and the suffix to getUrl. The
		// shape of the result, and what happens for a null coverUrl, depend on that helper.
		return EditorialDeserializerUtils.getUrl ( coverUrl,  EditorialDeserializerUtils.large, EditorialDeserializerUtils.suffix);
	}
	
	/**
	 * @return The small variant of the coverUrl
	 */
	public String getSmallCoverUrl() {
		// Same derivation as getCoverUrl, from the same coverUrl field, but with the small size
		// constant.
		return EditorialDeserializerUtils.getUrl ( coverUrl,  EditorialDeserializerUtils.small, EditorialDeserializerUtils.suffix);
	}

	/**
	 * TextUtils.isEmpty is true for both null and zero-length strings. For example,
	 * createdFavouriteEntry = null falls back to created, while any non-empty
	 * createdFavouriteEntry wins even when created is set. The chosen string is then converted by
	 * TimDateUtils.getTimestamp.
	 */
	public long getCreationInfoTimestamp(){
		return TimDateUtils.getTimestamp(TextUtils.isEmpty(createdFavouriteEntry) ? created : createdFavouriteEntry);
	}

    /**
     * Delegates to PlaylistUtils.playlistContainsStatsTag with the current tags list, so the
     * answer follows whatever tags JSON, the constructor or setTags supplied.
     */
    public boolean isStatsEnabled() {
        return PlaylistUtils.playlistContainsStatsTag(tags);
    }

    /**
     * Calls getName rather than reading a field, so the report source is the playlist name, not
     * its title.
     */
    public String getReportSource() {
        return getName();
    }

	/**
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return The ownerType
	 */
	public String getOwnerType() {
		return ownerType;
	}

	/**
	 * @return The owner
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * @return The editorial
	 */
	public Boolean getEditorial() {
		return editorial;
	}

	/**
	 * @return The number of available tracks
	 */
	public Integer getNumberOfAvailableTracks() {
		return numberOfAvailableTracks;
	}

	/**
	 * @return The _public
	 */
	public Boolean getPublic() {
		return _public;
	}

	/**
	 * @return The partnerKey
	 */
	public String getPartnerKey() {
		return partnerKey;
	}

	/**
	 * @return The tags
	 */
	public List<Object> getTags() {
		// Returns the live list, not a copy, so edits made through it change what isStatsEnabled
		// sees.
		return tags;
	}

	/**
	 * @return The created
	 */
	public String getCreated() {
		return created;
	}

	/**
	 * @return The createdFavouriteEntry
	 */
	public String getCreatedFavouriteEntry() {
		return createdFavouriteEntry;
	}

	/**
	 * @return The lastModified
	 */
	public String getLastModified() {
		return lastModified;
	}

	/**
	 * @return The numberOfTracks
	 */
	public int getNumberOfTracks() {
		return numberOfTracks;
	}

	/**
	 * @return The items
	 */
	public List<Item> getItems() {
		// Returns the live list; each Item in it copies its entryId onto its Song whenever getSong
		// is called.
		return items;
	}

	public boolean isCommented() {
		return commented;
	}

	/**
	 * @param clientTemplate The clientTemplate
	 */
	public void setClientTemplate(String clientTemplate) {
		this.clientTemplate = clientTemplate;
	}

	/**
	 * @param clientTemplateKey The clientTemplateKey
	 */
	public void setClientTemplateKey(String clientTemplateKey) {
		this.clientTemplateKey = clientTemplateKey;
	}

	/**
	 * @param commented The commented
	 */
	public void setCommented(boolean commented) {
		this.commented = commented;
	}

	/**
	 * @param editorial The editorial
	 */
	public void setEditorial(Boolean editorial) {
		this.editorial = editorial;
	}

	/**
	 * @param id The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param name The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param numberOfAvailableTracks The numberOfAvailableTracks
	 */
	public void setNumberOfAvailableTracks(Integer numberOfAvailableTracks) {
		this.numberOfAvailableTracks = numberOfAvailableTracks;
	}

	/**
	 * @param numberOfTracks The numberOfTracks
	 */
	public void setNumberOfTracks(int numberOfTracks) {
		this.numberOfTracks = numberOfTracks;
	}

	/**
	 * @param ownerType The ownerType
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * @param owner The owner
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * @param _public The _public
	 */
	public void setPublic(Boolean _public) {
		this._public = _public;
	}

	/**
	 * @param partnerKey The partnerKey
	 */
	public void setPartnerKey(String partnerKey) {
		this.partnerKey = partnerKey;
	}

	/**
	 * @param title The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param coverUrl The coverUrl
	 */
	public void setCoverUrl(String coverUrl) {
		// Stores the raw value, which getCoverUrl and getSmallCoverUrl pass through getUrl on
		// every read, so what they return depends on that helper and not only on this string.
		this.coverUrl = coverUrl;
	}

	/**
	 * @param smallCoverUrl The smallCoverUrl
	 */
	public void setSmallCoverUrl(String smallCoverUrl) {
		this.smallCoverUrl = smallCoverUrl;
	}

	/**
	 * @param tags The tags
	 */
	public void setTags(List<Object> tags) {
		// Replaces the list isStatsEnabled inspects; the list is stored by reference.
		this.tags = tags;
	}

	/**
	 * @param created The created
	 */
	public void setCreated(String created) {
		this.created = created;
	}

	/**
	 * @param createdFavouriteEntry The createdFavouriteEntry
	 */
	public void setCreatedFavouriteEntry(String createdFavouriteEntry) {
		// A non-empty value here takes precedence over created in getCreationInfoTimestamp.
		this.createdFavouriteEntry = createdFavouriteEntry;
	}

	/**
	 * @param lastModified The lastModified
	 */
	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * @param items The items
	 */
	public void setItems(List<Item> items) {
		// Stored by reference; a null list is accepted and then returned by getItems.
		this.items = items;
	}

}
