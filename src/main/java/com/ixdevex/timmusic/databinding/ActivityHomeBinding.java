/*
 * Declares the binding contract for the home screen. It exposes the drawer, coordinator, content
 * and player containers, along with the bindings of five included layouts: toolbar, banner,
 * success message, long-press panel and drawer menu. It also holds three bindable view models,
 * which a concrete subclass accepts through setMenu, setBanner and setHome and hands down to the
 * included bindings.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixdevex.timmusic.presenter.UpsellingBannerViewModel;
import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.presenter.home.MenuViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBannerBinding bannerMessage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The only view reference marked nullable, so callers check it before use.
   */
  @Nullable
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutLongClickPressBinding longClickPress;

  @NonNull
  public final LayoutDrawerBinding menuSection;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final LayoutSuccessOperationBinding successOperation;

  @NonNull
  public final LayoutToolbarBinding toolbarHome;

  /**
   * Each of these three view models is written by its matching setter, which also observes it and
   * schedules a rebind.
   */
  @Bindable
  public MenuViewModel mMenu;

  @Bindable
  public UpsellingBannerViewModel mBanner;

  @Bindable
  public HomeActivityViewModel mHome;

  /**
   * The local field count tells the base class how many observable slots the subclass registers.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBannerBinding bannerMessage, FrameLayout container,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
      LayoutLongClickPressBinding longClickPress, LayoutDrawerBinding menuSection,
      FrameLayout playerContainer, LayoutSuccessOperationBinding successOperation,
      LayoutToolbarBinding toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMessage = bannerMessage;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.longClickPress = longClickPress;
    this.menuSection = menuSection;
    this.playerContainer = playerContainer;
    this.successOperation = successOperation;
    this.toolbarHome = toolbarHome;
  }

  public abstract void setMenu(@Nullable MenuViewModel menu);

  public abstract void setBanner(@Nullable UpsellingBannerViewModel banner);

  public abstract void setHome(@Nullable HomeActivityViewModel home);
}
