/*
 * Abstract binding base for a screen with a title, an icon, a description, a divider and two
 * clickable text views, enter and retry. Its constructor only stores the views it is given, and
 * the subclass decides which layout slot each comes from. setWifi, left abstract, is where the
 * WifiViewModel gets stored and observed.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.WifiViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentWifiNetworkBinding extends ViewDataBinding {

    @NonNull
    public final TimMusicTextView alreadyRegister;
    @NonNull
    public final TimMusicTextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final TimMusicTextView enter;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TimMusicTextView retry;
    @NonNull
    public final TimMusicTextView title;
    /**
     * The model currently bound; setWifi writes it and executeBindings reads it to build the click
     * listeners.
     */
    @Bindable
    public WifiViewModel mWifi;
    
    public FragmentWifiNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimMusicTextView alreadyRegister
        , TimMusicTextView description
        , View divider
        , TimMusicTextView enter
        , ImageView icon
        , TimMusicTextView retry
        , TimMusicTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyRegister = alreadyRegister;
        this.description = description;
        this.divider = divider;
        this.enter = enter;
        this.icon = icon;
        this.retry = retry;
        this.title = title;
    }
    public abstract void setWifi(@Nullable WifiViewModel Wifi);
}
