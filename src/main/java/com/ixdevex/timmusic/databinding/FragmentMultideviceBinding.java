package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.settings.MultideviceViewModel;

/**
 * Holds the device list and the included custom-title toolbar. mMultidevice is the bound view
 * model, assigned through setMultidevice.
 */
public abstract class FragmentMultideviceBinding extends ViewDataBinding {
    /**
      * @param bindingComponent The binding component to use to create the bindings.
      * @param root The root View of the layout.
      * @param localFieldCount The number of variable and include fields in the layout.
      */
    public FragmentMultideviceBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView deviceList, LayoutToolbarCustomTitleBinding toolbarSettings
        ) {
        // View references are stored exactly as passed; the @NonNull fields rely on the caller
        // supplying non-null views.
        super(bindingComponent, root, localFieldCount);
        this.deviceList = deviceList;
        this.toolbarSettings = toolbarSettings;
    }

    // variables
    @Bindable
    public MultideviceViewModel mMultidevice;

    // field list
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final LayoutToolbarCustomTitleBinding toolbarSettings;

    public abstract void setMultidevice(@Nullable MultideviceViewModel Multidevice);
}
