/*
 * Caches a music release in a Realm database. initFromObject copies a Release response into flat
 * columns: the cover becomes four URL strings, the main artist becomes an id and a name, and the
 * genre list becomes one comma-joined string. getAlbumFromDb builds a new Release back from those
 * columns and passes null for everything not stored. Every read and write goes through the
 * realmGet$/realmSet$ accessors, so a managed Realm proxy that overrides them can serve the values
 * from the database. The songs list links this album to cached CacheSongDB rows and is reset to
 * empty on each init.
 */
package com.ixdevex.playerlogic.database.table;

import com.ixdevex.timmusicutils.entity.response.album.Release;
import com.ixdevex.timmusicutils.entity.response.cover.Cover;
import com.ixdevex.timmusicutils.entity.response.songs.Artist;

import io.realm.CacheAlbumDBRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CacheAlbumDB extends RealmObject implements CacheAlbumDBRealmProxyInterface {
	private int albumId;
	private String tinyCoverUrl;
	private String smallCoverUrl;
	private String mediumCoverUrl;
	private String largeCoverUrl;
	private String title;
	private String label;
	private String type;
	private Boolean mainRelease;
	private String artist;
	private Date publishingDate;
	private Integer streamableTracks;
	private Boolean partialStreamable;
	private Integer artistId;
	private Integer numberOfTracks;
	private Boolean variousArtists;
	private Long duration;
	private Boolean streamable;
	private Boolean adfunded;
	private Boolean bundleOnly;
	// Stored as a comma-separated list
	private String genres;

	private RealmList<CacheSongDB> songs;

	/**
	 * Joins the list into the form kept in genres by putting a comma before every item and then
	 * dropping the first character. For example, ["Rock", "Pop"] builds ",Rock,Pop" and returns
	 * "Rock,Pop". A null or empty list returns "".
	 */
	private String getGenresFromList(List<String> genresList) {
		String genresString = "";
		if (genresList == null) {
			return "";
		}
		for (String genre : genresList) {
			genresString = genresString + "," + genre;
		}
		return genresString.length() > 0 ? genresString.substring(1) : genresString;
	}

	/**
	 * Splits the stored column back on commas. Only a null column gives null. The "" written for a
	 * null or empty list comes back as a one-element list holding "". A genre that itself
	 * contained a comma comes back as several items. Arrays.asList returns a fixed-size list, so
	 * callers cannot add or remove entries.
	 */
	private List<String> getGenresFromString() {
		return realmGet$genres() != null ? Arrays.asList(realmGet$genres().split(",")) : null;
	}

	/**
	 * Rebuilds the response object from the stored columns. The Artist gets only its id and name,
	 * with null as the third argument. A Cover is always created, even when all four URLs are
	 * null. The positions passed as null are values this class does not store.
	 */
	public Release getAlbumFromDb() {
		return new Release(getAlbumId(), getType(), getTitle(), getDuration(),
				getPublishingDate(), getLabel(), new Artist(getArtistId(), getArtist(), null),
				isMainRelease(), getGenresFromString(), null, null, null, getStreamableTracks(),
				getNumberOfTracks(), isAdfunded(), getStreamable(), getPartialStreamable(),
				getBundleOnly(), new Cover(getTinyCoverUrl(), getSmallCoverUrl(),
				getMediumCoverUrl(), getLargeCoverUrl()), null, null,
				getVariousArtists());
	}

	/**
	 * Copies a release into this row field by field, and albumObject must not be null. albumId is
	 * not written here, so it keeps its current value. A missing main artist yields a null
	 * artistId and an artist name of "". A missing cover leaves all four URL columns null.
	 */
	public void initFromObject(Release albumObject) {
		realmSet$type(albumObject.getType());
		realmSet$title(albumObject.getTitle());
		realmSet$duration(albumObject.getDuration());
		realmSet$publishingDate(albumObject.getPublishingDate());
		realmSet$label(albumObject.getLabel());
		realmSet$artistId(albumObject.getMainArtist() != null ? albumObject.getMainArtist().getId() :
				null);
		realmSet$artist(getArtistInfo(albumObject));
		// A null source value is stored as false, so isMainRelease returns non-null for rows
		// filled by this method. The other Boolean and Integer columns keep the source's null.
		realmSet$mainRelease(albumObject.getMainRelease() == null ? false : albumObject.getMainRelease());
		realmSet$genres(getGenresFromList(albumObject.getGenres()));
		realmSet$streamableTracks(albumObject.getStreamableTracks());
		realmSet$partialStreamable(albumObject.getPartialStreamable());
		realmSet$numberOfTracks(albumObject.getNumberOfTracks());
		realmSet$adfunded(albumObject.getAdfunded());
		realmSet$streamable(albumObject.getStreamable());
		realmSet$bundleOnly(albumObject.getBundleOnly());
		realmSet$tinyCoverUrl(albumObject.getCover() != null ? albumObject.getCover().getTiny() : null);
		realmSet$smallCoverUrl(
				albumObject.getCover() != null ? albumObject.getCover().getSmall() : null);
		realmSet$mediumCoverUrl(
				albumObject.getCover() != null ? albumObject.getCover().getMedium() : null);
		realmSet$largeCoverUrl(albumObject.getCover() != null ? albumObject.getCover().getLarge() :
				null);
		// A fresh empty list replaces any existing song links instead of copying songs from the
		// release, so songs linked before this call are no longer reachable from this album.
		realmSet$songs(new RealmList<CacheSongDB>());
		realmSet$variousArtists(albumObject.getVariousArtists());
	}

	@Override
	public String toString() {
		// Reads each column through its realmGet$ accessor rather than the field, so a managed
		// proxy prints database values. The songs list is rendered through the list's own
		// toString.
		return "CacheAlbumDB{" +
				"albumId=" + realmGet$albumId() +
				", type='" + realmGet$type() + '\'' +
				", title='" + realmGet$title() + '\'' +
				", duration=" + realmGet$duration() +
				", publishingDate=" + realmGet$publishingDate() +
				", label='" + realmGet$label() + '\'' +
				", artistId=" + realmGet$artistId() +
				", artist='" + realmGet$artist() + '\'' +
				", mainRelease=" + realmGet$mainRelease() +
				", genres='" + realmGet$genres() + '\'' +
				", numberOfTracks=" + realmGet$numberOfTracks() +
				", streamableTracks=" + realmGet$streamableTracks() +
				", adfunded=" + realmGet$adfunded() +
				", streamable=" + realmGet$streamable() +
				", bundleOnly=" + realmGet$bundleOnly() +
				", tinyCoverUrl='" + realmGet$tinyCoverUrl() + '\'' +
				", smallCoverUrl='" + realmGet$smallCoverUrl() + '\'' +
				", mediumCoverUrl='" + realmGet$mediumCoverUrl() + '\'' +
				", largeCoverUrl='" + realmGet$largeCoverUrl() + '\'' +
				", songs=" + realmGet$songs() +
				", variousArtists=" + realmGet$variousArtists() +
				'}';
	}

	/**
	 * Realm creates its proxy subclasses through this constructor. An instance made with plain new
	 * is not a RealmObjectProxy, so it skips the context injection and stays unmanaged.
	 */
	public CacheAlbumDB() {
		// Managed proxies need to be bound to their Realm context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Returns "" rather than null when there is no main artist, so the artist column is never null
	 * after initFromObject, while artistId can be.
	 */
	private String getArtistInfo(Release albumObject) {
		return albumObject.getMainArtist() != null ? albumObject.getMainArtist().getName() : "";
	}

	/**
	 * The public getters delegate to the realmGet$ accessors instead of reading fields, so values
	 * come from the database when this object is a managed proxy that overrides them.
	 */
	public int getAlbumId() {
		return realmGet$albumId();
	}

	public String getArtist() {
		return realmGet$artist();
	}

	public Integer getArtistId() {
		return realmGet$artistId();
	}

	public Boolean getBundleOnly() {
		return realmGet$bundleOnly();
	}

	public Long getDuration() {
		return realmGet$duration();
	}

	public String getLabel() {
		return realmGet$label();
	}

	public String getLargeCoverUrl() {
		return realmGet$largeCoverUrl();
	}

	public String getMediumCoverUrl() {
		return realmGet$mediumCoverUrl();
	}

	public Integer getNumberOfTracks() {
		return realmGet$numberOfTracks();
	}

	public Boolean getPartialStreamable() {
		return realmGet$partialStreamable();
	}

	public Date getPublishingDate() {
		return realmGet$publishingDate();
	}

	public String getSmallCoverUrl() {
		return realmGet$smallCoverUrl();
	}

	public Boolean getStreamable() {
		return realmGet$streamable();
	}

	public Integer getStreamableTracks() {
		return realmGet$streamableTracks();
	}

	public String getTinyCoverUrl() {
		return realmGet$tinyCoverUrl();
	}

	public String getTitle() {
		return realmGet$title();
	}

	public String getType() {
		return realmGet$type();
	}

	public Boolean getVariousArtists() {
		return realmGet$variousArtists();
	}

	/**
	 * Named like a predicate but returns a Boolean that may be null, so callers must check it
	 * before unboxing.
	 */
	public Boolean isAdfunded() {
		return realmGet$adfunded();
	}

	public Boolean isMainRelease() {
		return realmGet$mainRelease();
	}

	/**
	 * These accessors implement the proxy interface with plain field access for unmanaged objects.
	 * Every other method in this class reads and writes through them, so a proxy that overrides
	 * them changes all reads and writes.
	 */
	@Override
	public Boolean realmGet$adfunded() {
		return adfunded;
	}

	@Override
	public int realmGet$albumId() {
		return albumId;
	}

	@Override
	public String realmGet$artist() {
		return artist;
	}

	@Override
	public Integer realmGet$artistId() {
		return artistId;
	}

	@Override
	public Boolean realmGet$bundleOnly() {
		return bundleOnly;
	}

	@Override
	public Long realmGet$duration() {
		return duration;
	}

	@Override
	public String realmGet$genres() {
		return genres;
	}

	@Override
	public String realmGet$label() {
		return label;
	}

	@Override
	public String realmGet$largeCoverUrl() {
		return largeCoverUrl;
	}

	@Override
	public Boolean realmGet$mainRelease() {
		return mainRelease;
	}

	@Override
	public String realmGet$mediumCoverUrl() {
		return mediumCoverUrl;
	}

	@Override
	public Integer realmGet$numberOfTracks() {
		return numberOfTracks;
	}

	@Override
	public Boolean realmGet$partialStreamable() {
		return partialStreamable;
	}

	@Override
	public Date realmGet$publishingDate() {
		return publishingDate;
	}

	@Override
	public String realmGet$smallCoverUrl() {
		return smallCoverUrl;
	}

	@Override
	public RealmList realmGet$songs() {
		return songs;
	}

	@Override
	public Boolean realmGet$streamable() {
		return streamable;
	}

	@Override
	public Integer realmGet$streamableTracks() {
		return streamableTracks;
	}

	@Override
	public String realmGet$tinyCoverUrl() {
		return tinyCoverUrl;
	}

	@Override
	public String realmGet$title() {
		return title;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	@Override
	public Boolean realmGet$variousArtists() {
		return variousArtists;
	}

	@Override
	public void realmSet$adfunded(Boolean adfunded) {
		this.adfunded = adfunded;
	}

	@Override
	public void realmSet$artist(String artist) {
		this.artist = artist;
	}

	@Override
	public void realmSet$artistId(Integer artistId) {
		this.artistId = artistId;
	}

	@Override
	public void realmSet$bundleOnly(Boolean bundleOnly) {
		this.bundleOnly = bundleOnly;
	}

	@Override
	public void realmSet$duration(Long duration) {
		this.duration = duration;
	}

	@Override
	public void realmSet$genres(String genres) {
		this.genres = genres;
	}

	@Override
	public void realmSet$label(String label) {
		this.label = label;
	}

	@Override
	public void realmSet$largeCoverUrl(String largeCoverUrl) {
		this.largeCoverUrl = largeCoverUrl;
	}

	@Override
	public void realmSet$mainRelease(Boolean mainRelease) {
		this.mainRelease = mainRelease;
	}

	@Override
	public void realmSet$mediumCoverUrl(String mediumCoverUrl) {
		this.mediumCoverUrl = mediumCoverUrl;
	}

	@Override
	public void realmSet$numberOfTracks(Integer numberOfTracks) {
		this.numberOfTracks = numberOfTracks;
	}

	@Override
	public void realmSet$partialStreamable(Boolean partialStreamable) {
		this.partialStreamable = partialStreamable;
	}

	@Override
	public void realmSet$publishingDate(Date publishingDate) {
		this.publishingDate = publishingDate;
	}

	@Override
	public void realmSet$smallCoverUrl(String smallCoverUrl) {
		this.smallCoverUrl = smallCoverUrl;
	}

	public void realmSet$songs(RealmList songs) {
		this.songs = songs;
	}

	@Override
	public void realmSet$streamable(Boolean streamable) {
		this.streamable = streamable;
	}

	@Override
	public void realmSet$streamableTracks(Integer streamableTracks) {
		this.streamableTracks = streamableTracks;
	}

	@Override
	public void realmSet$tinyCoverUrl(String tinyCoverUrl) {
		this.tinyCoverUrl = tinyCoverUrl;
	}

	@Override
	public void realmSet$title(String title) {
		this.title = title;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}

	@Override
	public void realmSet$variousArtists(Boolean variousArtists) {
		this.variousArtists = variousArtists;
	}
}
