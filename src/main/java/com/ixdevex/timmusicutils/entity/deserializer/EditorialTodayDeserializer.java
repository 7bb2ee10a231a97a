/*
 * Turns a time-slot JSON object into an EditorialTodayResponse. The root data gives the title, and
 * its customProperties give sub_title and the from and to hours. Each substructure element then
 * becomes a TodayElement with its own title and the playlists read from it. The header is filled
 * before the elements, so a failure while reading elements keeps the header and the elements
 * already added.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialTodayResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.TodayElement;

import java.lang.reflect.Type;

public class EditorialTodayDeserializer implements JsonDeserializer<EditorialTodayResponse> {

    //<editor-fold desc="Attributes">
    private EditorialDeserializerUtils editorialDeserializerUtils;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public EditorialTodayDeserializer() {
        editorialDeserializerUtils = new EditorialDeserializerUtils();
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public EditorialTodayResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        EditorialTodayResponse response = new EditorialTodayResponse();
        try {
            JsonObject jsonObject = (JsonObject) json;
            if (jsonObject.has("data")) {
                JsonObject data = jsonObject.getAsJsonObject("data");
                if (data.has("title"))
                    response.setTitle(data.get("title").getAsString());
                if (data.has("customProperties")) {
                    JsonObject customProperties = data.getAsJsonObject("customProperties");
                    if (customProperties.has("sub_title"))
                        response.setSubtitle(customProperties.get("sub_title").getAsString());
                    // getAsInt throws for a non-numeric from or to. That skips the rest of the
                    // header and all the elements.
                    if (customProperties.has("from"))
                        response.setFromHour(customProperties.get("from").getAsInt());
                    if (customProperties.has("to"))
                        response.setToHour(customProperties.get("to").getAsInt());
                }
            }
            if (jsonObject.has("substructure")) {
                JsonArray jsonArray = jsonObject.getAsJsonArray("substructure");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                    // An element without data still adds a TodayElement, with a null title.
                    String title = null;
                    if (object.has("data")) {
                        JsonObject data = object.getAsJsonObject("data");
                        if (data.has("title")) title = data.get("title").getAsString();
                    }
                    // readPlaylists is given the element itself, not the root, so each slot gets
                    // the playlists read from its own entry.
                    response.addElement(new TodayElement(editorialDeserializerUtils.readPlaylists(object), title));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
    //</editor-fold>
}
