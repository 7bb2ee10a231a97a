/*
 * Base holder for one feature row that exposes only the bindable String it shows; subclasses
 * supply the views and write mValue into them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubscriptionFeatureBinding extends ViewDataBinding {
    @Bindable
    public String mValue;

    public ItemSubscriptionFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
