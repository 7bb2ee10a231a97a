/*
 * Abstract binding for a row that holds one RecyclerView named contents and a bindable
 * NewContentsModel. The constructor stores the view only after the base class records the binding
 * component, the root and the observed-field count.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.newcontents.NewContentsModel;

public abstract class ItemNewcontentscollectionsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contents;

    @Bindable
    public NewContentsModel mAllcontents;

    public ItemNewcontentscollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView contents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
    }

}
