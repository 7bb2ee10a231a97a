/*
 * Holds the category RecyclerView of the genre show-all layout and a bindable GenreShowAllModel
 * field for a subclass to set and bind.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.genre.GenreShowAllModel;

public abstract class FragmentGenreShowallBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoryRecyclerview;
    /**
     * Not final and not set in the constructor, so it stays null until a subclass assigns it.
     */
    @Bindable
    public GenreShowAllModel mShowall;

    public FragmentGenreShowallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView categoryRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryRecyclerview = categoryRecyclerview;
    }
}
