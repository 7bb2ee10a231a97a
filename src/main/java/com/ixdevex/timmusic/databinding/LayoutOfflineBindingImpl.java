/*
 * Shows or hides the offline notice from MyMusicModel.isOffline and wires goOfflineButton to the
 * model's gotoOffline action. setMymusic and onFieldChange only mark bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings snapshots and clears those bits, refreshes the
 * listener when the model reference changes and recomputes the root's visibility on any change.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class LayoutOfflineBindingImpl extends LayoutOfflineBinding {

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
  private final RelativeLayout mboundView0;

  // listeners
  private OnClickListenerImpl mMymusicGotoOfflineAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are collected: index 0 is the root RelativeLayout and index 1 is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutOfflineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 means a single local observable slot, 0, which holds the model.
    super(bindingComponent, root, 1
        , (TimMusicTextView) bindings[1]
        );
    this.goOfflineButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks used by executeBindings, so it forces both the listener and the
        // visibility to be written.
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
    // Only variable id 161 is accepted; any other id returns false.
    if (161 == variableId) {
      setMymusic((MyMusicModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMymusic(@Nullable MyMusicModel Mymusic) {
    updateRegistration(0, Mymusic);
    this.mMymusic = Mymusic;
    synchronized(this) {
      // 0x1 is in both masks, so a new model rewrites the listener and the visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMymusic((MyMusicModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMymusic(MyMusicModel Mymusic, int fieldId) {
    // Field id 0 is the whole-model notification and marks 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 179) {
      // Id 179 marks 0x2, which only the visibility mask 0x7 contains, so it recomputes visibility
      // without touching the listener.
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
      // Clearing the bits under the lock lets changes made during the writes below set fresh bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    int mymusicOfflineViewVISIBLEViewGONE = 0;
    boolean mymusicOffline = false;
    OnClickListenerImpl mymusicGotoOfflineAndroidViewViewOnClickListener = null;
    MyMusicModel mymusic = mMymusic;

    if ((dirtyFlags & 0x7L) != 0) {

      if ((dirtyFlags & 0x5L) != 0) {
        if (mymusic != null) {
          // read mymusic::gotoOffline
          mymusicGotoOfflineAndroidViewViewOnClickListener = (((mMymusicGotoOfflineAndroidViewViewOnClickListener == null) ? (mMymusicGotoOfflineAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMymusicGotoOfflineAndroidViewViewOnClickListener).setValue(mymusic));
        }
      }

      // offline is read whenever any input bit is set, because all of them fall inside 0x7; a null
      // model keeps it false.
      if (mymusic != null) {
        // read mymusic.offline
        mymusicOffline = mymusic.isOffline();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (mymusicOffline) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read mymusic.offline ? View.VISIBLE : View.GONE
        mymusicOfflineViewVISIBLEViewGONE = (mymusicOffline) ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // A null model leaves the local null, which clears the button's listener.
      this.goOfflineButton.setOnClickListener(mymusicGotoOfflineAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: offline true makes the root VISIBLE; false or a null model makes it GONE, hiding
      // the whole notice.
      this.mboundView0.setVisibility(mymusicOfflineViewVISIBLEViewGONE);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private MyMusicModel value;
    public OnClickListenerImpl setValue(MyMusicModel value) {
      this.value = value;
      // Returning null for a null model lets the caller clear the button's listener in one
      // expression.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // This is only attached while value is non-null, because setValue returns null otherwise.
      this.value.gotoOffline(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): mymusic
      flag 1 (0x2L): mymusic.offline
      flag 2 (0x4L): null
      flag 3 (0x8L): mymusic.offline ? View.VISIBLE : View.GONE
      flag 4 (0x10L): mymusic.offline ? View.VISIBLE : View.GONE
  flag mapping end*/
}
