/*
 * Abstract data-binding model for the search bar. Subclasses supply the hint and whether the back
 * and close buttons are enabled. This class tracks close-button visibility and forwards user
 * actions to the ITimSearchView it was built with, skipping every forward when that view is null.
 */
package com.ixdevex.timmusic.widget.timsearch;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;

public abstract class TimSearchViewModel extends ViewModel {
    private boolean visibleCloseSearch;

    private ITimSearchView timSearchView;

    public TimSearchViewModel(ITimSearchView iTimSearchView) {
        this.timSearchView = iTimSearchView;
    }

    @Bindable
    public abstract boolean isCloseSearchEnabled();

    @Bindable
    public abstract boolean isSearchBackButtonEnabled();

    @Bindable
    public abstract String getSearchHint();

    @Bindable
    public boolean isVisibleCloseSearch() {
        return visibleCloseSearch;
    }

    /**
     * The setter fires a binding change so that bound views refresh their close-button state.
     */
    public void setVisibleCloseSearch(boolean visibleCloseSearch) {
        this.visibleCloseSearch = visibleCloseSearch;
        // binding id of the visibleCloseSearch property
        notifyPropertyChanged(388);
    }

    /**
     * Going back hides the close button before the view is told to collapse.
     */
    public void onClickSearchBackButton(View view) {
        setVisibleCloseSearch(false);
        if (timSearchView != null) {
            timSearchView.onSearchCollapse();
        }
    }

    public void onClickSearchCloseButton(View view) {
        if (timSearchView != null) {
            timSearchView.clearSearchText();
        }
    }

    public void onQueryChanged(String newText) {
        // The close button shows only for non-empty text: "abc" makes it visible, while "" or null
        // hides it.
        setVisibleCloseSearch(!TextUtils.isEmpty(newText));
        if (timSearchView != null) {
            timSearchView.onSearchTextChanged(newText);
        }
    }

    /**
     * A submission reports the text the same way a change does, but leaves close-button visibility
     * untouched.
     */
    public void onQuerySubmit(String newText) {
        if (timSearchView != null) {
            timSearchView.onSearchTextChanged(newText);
        }
    }
}
