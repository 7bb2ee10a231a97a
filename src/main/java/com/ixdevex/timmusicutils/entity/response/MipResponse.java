/*
 * Gson-mapped body of a reply that carries a result string, a JWT, a username and a list of
 * key/value entries, each of which may also hold an error code and message. Gson fills the fields
 * by reflection from the JSON keys named in @SerializedName. The class offers only getters, so
 * other code can read an instance but not change it.
 */
package com.ixdevex.timmusicutils.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MipResponse {
    @Expose
    @SerializedName("extendedData")
    private ArrayList<MipExtendedData> extendedData;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("thirdPartJwt")
    private String thirdPartJwt;
    @Expose
    @SerializedName("username")
    private String username;

    /**
     * One element of extendedData; any of its four strings stays null when its key is missing from
     * the JSON.
     */
    public static class MipExtendedData {
        @Expose
        @SerializedName("errorCode")
        private String errorCode;
        @Expose
        @SerializedName("errorMessage")
        private String errorMessage;
        @Expose
        @SerializedName("key")
        private String key;
        @Expose
        @SerializedName("value")
        private String value;

        public String getErrorCode() {
            return this.errorCode;
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }
    }

    public ArrayList<MipExtendedData> getExtendedData() {
        return this.extendedData;
    }

    public String getResult() {
        return this.result;
    }

    public String getThirdPartJwt() {
        return this.thirdPartJwt;
    }

    public String getUsername() {
        return this.username;
    }
}
