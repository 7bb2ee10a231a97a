/*
 * Turns a genre detail JSON tree into a GenreDetailResponse holding one GenreDetail. The detail's
 * title comes from the top-level data object and its sections come from the top-level substructure
 * array. deserialize picks one of two paths: when FeaturesPermissionManager.mustSeePlaylistOnly()
 * is true, the whole tree becomes a single playlist-list section. Otherwise each substructure
 * entry is dispatched on its customProperties genre_section tag to a builder for most-listened,
 * artist or news sections. Every builder appends to the same GenreDetail, so sections keep the
 * order of the array.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.PlaylistEditorial;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetail;
import com.ixdevex.timmusicutils.entity.response.genre.detail.GenreDetailResponse;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_Artist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_ListPlaylist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_MostListen;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_NewPlaylist;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_NewSongs;
import com.ixdevex.timmusicutils.entity.response.genre.detail.section.GenreDetailSection_News;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.utilities.logs.CustomLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Deserializes a genre detail JSON tree into a GenreDetailResponse.
 **/

public class GenreDetailDeserializer implements JsonDeserializer<GenreDetailResponse> {

    /**
     * Log tag for the error messages below; getCanonicalName gives the fully qualified class name.
     */
    private static final String TAG = GenreDetailDeserializer.class.getCanonicalName();
    /**
     * One helper per deserializer instance, used by the builders below to read artists, songs and
     * playlists out of a substructure object.
     */
    private EditorialDeserializerUtils editorialDeserializerUtils = new EditorialDeserializerUtils();

    /**
     * Builds the artist section: full_list becomes the show-all path, the data title becomes the
     * section title, and the artist list is read from the whole substructure entry rather than
     * from its data object. customProperties is taken as present, which holds because
     * addSectionToDetail only calls this after checking it.
     */
    private void addArtistsSectionToDetail(GenreDetail detail, JsonObject jsonSubstructure, JsonObject dataArtists) {
        GenreDetailSection_Artist sectionArtist = new GenreDetailSection_Artist();

        JsonObject customPropertiesArtist = dataArtists.getAsJsonObject("customProperties");
        if (customPropertiesArtist.has("full_list")) {
            sectionArtist.setShowAllFullPath(customPropertiesArtist.get("full_list").getAsString());
        }
        if (dataArtists.has("title")) sectionArtist.setTitle(dataArtists.get("title").getAsString());
        sectionArtist.setArtists(editorialDeserializerUtils.readArtists(jsonSubstructure));

        detail.addSection(sectionArtist);
    }

    /**
     * Builds the most-listened section from the data object alone: full_list, genre_type and the
     * title are copied when present, and no item list is read here. The same customProperties
     * precondition as the artist builder applies.
     */
    private void addMostListenToDetail(GenreDetail detail, JsonObject jsSubstructure, JsonObject dataObject) {
        GenreDetailSection_MostListen section = new GenreDetailSection_MostListen();

        JsonObject customPropertiesObject = dataObject.getAsJsonObject("customProperties");
        if (customPropertiesObject.has("full_list")) {
            section.setShowAllFullPath(customPropertiesObject.get("full_list").getAsString());
        }

        if (customPropertiesObject.has("genre_type")) {
            section.setGenreType(customPropertiesObject.get("genre_type").getAsString());
        }

        if (dataObject.has("title")) section.setTitle(dataObject.get("title").getAsString());

        detail.addSection(section);

    }

    /**
     * Builds one news section that groups up to two subsections found in the entry's own nested
     * substructure array. A child tagged last_song becomes the song subsection, one tagged
     * last_playlist becomes the playlist subsection, and other tags are skipped. The news section
     * is added even when there is no nested array, carrying only its title.
     */
    private void addNewsSectionToDetail(GenreDetail detail, JsonObject jsSubstructure, JsonObject detailDataObject) {
        GenreDetailSection_News detailSection = new GenreDetailSection_News();

        if (detailDataObject.has("title"))
            detailSection.setTitle(detailDataObject.get("title").getAsString());

        if (jsSubstructure.has("substructure")) {
            JsonArray substructureInternalSection = jsSubstructure.getAsJsonArray("substructure");
            for (int i = 0; i < substructureInternalSection.size(); i++) {
                JsonObject jsonInternalSection = substructureInternalSection.get(i).getAsJsonObject();
                JsonObject dataObject = jsonInternalSection.getAsJsonObject("data");

                if (dataObject.has("customProperties")) {
                    JsonObject customProperties = dataObject.getAsJsonObject("customProperties");

                    if (customProperties.has("genre_section")) {
                        String section = customProperties.get("genre_section").getAsString();

                        if (section != null) {
                            // Trimmed and compared ignoring case, so a tag of " Last_Song "
                            // selects the song branch.
                            section = section.trim();
                            if (section.equalsIgnoreCase("last_song")) {
                                GenreDetailSection_NewSongs sectionSong = new GenreDetailSection_NewSongs();

                                if (dataObject.has("title")) sectionSong.setTitle(dataObject.get("title").getAsString());
                                if (customProperties.has("full_list")) {
                                    sectionSong.setShowAllFullPath(customProperties.get("full_list").getAsString());
                                }

                                sectionSong.setContents(editorialDeserializerUtils.readSongs(jsonInternalSection));
                                // If several children carry the same tag, each one calls this
                                // setter again with its own subsection, in array order.
                                detailSection.setSongSection(sectionSong);
                            } else if (section.equalsIgnoreCase("last_playlist")) {
                                GenreDetailSection_NewPlaylist listPlaylist = new GenreDetailSection_NewPlaylist();

                                if (dataObject.has("title")) listPlaylist.setTitle(dataObject.get("title").getAsString());

                                if (customProperties.has("full_list")) {
                                    listPlaylist.setShowAllFullPath(customProperties.get("full_list").getAsString());
                                }

                                listPlaylist.setContents(editorialDeserializerUtils.readPlaylists(jsonInternalSection));

                                detailSection.setPlaylistSection(listPlaylist);
                            }
                        } else {
                            CustomLog.e(TAG, "Error deserializing genre detail: section null");
                        }
                    }
                }
            }
        }

        detail.addSection(detailSection);

    }

