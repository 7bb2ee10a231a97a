/*
 * Binds a HomeActivityViewModel to the long-press selection bar, which has a selected-count label,
 * four click targets and five views whose visibility follows booleans of the model. setHome and
 * onFieldChange only OR bits into mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears the bits, re-reads only the flagged properties and writes the matching views.
 * All four click listeners depend on the model reference alone and are refreshed together, while
 * each visibility is refreshed on its own bit.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Keeps one lazily created listener per model action, so a rebind swaps each listener's target
 * instead of allocating a new one.
 */
public class LayoutLongClickPressBindingImpl extends LayoutLongClickPressBinding {

  /**
   * The layout declares no included layouts and no id-only views, so mapBindings receives null for
   * both tables.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final View mboundView5;

  // listeners
  private OnClickListenerImpl mHomeOnCancelAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mHomeOnSelectAllClickedAndroidViewViewOnClickListener;

  private OnClickListenerImpl2 mHomeDeleteElementSelectedAndroidViewViewOnClickListener;

  private OnClickListenerImpl3 mHomeOnMenuClickAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutLongClickPressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven views are collected at indices 0 to 6; index 5 is kept here as mboundView5, and the
    // constructor passes the other six to the parent by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutLongClickPressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 means a single local observable slot, 0, which holds the model.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (TimMusicTextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.elementSelect.setTag(null);
    this.icoBin.setTag(null);
    this.icoOptions.setTag(null);
    this.icoSelezionaTutti.setTag(null);
    this.mboundView5 = (View) bindings[5];
    this.mboundView5.setTag(null);
    this.numSelected.setTag(null);
    this.thumbGrey.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 appears in every mask in executeBindings, so it alone forces a full rebind; it also
        // replaces the -1 initial value.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 107 is accepted; other ids return false and leave the binding unchanged.
    if (107 == variableId) {
      setHome((HomeActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHome(@Nullable HomeActivityViewModel Home) {
    // Points slot 0 at the new model so its property notifications arrive at onFieldChange.
    updateRegistration(0, Home);
    this.mHome = Home;
    synchronized(this) {
      // 0x1 is in every mask, so a new model rewrites every view and every listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only slot; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHome((HomeActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHome(HomeActivityViewModel Home, int fieldId) {
    // Field id 0 is the whole-model notification and marks 0x1, which refreshes everything.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 131) {
      // Per the flag mapping, ids 131, 83, 290, 272, 279 and 285 mark one bit each, 0x2 to 0x40:
      // longClickPress, elementSelected, showSelectAll, showBin, showDivider and
      // showPointsCustomDialog.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 83) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 290) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 272) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 279) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 285) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // An unrecognised field id asks for no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Every model read happens before any view write; a null model leaves all booleans false, the
    // text null and the listeners null.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the bits under the lock lets changes made during the writes below set fresh bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    boolean homeLongClickPress = false;
    int homeLongClickPressViewVISIBLEViewGONE = 0;
    java.lang.String homeElementSelected = null;
    boolean homeShowSelectAll = false;
    int homeShowSelectAllViewVISIBLEViewGONE = 0;
    boolean homeShowBin = false;
    int homeShowBinViewVISIBLEViewGONE = 0;
    boolean homeShowDivider = false;
    int homeShowDividerViewVISIBLEViewGONE = 0;
    boolean homeShowPointsCustomDialog = false;
    int homeShowPointsCustomDialogViewVISIBLEViewGONE = 0;
    OnClickListenerImpl homeOnCancelAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 homeOnSelectAllClickedAndroidViewViewOnClickListener = null;
    OnClickListenerImpl2 homeDeleteElementSelectedAndroidViewViewOnClickListener = null;
    OnClickListenerImpl3 homeOnMenuClickAndroidViewViewOnClickListener = null;
    HomeActivityViewModel home = mHome;

    // 0xff covers bits 0 to 7, which are all the input bits.
    if ((dirtyFlags & 0xffL) != 0) {

      // The listeners depend only on the model reference, so a property change alone never
      // rebuilds them.
      if ((dirtyFlags & 0x81L) != 0) {
        // With a null model all four locals stay null, and every click target loses its listener
        // below.
        if (home != null) {
          // read home::onCancel
          homeOnCancelAndroidViewViewOnClickListener = (((mHomeOnCancelAndroidViewViewOnClickListener == null) ? (mHomeOnCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeOnCancelAndroidViewViewOnClickListener).setValue(home));
          // read home::onSelectAllClicked
          homeOnSelectAllClickedAndroidViewViewOnClickListener = (((mHomeOnSelectAllClickedAndroidViewViewOnClickListener == null) ? (mHomeOnSelectAllClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHomeOnSelectAllClickedAndroidViewViewOnClickListener).setValue(home));
          // read home::deleteElementSelected
          homeDeleteElementSelectedAndroidViewViewOnClickListener = (((mHomeDeleteElementSelectedAndroidViewViewOnClickListener == null) ? (mHomeDeleteElementSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHomeDeleteElementSelectedAndroidViewViewOnClickListener).setValue(home));
          // read home::onMenuClick
          homeOnMenuClickAndroidViewViewOnClickListener = (((mHomeOnMenuClickAndroidViewViewOnClickListener == null) ? (mHomeOnMenuClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHomeOnMenuClickAndroidViewViewOnClickListener).setValue(home));
        }
      }
      // Example: longClickPress true gives elementSelect VISIBLE; false or a null model gives
      // GONE.
      if ((dirtyFlags & 0x83L) != 0) {
        if (home != null) {
          // read home.longClickPress
          homeLongClickPress = home.isLongClickPress();
        }
        if ((dirtyFlags & 0x83L) != 0) {
          if (homeLongClickPress) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }

          // read home.longClickPress ? View.VISIBLE : View.GONE
          homeLongClickPressViewVISIBLEViewGONE = (homeLongClickPress) ? View.VISIBLE : View.GONE;
      }
      // The count text is refreshed only on 0x1, 0x4 or 0x80, so visibility changes never rewrite
      // it.
      if ((dirtyFlags & 0x85L) != 0) {
        if (home != null) {
          // read home.elementSelected
          homeElementSelected = home.getElementSelected();
        }
      }
      // showSelectAll, showBin, showDivider and showPointsCustomDialog follow the same pattern:
      // true maps to VISIBLE, and false or a null model maps to GONE.
      if ((dirtyFlags & 0x89L) != 0) {
        if (home != null) {
          // read home.showSelectAll
          homeShowSelectAll = home.isShowSelectAll();
        }
        if ((dirtyFlags & 0x89L) != 0) {
          if (homeShowSelectAll) {
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x400L;
          }
        }

          // read home.showSelectAll ? View.VISIBLE : View.GONE
          homeShowSelectAllViewVISIBLEViewGONE = (homeShowSelectAll) ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x91L) != 0) {
        if (home != null) {
          // read home.showBin
          homeShowBin = home.isShowBin();
        }
        if ((dirtyFlags & 0x91L) != 0) {
          if (homeShowBin) {
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x1000L;
          }
        }

          // read home.showBin ? View.VISIBLE : View.GONE
          homeShowBinViewVISIBLEViewGONE = (homeShowBin) ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xa1L) != 0) {
        if (home != null) {
          // read home.showDivider
          homeShowDivider = home.isShowDivider();
        }
        if ((dirtyFlags & 0xa1L) != 0) {
          if (homeShowDivider) {
              dirtyFlags |= 0x8000L;
          }
          else {
              dirtyFlags |= 0x4000L;
          }
        }

          // read home.showDivider ? View.VISIBLE : View.GONE
          homeShowDividerViewVISIBLEViewGONE = (homeShowDivider) ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xc1L) != 0) {
        if (home != null) {
          // read home.showPointsCustomDialog
          homeShowPointsCustomDialog = home.isShowPointsCustomDialog();
        }
        if ((dirtyFlags & 0xc1L) != 0) {
          if (homeShowPointsCustomDialog) {
              dirtyFlags |= 0x20000L;
          }
          else {
              dirtyFlags |= 0x10000L;
          }
        }

          // read home.showPointsCustomDialog ? View.VISIBLE : View.GONE
          homeShowPointsCustomDialogViewVISIBLEViewGONE = (homeShowPointsCustomDialog) ? View.VISIBLE : View.GONE;
      }
    }
    // batch finished
    if ((dirtyFlags & 0x83L) != 0) {
      this.elementSelect.setVisibility(homeLongClickPressViewVISIBLEViewGONE);
    }
    // The four listeners forward clicks to deleteElementSelected, onMenuClick, onSelectAllClicked
    // and onCancel on the model.
    if ((dirtyFlags & 0x81L) != 0) {
      this.icoBin.setOnClickListener(homeDeleteElementSelectedAndroidViewViewOnClickListener);
      this.icoOptions.setOnClickListener(homeOnMenuClickAndroidViewViewOnClickListener);
      this.icoSelezionaTutti.setOnClickListener(homeOnSelectAllClickedAndroidViewViewOnClickListener);
      this.thumbGrey.setOnClickListener(homeOnCancelAndroidViewViewOnClickListener);
    }
    // icoBin carries both a listener and a visibility under separate masks, so a showBin change
    // does not touch its listener.
    if ((dirtyFlags & 0x91L) != 0) {
      this.icoBin.setVisibility(homeShowBinViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      // icoOptions is shown or hidden by showPointsCustomDialog.
      this.icoOptions.setVisibility(homeShowPointsCustomDialogViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x89L) != 0) {
      this.icoSelezionaTutti.setVisibility(homeShowSelectAllViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      // mboundView5 follows showDivider.
      this.mboundView5.setVisibility(homeShowDividerViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x85L) != 0) {
      // A null model sets null text on numSelected.
      TextViewBindingAdapter.setText(this.numSelected, homeElementSelected);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * This is the model that clicks are forwarded to, reassigned on each pass that has 0x1 or 0x80
     * set.
     */
    private HomeActivityViewModel value;
    public OnClickListenerImpl setValue(HomeActivityViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller clear the view's listener in the same
      // expression.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // This is only attached while value is non-null, because setValue returns null otherwise.
      this.value.onCancel(arg0); 
    }
  }

  /**
   * This has the same shape as OnClickListenerImpl but forwards the click to onSelectAllClicked.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private HomeActivityViewModel value;
    public OnClickListenerImpl1 setValue(HomeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSelectAllClicked(arg0); 
    }
  }

  /**
   * This has the same shape, forwarding the click to deleteElementSelected.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private HomeActivityViewModel value;
    public OnClickListenerImpl2 setValue(HomeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.deleteElementSelected(arg0); 
    }
  }

  /**
   * This has the same shape, forwarding the click to onMenuClick.
   */
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private HomeActivityViewModel value;
    public OnClickListenerImpl3 setValue(HomeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onMenuClick(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): home
      flag 1 (0x2L): home.longClickPress
      flag 2 (0x4L): home.elementSelected
      flag 3 (0x8L): home.showSelectAll
      flag 4 (0x10L): home.showBin
      flag 5 (0x20L): home.showDivider
      flag 6 (0x40L): home.showPointsCustomDialog
      flag 7 (0x80L): null
      flag 8 (0x100L): home.longClickPress ? View.VISIBLE : View.GONE
      flag 9 (0x200L): home.longClickPress ? View.VISIBLE : View.GONE
      flag 10 (0x400L): home.showSelectAll ? View.VISIBLE : View.GONE
      flag 11 (0x800L): home.showSelectAll ? View.VISIBLE : View.GONE
      flag 12 (0x1000L): home.showBin ? View.VISIBLE : View.GONE
      flag 13 (0x2000L): home.showBin ? View.VISIBLE : View.GONE
      flag 14 (0x4000L): home.showDivider ? View.VISIBLE : View.GONE
      flag 15 (0x8000L): home.showDivider ? View.VISIBLE : View.GONE
      flag 16 (0x10000L): home.showPointsCustomDialog ? View.VISIBLE : View.GONE
      flag 17 (0x20000L): home.showPointsCustomDialog ? View.VISIBLE : View.GONE
  flag mapping end*/
}
