package com.ixdevex.timmusicutils.entity.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdevex.timmusicutils.entity.response.genre.GenreResponse;

import java.lang.reflect.Type;

/**
 * Wraps the genre list read from the root object in a GenreResponse.
 */
public class GenresDeserializer implements JsonDeserializer<GenreResponse> {

    private EditorialDeserializerUtils editorialDeserializerUtils = new EditorialDeserializerUtils();

    /**
     * @param jsonElement                 : json element object that we will have to convert
     * @param type                        : type of the json file. The type are useful when we have to implement generic interface
     * @param jsonDeserializationContext: context of the serialization
     * @return: return an object of the correct type starting the json file
     */
    @Override
    public GenreResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {

        // The caller always gets a response. A non-object root or a failure while reading genres
        // is printed, and the genres stay unset.
        GenreResponse response = new GenreResponse();

        try {
            JsonObject jsonObject = (JsonObject) jsonElement;
            response.setGenres(editorialDeserializerUtils.readGenres(jsonObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return response;
    }
}
