/*
 * Wraps one editorial radio entry for data binding, exposing its cover, id and title to the layout
 * and forwarding a click to the view so it can start a radio seeded by that id as a song seed.
 */
package com.ixdevex.timmusic.presenter.radio;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.ixdevex.playerlogic.data.RadioSeedType;
import com.ixdevex.timmusic.view.radio.RadioView;
import com.ixdevex.timmusicutils.entity.response.radio.RadioEditorial;

public class RadioModel extends BaseObservable {

    private RadioView radioView;
    private RadioEditorial item;

    public RadioModel(RadioView radioView, RadioEditorial item){
        this.item = item;
        this.radioView = radioView;
    }

    public String getCover(){
        return item.getCover();
    }

    public int getId(){
        return item.getId();
    }

    public String getTitle() {
        return item.getTitle();
    }

    public void openRadio(View v){
        radioView.openRadio(getId(), getTitle(), RadioSeedType.song);
    }
}
