/*
 * Declares the view holder for the device-management upselling screen. It keeps final references
 * to the bottom text, title, toolbar and toolbar title views plus a bindable view model. The
 * constructor only stores the given views; setDeviceManagementUpselling, implemented by the
 * subclass, attaches the model whose title and bottom text fill them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.DeviceManagementUpsellingPlatinumViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentDeviceManagementUpsellingPlatinumBinding extends ViewDataBinding {
  @NonNull
  public final TimMusicTextView bottomText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TimMusicTextView toolbarTitle;

  /**
   * Current model for the subclass's binding pass; it may be null, in which case both bound texts
   * are set to null.
   */
  @Bindable
  public DeviceManagementUpsellingPlatinumViewModel mDeviceManagementUpselling;

  public FragmentDeviceManagementUpsellingPlatinumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimMusicTextView bottomText, TextView title, Toolbar toolbar,
      TimMusicTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setDeviceManagementUpselling(
      @Nullable DeviceManagementUpsellingPlatinumViewModel deviceManagementUpselling);
}
