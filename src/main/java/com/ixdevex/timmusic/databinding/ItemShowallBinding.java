/*
 * Declares the views of the "show all" item, together with a home-page flag and a content view
 * model that a concrete subclass binds to them. The constructor stores each view after the base
 * class is set up.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemShowallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageshowall;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TimMusicTextView showall;

  /**
   * Chooses between two top-margin dimensions when bindings run; it is a plain boolean, so only
   * the setter marks it changed.
   */
  @Bindable
  public boolean mIsHomePage;

  @Bindable
  public ContentViewModel mContent;

  public ItemShowallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageshowall, RelativeLayout root, TimMusicTextView showall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageshowall = imageshowall;
    this.root = root;
    this.showall = showall;
  }
}
