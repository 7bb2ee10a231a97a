/*
 * Declares the shape of the audio settings screen's binding: four TimMusicTextView fields (a
 * header and a description, each with an offline counterpart) and an included custom-title toolbar
 * binding, all fixed by the constructor. mSettings holds the bound SettingsAudioViewModel.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.SettingsAudioViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentSettingsAudioBinding extends ViewDataBinding {
    @NonNull
    public final TimMusicTextView dolbyDescription;
    @NonNull
    public final TimMusicTextView dolbyDescriptionOffline;
    @NonNull
    public final TimMusicTextView header;
    @NonNull
    public final TimMusicTextView headerOffline;
    @NonNull
    public final LayoutToolbarCustomTitleBinding toolbarSettings;
    @Bindable
    public SettingsAudioViewModel mSettings;

    public FragmentSettingsAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimMusicTextView dolbyDescription
        , TimMusicTextView dolbyDescriptionOffline
        , TimMusicTextView header
        , TimMusicTextView headerOffline
        , LayoutToolbarCustomTitleBinding toolbarSettings
    ) {
        // The superclass receives the root view and the observed-field count; each view field is
        // then stored exactly as passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.dolbyDescription = dolbyDescription;
        this.dolbyDescriptionOffline = dolbyDescriptionOffline;
        this.header = header;
        this.headerOffline = headerOffline;
        this.toolbarSettings = toolbarSettings;
    }
    /**
     * Abstract, so a concrete subclass decides how a new model reaches the views.
     */
    public abstract void setSettings(@Nullable SettingsAudioViewModel settings);
}
