/*
 * Turns a JSON object into a PlaylistsEditorialResponse by handing the whole root object to
 * EditorialDeserializerUtils.readPlaylists.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.PlaylistsEditorialResponse;

import java.lang.reflect.Type;

public class EditorialPlaylistsDeserializer implements JsonDeserializer<PlaylistsEditorialResponse> {

    //<editor-fold desc="Attributes">
    private EditorialDeserializerUtils editorialDeserializerUtils;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public EditorialPlaylistsDeserializer() {
        editorialDeserializerUtils = new EditorialDeserializerUtils();
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public PlaylistsEditorialResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        PlaylistsEditorialResponse response = new PlaylistsEditorialResponse();
        try {
            // The cast throws for a root that is not an object. The catch then returns the
            // response with its playlists never set.
            JsonObject jsonObject = (JsonObject) json;
            response.setPlaylists(editorialDeserializerUtils.readPlaylists(jsonObject));
        } catch (Exception e) {
            // The exception is only printed, and Gson gets the response either way.
            e.printStackTrace();
        }
        return response;
    }
    //</editor-fold>
}
