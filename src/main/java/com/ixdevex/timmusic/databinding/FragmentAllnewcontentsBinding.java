/*
 * Declares the views of the all-new-contents screen, which are an included toolbar binding, a view
 * pager and a tab layout, plus the AllNewContentsViewModel variable that implementations bind
 * through setNewcontents.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdevex.timmusic.presenter.newcontents.AllNewContentsViewModel;
import com.ixdevex.timmusic.widget.TimMusicTabLayout;

public abstract class FragmentAllnewcontentsBinding extends ViewDataBinding {

  @NonNull
  public final LayoutToolbarBinding toolbarAllnewcontents;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TimMusicTabLayout tabs;

  @Bindable
  public AllNewContentsViewModel mNewcontents;

  /**
   * Parameters come in alphabetical order, so implementations must pass the pager, then the tabs,
   * then the toolbar binding.
   */
  public FragmentAllnewcontentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager, TimMusicTabLayout tabs,
      LayoutToolbarBinding toolbarAllnewcontents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.toolbarAllnewcontents = toolbarAllnewcontents;
  }

  public abstract void setNewcontents(
      @Nullable AllNewContentsViewModel newcontents);
}
