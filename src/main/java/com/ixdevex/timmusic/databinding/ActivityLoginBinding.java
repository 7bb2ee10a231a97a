/*
 * Declares the login screen binding: a bindable login view model field, the container FrameLayout
 * resolved from the layout, and an abstract setLogin that the implementing class must supply.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @Bindable
    public com.ixdevex.timmusic.presenter.login.LoginActivityViewModel mLogin;
    @NonNull
    public final android.widget.FrameLayout container;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setLogin(@Nullable com.ixdevex.timmusic.presenter.login.LoginActivityViewModel Login);
}
