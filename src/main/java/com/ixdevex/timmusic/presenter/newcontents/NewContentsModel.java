/*
 * Holds one new-contents tab's bindable state: a progress flag and an observable copy of its
 * items, each change announced through notifyPropertyChanged. A tab starts in progress, and
 * setContents clears that flag and publishes the items. Subclasses add only a title and a type
 * code.
 */
package com.ixdevex.timmusic.presenter.newcontents;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.newcontents.AllNewContentsView;

import java.util.List;

public abstract class NewContentsModel<T extends ContentViewModel> extends ViewModel {

    private boolean progress;

    public ObservableList<T> contents;

    public AllNewContentsView allNewContentsView;

    public NewContentsModel(AllNewContentsView allNewContentsView) {
        this.allNewContentsView = allNewContentsView;
        setProgress(true);
    }

    /**
     * Progress clears even for null input. A null list keeps the previous contents (null if never
     * set) but still fires the notification. A non-null list is copied into a new observable list.
     */
    public void setContents(List<T> contents) {
        setProgress(false);
        if (contents != null) {
            this.contents = new ObservableArrayList<>();
            this.contents.addAll(contents);
        }
        // data-binding id of the "contents" property
        notifyPropertyChanged(51);
    }

    public void setProgress(boolean progress){
        this.progress = progress;
        // data-binding id of the "progress" property
        notifyPropertyChanged(225);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
    }

    @Bindable
    public ObservableList<T> getContents() {
        return contents;
    }

    @Bindable
    abstract public int getType();

    public abstract String getTitle();

    @Bindable
    public boolean isProgress() {
        return progress;
    }
}
