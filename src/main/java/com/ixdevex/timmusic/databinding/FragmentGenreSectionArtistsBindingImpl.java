/*
 * Binds a genre artists section: a title text and a RecyclerView of ArtistModel items, both read
 * from a GenreDetailViewModel. Two observed slots are used, 0 for the model and 1 for its
 * artistsContents list, so both list mutations and model property changes set bits in mDirtyFlags.
 * executeBindings splits its work by mask, 0xd for the title and 0xb for the list, so a change to
 * one does not redo the other. When artistTitle is null, the title falls back to the
 * genre_artists_title string resource.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

import java.util.List;

public class FragmentGenreSectionArtistsBindingImpl extends FragmentGenreSectionArtistsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No ids or includes are needed, because the three bound views at indexes 0 to 2 are found by
    // their tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TimMusicTextView mboundView1;

  public FragmentGenreSectionArtistsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentGenreSectionArtistsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: the model at 0 and its list at 1.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[2]
        );
    this.GenreDetailArtists.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TimMusicTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidate bit and lies in both masks, 0xd and 0xb, so the first pass
        // sets both the title and the list.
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
    if (63 == variableId) {
      setDetailModel((GenreDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setDetailModel(@Nullable GenreDetailViewModel DetailModel) {
    // Registering the new model at slot 0 moves the listener off the previous one, and the list
    // slot is registered again later in executeBindings.
    updateRegistration(0, DetailModel);
    this.mDetailModel = DetailModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDetailModel((GenreDetailViewModel) object, fieldId);
      case 1 :
        return onChangeDetailModelArtistsContents((ObservableList<ArtistModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDetailModel(GenreDetailViewModel DetailModelObj, int fieldId) {
    // Field id 0 sets the model bit 0x1. Id 18 sets 0x2, which only the list mask 0xb contains,
    // and id 15 sets 0x4, which only the title mask 0xd contains. Any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetailModelArtistsContents(ObservableList<ArtistModel> DetailModelArtistsContents, int fieldId) {
    // A mutation of the observed list sets the same 0x2 bit as field id 18, so items added or
    // removed later redraw the RecyclerView.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList<ArtistModel> detailModelArtistsContents = null;
    boolean detailModelArtistTitleJavaLangObjectNull = false;
    String detailModelArtistTitle = null;
    GenreDetailViewModel detailModel = mDetailModel;
    String artistTitleText = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // Mask 0xd is bits 0x1, 0x4 and 0x8.
        if ((dirtyFlags & 0xdL) != 0) {

                if (detailModel != null) {
                    // read DetailModel.artistTitle
                    detailModelArtistTitle = detailModel.getArtistTitle();
                }

                // read (DetailModel.artistTitle) != (null)
                detailModelArtistTitleJavaLangObjectNull = (detailModelArtistTitle) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(detailModelArtistTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Mask 0xb is bits 0x1, 0x2 and 0x8.
        if ((dirtyFlags & 0xbL) != 0) {

                if (detailModel != null) {
                    // read DetailModel.artistsContents
                    detailModelArtistsContents = detailModel.getArtistsContents();
                }
                // Slot 1 is registered again on every list pass, so it follows whatever list the
                // model now returns, null included when there is no model.
                updateRegistration(1, detailModelArtistsContents);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // read (DetailModel.artistTitle) != (null) ? DetailModel.artistTitle : mboundView1.getResources().getString(R.string.genre_artists_title)
        artistTitleText = ((detailModelArtistTitleJavaLangObjectNull) ? (detailModelArtistTitle) : (mboundView1.getResources().getString(R.string.genre_artists_title)));
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // When the model is null, a null list is passed as is.
      MyBindingAdapterUtils.setTodayItems(this.GenreDetailArtists, (List) detailModelArtistsContents);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The text is written only when a title input changed, so a change to the list alone leaves
      // it untouched.
      TextViewBindingAdapter.setText(this.mboundView1, artistTitleText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): DetailModel
      flag 1 (0x2L): DetailModel.artistsContents
      flag 2 (0x4L): DetailModel.artistTitle
      flag 3 (0x8L): null
      flag 4 (0x10L): (DetailModel.artistTitle) != (null) ? DetailModel.artistTitle : mboundView1.getResources().getString(R.string.genre_artists_title)
      flag 5 (0x20L): (DetailModel.artistTitle) != (null) ? DetailModel.artistTitle : mboundView1.getResources().getString(R.string.genre_artists_title)
    flag mapping end*/
}
