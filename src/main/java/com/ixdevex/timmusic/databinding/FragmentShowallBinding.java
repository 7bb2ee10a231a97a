/*
 * Base binding for the show-all screen. It keeps the RecyclerView reference and a bindable
 * ShowAllModel that the implementing class stores and observes.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.showall.ShowAllModel;

public abstract class FragmentShowallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView showallRecyclerview;

    /**
     * Null until the implementing class's setter stores a model.
     */
    @Bindable
    public ShowAllModel mShowallcontent;

    public FragmentShowallBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView showallRecyclerview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showallRecyclerview = showallRecyclerview;
    }

}
