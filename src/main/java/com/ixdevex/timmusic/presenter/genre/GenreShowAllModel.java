/*
 * Holds an observable list of content view models and exposes it through a getter, for binding a
 * list of media content.
 */
package com.ixdevex.timmusic.presenter.genre;

import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;

public class GenreShowAllModel extends ViewModel {

    private ObservableList<? extends ContentViewModel> mediaContents;

    public ObservableList<? extends ContentViewModel> getMediaContents() {
        return mediaContents;
    }
}
