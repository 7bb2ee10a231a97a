/*
 * Declares typed view references for the main settings layout, plus the bindable SettingsViewModel
 * slot that an implementing subclass fills through setSettings. The constructor receives views the
 * subclass has already located and stores them in public final fields. Callers can therefore read
 * views without lookups, and each field is assigned once and never replaced.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.SettingsViewModel;
import com.ixdevex.timmusic.widget.ProgressCounterView;
import com.ixdevex.timmusic.widget.SongCounterView;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowAssistenza;

    @NonNull
    public final ImageView arrowAudio;

    @NonNull
    public final ImageView arrowMultidevice;

    @NonNull
    public final ImageView arrowSubscriptionInfo;

    @NonNull
    public final SwitchCompat autoplaySwitch;

    @NonNull
    public final SongCounterView counterView;

    @NonNull
    public final ImageView menuIconProfile;

    @NonNull
    public final SwitchCompat notificheSwitch;

    @NonNull
    public final SwitchCompat offlineSwitch;

    @NonNull
    public final TimMusicTextView profileName;

    @NonNull
    public final TimMusicTextView profileType;

    @NonNull
    public final ProgressCounterView progressCounterView;

    @Bindable
    public SettingsViewModel mSettings;

    /**
     * _localFieldCount is the number of observables the subclass will track. It is handed to
     * ViewDataBinding before the views are stored.
     */
    public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowAssistenza, ImageView arrowAudio, ImageView arrowMultidevice, ImageView arrowSubscriptionInfo, SwitchCompat autoplaySwitch, SongCounterView counterView, ImageView menuIconProfile, SwitchCompat notificheSwitch, SwitchCompat offlineSwitch, TimMusicTextView profileName, TimMusicTextView profileType, ProgressCounterView progressCounterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowAssistenza = arrowAssistenza;
        this.arrowAudio = arrowAudio;
        this.arrowMultidevice = arrowMultidevice;
        this.arrowSubscriptionInfo = arrowSubscriptionInfo;
        this.autoplaySwitch = autoplaySwitch;
        this.counterView = counterView;
        this.menuIconProfile = menuIconProfile;
        this.notificheSwitch = notificheSwitch;
        this.offlineSwitch = offlineSwitch;
        this.profileName = profileName;
        this.profileType = profileType;
        this.progressCounterView = progressCounterView;
    }

    /**
     * Implementations decide whether a new model registers a listener and requests a rebind; null
     * is accepted.
     */
    public abstract void setSettings(@Nullable SettingsViewModel settings);

}
