/*
 * Binds a SubscriptionDataItem to an info row, sending its icon resource id to the image view and
 * its text to the text view. setDataItem registers the item for property changes. onChangeDataItem
 * maps each change to a dirty bit. executeBindings consumes the bits under the lock and updates
 * only the view each bit affects.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.subscription.SubscriptionInfoViewModel;

public class ItemInfoSubscriptionBindingImpl extends ItemInfoSubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 whole item, 0x2 and 0x4 single item properties, 0x8 full invalidation; -1 marks
     * everything pending until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;

    public ItemInfoSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the root layout, 1 the icon, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        // The root and text view have no field in the base class, so this class keeps its own
        // references.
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
                // 0x8 lies in both masks, 0xb and 0xd, so a full invalidation refreshes both the
                // icon and the text.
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
        // Only variable id 58 is accepted; any other id returns false.
        if (58 == variableId) {
            setDataItem((SubscriptionInfoViewModel.SubscriptionDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataItem(@Nullable SubscriptionInfoViewModel.SubscriptionDataItem DataItem) {
        // Slot 0 now observes the new item, so its property changes reach onFieldChange.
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
        // Id 0 dirties both views via 0x1; id 108 sets 0x2, read only by the icon mask 0xb; id 345
        // sets 0x4, read only by the text mask 0xd; other ids return false.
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
            // Clearing inside the lock lets changes made during the pass schedule a new rebind
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataItemIcoResId = 0;
        SubscriptionInfoViewModel.SubscriptionDataItem dataItem = mDataItem;
        java.lang.String dataItemText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8; e.g. a lone id-345 change gives 0x4 & 0xb = 0, so the icon
            // is neither read nor reset; a null item yields resource id 0.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read dataItem.icoResId
                    dataItemIcoResId = ((dataItem) != null) ? dataItem.getIcoResId() : 0;
            }
            // 0xd is 0x1 | 0x4 | 0x8; a null item yields null text, which is still written to the
            // view.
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
