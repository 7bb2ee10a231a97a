/*
 * Binds a screen shown when the phone number is missing to a MissingMsisdnViewModel: title,
 * subtitle, retry text and bottom text come from the model, and the retry and
 * access-without-subscription views forward clicks to it. The model is observed in slot 0; each
 * property change sets its own bit in mDirtyFlags, and executeBindings clears the bits under the
 * lock and refreshes only the matching views. Bit 0 (new model) and bit 5 (full refresh) appear in
 * every mask, so either one refreshes the whole screen.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class FragmentMissingMsisdnBindingImpl extends FragmentMissingMsisdnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo has an id but no binding expression, so it is mapped by id into slot 6.
        sViewsWithIds.put(R.id.logo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mMissingMsisdnModelOnAccessWithoutSubscriptionClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are cached after first use and re-pointed at each new model through
     * setValue.
     */
    private OnClickListenerImpl1 mMissingMsisdnModelOnRetryClickAndroidViewViewOnClickListener;

    public FragmentMissingMsisdnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, 0 to 6; the constructor assigns slots 1 to 6 to the
        // base-class fields and slot 0 to the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMissingMsisdnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, matching updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.accessWithoutSubscription.setTag(null);
        this.bottomText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.retry.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view even with no model; texts
        // and listeners then become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 5 alone; 0x20 lies in every mask of executeBindings, so all views
                // refresh.
                mDirtyFlags = 0x20L;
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
        // Only variable id 135 belongs to this layout; other ids return false.
        if (135 == variableId) {
            setMissingMsisdnModel((com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMissingMsisdnModel(@Nullable com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel MissingMsisdnModel) {
        // Moves the observation in slot 0 to the new model, so its property changes reach
        // onFieldChange.
        updateRegistration(0, MissingMsisdnModel);
        this.mMissingMsisdnModel = MissingMsisdnModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMissingMsisdnModel((com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMissingMsisdnModel(com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel MissingMsisdnModel, int fieldId) {
        // Field id 0 means the whole object changed and marks bit 0 like a new model; each true
        // return makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            // Each known property id sets one bit: 352 sets bit 1 (title), 338 bit 2, 253 bit 3
            // and 28 bit 4, matching the flag mapping below.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 338) {
            // Example: a subtitle change sets 0x4; 0x4 & 0x25 = 0x4, while 0x4 & 0x31, 0x4 & 0x29,
            // 0x4 & 0x23 and 0x4 & 0x21 are all 0, so only the subtitle is re-read and set.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other model properties do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means changes made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String missingMsisdnModelRetryText = null;
        java.lang.String missingMsisdnModelBottomText = null;
        // The model is read once so every view in this pass uses the same instance.
        com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel missingMsisdnModel = mMissingMsisdnModel;
        java.lang.String missingMsisdnModelSubtitle = null;
        java.lang.String missingMsisdnModelTitle = null;

        // 0x3f is the union of all six bits; each getter below runs only when its own mask
        // matches, and a null model leaves its string null.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (missingMsisdnModel != null) {
                    // read missingMsisdnModel.bottomText
                    missingMsisdnModelBottomText = missingMsisdnModel.getBottomText();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (missingMsisdnModel != null) {
                    // read missingMsisdnModel.subtitle
                    missingMsisdnModelSubtitle = missingMsisdnModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (missingMsisdnModel != null) {
                    // read missingMsisdnModel.retryText
                    missingMsisdnModelRetryText = missingMsisdnModel.getRetryText();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (missingMsisdnModel != null) {
                    // read missingMsisdnModel.title
                    missingMsisdnModelTitle = missingMsisdnModel.getTitle();
                }
            }
        }
        // Listeners depend only on the model itself, so only bits 0 and 5 (mask 0x21) reattach
        // them; a null model removes both.
        if ((dirtyFlags & 0x21L) != 0) {
            this.accessWithoutSubscription.setOnClickListener(((missingMsisdnModel) == null) ? null : (mMissingMsisdnModelOnAccessWithoutSubscriptionClickAndroidViewViewOnClickListener == null) ? (mMissingMsisdnModelOnAccessWithoutSubscriptionClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(missingMsisdnModel) : mMissingMsisdnModelOnAccessWithoutSubscriptionClickAndroidViewViewOnClickListener.setValue(missingMsisdnModel));
            this.retry.setOnClickListener(((missingMsisdnModel) == null) ? null : (mMissingMsisdnModelOnRetryClickAndroidViewViewOnClickListener == null) ? (mMissingMsisdnModelOnRetryClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()).setValue(missingMsisdnModel) : mMissingMsisdnModelOnRetryClickAndroidViewViewOnClickListener.setValue(missingMsisdnModel));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, missingMsisdnModelBottomText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The retry view gets both a text here and a click listener above, each under its own
            // mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retry, missingMsisdnModelRetryText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, missingMsisdnModelSubtitle);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, missingMsisdnModelTitle);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel value) {
            this.value = value;
            // Returns null for a null model so the binding sets no listener, otherwise this
            // object.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the model's access-without-subscription handler.
            this.value.onAccessWithoutSubscriptionClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to onRetryClick for the retry view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): missingMsisdnModel
        flag 1 (0x2L): missingMsisdnModel.title
        flag 2 (0x4L): missingMsisdnModel.subtitle
        flag 3 (0x8L): missingMsisdnModel.retryText
        flag 4 (0x10L): missingMsisdnModel.bottomText
        flag 5 (0x20L): null
    flag mapping end*/
}
