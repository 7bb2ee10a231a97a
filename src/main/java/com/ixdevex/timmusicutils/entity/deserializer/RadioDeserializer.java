package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorial;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorialResponse;

import java.lang.reflect.Type;

/**
 * Deserializes a radio list JSON tree into a RadioEditorialResponse.
 **/

public class RadioDeserializer implements JsonDeserializer<RadioEditorialResponse> {

    private EditorialDeserializerUtils editorialDeserializerUtils = new EditorialDeserializerUtils();

    /**
     * @param jsonElement                 : json element object that we will have to convert
     * @param type                        : type of the json file. The type are useful when we have to implement generic interface
     * @param jsonDeserializationContext: context of the serialization
     * @return: return an object of the correct type starting the json file
     */
    @Override
    public RadioEditorialResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {

        // The caller always gets a response. A failure stops the loop, but radios added before the
        // failing entry stay in the response.
        RadioEditorialResponse response = new RadioEditorialResponse();

        try {
            JsonObject jsonObject = (JsonObject) jsonElement;
            if (jsonObject.has("substructure")) {
                JsonArray substructure = jsonObject.getAsJsonArray("substructure");

                for (int i = 0; i < substructure.size(); i++) {

                    // Reset for each entry. A radio with no data or no nested id is still added,
                    // with a null title or image and id 0.
                    String title = null;
                    String imageUrl = null;
                    int id = 0;

                    JsonObject jsRadio = substructure.get(i).getAsJsonObject();
                    if (jsRadio.has("data")) {
                        JsonObject jsData = jsRadio.getAsJsonObject("data");
                        if (jsData.has("title")) title = jsData.get("title").getAsString();
                        if (jsData.has("imageUrl")) imageUrl = jsData.get("imageUrl").getAsString();
                    }

                    if (jsRadio.has("substructure")) {
                        JsonArray substructureRadio = jsRadio.getAsJsonArray("substructure");
                        if (substructureRadio.size() > 0) {
                            // Only the first nested entry supplies the id; any further nested
                            // entries are not read.
                            JsonObject jsSubsubstructure = substructureRadio.get(0).getAsJsonObject();
                            if (jsSubsubstructure.has("data")) {
                                JsonObject dataObject = jsSubsubstructure.getAsJsonObject("data");
                                // getAsInt throws on a non-numeric id, which drops this radio and
                                // all radios after it.
                                if (dataObject.has("id")) id = dataObject.get("id").getAsInt();
                            }
                        }
                    }

                    response.addRadio(new RadioEditorial(title, imageUrl, id));

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return response;
    }
}
