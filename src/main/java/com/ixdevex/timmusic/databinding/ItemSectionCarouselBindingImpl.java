/*
 * Drives a ViewPager of editorial banners from a HomeViewModel. setHome registers the model as
 * observed local field 1, and executeBindings registers the model's banner list as local field 0.
 * Changes to either come back through onFieldChange as dirty bits. executeBindings passes the list
 * to setBanners and the position to setAnimatePager, each only when one of its own bits is
 * pending.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;

public class ItemSectionCarouselBindingImpl extends ItemSectionCarouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemSectionCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: index 0 is the ConstraintLayout root and index 1 the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSectionCarouselBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves two observed local fields: 0 for the banner list and 1 for the view model.
    super(bindingComponent, root, 2
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.editorialPager.setTag(null);
    this.rootCarousel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls in both masks used in executeBindings (0xb for banners, 0xe for position), so
        // invalidation refreshes both.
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
      if (107 == variableId) {
          setHome((HomeViewModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  public void setHome(@Nullable HomeViewModel Home) {
    // Registering as local field 1 replaces any observer on the previous model, so later property
    // changes of this model arrive in onChangeHome.
    updateRegistration(1, Home);
    this.mHome = Home;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // The local field ids match the updateRegistration calls: 0 is the banner list and 1
            // the model.
            return onChangeHomeBanners((ObservableList<com.ixdevex.timmusic.presenter.model.EditorialModel>) object, fieldId);
        case 1 :
            return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeBanners(ObservableList<com.ixdevex.timmusic.presenter.model.EditorialModel> HomeBanners, int fieldId) {
    // A change reported by the list sets 0x1, so the next bind re-reads the list and passes it to
    // setBanners again.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeViewModel Home, int fieldId) {
    // fieldId 0 means the whole model changed. Bit 0x2 lies in both masks, so banners and position
    // are both refreshed.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 221) {
      // Bit 0x4 is tested only by the position mask 0xe, so this change runs setAnimatePager
      // without re-sending the banners.
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 24) {
      synchronized(this) {
              // This shares bit 0x1 with a banner-list change, so only the banner read and
              // setBanners run.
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
      // Copy and clear under the lock, so changes arriving during the bind schedule another pass.
      mDirtyFlags = 0;
    }
    com.ixdevex.timmusic.presenter.home.HomeViewModel home = mHome;
    int homePosition = 0;
    androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.EditorialModel> homeBanners = null;
    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xb = 0x1|0x2|0x8. The list is re-registered each time it is read, so the observer
      // follows a model that returns a new list object, and a null model passes null, which drops
      // the observer.
      if ((dirtyFlags & 0xbL) != 0) {
        if (home != null) {
          // read Home.banners
          homeBanners = home.getBanners();
        }
        // registration for HomeBanners
        updateRegistration(0, homeBanners);
      }
      // Mask 0xe = 0x2|0x4|0x8. With a null model the position stays 0.
      if ((dirtyFlags & 0xeL) != 0) {
        if (home != null) {
          // read Home.position
          homePosition = home.getPosition();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // When both masks match, the position is applied before the banner list in the same pass.
        com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setAnimatePager(this.editorialPager, homePosition);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setBanners(this.editorialPager, homeBanners);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

}
