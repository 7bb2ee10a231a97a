/*
 * Binds a TodayItem to a clickable RelativeLayout row that holds one text view. The item's title
 * and text color go to that text view, and its onTodayItemClick handler becomes the row's click
 * listener. Changes set bits in mDirtyFlags. executeBindings copies and clears those bits, then
 * reapplies only the parts whose bits are set. The click listener object is created once and
 * reused, and each rebind only swaps the item it calls.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTodayitemsBindingImpl extends ItemTodayitemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    // listeners
    private OnClickListenerImpl mItemOnTodayItemClickAndroidViewViewOnClickListener;

    public ItemTodayitemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTodayitemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xb, 0xd and 0x9 masks, so title, color and click listener are
                // all reapplied on the next pass.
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
        // 115 is the generated id of the item variable; other ids return false.
        if (115 == variableId) {
            setItem((com.ixdevex.timmusic.presenter.model.TodayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixdevex.timmusic.presenter.model.TodayItem Item) {
        // Moves observation in slot 0 to the new item so that its property notifications arrive
        // through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixdevex.timmusic.presenter.model.TodayItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixdevex.timmusic.presenter.model.TodayItem Item, int fieldId) {
        // Field id 0 marks the whole item dirty; 352 sets the title bit 0x2 and 348 sets the
        // text-color bit 0x4, following the flag mapping below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 348) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemTitle = null;
        // Stays 0 when item is null, and that 0 is then passed to the color adapter.
        int androidGraphicsColorItemTextColor = 0;
        android.view.View.OnClickListener itemOnTodayItemClickAndroidViewViewOnClickListener = null;
        com.ixdevex.timmusic.presenter.model.TodayItem item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xbL) != 0)) {
                    if (item != null) {
                        // read item.title
                        javaLangStringItemTitle = item.getTitle();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (item != null) {
                        // read item.textColor
                        androidGraphicsColorItemTextColor = item.getTextColor();
                    }
            }
            // 0x9 holds only the whole-item bit and the invalidate bit, so a title or color change
            // alone keeps the current listener; for example, flags 0x4 give 0x4 & 0x9 = 0.
            if (((dirtyFlags & 0x9L) != 0)) {



                    if (item != null) {
                        // read (item)::onTodayItemClick
                        itemOnTodayItemClickAndroidViewViewOnClickListener = (((mItemOnTodayItemClickAndroidViewViewOnClickListener == null) ? (mItemOnTodayItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnTodayItemClickAndroidViewViewOnClickListener).setValue(item));
                    }
            }
        }
        // With a null item the listener variable above stays null, so the row's click listener is
        // cleared.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(itemOnTodayItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringItemTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The color goes through the app's own adapter rather than a stock TextView adapter.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setTextColor(this.mboundView2, androidGraphicsColorItemTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.TodayItem value;
        @Override
        public void onClick(android.view.View view) {
            // Delegates to the item stored by the last setValue call.
            this.value.onTodayItemClick(view); 
        }
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.TodayItem value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener rather than one
            // that would call a method on null.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item._all
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.textColor
        flag 3 (0x8L): null
    flag mapping end*/
}
