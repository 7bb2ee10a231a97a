/*
 * Holds the views of a no-connection screen (a close button, an error message, an image, a message
 * container and the root layout) as non-null final fields. It also declares a SplashCtaViewModel
 * variable that a subclass must accept through setSplash.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.SplashCtaViewModel;

public abstract class LoginNoconnectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView closeButton;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView connMessageerror;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout message;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // variables
    @Bindable
    public SplashCtaViewModel mSplash;

    public LoginNoconnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdevex.timmusic.widget.TimMusicTextView closeButton, com.ixdevex.timmusic.widget.TimMusicTextView connMessageerror, android.widget.ImageView imageView, android.widget.LinearLayout message, android.widget.RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.connMessageerror = connMessageerror;
        this.imageView = imageView;
        this.message = message;
        this.rootLayout = rootLayout;
    }
    /**
     * Subclasses store the model in mSplash; a null argument is allowed.
     */
    public abstract void setSplash(@androidx.annotation.Nullable SplashCtaViewModel Splash);
}
