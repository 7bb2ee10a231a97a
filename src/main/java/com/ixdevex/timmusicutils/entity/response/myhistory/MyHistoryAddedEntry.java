package com.ixdevex.timmusicutils.entity.response.myhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An entry added by POST /v2/api/myHistory; the id is the song id, as in MyHistoryEntry.
 */
public class MyHistoryAddedEntry implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
}
