/*
 * Response object that collects radio editorial entries into one list, built up one item at a time
 * with addRadio or replaced whole with setRadio.
 */
package com.ixdevex.timmusicutils.entity.response.radio;

import com.ixdevex.timmusicutils.entity.response.TimMusicResponse;

import java.util.ArrayList;
import java.util.List;

public class RadioEditorialResponse extends TimMusicResponse {

    private static final long serialVersionUID = -5901145232608814530L;

    private List<RadioEditorial> radio;

    public RadioEditorialResponse() {
    }

    /**
     * Creates the list on first use, so getRadio returns null until an entry is added or a list is
     * set; a null argument is appended as given.
     */
    public void addRadio(final RadioEditorial radioEditorial) {
        if (this.radio == null) {
            this.radio = new ArrayList<>();
        }

        this.radio.add(radioEditorial);
    }

    @Override
    public String toString() {
        return "RadioEditorialResponse{" + "radio=" + radio + '}';
    }

    public List<RadioEditorial> getRadio() {
        return radio;
    }

    public void setRadio(List<RadioEditorial> radio) {
        this.radio = radio;
    }
}
