/*
 * Binds a home view model to the top-charts section: the title text, the chart list and its
 * visibility, and the "show all" label's visibility and click. Setting the model, or a change
 * reported by the model or its chart list, sets bits in mDirtyFlags and requests a rebind;
 * executeBindings then takes those bits and updates only the views they cover. The bits are 0x1
 * for the model itself, 0x2 for topCharts, 0x4 for topChartsTitle, 0x8 for topChartsShowAllPath
 * and 0x10 for invalidate-all. Slot 0 observes the model and slot 1 observes its current chart
 * list.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemSectionTopchartsBindingImpl extends ItemSectionTopchartsBinding {

  /**
   * Null because the layout has no included layouts and no id-only views; mapBindings finds all
   * four views by their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
  /**
   * Kept across rebinds so one listener object is reused; setValue only swaps the model it
   * forwards clicks to.
   */
  private ItemSectionTopchartsBindingImpl.OnClickListenerImpl mHomeTopChartsShowAllClickedAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;
  public ItemSectionTopchartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the four tagged views into an array indexed by tag number; the private
    // constructor casts each entry by that index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSectionTopchartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the home model and 1 for its chart list.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to locate the views.
    this.chartsRecyclerview.setTag(null);
    this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.rootCarousel.setTag(null);
    this.topChartsShowall.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view, even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask tested in executeBindings (0x1f, 0x19, 0x15, 0x13, 0x11) includes 0x10, so
        // this one bit refreshes all views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // home
    if (107 == variableId) {
      setHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeViewModel Home) {
    // Moves the slot-0 property listener to the new model, so its change notifications reach
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Home);
    this.mHome = Home;
    synchronized(this) {
      // Every group mask includes 0x1, so a new model recomputes every view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the observed slot: slot 0 is the model registered in setHome and slot 1 is the
    // list registered in executeBindings. Returning true, which happens only when a dirty bit was
    // set, tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
      case 1 :
        return onChangeHomeTopCharts((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
    // any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // topChartsTitle
    if (fieldId == 367) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // topChartsShowAllPath
    else if (fieldId == 366) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // topCharts
    else if (fieldId == 365) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeTopCharts(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> HomeTopCharts, int fieldId) {
    // any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean homeTopChartsJavaLangObjectNull = false;
    java.lang.String homeTopChartsShowAllPath = null;
    boolean homeTopChartsShowAllPathJavaLangObjectNull = false;
    boolean homeTopChartsTitleJavaLangObjectNull = false;
    androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.PlaylistModel> homeTopCharts = null;
    java.lang.String homeTopChartsTitle = null;
    com.ixdevex.timmusic.presenter.home.HomeViewModel home = mHome;
    int homeTopChartsShowAllPathJavaLangObjectNullViewGONEViewVISIBLE = 0;
    java.lang.String javaLangStringHomeTopChartsTitleJavaLangObjectNullMboundView1AndroidStringHomeTopchartsTitleHomeTopChartsTitle = null;
    ItemSectionTopchartsBindingImpl.OnClickListenerImpl homeTopChartsLaunchFragmentAndroidViewViewOnClickListener = null;
    int homeTopChartsJavaLangObjectNullViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 is model | showAllPath | all. For example, with dirty 0x8 the path is read (0x8 &
        // 0x19 != 0), but the title is skipped (0x8 & 0x15 == 0).
        if ((dirtyFlags & 0x19L) != 0) {
            // read home.topChartsShowAllPath
            homeTopChartsShowAllPath = (home != null) ? home.getTopChartsShowAllPath() : null;


            // read home.topChartsShowAllPath==null
            homeTopChartsShowAllPathJavaLangObjectNull = (homeTopChartsShowAllPath==null);
            if((dirtyFlags & 0x19L) != 0) {
                if(homeTopChartsShowAllPathJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read home.topChartsShowAllPath==null ? View.GONE : View.VISIBLE
            homeTopChartsShowAllPathJavaLangObjectNullViewGONEViewVISIBLE = ((homeTopChartsShowAllPathJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x15 is model | title | all.
        if ((dirtyFlags & 0x15L) != 0) {
            // read home.topChartsTitle
            homeTopChartsTitle = (home != null) ? home.getTopChartsTitle() : null;


            // read home.topChartsTitle==null
            homeTopChartsTitleJavaLangObjectNull = (homeTopChartsTitle==null);
            if((dirtyFlags & 0x15L) != 0) {
                if(homeTopChartsTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x13 is model | topCharts | all.
        if ((dirtyFlags & 0x13L) != 0) {
            // read home.topCharts
            homeTopCharts = (home != null) ? home.getTopCharts() : null;
            // Points slot 1 at the list just read, so later mutations of the current list, rather
            // than a replaced one, report through onChangeHomeTopCharts.
            updateRegistration(1, homeTopCharts);


            // read home.topCharts==null
            homeTopChartsJavaLangObjectNull = (homeTopCharts==null);
            if((dirtyFlags & 0x13L) != 0) {
                if(homeTopChartsJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read home.topCharts==null ? View.GONE : View.VISIBLE
            homeTopChartsJavaLangObjectNullViewGONEViewVISIBLE = ((homeTopChartsJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x11 is model | all. The listener changes only when the model itself changes; with a
        // null model it stays null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (home != null) {
                    // read home::topChartsShowAllClicked
                    homeTopChartsLaunchFragmentAndroidViewViewOnClickListener = (((mHomeTopChartsShowAllClickedAndroidViewViewOnClickListener == null) ? (mHomeTopChartsShowAllClickedAndroidViewViewOnClickListener = new ItemSectionTopchartsBindingImpl.OnClickListenerImpl()) : mHomeTopChartsShowAllClickedAndroidViewViewOnClickListener).setValue(home));
                }
        }
    }
    // A non-null empty title is shown as empty text; only null switches to the string resource.
    if ((dirtyFlags & 0x15L) != 0) {

        // fall back to the default title when the model has none
        if (homeTopChartsTitleJavaLangObjectNull) {
            javaLangStringHomeTopChartsTitleJavaLangObjectNullMboundView1AndroidStringHomeTopchartsTitleHomeTopChartsTitle = this.mboundView1.getResources().getString(R.string.home_topcharts_title);
        }
        else {
            javaLangStringHomeTopChartsTitleJavaLangObjectNullMboundView1AndroidStringHomeTopchartsTitleHomeTopChartsTitle = homeTopChartsTitle;
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // With no list, the RecyclerView is hidden and the helper still receives a null list.
        this.chartsRecyclerview.setVisibility(homeTopChartsJavaLangObjectNullViewGONEViewVISIBLE);
        com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setChartsData(this.chartsRecyclerview, homeTopCharts);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringHomeTopChartsTitleJavaLangObjectNullMboundView1AndroidStringHomeTopchartsTitleHomeTopChartsTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // A null listener, which happens when home is null, removes any click handling from the
        // label.
        this.topChartsShowall.setOnClickListener(homeTopChartsLaunchFragmentAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Shown only when the model supplies a non-null show-all path.
        this.topChartsShowall.setVisibility(homeTopChartsShowAllPathJavaLangObjectNullViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ixdevex.timmusic.presenter.home.HomeViewModel value;
    /**
     * Returns null for a null model, so the caller installs no listener rather than one with
     * nothing to forward to.
     */
    public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.home.HomeViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on to the model's handler.
      this.value.topChartsShowAllClicked(arg0); 
    }
  }
}
