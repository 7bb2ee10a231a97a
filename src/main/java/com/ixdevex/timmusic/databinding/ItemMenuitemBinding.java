package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;

/**
 * Set mItem through setItem() in the subclass, which also registers for change notifications and
 * schedules a rebind.
 */
public abstract class ItemMenuitemBinding extends ViewDataBinding {
    // variables
    @Bindable
    public DrawerMenuItem mItem;


    /**
     * This constructor is needed in order to inherit from {@link ViewDataBinding}.
     */
    public ItemMenuitemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
