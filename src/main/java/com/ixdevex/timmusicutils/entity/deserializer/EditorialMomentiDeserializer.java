/*
 * Turns a JSON object into an EditorialMomentiResponse with one Momenti per element of its
 * substructure array, in array order. Title and imageUrl come from each element's data. cat_icon,
 * the trimmed full_list and imageUrl_tablet come from data.customProperties. Any exception ends
 * the parse and keeps the items already added.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialMomentiResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Momenti;

import java.lang.reflect.Type;

public class EditorialMomentiDeserializer implements JsonDeserializer<EditorialMomentiResponse> {

    //<editor-fold desc="Attributes">
    private EditorialDeserializerUtils editorialDeserializerUtils;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public EditorialMomentiDeserializer() {
        editorialDeserializerUtils = new EditorialDeserializerUtils();
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public EditorialMomentiResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        EditorialMomentiResponse response = new EditorialMomentiResponse();
        try {
            JsonObject jsonObject = (JsonObject) json;
            // Without a substructure key the response has no items.
            if (jsonObject.has("substructure")) {
                JsonArray jsonArray = jsonObject.getAsJsonArray("substructure");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject object = jsonArray.get(i).getAsJsonObject();
                    // Reset for each element. An element with no data still adds a Momenti whose
                    // five fields are all null.
                    String title = null;
                    String categoryIcon = null;
                    String imageUrl = null;
                    String imageUrlTablet = null;
                    String fullList = null;
                    if (object.has("data")) {
                        JsonObject data = object.getAsJsonObject("data");
                        if (data.has("title")) title = data.get("title").getAsString();
                        if (data.has("imageUrl")) imageUrl = data.get("imageUrl").getAsString();
                        if (data.has("customProperties")) {
                            JsonObject customProperties = data.getAsJsonObject("customProperties");
                            if (customProperties.has("cat_icon")) categoryIcon = customProperties.get("cat_icon").getAsString();
                            // full_list is trimmed; for example, " x " becomes "x".
                            if (customProperties.has("full_list")) fullList = customProperties.get("full_list").getAsString().trim();
                            if (customProperties.has("imageUrl_tablet")) imageUrlTablet = customProperties.get("imageUrl_tablet").getAsString();
                        }
                    }
                    response.addMomenti(new Momenti(title, categoryIcon, imageUrl, imageUrlTablet, fullList));
                }
            }
        } catch (Exception e) {
            // A failing element stops the loop instead of being skipped, unlike the per-entry
            // handling in EditorialHomeDeserializer.
            e.printStackTrace();
        }
        return response;
    }
    //</editor-fold>
}
