/*
 * Declares the typed handles for the radio-playlists section, namely the left and right arrow
 * containers, the ViewPager of playlists and the show-all text, plus the bindable view-model
 * field. ItemSectionSpecialRadioPlaylistsBindingImpl assigns these from the inflated layout and
 * drives them from the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdevex.timmusic.presenter.special.SpecialViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class ItemSectionSpecialRadioPlaylistsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arrowLeft;

  @NonNull
  public final RelativeLayout arrowRight;

  @NonNull
  public final ViewPager playlistsPager;

  @NonNull
  public final TimMusicTextView topChartsShowall;

  @Bindable
  public SpecialViewModel mSpecial;

  /**
   * _localFieldCount sets how many observed slots the base class keeps; the subclass passes two,
   * one for the model and one for its playlist list.
   */
  public ItemSectionSpecialRadioPlaylistsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout arrowLeft, RelativeLayout arrowRight, ViewPager playlistsPager,
      TimMusicTextView topChartsShowall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.playlistsPager = playlistsPager;
    this.topChartsShowall = topChartsShowall;
  }
}
