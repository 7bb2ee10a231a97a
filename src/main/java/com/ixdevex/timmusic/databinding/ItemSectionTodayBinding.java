package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;

/**
 * Today section of the home: the list of today cards and, once a card is chosen, the pager of
 * its playlists. The HomeViewModel is bound through setHome.
 */
public abstract class ItemSectionTodayBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootToday;

  @NonNull
  public final ViewPager todayPlaylistsPager;

  @NonNull
  public final RecyclerView todaysRecyclerview;

  @Bindable
  public HomeViewModel mHome;

  public ItemSectionTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootToday, ViewPager todayPlaylistsPager, RecyclerView todaysRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootToday = rootToday;
    this.todayPlaylistsPager = todayPlaylistsPager;
    this.todaysRecyclerview = todaysRecyclerview;
  }

  public abstract void setHome(@Nullable HomeViewModel home);

  @Nullable
  public HomeViewModel getHome() {
    return mHome;
  }
}
