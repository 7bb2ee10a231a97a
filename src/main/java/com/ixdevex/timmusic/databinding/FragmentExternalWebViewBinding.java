/*
 * Declares the view holder for the external web view screen. It keeps final references to a
 * placeholder image, the WebView, a close-button container, the toolbar and its title, plus a
 * bindable view model. The constructor only stores the given views and the slot count; attaching
 * the model is left to the subclass through setExternalwebview.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ExternalWebViewViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentExternalWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView empty;

  @NonNull
  public final WebView externalWebview;

  @NonNull
  public final FrameLayout externalWebviewClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TimMusicTextView toolbarTitle;

  /**
   * The model set through setExternalwebview; the setter's parameter is marked nullable, so this
   * field may hold null.
   */
  @Bindable
  public ExternalWebViewViewModel mExternalwebview;

  /**
   * Each view argument is stored unchanged in the matching final field, and the binding component,
   * root and local field count go to ViewDataBinding.
   */
  public FragmentExternalWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView empty, WebView externalWebview,
      FrameLayout externalWebviewClose, Toolbar toolbar, TimMusicTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.externalWebview = externalWebview;
    this.externalWebviewClose = externalWebviewClose;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setExternalwebview(@Nullable ExternalWebViewViewModel externalwebview);
}
