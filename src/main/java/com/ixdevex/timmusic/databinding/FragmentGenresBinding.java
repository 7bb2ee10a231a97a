/*
 * Declares the binding type for the genres screen. It holds the included toolbar's binding and the
 * bindable GenresViewModel, and leaves setGenres to a subclass that observes the model and rebinds
 * views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.genre.GenresViewModel;

public abstract class FragmentGenresBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbarGenres;
    @Bindable
    public GenresViewModel mGenres;
    /**
     * _localFieldCount sizes the observer slots in ViewDataBinding; the subclass passes 3.
     */
    public FragmentGenresBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutToolbarBinding toolbarGenres) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarGenres = toolbarGenres;
    }
    public abstract void setGenres(@Nullable GenresViewModel Genres);
}
