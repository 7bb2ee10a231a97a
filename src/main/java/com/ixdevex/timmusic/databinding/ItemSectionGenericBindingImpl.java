/*
 * Binds a generic content section to a GenericSectionModel. The title goes into a text view, and
 * the content list with its shape goes into a RecyclerView through setGenericSectionItems. A
 * background image is loaded from a URL and shown only while the content list has items. The model
 * is observed as local field 0 and its content list as local field 1. onFieldChange turns their
 * events into bits 0x1, 0x2 and 0x4, and executeBindings refreshes only the views whose mask holds
 * a pending bit; bit 0x8 from invalidateAll falls in every mask.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.genericSection.GenericSectionModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemSectionGenericBindingImpl extends ItemSectionGenericBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // root_carousel is located through its id and placed in slot 4 of the five-slot array
    // mapBindings builds. It is the only collected view whose tag is not cleared below.
    sViewsWithIds.put(R.id.root_carousel, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final TimMusicTextView mboundView2;
  @NonNull
  private final androidx.recyclerview.widget.RecyclerView mboundView3;

  public ItemSectionGenericBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSectionGenericBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields. rootCarousel comes from slot 4 and the background image from slot
    // 1.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
    this.mboundView3.setTag(null);
    this.sectionGenericBackgroundImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of all three masks (0xd, 0xb, 0x9), so invalidation refreshes the title, the
        // list and the background.
        mDirtyFlags = 0x8L;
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
      if (93 == variableId) {
          setGenericSectionModel((GenericSectionModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  public void setGenericSectionModel(@Nullable GenericSectionModel GenericSectionModel) {
    // Registering as local field 0 moves the observer from any previous model to this one.
    updateRegistration(0, GenericSectionModel);
    this.mGenericSectionModel = GenericSectionModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeGenericSectionModel((com.ixdevex.timmusic.presenter.genericSection.GenericSectionModel) object, fieldId);
        case 1 :
            return onChangeGenericSectionModelGenericSectionContents((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGenericSectionModel(GenericSectionModel GenericSectionModel, int fieldId) {
    if (fieldId == 0) {
      // fieldId 0 sets 0x1, which lies in every mask, so the whole section rebinds.
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 92) {
      // Bit 0x2 is tested only by mask 0xb: contents, shape and background visibility, not the
      // title or background URL.
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 94) {
      // Bit 0x4 is tested only by mask 0xd, so only the title is re-read.
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGenericSectionModelGenericSectionContents(ObservableList<ContentViewModel> GenericSectionModelGenericSectionContents, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              // A change reported by the content list sets the same bit as field 92. Example:
              // adding an item re-reads contents and shape and rechecks visibility, without
              // reloading the background.
              mDirtyFlags |= 0x2L;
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
    java.lang.String genericSectionModelShape = null;
    java.lang.String genericSectionModelGenericSectionTitle = null;
    java.lang.String genericSectionModelBackgroundImage = null;
    com.ixdevex.timmusic.presenter.genericSection.GenericSectionModel genericSectionModel = mGenericSectionModel;
    androidx.databinding.ObservableList<ContentViewModel> genericSectionModelGenericSectionContents = null;
    int genericSectionModelGenericSectionContentsNotEmptyViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd = 0x1|0x4|0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            if (genericSectionModel != null) {
                // read genericSectionModel.genericSectionTitle
                genericSectionModelGenericSectionTitle = genericSectionModel.getGenericSectionTitle();
            }
        }
        // Mask 0xb = 0x1|0x2|0x8. The list is re-registered as local field 1 on every read; with a
        // null model it becomes null and the observer is dropped.
        if ((dirtyFlags & 0xbL) != 0) {
            if (genericSectionModel != null) {
                // read genericSectionModel.shape
                genericSectionModelShape = genericSectionModel.getShape();
                // read genericSectionModel.genericSectionContents
                genericSectionModelGenericSectionContents = genericSectionModel.getGenericSectionContents();
            }

            // registration for genericSectionModelGenericSectionContents
            updateRegistration(1, genericSectionModelGenericSectionContents);
            boolean genericSectionModelGenericSectionContentsNotEmpty = false;
            // Non-empty requires a non-null list with size above 0. Example: an empty list gives
            // GONE, while a list of three items gives VISIBLE.
            if (genericSectionModelGenericSectionContents != null) {
                // read genericSectionModel.genericSectionContents.size()
                int genericSectionModelGenericSectionContentsSize = genericSectionModelGenericSectionContents.size();
                // read genericSectionModel.genericSectionContents.size() > 0
                genericSectionModelGenericSectionContentsNotEmpty = genericSectionModelGenericSectionContentsSize > 0;
            }
          if((dirtyFlags & 0xbL) != 0) {
            if(genericSectionModelGenericSectionContentsNotEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
          }
          // read (genericSectionModel.genericSectionContents.size() > 0) ? View.VISIBLE : View.GONE
          genericSectionModelGenericSectionContentsNotEmptyViewVISIBLEViewGONE = (genericSectionModelGenericSectionContentsNotEmpty) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x9 = 0x1|0x8, so the background URL is re-read only for a new model, a fieldId 0
        // change, or invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            if (genericSectionModel != null) {
                // read genericSectionModel.backgroundImage
                genericSectionModelBackgroundImage = genericSectionModel.getBackgroundImage();
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, genericSectionModelGenericSectionTitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Visibility is set even when no model is bound; with a null model the list is null and
        // the image is hidden.
        this.sectionGenericBackgroundImage.setVisibility(genericSectionModelGenericSectionContentsNotEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Null contents and shape are passed through unchanged when the model is null.
        com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setGenericSectionItems(this.mboundView3, genericSectionModelGenericSectionContents, genericSectionModelShape);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // The background is loaded even while the image view is GONE, so it is ready when items
        // appear.
        com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadCustomRailBackgroundImageWithPicasso(this.sectionGenericBackgroundImage, genericSectionModelBackgroundImage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
