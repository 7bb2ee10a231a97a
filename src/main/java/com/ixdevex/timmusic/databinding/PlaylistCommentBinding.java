/*
 * Declares the binding type for the playlist comment layout: it exposes the comment switch as a
 * fixed view reference and holds the bindable CollectionViewModel that a subclass assigns.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.CollectionViewModel;

public abstract class PlaylistCommentBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchComment;

  @Bindable
  public CollectionViewModel mCollection;

  public PlaylistCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchComment = switchComment;
  }
}
