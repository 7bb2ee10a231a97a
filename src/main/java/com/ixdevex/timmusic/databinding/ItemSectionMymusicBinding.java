/*
 * Holds the views of a my-music section (its list, show-all text and relative root layout) and the
 * HomeViewModel bound to it; an implementing subclass finds the views in the inflated layout and
 * passes them to this constructor, which stores them once.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSectionMymusicBinding extends ViewDataBinding {
  /**
   * Model to bind, set through the subclass; may be null.
   */
  @Bindable
  public HomeViewModel mHome;

  @NonNull
  public final RecyclerView mymusicRecyclerview;

  @NonNull
  public final TimMusicTextView mymusicShowall;

  @NonNull
  public final RelativeLayout rootMymusic;

  public ItemSectionMymusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mymusicRecyclerview, TimMusicTextView mymusicShowall,
      RelativeLayout rootMymusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mymusicRecyclerview = mymusicRecyclerview;
    this.mymusicShowall = mymusicShowall;
    this.rootMymusic = rootMymusic;
  }
}
