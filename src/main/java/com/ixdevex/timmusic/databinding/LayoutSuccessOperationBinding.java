/*
 * Declares the binding for the success-operation panel. It keeps the panel's root RelativeLayout
 * and its three text views, which are passed to the constructor, plus a bindable home view-model
 * slot. A concrete subclass fills that slot through setHome and reads it whenever bindings run.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class LayoutSuccessOperationBinding extends ViewDataBinding {

  @NonNull
  public final TimMusicTextView action;

  @NonNull
  public final TimMusicTextView addTo;

  @NonNull
  public final TimMusicTextView buttonAction;

  @NonNull
  public final RelativeLayout successOperation;

  @Bindable
  public HomeActivityViewModel mHome;

  public LayoutSuccessOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimMusicTextView action, TimMusicTextView addTo,
      TimMusicTextView buttonAction, RelativeLayout successOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.addTo = addTo;
    this.buttonAction = buttonAction;
    this.successOperation = successOperation;
  }

  /**
   * Implementations register and store the model, then request a rebind. Null is accepted.
   */
  public abstract void setHome(@Nullable HomeActivityViewModel home);
}
