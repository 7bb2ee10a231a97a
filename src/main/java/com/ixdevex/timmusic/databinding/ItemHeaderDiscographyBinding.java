/*
 * Base type for the discography header binding: it holds the show-all text view and the bound
 * DiscographyHeaderModel, which the concrete subclass reads during binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemHeaderDiscographyBinding extends ViewDataBinding {
  @NonNull
  public final TimMusicTextView artistDiscographyShowall;

  @Bindable
  public DiscographyHeaderModel mContent;

  /**
   * The view is looked up by the subclass and passed in, so this type never searches the layout
   * itself.
   */
  public ItemHeaderDiscographyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimMusicTextView artistDiscographyShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistDiscographyShowall = artistDiscographyShowall;
  }
}
