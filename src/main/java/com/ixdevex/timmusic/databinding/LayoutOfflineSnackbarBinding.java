/*
 * Holds the offline snackbar's two text views and the settings model bound to it. A subclass finds
 * the views, passes them up through the constructor, and implements setSettings so that the model
 * lands in mSettings and the views are refreshed.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.SettingsViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Offline snackbar of the settings screen: title and subtitle views and the bound
 * SettingsViewModel.
 */
public abstract class LayoutOfflineSnackbarBinding extends ViewDataBinding {

  @NonNull
  public final TimMusicTextView snackbarOfflineSubtitle;

  @NonNull
  public final TimMusicTextView snackbarOfflineTitle;

  /**
   * Written by the subclass's setSettings and read back by getSettings; null until a model is set.
   */
  @Bindable
  public SettingsViewModel mSettings;

  public LayoutOfflineSnackbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimMusicTextView snackbarOfflineSubtitle,
      TimMusicTextView snackbarOfflineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarOfflineSubtitle = snackbarOfflineSubtitle;
    this.snackbarOfflineTitle = snackbarOfflineTitle;
  }

  /**
   * Implementations register the model for change callbacks, store it and request a rebind.
   */
  public abstract void setSettings(@Nullable SettingsViewModel settings);

  @Nullable
  public SettingsViewModel getSettings() {
    return mSettings;
  }
}
