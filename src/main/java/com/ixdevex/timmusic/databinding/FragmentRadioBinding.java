/*
 * Abstract base for the radio screen binding. It holds the empty-state image and the paginated
 * RecyclerView, and keeps the RadioViewModel that the concrete setRadio stores.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.radio.RadioViewModel;

public abstract class FragmentRadioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView paginatedRadio;
    @Bindable public RadioViewModel mRadio;

    public FragmentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyImage
        , RecyclerView paginatedRadio
    ) {
        // _localFieldCount sets how many observable slots the concrete binding may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.paginatedRadio = paginatedRadio;
    }
    public abstract void setRadio(@Nullable RadioViewModel Radio);
}
