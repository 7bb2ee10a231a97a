package com.ixdevex.timmusic.presenter;

import androidx.databinding.Bindable;

/**
 * One entry of the playlist type filter (e.g. personal, editorial, all): its label and whether it
 * is the selected one.
 */
public class PlaylistTypeViewModel extends ViewModel {

    private String type;
    private boolean checked;

    public PlaylistTypeViewModel(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    @Bindable
    public String getType() {
        return type;
    }

    @Bindable
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // data binding id of "checked"
        notifyPropertyChanged(39);
    }
}
