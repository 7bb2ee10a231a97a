/*
 * Declares the shape of the search screen's binding: the RecyclerView and the included toolbar
 * binding are final fields set once by the constructor, and mSearch holds the bound SearchModel.
 * setSearch is abstract, so a concrete subclass decides how a new model is stored and rebound.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.search.SearchModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView searchRecyclerview;
    @NonNull
    public final LayoutToolbarBinding toolbarSearch;
    @Bindable
    public SearchModel mSearch;

    public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView searchRecyclerview
        , LayoutToolbarBinding toolbarSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchRecyclerview = searchRecyclerview;
        this.toolbarSearch = toolbarSearch;
    }
    public abstract void setSearch(@Nullable SearchModel search);
}
