/*
 * Base type for the most-listened header binding: it holds the show-all songs text view and the
 * bound MostListenedHeaderModel, which the concrete subclass reads during binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemHeaderMostListenedBinding extends ViewDataBinding {
  @NonNull
  public final TimMusicTextView artistSongsShowAll;

  /**
   * Written by the subclass's setContent and read in its executeBindings.
   */
  @Bindable
  public MostListenedHeaderModel mContent;

  /**
   * The text view is found by the subclass and passed in here.
   */
  public ItemHeaderMostListenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TimMusicTextView artistSongsShowAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistSongsShowAll = artistSongsShowAll;
  }
}
