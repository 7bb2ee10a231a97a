/*
 * Declares the binding for the offline snackbar layout. It keeps the snackbar's title and subtitle
 * text views, which the constructor receives, and a bindable view-model slot that a concrete
 * subclass fills through setMymusic and reads when it rebinds.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class LayoutOfflineSnackbarMyMusicBinding extends ViewDataBinding {

  @NonNull
  public final TimMusicTextView snackbarOfflineSubtitle;

  @NonNull
  public final TimMusicTextView snackbarOfflineTitle;

  @Bindable
  public MyMusicDownloadedViewModel mMymusic;

  public LayoutOfflineSnackbarMyMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimMusicTextView snackbarOfflineSubtitle,
      TimMusicTextView snackbarOfflineTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarOfflineSubtitle = snackbarOfflineSubtitle;
    this.snackbarOfflineTitle = snackbarOfflineTitle;
  }

  /**
   * Subclasses store the model, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setMymusic(@Nullable MyMusicDownloadedViewModel mymusic);
}
