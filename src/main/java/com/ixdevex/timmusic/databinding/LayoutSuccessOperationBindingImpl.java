/*
 * Binds the success-operation panel to a HomeActivityViewModel. setHome or setVariable stores the
 * model and observes it as local field 0. Each observed property change then sets its own bit in
 * mDirtyFlags through onChangeHome. executeBindings takes the bits and reads from the model only
 * what they cover. It applies two texts, the button's text, click listener and visibility, and the
 * panel's visibility. Bit 0x1 (new model) and 0x40 (invalidate all) are in every mask, so either
 * one refreshes everything. All access to the flags is synchronized on this.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class LayoutSuccessOperationBindingImpl extends LayoutSuccessOperationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views are looked up by id. All four sit in untagged slots 0 to 3.
    sViewsWithIds = null;
  }

  // listeners
  private OnClickListenerImpl mHomeGoToSectionAndroidViewViewOnClickListener;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public LayoutSuccessOperationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, one per bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutSuccessOperationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes action, slot 1 addTo, slot 3 buttonAction and slot 0 the root
    // successOperation panel.
    super(bindingComponent, root, 1
        , (TimMusicTextView) bindings[2]
        , (TimMusicTextView) bindings[1]
        , (TimMusicTextView) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // Each tag is cleared once its view is captured into a field.
    this.action.setTag(null);
    this.addTo.setTag(null);
    this.buttonAction.setTag(null);
    this.successOperation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 belongs to no property but is part of every mask in executeBindings (0x41, 0x43,
        // 0x45, 0x49, 0x51, 0x61). The next pass therefore rewrites all views.
        mDirtyFlags = 0x40L;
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
    // Only variable id 107 is accepted. Other ids return false and change nothing.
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
    // Observing the model as local field 0 routes its property changes to onChangeHome.
    updateRegistration(0, Home);
    this.mHome = Home;
    synchronized(this) {
      // 0x1 appears in every mask, so swapping the model refreshes every view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHome((HomeActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHome(HomeActivityViewModel Home, int fieldId) {
    // Field id to bit: 0 sets 0x1 (everything), 339 sets 0x2 (panel visibility), 345 sets 0x4
    // (addTo text), 346 sets 0x8 (action text), 347 sets 0x10 (button text) and 387 sets 0x20
    // (button visibility). Other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 339) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 345) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 346) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 347) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 387) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. Changes during the pass set new bits and
      // trigger another pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int homeVisibleButtonGoToSectionSuccessfulOperationViewVISIBLEViewGONE = 0;
    int homeSuccessRequestViewVISIBLEViewGONE = 0;
    OnClickListenerImpl homeGoToSectionAndroidViewViewOnClickListener = null;
    java.lang.String textBold = null;
    java.lang.String text = null;
    java.lang.String textBtn = null;
    boolean homeVisibleButtonGoToSectionSuccessfulOperation = false;
    boolean homeSuccessRequest = false;
    HomeActivityViewModel home = mHome;

        // 0x7f covers all six property bits plus 0x40. Each block below then narrows to its own
        // bit combined with 0x41.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Example: field id 347 gives dirtyFlags 0x10. Only 0x51 matches it, so only
                // textBtn is read and only the button's text is set. The listener, visibilities
                // and the other two texts are left as they are.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (home != null) {
                        // read home.textBtn
                        textBtn = home.getTextBtn();
                    }
                }
                // The listener is created once and then reused with its target swapped. A null
                // model leaves it null, so the button loses its click listener.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (home != null) {
                        // read home::goToSection
                        homeGoToSectionAndroidViewViewOnClickListener = (((mHomeGoToSectionAndroidViewViewOnClickListener == null) ? (mHomeGoToSectionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHomeGoToSectionAndroidViewViewOnClickListener).setValue(home));
                    }
                }
                // With a null model homeSuccessRequest stays false and the whole panel becomes
                // GONE.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (home != null) {
                        // read home.successRequest
                        homeSuccessRequest = home.isSuccessRequest();
                    }
                    if (homeSuccessRequest) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                        // read home.successRequest ? View.VISIBLE : View.GONE
                        homeSuccessRequestViewVISIBLEViewGONE = (homeSuccessRequest) ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (home != null) {
                        // read home.text
                        text = home.getText();
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (home != null) {
                        // read home.textBold
                        textBold = home.getTextBold();
                    }
                }
                // A null model leaves this false, which hides the button.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (home != null) {
                        // read home.visibleButtonGoToSectionSuccessfulOperation
                        homeVisibleButtonGoToSectionSuccessfulOperation = home.isVisibleButtonGoToSectionSuccessfulOperation();
                    }
                    if (homeVisibleButtonGoToSectionSuccessfulOperation) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }

                        // read home.visibleButtonGoToSectionSuccessfulOperation ? View.VISIBLE : View.GONE
                        homeVisibleButtonGoToSectionSuccessfulOperationViewVISIBLEViewGONE = (homeVisibleButtonGoToSectionSuccessfulOperation) ? View.VISIBLE : View.GONE;
                }
            }
        if ((dirtyFlags & 0x49L) != 0) {
            // action shows the model's textBold, and addTo shows its text.
            TextViewBindingAdapter.setText(this.action, textBold);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.addTo, text);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The button's listener, text and visibility each hang on a different bit, so one
            // property change touches only one of them.
            this.buttonAction.setOnClickListener(homeGoToSectionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.buttonAction, textBtn);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.buttonAction.setVisibility(homeVisibleButtonGoToSectionSuccessfulOperationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The root panel's visibility follows successRequest and is independent of the
            // button's own visibility.
            this.successOperation.setVisibility(homeSuccessRequestViewVISIBLEViewGONE);
        }
    }

  /**
   * Forwards clicks to the model's goToSection. setValue returns null for a null model, so the
   * button then gets no listener.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private HomeActivityViewModel value;
    public OnClickListenerImpl setValue(HomeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.goToSection(arg0); 
    }
  }
}
