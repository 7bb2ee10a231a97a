/*
 * Binds a RadioModel to a list row. The item's cover URL is loaded into the image view through
 * Picasso, its title goes into the text view, and a click on the root layout calls the item's
 * openRadio. Setting the item, or a whole-object change notification from it, sets bit 0x1 in a
 * dirty mask and asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings later
 * takes and clears the mask under the lock and writes to the views when either bit is present. The
 * click listener object is created once and reused on every later rebind.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRadioBindingImpl extends ItemRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    // listeners
    private OnClickListenerImpl mRadioItemOpenRadioAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root RelativeLayout, 1 the cover
        // ImageView, and 2 the title text view; the private constructor casts each slot by that
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is where the RadioModel is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags are cleared once each view has been captured into a field.
        this.cornice.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because a full rebind covers whatever
                // bits were pending.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than 241, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 241: radioItem
        if (241 == variableId) {
            setRadioItem((com.ixdevex.timmusic.presenter.radio.RadioModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRadioItem(@Nullable com.ixdevex.timmusic.presenter.radio.RadioModel RadioItem) {
        // Moves the observer in slot 0 to the new item, so that item's change notifications reach
        // onFieldChange.
        updateRegistration(0, RadioItem);
        this.mRadioItem = RadioItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through to false.
                return onChangeRadioItem((com.ixdevex.timmusic.presenter.radio.RadioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioItem(com.ixdevex.timmusic.presenter.radio.RadioModel RadioItem, int fieldId) {
        // 0: any property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed under the lock, so a change that arrives while views
            // are being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.radio.RadioModel radioItem = mRadioItem;
        java.lang.String radioItemCover = null;
        java.lang.String radioItemTitle = null;
        OnClickListenerImpl radioItemOpenRadioAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, cover, title and listener all stay null, so the views are
                // cleared and the row loses its click handler.
                if (radioItem != null) {
                    // read radioItem.cover
                    radioItemCover = radioItem.getCover();
                    // read radioItem.title
                    radioItemTitle = radioItem.getTitle();
                    // read radioItem::openRadio
                    radioItemOpenRadioAndroidViewView = (((mRadioItemOpenRadioAndroidViewViewOnClickListener == null) ? (mRadioItemOpenRadioAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRadioItemOpenRadioAndroidViewViewOnClickListener).setValue(radioItem));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 matches either a new item (0x1) or a full invalidation (0x2).
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cornice, radioItemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, radioItemTitle);
            this.root.setOnClickListener(radioItemOpenRadioAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.radio.RadioModel value;
        /**
         * Returns null for a null item, so the root gets no listener rather than one that would
         * call openRadio on null.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.radio.RadioModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item stored by the most recent setValue.
            this.value.openRadio(arg0); 
        }
    }
}
