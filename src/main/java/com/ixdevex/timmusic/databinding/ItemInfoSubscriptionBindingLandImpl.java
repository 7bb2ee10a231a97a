/*
 * A second implementation of ItemInfoSubscriptionBinding, with the same wiring as
 * ItemInfoSubscriptionBindingImpl. setDataItem observes a SubscriptionDataItem. Property changes
 * become dirty bits. executeBindings pushes the icon resource id and the text into their views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoViewModel;

public class ItemInfoSubscriptionBindingLandImpl extends ItemInfoSubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 stands for the whole item, 0x2 and 0x4 for two single properties, 0x8 for invalidateAll;
     * the initial -1 keeps the binding pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;

    public ItemInfoSubscriptionBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array holds the root layout at 0, the icon at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoSubscriptionBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        // The root and text views are held here because the base class exposes only the icon.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is overwritten, not ORed; 0x8 falls inside both 0xb and 0xd, so the
                // next pass rewrites the icon and the text.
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
        // Ids other than 58 are rejected with false, so callers can tell that this layout lacks
        // that variable.
        if (58 == variableId) {
            setDataItem((SubscriptionInfoViewModel.SubscriptionDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataItem(@Nullable SubscriptionInfoViewModel.SubscriptionDataItem DataItem) {
        // Replaces the observer on slot 0 with one for the new item before storing it and flagging
        // 0x1.
        updateRegistration(0, DataItem);
        this.mDataItem = DataItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataItem((SubscriptionInfoViewModel.SubscriptionDataItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataItem(SubscriptionInfoViewModel.SubscriptionDataItem DataItem, int fieldId) {
        // A whole-object change (id 0) dirties both views; id 108 marks only the icon via 0x2, id
        // 345 only the text via 0x4; unknown ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags atomically keeps a concurrent change from being wiped
            // out by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataItemIcoResId = 0;
        SubscriptionInfoViewModel.SubscriptionDataItem dataItem = mDataItem;
        java.lang.String dataItemText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a lone id-108 change gives flags 0x2, which passes 0xb but fails 0xd, so
            // only the icon is reread; with no item it becomes 0.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read dataItem.icoResId
                    dataItemIcoResId = ((dataItem) != null) ? dataItem.getIcoResId() : 0;
            }
            // Text is reread only for 0x1, 0x4 or 0x8 and falls back to null when there is no
            // item.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read dataItem.text
                    dataItemText = ((dataItem) != null) ? dataItem.getText() : null;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setImageResource(this.icon, dataItemIcoResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataItemText);
        }
    }
}
