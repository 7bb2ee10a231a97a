/*
 * Binds the offline snackbar to a SettingsViewModel. The root layout is visible only while
 * showSnackBar is true, and a click on mboundView1 calls onGoToMyMusicClicked on the model.
 * setSettings and the model's change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views the
 * bits touch. One OnClickListenerImpl is kept and reused, pointed at the current model.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.SettingsViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class LayoutOfflineSnackbarBindingImpl extends LayoutOfflineSnackbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the title and subtitle have ids; they land at indexes 2 and 3 of the bindings array,
    // which the private constructor casts and passes to the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.snackbar_offline_title, 2);
    sViewsWithIds.put(R.id.snackbar_offline_subtitle, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TimMusicTextView mboundView1;

  // listeners
  private OnClickListenerImpl mSettingsOnGoToMyMusicClickedAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutOfflineSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 4 views: the RelativeLayout at 0, the clickable text view at 1
    // and the two id views at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutOfflineSnackbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed local fields: the settings model, registered as field 0 by
    // setSettings and dispatched by onFieldChange.
    super(bindingComponent, root, 1
        , (TimMusicTextView) bindings[3]
        , (TimMusicTextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TimMusicTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets visibility and listener even
    // before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the flag the mapping lists as null; it lies inside both masks 0x7 and 0x5 that
        // executeBindings tests, so it forces a full refresh.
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
    // 263 is the same id setSettings passes to notifyPropertyChanged; any other id returns false
    // and leaves the binding unchanged.
    if (263 == variableId) {
      setSettings((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettings(@Nullable SettingsViewModel Settings) {
    // Moves the change listener from the old model to this one under local field 0, so later
    // notifications from the model reach onFieldChange.
    updateRegistration(0, Settings);
    this.mSettings = Settings;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(263);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSettings((SettingsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSettings(SettingsViewModel Settings, int fieldId) {
    // fieldId 0 means every property changed, so flag 0x1 refreshes both views; 291 sets 0x2,
    // which the flag mapping gives as settings.showSnackBar and which refreshes visibility only.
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
      // Taking and clearing the flags under the lock means a change that arrives during the rebind
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int settingsShowSnackBarViewVISIBLEViewGONE = 0;
    boolean settingsShowSnackBar = false;
    OnClickListenerImpl settingsOnGoToMyMusicClickedAndroidViewViewOnClickListener = null;
    SettingsViewModel settings = mSettings;

    if ((dirtyFlags & 0x7L) != 0) {

      // With no model, showSnackBar stays false, so the snackbar is set to GONE.
      if (settings != null) {
        // read settings.showSnackBar
        settingsShowSnackBar = settings.isShowSnackBar();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (settingsShowSnackBar) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read settings.showSnackBar ? View.VISIBLE : View.GONE
        settingsShowSnackBarViewVISIBLEViewGONE = (settingsShowSnackBar) ? View.VISIBLE : View.GONE;
      // Example: a showSnackBar change alone gives flags 0x2; 0x2 & 0x7 is nonzero, so visibility
      // is recomputed, but 0x2 & 0x5 is zero, so the click listener is left as it was.
      if ((dirtyFlags & 0x5L) != 0) {

        // With no model the listener stays null and the click listener is cleared at the end of
        // the pass.
        if (settings != null) {
            // read settings::onGoToMyMusicClicked
            settingsOnGoToMyMusicClickedAndroidViewViewOnClickListener = (((mSettingsOnGoToMyMusicClickedAndroidViewViewOnClickListener == null) ? (mSettingsOnGoToMyMusicClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingsOnGoToMyMusicClickedAndroidViewViewOnClickListener).setValue(settings));
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      this.mboundView0.setVisibility(settingsShowSnackBarViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setOnClickListener(settingsOnGoToMyMusicClickedAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SettingsViewModel value;
    public OnClickListenerImpl setValue(SettingsViewModel value) {
      this.value = value;
      // Returning null for a null model means the view gets no listener at all.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // value is whatever setValue last stored; the one instance is shared across rebinds.
      this.value.onGoToMyMusicClicked(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): settings
      flag 1 (0x2L): settings.showSnackBar
      flag 2 (0x4L): null
      flag 3 (0x8L): settings.showSnackBar ? View.VISIBLE : View.GONE
      flag 4 (0x10L): settings.showSnackBar ? View.VISIBLE : View.GONE
  flag mapping end*/
}
