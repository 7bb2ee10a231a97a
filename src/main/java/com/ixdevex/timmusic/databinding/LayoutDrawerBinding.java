/*
 * Holds typed references to the views of a drawer layout, plus the MenuViewModel those views
 * display, on top of AndroidX ViewDataBinding. The constructor receives every view already
 * resolved and stores it in a final field. A subclass implements setMenu to attach the model. Four
 * view fields are marked @Nullable, so callers must null-check them before use.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.home.MenuViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Abstract because setMenu has no body here, so only a concrete subclass can be instantiated.
 */
public abstract class LayoutDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View body;

  @NonNull
  public final LinearLayout drawerBottomLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TimMusicTextView likenumber;

  @NonNull
  public final LinearLayout likes;

  @NonNull
  public final ImageView menuIconProfile;

  @NonNull
  public final RecyclerView menuItems;

  @NonNull
  public final RelativeLayout menuSection;

  @NonNull
  public final TimMusicTextView playlistnumber;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final TimMusicTextView profileName;

  @Nullable
  public final TimMusicTextView profileType;

  @Nullable
  public final TimMusicTextView profileType2;

  @NonNull
  public final LinearLayout queuesongs;

  @NonNull
  public final FrameLayout subscriptionButton;

  /**
   * May be null, like profileType, profileType2 and viewDivider; code touching it needs a null
   * check.
   */
  @Nullable
  public final LinearLayout subscriptionInfoTablet;

  @Nullable
  public final View viewDivider;

  @Bindable
  public MenuViewModel mMenu;

  public LayoutDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View body, LinearLayout drawerBottomLayout, ImageView header,
      TimMusicTextView likenumber, LinearLayout likes, ImageView menuIconProfile,
      RecyclerView menuItems, RelativeLayout menuSection, TimMusicTextView playlistnumber,
      LinearLayout profile, TimMusicTextView profileName, TimMusicTextView profileType,
      TimMusicTextView profileType2, LinearLayout queuesongs, FrameLayout subscriptionButton,
      LinearLayout subscriptionInfoTablet, View viewDivider) {
    // Java requires the superclass call first; it passes the binding component, root view and
    // count of locally observed fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.body = body;
    this.drawerBottomLayout = drawerBottomLayout;
    this.header = header;
    this.likenumber = likenumber;
    this.likes = likes;
    this.menuIconProfile = menuIconProfile;
    this.menuItems = menuItems;
    this.menuSection = menuSection;
    this.playlistnumber = playlistnumber;
    this.profile = profile;
    this.profileName = profileName;
    this.profileType = profileType;
    this.profileType2 = profileType2;
    this.queuesongs = queuesongs;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionInfoTablet = subscriptionInfoTablet;
    this.viewDivider = viewDivider;
  }

  /**
   * Accepts null, which leaves the drawer without a menu model.
   */
  public abstract void setMenu(@Nullable MenuViewModel menu);

}
