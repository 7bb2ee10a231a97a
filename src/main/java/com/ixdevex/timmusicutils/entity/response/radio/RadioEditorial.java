package com.ixdevex.timmusicutils.entity.response.radio;

import java.io.Serializable;

/**
 * A radio of the radio structure, built by RadioDeserializer: the id is the seed song of the radio.
 */
public class RadioEditorial implements Serializable {

    private String title;

    private String cover;

    private int id;

    public RadioEditorial(String title, String cover, int id) {
        this.title = title;
        this.cover = cover;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }
}
