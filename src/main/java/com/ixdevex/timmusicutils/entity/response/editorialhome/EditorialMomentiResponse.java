/*
 * Response wrapping the list of Momenti entries read from the JSON key momenti, which callers can
 * replace wholesale or grow one item at a time.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.Momenti;

import java.util.ArrayList;
import java.util.List;

public class EditorialMomentiResponse extends TimMusicResponse {

    private static final long serialVersionUID = -7796955182400457297L;

    /**
     * Null when the JSON lacks momenti and nothing has been added yet.
     */
    @Expose
    @SerializedName("momenti")
    private List<Momenti> momentiList;

    /*
    PUBLIC MODIFIERS
     */

    public void addMomenti(Momenti momenti) {
        // Creates the list lazily so adding works after deserialization left it null; on a fresh
        // instance the first call yields a one-element list. It appends to whatever list the
        // setter stored, so a caller's list is changed too.
        if (this.momentiList == null)
            momentiList = new ArrayList<>();
        momentiList.add(momenti);
    }

    /*
    OBJECT METHODS
     */

    @Override
    public String toString() {
        return "EditorialMomentiResponse{" +
                "momentiList=" + momentiList +
                '}';
    }

    /*
    GETTER & SETTER
     */

    public List<Momenti> getMomentiList() {
        return momentiList;
    }

    public void setMomentiList(List<Momenti> momentiList) {
        this.momentiList = momentiList;
    }
}
