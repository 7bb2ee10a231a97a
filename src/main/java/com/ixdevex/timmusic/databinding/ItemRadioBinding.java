/*
 * Abstract data-binding base for a radio item layout. It stores two views found in the layout and
 * a bindable RadioModel variable, and hands the binding component, root and observer count to
 * ViewDataBinding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.radio.RadioModel;

public abstract class ItemRadioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cornice;

    @NonNull
    public final RelativeLayout root;


    @Bindable
    public RadioModel mRadioItem;

    /**
     * _localFieldCount is the number of observable objects a subclass can watch.
     */
    public ItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView cornice, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cornice = cornice;
        this.root = root;
    }
}
