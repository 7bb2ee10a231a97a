/*
 * Binds a grouped search view model to the "more songs" row: the title, the count text, the row's
 * visibility and its click. The model is observed in slot 0, and its notifications set
 * per-property bits in mDirtyFlags: 0x1 for the whole model, 0x2 for isShowAllTracksVisible, 0x4
 * for moreSongsNumber, 0x8 for moreSongsTitle and 0x10 for invalidate-all. executeBindings reads
 * only the properties whose group mask matches, then updates the matching views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemSongresultMoreBindingImpl extends ItemSongresultMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The cover container and arrow have no binding expressions, so they are mapped by id to
    // indexes 3 and 4.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cover_container, 3);
    sViewsWithIds.put(R.id.ico_arrow, 4);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Reused across rebinds; setValue only changes the model it forwards to.
   */
  private ItemSongresultMoreBindingImpl.OnClickListenerImpl mSearchShowAllTracksSearchedAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set until invalidateAll replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;
  public ItemSongresultMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views are mapped: the root, the two text views, the cover container and the arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSongresultMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used for the search model.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
        , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.moreNumber.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // All four group masks (0x19, 0x15, 0x13, 0x11) include 0x10.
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
    // search
    if (258 == variableId) {
      setSearch((com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearch(@Nullable com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel Search) {
    // Moves the slot-0 listener to the new model so its notifications reach onChangeSearch.
    updateRegistration(0, Search);
    this.mSearch = Search;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(258);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true, which happens only when a bit was set, tells the base class to schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSearch((com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearch(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel Search, int fieldId) {
    // any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // isShowAllTracksVisible
    else if (fieldId == 270) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // moreSongsNumber
    else if (fieldId == 149) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // moreSongsTitle
    else if (fieldId == 150) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so changes made during binding schedule another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int searchIsShowAllTracksVisibleViewVISIBLEViewGONE = 0;
    boolean searchIsShowAllTracksVisible = false;
    com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel search = mSearch;
    java.lang.String searchMoreSongsTitle = null;
    java.lang.String searchMoreSongsNumber = null;
    ItemSongresultMoreBindingImpl.OnClickListenerImpl searchShowAllTracksSearchedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is model | title | all.
        if ((dirtyFlags & 0x19L) != 0) {
            // read search.moreSongsTitle
            searchMoreSongsTitle = (search != null) ? search.getMoreSongsTitle() : null;
        }
        // 0x15 is model | number | all.
        if ((dirtyFlags & 0x15L) != 0) {
            // read search.moreSongsNumber
            searchMoreSongsNumber = (search != null) ? search.getMoreSongsNumber() : null;
        }
        // 0x13 is model | visibility | all.
        if ((dirtyFlags & 0x13L) != 0) {
            // read search.isShowAllTracksVisible
            searchIsShowAllTracksVisible = (search != null) ? search.isShowAllTracksVisible() : false;
            if((dirtyFlags & 0x13L) != 0) {
                if(searchIsShowAllTracksVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read search.isShowAllTracksVisible ? View.VISIBLE : View.GONE
            searchIsShowAllTracksVisibleViewVISIBLEViewGONE = ((searchIsShowAllTracksVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x11 is model | all. With a null model the listener stays null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (search != null) {
                    // read search::showAllTracksSearched
                    searchShowAllTracksSearchedAndroidViewViewOnClickListener = (((mSearchShowAllTracksSearchedAndroidViewViewOnClickListener == null) ? (mSearchShowAllTracksSearchedAndroidViewViewOnClickListener = new ItemSongresultMoreBindingImpl.OnClickListenerImpl()) : mSearchShowAllTracksSearchedAndroidViewViewOnClickListener).setValue(search));
                }
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {

        // A null listener, which happens when search is null, removes the row's click handling.
        this.mboundView0.setOnClickListener(searchShowAllTracksSearchedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        this.mboundView0.setVisibility(searchIsShowAllTracksVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // Receives null when there is no model.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreNumber, searchMoreSongsNumber);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Receives null when there is no model.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, searchMoreSongsTitle);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel value;
    public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.search.SearchGroupedViewModel value) {
      this.value = value;
      // Returns null for a null model, so no listener is installed.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view on to the search model's handler.
      this.value.showAllTracksSearched(arg0); 
    }
  }
}
