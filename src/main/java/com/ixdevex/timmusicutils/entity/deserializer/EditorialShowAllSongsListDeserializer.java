/*
 * Turns a JSON object into a ShowAllSongsEditorialResponse whose song list comes from
 * EditorialDeserializerUtils.readSongs applied to the root object.
 */
package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.editorialhome.ShowAllSongsEditorialResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.SongEditorial;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.logs.CustomLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditorialShowAllSongsListDeserializer implements JsonDeserializer<ShowAllSongsEditorialResponse> {

    //<editor-fold desc="Attributes">
    private static final String TAG = EditorialShowAllSongsListDeserializer.class.getName();

    private EditorialDeserializerUtils editorialDeserializerUtils;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public EditorialShowAllSongsListDeserializer() {
        editorialDeserializerUtils = new EditorialDeserializerUtils();
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    @Override
    public ShowAllSongsEditorialResponse deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        ShowAllSongsEditorialResponse response = new ShowAllSongsEditorialResponse();
        // Created before the try, so the response is given a list on every path. The list is empty
        // when parsing throws or when CollectionUtils.isNotEmpty rejects what readSongs returned.
        List<SongEditorial> songList = new ArrayList<>();
        try {
            JsonObject jsonObject = (JsonObject) json;
            List<SongEditorial> songs = editorialDeserializerUtils.readSongs(jsonObject);
            if(CollectionUtils.isNotEmpty(songs)){
                // The songs are copied into songList, so the response holds this list rather than
                // the one readSongs returned.
                songList.addAll(songs);
            }
        } catch (Exception e) {
            // Failures are logged through CustomLog together with the exception, rather than
            // printed.
            CustomLog.e(TAG, "Error during deserialization", e);
        }
        response.setSongs(songList);
        return response;
    }
    //</editor-fold>
}
