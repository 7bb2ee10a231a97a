/*
 * Binds the offline snackbar to its view model, which shows or hides the whole layout and routes
 * two clicks to it. A caller sets the model with setMymusic or setVariable. That registers the
 * model as observed local field 0 and sets a bit in mDirtyFlags. Property changes arrive through
 * onFieldChange and set narrower bits. executeBindings later takes those bits, reads only what
 * they cover and pushes it to the root RelativeLayout, the FrameLayout and the text view. The bit
 * field is shared between caller threads and the binding pass, so every access is synchronized on
 * this.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class LayoutOfflineSnackbarMyMusicBindingImpl extends LayoutOfflineSnackbarMyMusicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the title and subtitle are looked up by id, in slots 3 and 4. Slots 0 to 2 hold the
    // untagged root, FrameLayout and text view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.snackbar_offline_title, 3);
    sViewsWithIds.put(R.id.snackbar_offline_subtitle, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  @NonNull
  private final TimMusicTextView mboundView2;

  // listeners
  private OnClickListenerImpl mMymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mMymusicGoToSettingsAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutOfflineSnackbarMyMusicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots cover the three bound views plus the two id-mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutOfflineSnackbarMyMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved for the observed view model. Slot 4 goes to the subtitle
    // parameter and slot 3 to the title, matching the ids mapped above.
    super(bindingComponent, root, 1
        , (TimMusicTextView) bindings[4]
        , (TimMusicTextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tag is cleared once the view has been captured into its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TimMusicTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is set by no setter but is in both masks used in executeBindings, 0x7 and 0x5.
        // The next pass therefore refreshes visibility and both listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the initial -1L, so a new binding always
        // reports work until its first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 161 is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (161 == variableId) {
      setMymusic((MyMusicDownloadedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMymusic(@Nullable MyMusicDownloadedViewModel Mymusic) {
    // Registering the model as local field 0 is what routes its later property changes into
    // onFieldChange with localFieldId 0.
    updateRegistration(0, Mymusic);
    this.mMymusic = Mymusic;
    synchronized(this) {
      // Bit 0x1 is in both masks, so a new model refreshes visibility and both click listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMymusic((MyMusicDownloadedViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMymusic(MyMusicDownloadedViewModel Mymusic, int fieldId) {
    // Field id 0 means the whole object changed and sets 0x1. Id 291 sets only 0x2, which is in
    // mask 0x7 but not 0x5, so only visibility is recomputed. Returning true tells the base class
    // a rebind is needed. Any other id returns false and triggers nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 291) {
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
      // The flags are copied and cleared under the lock. A change that lands during the pass sets
      // fresh bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int showSnackBarViewVISIBLEViewGONE = 0;
    boolean showSnackBar = false;
    android.view.View.OnClickListener MymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener = null;
    MyMusicDownloadedViewModel mymusic = mMymusic;
    OnClickListenerImpl1 MymusicGoToSettingsAndroidViewViewOnClickListener = null;

    // Example: after field id 291, dirtyFlags is 0x2. 0x2 & 0x7 is non-zero, so visibility is
    // recomputed. 0x2 & 0x5 is zero, so the listeners are left alone.
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null model showSnackBar stays false and the layout becomes GONE.
      if (mymusic != null) {
        // read mymusic.showSnackBar
        showSnackBar = mymusic.isShowSnackBar();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (showSnackBar) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read mymusic.showSnackBar ? View.VISIBLE : View.GONE
        showSnackBarViewVISIBLEViewGONE = (showSnackBar) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Each listener object is created once and then reused, with only its target model
        // swapped. With a null model both locals stay null, so both views lose their click
        // listeners.
        if (mymusic != null) {
            // read mymusic::onCloseSnackBarClicked
            MymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener = (((mMymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener == null) ? (mMymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener).setValue(mymusic));
            // read mymusic::goToSettings
            MymusicGoToSettingsAndroidViewViewOnClickListener = (((mMymusicGoToSettingsAndroidViewViewOnClickListener == null) ? (mMymusicGoToSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMymusicGoToSettingsAndroidViewViewOnClickListener).setValue(mymusic));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The root RelativeLayout is shown or hidden as a whole.
      this.mboundView0.setVisibility(showSnackBarViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Tapping the FrameLayout calls onCloseSnackBarClicked, and tapping the text view calls
      // goToSettings, each with the tapped view.
      this.mboundView1.setOnClickListener(MymusicOnCloseSnackBarClickedAndroidViewViewOnClickListener);
      this.mboundView2.setOnClickListener(MymusicGoToSettingsAndroidViewViewOnClickListener);
    }
  }

  /**
   * Forwards clicks to the model's onCloseSnackBarClicked. setValue returns null for a null model,
   * so the view gets no listener at all rather than one holding null.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private MyMusicDownloadedViewModel value;
    public OnClickListenerImpl setValue(MyMusicDownloadedViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onCloseSnackBarClicked(arg0); 
    }
  }

  /**
   * Same pattern as OnClickListenerImpl, but forwards clicks to goToSettings.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private MyMusicDownloadedViewModel value;
    public OnClickListenerImpl1 setValue(MyMusicDownloadedViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.goToSettings(arg0); 
    }
  }
}
