/*
 * Binds a genre detail screen: a progress bar shown or hidden from the model's progress flag, and
 * an included toolbar binding kept in step with this one. Two observed slots are used, 0 for the
 * toolbar binding and 1 for the GenreDetailViewModel, and onFieldChange turns their changes into
 * separate bits of mDirtyFlags. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to the toolbar binding, and executeBindings runs the toolbar's bindings after setting
 * the bar's visibility.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;

public class FragmentGenreDetailBindingImpl extends FragmentGenreDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root at index 0 includes layout_toolbar, and its binding lands at index 2 of the
    // bindings array.
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // With the progress bar at 1, the toolbar at 2 and this container at 3, the count 4 in
    // mapBindings covers indexes 0 to 3.
    sViewsWithIds.put(R.id.genre_detail_container, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ProgressBar mboundView1;

  public FragmentGenreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentGenreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[3]
        , (LayoutToolbarBinding) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbarGenreDetail);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidate bit and lies inside mask 0xe, so the first pass always sets
        // the progress bar visibility.
        mDirtyFlags = 0x8L;
    }
    // The toolbar binding keeps its own flags, so it has to be invalidated on its own.
    toolbarGenreDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts too, even when this binding's own flags are
    // clear.
    if (toolbarGenreDetail.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (63 == variableId) {
      setDetailModel((GenreDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDetailModel(@Nullable GenreDetailViewModel DetailModel) {
    // Slot 1 is the slot onFieldChange routes to onChangeDetailModel.
    updateRegistration(1, DetailModel);
    this.mDetailModel = DetailModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same lifecycle owner as this one.
    toolbarGenreDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarGenreDetail((LayoutToolbarBinding) object, fieldId);
      case 1 :
        return onChangeDetailModel((GenreDetailViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarGenreDetail(LayoutToolbarBinding ToolbarGenreDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailModel(GenreDetailViewModel DetailModelObj, int fieldId) {
    // Field id 0 sets the model bit 0x2 and field id 225 sets 0x4; both lie inside mask 0xe, so
    // either one makes the next pass read isProgress again. Other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 225) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean detailModelProgress = false;
    int detailModelProgressViewVISIBLEViewGONE = 0;
    GenreDetailViewModel detailModel = mDetailModel;

    // Mask 0xe covers the model bit, the 0x4 bit and the full-invalidate bit; the toolbar's 0x1
    // bit is not part of it.
    if ((dirtyFlags & 0xeL) != 0) {

                if (detailModel != null) {
                    // read DetailModel.progress
                    detailModelProgress = detailModel.isProgress();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(detailModelProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read DetailModel.progress ? View.VISIBLE : View.GONE
                detailModelProgressViewVISIBLEViewGONE = ((detailModelProgress) ? (View.VISIBLE) : (View.GONE));
        }
    if ((dirtyFlags & 0xeL) != 0) {
      this.mboundView1.setVisibility(detailModelProgressViewVISIBLEViewGONE);
    }
    // The toolbar's pending bindings are applied in the same pass, after this binding's own views.
    executeBindingsOn(toolbarGenreDetail);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarGenreDetail
      flag 1 (0x2L): DetailModel
      flag 2 (0x4L): DetailModel.progress
      flag 3 (0x8L): null
      flag 4 (0x10L): DetailModel.progress ? View.VISIBLE : View.GONE
      flag 5 (0x20L): DetailModel.progress ? View.VISIBLE : View.GONE
    flag mapping end*/
}
