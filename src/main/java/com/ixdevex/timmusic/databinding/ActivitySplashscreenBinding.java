/*
 * Declares the splash screen binding: a bindable splash view model field, five non-null views
 * (offline container, header, main layout, logo and progress bar), and an abstract setSplash that
 * implementations must supply. The constructor passes the component, root and observed-field count
 * to ViewDataBinding and then stores each view as given.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {

    @Bindable
    public com.ixdevex.timmusic.presenter.SplashCtaViewModel mSplash;
    @NonNull
    public final android.widget.RelativeLayout offlineContainer;
    @NonNull
    public final android.widget.RelativeLayout splashHeaderLayout;
    @NonNull
    public final android.widget.RelativeLayout splashLayout;
    @NonNull
    public final android.widget.ImageView splashLogo;
    @NonNull
    public final android.widget.ProgressBar splashProgress;

    public ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout offlineContainer, android.widget.RelativeLayout splashHeaderLayout, android.widget.RelativeLayout splashLayout
        , android.widget.ImageView splashLogo, android.widget.ProgressBar splashProgress
    ) {
        // The superclass constructor must run first. Because the view fields are final, each is
        // assigned exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineContainer = offlineContainer;
        this.splashHeaderLayout = splashHeaderLayout;
        this.splashLayout = splashLayout;
        this.splashLogo = splashLogo;
        this.splashProgress = splashProgress;
    }
    public abstract void setSplash(@Nullable com.ixdevex.timmusic.presenter.SplashCtaViewModel Splash);
}
