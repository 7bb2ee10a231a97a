/*
 * Declares the views and the bindable view-model slot for the platinum upselling screen. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and stores
 * the three views. A concrete subclass must supply setUpsellingViewModel to attach the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentLoginStrongUpsellingPlatinumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView title;
    @Bindable
    public LoginStrongUpsellingPlatinumViewModel mUpsellingViewModel;
    @NonNull
    public final TimMusicTextView upsellingToPlatinum;

    public FragmentLoginStrongUpsellingPlatinumBinding(Object _bindingComponent, View _root,
                                                          int _localFieldCount, ImageView logo, TextView title,
                                                          TimMusicTextView upsellingToPlatinum) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.title = title;
        this.upsellingToPlatinum = upsellingToPlatinum;
    }

    /**
     * Subclasses implement this to store the model, which may be null, and schedule a rebind.
     */
    public abstract void setUpsellingViewModel(@Nullable LoginStrongUpsellingPlatinumViewModel viewModel);
}
