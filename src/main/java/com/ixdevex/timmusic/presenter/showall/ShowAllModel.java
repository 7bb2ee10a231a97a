package com.ixdevex.timmusic.presenter.showall;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.ViewModel;

/**
 * Base of the "show all" list screens: the contents shown and whether they are still loading.
 * The list stays null until the first answer; the screen is loading until the subclass says
 * otherwise.
 */
public abstract class ShowAllModel extends ViewModel {

    protected ObservableList<ContentViewModel> contentViewModels;

    private boolean loading = true;

    /**
     * Requests the contents, or refreshes the ones already shown.
     */
    public abstract void loadData();

    @Bindable
    public ObservableList<ContentViewModel> getContentData() {
        return contentViewModels;
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // data binding id of "loading"
        notifyPropertyChanged(125);
    }
}
