/*
 * Binds a single RecyclerView to the listPlaylistContents list of a GenreDetailViewModel through
 * MyBindingAdapterUtils.setGridContentsData. The model is observed in slot 1 and the list in slot
 * 0, and they set the 0x2 and 0x1 bits of mDirtyFlags. Every bit in use lies within mask 0x7, so
 * any model, list or invalidate change reads the list again and applies it.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class FragmentGenreSectionListplaylistBindingImpl extends FragmentGenreSectionListplaylistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentGenreSectionListplaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The root view is the RecyclerView itself, so mapBindings needs a count of 1 and index 0 is
    // cast to RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentGenreSectionListplaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the list and slot 1 the model, the reverse of the artists section binding.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[0]
        );
    this.genreDetailMostListenRecyclerview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-invalidate bit 0x4 makes the first pass apply the list even when no model is
        // set.
        mDirtyFlags = 0x4L;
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
    if (63 == variableId) {
      setDetailModel((GenreDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setDetailModel(@Nullable GenreDetailViewModel DetailModel) {
    // The model goes in slot 1, which onFieldChange routes to onChangeDetailModel.
    updateRegistration(1, DetailModel);
    this.mDetailModel = DetailModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDetailModelListPlaylistContents((ObservableList<ContentViewModel>) object, fieldId);
      case 1 :
        return onChangeDetailModel((GenreDetailViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDetailModelListPlaylistContents(ObservableList<ContentViewModel> DetailModelListPlaylistContents, int fieldId) {
    // A mutation of the observed list sets bit 0x1, so the grid is refreshed from the same list
    // object.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailModel(GenreDetailViewModel DetailModelObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 123) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    ObservableList<ContentViewModel> detailModelListPlaylistContents = null;
    GenreDetailViewModel detailModel = mDetailModel;

    if ((dirtyFlags & 0x7L) != 0) {

                if (detailModel != null) {
                    // read DetailModel.listPlaylistContents
                    detailModelListPlaylistContents = detailModel.getListPlaylistContents();
                }
                // The registration follows whichever list the model returns now, so mutations of
                // that list reach onFieldChange through slot 0.
                updateRegistration(0, detailModelListPlaylistContents);
        }
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null model, a null list is passed to setGridContentsData.
      MyBindingAdapterUtils.setGridContentsData(this.genreDetailMostListenRecyclerview, detailModelListPlaylistContents);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): DetailModel.listPlaylistContents
      flag 1 (0x2L): DetailModel
      flag 2 (0x4L): null
    flag mapping end*/
}
