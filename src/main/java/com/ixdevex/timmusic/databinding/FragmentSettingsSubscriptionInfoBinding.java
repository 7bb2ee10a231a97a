/*
 * Exposes the subscription info layout's RecyclerView and included toolbar binding, plus the
 * bindable SettingsSubsctiptionViewModel that implementations set through setSettings. Both view
 * fields are assigned once in the constructor from views the subclass has already located.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.subscription.SettingsSubsctiptionViewModel;

public abstract class FragmentSettingsSubscriptionInfoBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final LayoutToolbarCustomTitleBinding toolbarSettings;

    /**
     * Stays null until setSettings stores a model.
     */
    @Bindable
    public SettingsSubsctiptionViewModel mSettings;

    public FragmentSettingsSubscriptionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, LayoutToolbarCustomTitleBinding toolbarSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerview = recyclerview;
        this.toolbarSettings = toolbarSettings;
    }

    public abstract void setSettings(@Nullable SettingsSubsctiptionViewModel settings);

}
