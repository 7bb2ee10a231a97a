/*
 * Base binding for the notifications settings layout, holding only a bindable SettingsViewModel
 * slot and no view references.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.SettingsViewModel;

public abstract class FragmentSettingsnotificationsBinding extends ViewDataBinding {

    @Bindable
    public SettingsViewModel mSettings;

    public FragmentSettingsnotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
