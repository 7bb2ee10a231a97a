/*
 * Turns the home page JSON into an EditorialResponse whose sections follow the order of the root
 * "substructure" array. Each entry's data.customProperties.hp_section picks the section kind. The
 * entry's title and trimmed full_list are passed along with it. The entry's own nested
 * substructure is read either by EditorialDeserializerUtils or by the private readBanners and
 * readTodays helpers. One EditorialDeserializerUtils instance is made in the constructor and
 * shared by every call. Exceptions are caught at three levels (inside a helper, per entry, and
 * around the whole parse), so they never reach Gson, though the response may hold fewer sections.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Banner;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.TodayData;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.CarouselSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenericSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.GenresSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MomentiSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.MyMusicSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.NewSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.PlaylistsSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.RecommendationSection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TodaySection;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.TopChartsSection;
import com.ixdevex.utilities.logs.CustomLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditorialHomeDeserializer implements JsonDeserializer<EditorialResponse> {

    //<editor-fold desc="Attributes">
    private static final String TAG = EditorialHomeDeserializer.class.getName();
    /**
     * Shared by all section branches and by both private helpers, and created once per
     * deserializer instance.
     */
    private EditorialDeserializerUtils editorialDeserializerUtils;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public EditorialHomeDeserializer() {
        editorialDeserializerUtils = new EditorialDeserializerUtils();
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public EditorialResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // Created outside the try so a partial response is still returned. A malformed entry is
        // logged and skipped, and the entries after it are still read.
        EditorialResponse response = new EditorialResponse();
        try {
            // The cast throws ClassCastException when the root is not a JSON object. The outer
            // catch takes it and an empty response is returned.
            JsonObject jsonObject = (JsonObject) json;
            // With no substructure key, the response is returned with no sections.
            if (jsonObject.has("substructure")) {
                JsonArray jsonArray = jsonObject.getAsJsonArray("substructure");
                for (int i = 0; i < jsonArray.size(); i++) {
                    try {
                    // getAsJsonObject throws for an entry that is not an object, and the per-entry
                    // catch below skips that entry.
                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                    // These stay null when their keys are missing, so title and fullList can reach
                    // the section constructors as null.
                    String sectionType = null;
                    String title = null;
                    String fullList = null;
                    JsonObject customProps = null;
                    if (object.has("data")) {
                        JsonObject data = object.getAsJsonObject("data");
                        if (data.has("title")) title = data.get("title").getAsString();
                        if (data.has("customProperties")) {
                            customProps = data.getAsJsonObject("customProperties");
                            if (customProps.has("hp_section")) {
                                sectionType = customProps.get("hp_section").getAsString();
                            }
                            if (customProps.has("full_list")) {
                                // full_list is trimmed, so " abc " becomes "abc" in every section
                                // that takes it.
                                fullList = customProps.get("full_list").getAsString().trim();
                            }
                        }
                    }
                    // Both values are needed: sectionType picks the branch and customProps feeds
                    // the mood and generic fields. An entry without customProperties or hp_section
                    // is logged below and adds nothing.
                    if (sectionType != null && customProps != null) {
                        // Trimming before the match lets " New " reach the new branch, since
                        // equalsIgnoreCase then compares "New" with "new". An hp_section that
                        // matches none of the branches adds nothing and logs nothing.
                        sectionType = sectionType.trim();
                        if (sectionType.equalsIgnoreCase("feature_contents")) {
                            // feature_contents and special_banner take the same path: the entry's
                            // children become one carousel section, which is appended through
                            // addSections.
                            response.addSections(readBanners(object));
                        } else if (sectionType.equalsIgnoreCase("new")) {
                            // new and special_comment both yield a NewSection built from the
                            // entry's editorial contents.
                            response.addSection(new NewSection(editorialDeserializerUtils.readEditorialContents(object), title, fullList));
                        } else if (sectionType.equalsIgnoreCase("top-charts")) {
                            // top-charts and special_top both build a TopChartsSection from the
                            // entry's playlists.
                            response.addSection(new TopChartsSection(editorialDeserializerUtils.readPlaylists(object), title, fullList));
                        } else if (sectionType.equalsIgnoreCase("mood")) {
                            // mood and special_playlist build the same MomentiSection. The three
                            // mood fields are optional and stay null when absent.
                            String moodName = null;
                            String moodImageUrl = null;
                            String moodImageUrlTablet = null;
                            if (customProps.has("mood_name")) moodName = customProps.get("mood_name").getAsString();
                            if (customProps.has("mood_background")) moodImageUrl = customProps.get("mood_background").getAsString();
                            if (customProps.has("mood_background_tablet")) moodImageUrlTablet = customProps.get("mood_background_tablet").getAsString();
                            response.addSection(new MomentiSection(editorialDeserializerUtils.readPlaylists(object), title, moodName, moodImageUrl, moodImageUrlTablet, fullList));
                        } else if (sectionType.equalsIgnoreCase("playlists")) {
                            response.addSection(new PlaylistsSection(editorialDeserializerUtils.readPlaylists(object), title, fullList));
                        } else if (sectionType.equalsIgnoreCase("mymusic2")) {
                            // The my-music and recommendation sections take nothing from the
                            // entry's content. MyMusicSection gets no arguments and
                            // RecommendationSection gets only the title.
                            response.addSection(new MyMusicSection());
                        } else if (sectionType.equalsIgnoreCase("cometisentioggi")) {
                            // readTodays can return null (when the entry has no substructure) or a
                            // partial list, and that value goes straight into TodaySection. Title
                            // and full_list are not used for this kind.
                            response.addSection(new TodaySection(readTodays(object)));
                        } else if (sectionType.equalsIgnoreCase("genres")) {
                            response.addSection(new GenresSection(editorialDeserializerUtils.readGenres(object), title, fullList));
                        } else if (sectionType.equalsIgnoreCase("special_banner")) {
                            response.addSections(readBanners(object));
                        } else if (sectionType.equalsIgnoreCase("special_comment")) {
                            response.addSection(new NewSection(editorialDeserializerUtils.readEditorialContents(object), title, fullList));
                        } else if (sectionType.equalsIgnoreCase("special_playlist")) {
                            String moodName = null;
                            String moodImageUrl = null;
                            String moodImageUrlTablet = null;
                            if (customProps.has("mood_name")) moodName = customProps.get("mood_name").getAsString();
                            if (customProps.has("mood_background")) moodImageUrl = customProps.get("mood_background").getAsString();
                            if (customProps.has("mood_background_tablet")) moodImageUrlTablet = customProps.get("mood_background_tablet").getAsString();
                            response.addSection(new MomentiSection(editorialDeserializerUtils.readPlaylists(object), title, moodName, moodImageUrl, moodImageUrlTablet, fullList));
                        } else if (sectionType.equalsIgnoreCase("special_top")) {
                            response.addSection(new TopChartsSection(editorialDeserializerUtils.readPlaylists(object), title, fullList));
                        } else if (sectionType.equalsIgnoreCase("myrecommendation")) {
                            response.addSection(new RecommendationSection(title));
                        } else if(sectionType.startsWith("generic_rail")) {
                            GenericSection genericSection = new GenericSection();
                            genericSection.setTitle(title);
                            // The id is the entry's index in the root substructure; for example,
                            // the fourth entry gets "3".
                            genericSection.setId(String.valueOf(i));
                            // Each of the three visual fields is optional. The tablet image key is
                            // imageUrl_tablet, while the phone one is image_url.
                            if(customProps.has("shape")) genericSection.setShape(customProps.get("shape").getAsString());
                            if(customProps.has("imageUrl_tablet")) genericSection.setImageUrl_tablet(customProps.get("imageUrl_tablet").getAsString());
                            if(customProps.has("image_url")) genericSection.setImageUrl_url(customProps.get("image_url").getAsString());
                            // The contents are copied into a new ArrayList before being set on the
                            // section.
                            ArrayList<EditorialContent> editorialContents = new ArrayList<>();
                            editorialContents.addAll(editorialDeserializerUtils.readEditorialContents(object));
                            genericSection.setContentList(editorialContents);
                            response.addSection(genericSection);
                        }
                    } else {
                        CustomLog.e(TAG, "Error deserializing home: hp section null");
                    }
                    } catch (Exception e) {
                        // A malformed entry is logged and skipped. The loop goes on with the next one.
                        CustomLog.e(TAG, "Error deserializing home entry " + i + ": " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // A parse error outside a single entry ends the loop. No error reaches the Gson caller.
            e.printStackTrace();
        }
        // Sections added before a failure stay in the returned response.
        return response;
    }

    /**
     * Builds one carousel from the children of a banner entry. Each child's data.imageUrl, its
     * customProperties.imageUrl_tablet and the editorial content read from it make one Banner. The
     * returned list holds exactly one CarouselSection, so each banner entry adds a single section.
     */
    private List<HomeEditorialSection> readBanners(JsonObject json) {
        List<HomeEditorialSection> sections = new ArrayList<>();
        // Stays null when the entry has no substructure, and the carousel is then built with null
        // rather than with an empty list.
        List<Banner> banners = null;
        try {
            // Gson returns null for a missing key here, which the null check below relies on.
            JsonArray jsonArray = json.getAsJsonArray("substructure");
            if (jsonArray != null) {
                banners = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                    if (object.has("data")) {
                        JsonObject data = object.getAsJsonObject("data");
                        String imageUrl = null;
                        String imageUrlTablet = null;
                        if (data.has("imageUrl")) imageUrl = data.get("imageUrl").getAsString();
                        if (data.has("customProperties")) {
                            JsonObject customProperties = data.getAsJsonObject("customProperties");
                            if (customProperties.has("imageUrl_tablet")) imageUrlTablet = customProperties.get("imageUrl_tablet").getAsString();
                        }
                        EditorialContent editorialContent = editorialDeserializerUtils.readEditorialContent(object, data);
                        // A child is dropped when readEditorialContent gives null for it, and also
                        // when it has no data.
                        if (editorialContent != null) banners.add(new Banner(editorialContent, imageUrl, imageUrlTablet));
                    }
                }
            }
        } catch (Exception e) {
            // An exception mid-loop keeps the banners read so far, and the carousel is still built
            // from them.
            e.printStackTrace();
        }
        sections.add(new CarouselSection(banners));
        return sections;
    }

    /**
     * Reads the time-slot items of a cometisentioggi entry. It returns null when the entry has no
     * substructure or fails before the list is made. It returns a partial list when a later child
     * fails.
     */
    private List<TodayData> readTodays(JsonObject json) {
        List<TodayData> todays = null;
        try {
            Integer from;
            Integer to;
            String path;
            String imageUrl;
            String imageUrlTablet;
            JsonArray jsonArray = json.getAsJsonArray("substructure");
            if (jsonArray != null) {
                todays = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                    if (object.has("data")) {
                        JsonObject data = object.getAsJsonObject("data");
                        String title = null;
                        if (data.has("title")) title = data.get("title").getAsString();
                        // These locals are declared outside the loop, so they are reset for each
                        // child. Without the reset, a child with no "from" would inherit the
                        // previous child's hour.
                        from = null;
                        to = null;
                        path = null;
                        imageUrl = null;
                        imageUrlTablet = null;
                        if (data.has("customProperties")) {
                            JsonObject customProperties = data.getAsJsonObject("customProperties");
                            // getAsInt throws for a non-numeric value. That aborts the whole loop
                            // through the catch, not just this child.
                            if (customProperties.has("from")) from = customProperties.get("from").getAsInt();
                            if (customProperties.has("to")) to = customProperties.get("to").getAsInt();
                            if (customProperties.has("path")) path = customProperties.get("path").getAsString();
                            if (customProperties.has("image_url")) imageUrl = customProperties.get("image_url").getAsString();
                            if (customProperties.has("image_url_tablet")) imageUrlTablet = customProperties.get("image_url_tablet").getAsString();
                        }
                        // Only children with a path are kept. from and to may be null, which the
                        // Integer type allows.
                        if (path != null) todays.add(new TodayData(title, from, to, path, imageUrl, imageUrlTablet));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return todays;
    }
    //</editor-fold>
}
