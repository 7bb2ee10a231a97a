/*
 * Abstract binding for a row that holds the bindable TodayItem in mItem; it declares no abstract
 * setter, so setItem exists only on the implementation.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTodayitemsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.model.TodayItem mItem;

    public ItemTodayitemsBinding(final Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
