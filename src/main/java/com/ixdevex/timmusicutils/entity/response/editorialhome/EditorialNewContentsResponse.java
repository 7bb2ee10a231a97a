/*
 * Response holding a mixed list of editorial contents on top of the shared TimMusicResponse data.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.content.EditorialContent;

import java.util.List;

public class EditorialNewContentsResponse extends TimMusicResponse {

    private static final long serialVersionUID = 7462085949179863542L;

    /**
     * Elements are typed as the EditorialContent base, so the list can hold subclasses such as
     * ArtistEditorial, GenreEditorial or MomentiEditorial; with no Gson annotations the JSON key
     * is the field name.
     */
    private List<EditorialContent> editorialContents;

    @Override
    public String toString() {
        return "EditorialNewContentsResponse{" +
                "editorialContents=" + editorialContents +
                '}';
    }

    /*
    GETTER & SETTER
     */

    public List<EditorialContent> getEditorialContents() {
        return editorialContents;
    }

    public void setEditorialContents(List<EditorialContent> editorialContents) {
        this.editorialContents = editorialContents;
    }
}
