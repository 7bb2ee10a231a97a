/*
 * Declares the binding for the offline-mode drawer row: a bindable DrawerMenuOfflineItem field
 * plus the SwitchCompat, which the constructor receives already looked up and stores for
 * subclasses and callers.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.DrawerMenuOfflineItem;

public abstract class ItemMenuitemOfflineModeBinding extends ViewDataBinding {

    @Bindable
    public DrawerMenuOfflineItem mItem;
    @NonNull
    public final SwitchCompat offlineSwitch;

    public ItemMenuitemOfflineModeBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat offlineSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.offlineSwitch = offlineSwitch;
    }
}
