/*
 * Response made of home editorial sections, built either by setting the whole list or by appending
 * sections one or many at a time through methods that create the list on demand.
 */
package com.ixdevex.timmusicutils.entity.response.editorialhome;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;
import com.ixdevex.timmusicutils.entity.response.editorialhome.section.HomeEditorialSection;

import java.util.ArrayList;
import java.util.List;

public class EditorialResponse extends TimMusicResponse {

    private static final long serialVersionUID = -6625935191172656660L;

    private List<HomeEditorialSection> sections;

    /*
    PUBLIC MODIFIERS
     */

    public void addSection(HomeEditorialSection section) {
        // Lazy creation lets a freshly built or deserialized instance accept sections without a
        // prior setSections call.
        if (this.sections == null)
            sections = new ArrayList<>();
        sections.add(section);
    }

    public void addSections(List<HomeEditorialSection> sections) {
        // An empty argument still leaves an empty, non-null list, while a null argument throws
        // NullPointerException in the loop below; items keep their order and duplicates are kept.
        if (this.sections == null)
            this.sections = new ArrayList<>();
        for (HomeEditorialSection section : sections) this.sections.add(section);
    }

    /*
    OBJECT METHODS
     */

    @Override
    public String toString() {
        return "EditorialResponse{" +
                "sections=" + sections +
                '}';
    }

    /*
    GETTER & SETTER
     */

    public List<HomeEditorialSection> getSections() {
        return sections;
    }

    public void setSections(List<HomeEditorialSection> sections) {
        this.sections = sections;
    }
}
