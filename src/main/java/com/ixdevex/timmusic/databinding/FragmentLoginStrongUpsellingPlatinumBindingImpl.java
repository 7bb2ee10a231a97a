/*
 * Binds a missing-subscription-style upselling login screen to a
 * LoginStrongUpsellingPlatinumViewModel: it copies the model's title and upselling text into two
 * text views and routes clicks on the close image and the upselling text to the model. The model
 * is observed in local slot 0, so its property changes reach onFieldChange, which sets bits in
 * mDirtyFlags. The setter and invalidateAll also set bits and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and refreshes only the views whose
 * masks match.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class FragmentLoginStrongUpsellingPlatinumBindingImpl extends FragmentLoginStrongUpsellingPlatinumBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression; the logo goes to slot 4 of the
     * bindings array, after the bound views in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The image in slot 3 has no public field; executeBindings gives it the close click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    private OnClickListenerImpl mUpsellingViewModelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are cached after first use and re-pointed at each new model through
     * setValue, so swapping models does not allocate new listeners.
     */
    private OnClickListenerImpl1 mUpsellingViewModelOnUpsellingClickAndroidViewViewOnClickListener;

    public FragmentLoginStrongUpsellingPlatinumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 views, indices 0 to 4, which the private constructor
        // casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginStrongUpsellingPlatinumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single view model slot used
        // by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.upsellingToPlatinum.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view even before a model is set;
        // with no model, texts and listeners become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 alone rather than ORing it; 0x8 lies in every mask of
                // executeBindings (0xb, 0xd, 0x9), so all views refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 376 belongs to this layout; any other id returns false so the caller
        // can tell the variable was not used here.
        if (376 == variableId) {
            setUpsellingViewModel((com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpsellingViewModel(@Nullable com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel UpsellingViewModel) {
        // Moves the observation in slot 0 from the old model to this one, so later property
        // changes of the new model reach onFieldChange.
        updateRegistration(0, UpsellingViewModel);
        this.mUpsellingViewModel = UpsellingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(376);
        // requestRebind schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpsellingViewModel((com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpsellingViewModel(com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel UpsellingViewModel, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new model; returning
        // true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            // Bit 1 is only in the title mask 0xb: with dirtyFlags 0x2, 0x2 & 0xb = 0x2 but 0x2 &
            // 0xd = 0 and 0x2 & 0x9 = 0, so only the title is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 375) {
            // Bit 2 is only in the upselling text mask 0xd.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other model properties do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives while views
        // update sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UpsellingViewModelTitle = null;
        java.lang.String UpsellingViewModelUpsellingText = null;
        // The model is read once so every view in this pass sees the same instance even if the
        // setter runs meanwhile.
        com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel UpsellingViewModel = mUpsellingViewModel;

        // Each getter runs only when its own mask matches; a null model leaves the strings null,
        // so the texts are cleared.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (UpsellingViewModel != null) {
                    // read upsellingViewModel.title
                    UpsellingViewModelTitle = UpsellingViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (UpsellingViewModel != null) {
                    // read upsellingViewModel.upsellingText
                    UpsellingViewModelUpsellingText = UpsellingViewModel.getUpsellingText();
                }
            }
        }
        // Listeners depend only on the model itself, so only bits 0 and 3 (mask 0x9) reattach
        // them; a null model removes both.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView3.setOnClickListener(((UpsellingViewModel) == null) ? null : (mUpsellingViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mUpsellingViewModelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(UpsellingViewModel) : mUpsellingViewModelOnCloseClickAndroidViewViewOnClickListener.setValue(UpsellingViewModel));
            this.upsellingToPlatinum.setOnClickListener(((UpsellingViewModel) == null) ? null : (mUpsellingViewModelOnUpsellingClickAndroidViewViewOnClickListener == null) ? (mUpsellingViewModelOnUpsellingClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()).setValue(UpsellingViewModel) : mUpsellingViewModelOnUpsellingClickAndroidViewViewOnClickListener.setValue(UpsellingViewModel));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, UpsellingViewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upsellingToPlatinum, UpsellingViewModelUpsellingText);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel value;
        /**
         * Returns null for a null model so the binding sets no listener, otherwise this object for
         * direct use.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the model's close handler.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onUpsellingClick for the
     * upsellingToPlatinum text view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.LoginStrongUpsellingPlatinumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpsellingClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UpsellingViewModel
        flag 1 (0x2L): upsellingViewModel.title
        flag 2 (0x4L): upsellingViewModel.upsellingText
        flag 3 (0x8L): null
    flag mapping end*/
}