    /**
     * Routes one top-level entry by its trimmed genre_section tag. most_listen is matched ignoring
     * case, while artist and last must match exactly, so " Most_Listen " reaches the most-listened
     * builder but "Artist" adds nothing. Entries with no customProperties, no tag or an unknown
     * tag are dropped without a log.
     */
    private void addSectionToDetail(GenreDetail detail, JsonObject substructureSection) {
        JsonObject dataObject = substructureSection.getAsJsonObject("data");

        if (dataObject.has("customProperties")) {
            JsonObject customProperties = dataObject.getAsJsonObject("customProperties");

            if (customProperties.has("genre_section")) {
                String section = customProperties.get("genre_section").getAsString();

                if (section != null) {
                    section = section.trim();

                    if (section.equalsIgnoreCase("most_listen")) {
                        addMostListenToDetail(detail, substructureSection, dataObject);
                    } else if (section.equals("artist")) {
                        addArtistsSectionToDetail(detail, substructureSection, dataObject);
                    } else if (section.equals("last")) {
                        addNewsSectionToDetail(detail, substructureSection, dataObject);
                    }

                } else {
                    CustomLog.e(TAG, "Error deserializing genre detail: section null");
                }
            }
        }
    }

    /**
     * Playlist-only path: reads playlists from the top-level object and wraps them in one list
     * section. A null result is replaced with an empty list, so the section's contents are never
     * null.
     */
    private void deserializeSilverDetail(GenreDetail detail, JsonObject jsSubstructure) {
        GenreDetailSection_ListPlaylist section = new GenreDetailSection_ListPlaylist();
        List<PlaylistEditorial> playlists = editorialDeserializerUtils.readPlaylists(jsSubstructure);
        if (playlists == null) playlists = new ArrayList<>();
        section.setContents(playlists);
        detail.addSection(section);
    }

    /**
     * Standard path: walks the top-level substructure array in order and skips entries without a
     * data object. Expects jsDetail to hold a substructure array; deserialize checks for the key
     * before calling.
     */
    public void deserializeStandardDetail(GenreDetail detail, JsonObject jsDetail) {
        JsonArray substructureSections = jsDetail.getAsJsonArray("substructure");
        for (int i = 0; i < substructureSections.size(); i++) {
            JsonObject substructureSection = substructureSections.get(i).getAsJsonObject();
            if (substructureSection.has("data")) {
                addSectionToDetail(detail, substructureSection);
            }
        }
    }

    /**
     * Always returns a response object. Any exception, including a ClassCastException when the
     * element is not a JSON object, is caught and logged. The response is then returned without a
     * genre detail, since setGenreDetail runs only after the title and sections have been read.
     */
    @Override
    public GenreDetailResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {

        GenreDetailResponse responseDetail = new GenreDetailResponse();
        GenreDetail detail = null;

        try {
            detail = new GenreDetail();

            JsonObject jsObject = (JsonObject) jsonElement;
            if (jsObject.has("data")) {
                JsonObject jsData = jsObject.getAsJsonObject("data");
                if (jsData.has("title")) detail.setTitle(jsData.get("title").getAsString());
            }

            if (jsObject.has("substructure")) {
                // The path is chosen once per response; with no substructure key, no sections are
                // added but the titled detail is still set.
                if (FeaturesPermissionManager.mustSeePlaylistOnly()) {
                    deserializeSilverDetail(detail, jsObject);
                } else {
                    deserializeStandardDetail(detail, jsObject);
                }
            }

            responseDetail.setGenreDetail(detail);

        } catch (Exception ex) {
            CustomLog.e(TAG, "Error during deserialization", ex);
        }

        return responseDetail;
    }
}
