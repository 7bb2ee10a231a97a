/*
 * Turns a JSON object into an EditorialNewContentsResponse by handing the whole root object to
 * EditorialDeserializerUtils.readEditorialContents.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.EditorialNewContentsResponse;

import java.lang.reflect.Type;

public class EditorialNewContentsDeserializer implements JsonDeserializer<EditorialNewContentsResponse> {

    //<editor-fold desc="Attributes">
    private EditorialDeserializerUtils editorialDeserializerUtils;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public EditorialNewContentsDeserializer() {
        editorialDeserializerUtils = new EditorialDeserializerUtils();
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public EditorialNewContentsResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        EditorialNewContentsResponse response = new EditorialNewContentsResponse();
        try {
            // The cast throws for a root that is not an object. The catch then returns the
            // response with its contents never set.
            JsonObject jsonObject = (JsonObject) json;
            response.setEditorialContents(editorialDeserializerUtils.readEditorialContents(jsonObject));
        } catch (Exception e) {
            // The exception is only printed, and Gson gets the response either way.
            e.printStackTrace();
        }
        return response;
    }
    //</editor-fold>
}
