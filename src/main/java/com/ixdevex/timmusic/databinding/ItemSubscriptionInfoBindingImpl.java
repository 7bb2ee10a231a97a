/*
 * Binds a SettingsSubscriptionInfoModel to a header and a body text view inside a LinearLayout
 * row. Setters and field-change callbacks only set bits in mDirtyFlags under a lock and then ask
 * for a rebind. executeBindings later takes a copy of those bits, clears them, reads only the
 * getters whose bits are set and writes the strings into the two text views. The model sits in
 * observable slot 0, so its property notifications reach onFieldChange and mark only the header or
 * the body as stale.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSubscriptionInfoBindingImpl extends ItemSubscriptionInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views of the inflated tree into an array; there
        // are no included layouts and no id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the model; array index 2 is the body view and index
        // 1 the header view, in the order the parent constructor takes them.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsSubscriptionInfoBody.setTag(null);
        this.settingsSubscriptionInfoHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is inside both the 0xb and 0xd masks used in executeBindings, so this one
                // bit forces both texts to be rewritten.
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
        // 337 is the generated id of the subsctiption variable; any other id returns false because
        // this layout has no such variable.
        if (337 == variableId) {
            setSubsctiption((com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubsctiption(@Nullable com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel Subsctiption) {
        // Moves the slot 0 observer from the old model to the new one, so notifications from the
        // old model stop causing rebinds.
        updateRegistration(0, Subsctiption);
        this.mSubsctiption = Subsctiption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(337);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubsctiption((com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubsctiption(com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel Subsctiption, int fieldId) {
        // Field id 0 means every property changed and sets the whole-object bit 0x1; 102 sets 0x2
        // and 27 sets 0x4, the header and body bits in the flag mapping below. Unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringSubsctiptionHeader = null;
        java.lang.String javaLangStringSubsctiptionBody = null;
        com.ixdevex.timmusic.presenter.subscription.SettingsSubscriptionInfoModel subsctiption = mSubsctiption;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers bits 0, 1 and 3 for the header, and 0xd covers bits 0, 2 and 3 for the
            // body. For a header-only change of 0x2, 0x2 & 0xb is nonzero and 0x2 & 0xd is zero,
            // so only getHeader runs.
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (subsctiption != null) {
                        // read subsctiption.header
                        javaLangStringSubsctiptionHeader = subsctiption.getHeader();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (subsctiption != null) {
                        // read subsctiption.body
                        javaLangStringSubsctiptionBody = subsctiption.getBody();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSubscriptionInfoBody, javaLangStringSubsctiptionBody);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsSubscriptionInfoHeader, javaLangStringSubsctiptionHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subsctiption._all
        flag 1 (0x2L): subsctiption.header
        flag 2 (0x4L): subsctiption.body
        flag 3 (0x8L): null
    flag mapping end*/
}
