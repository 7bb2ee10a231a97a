/*
 * Binds a ContentViewModel to an artist tile: the name text, a circular cover and its visibility,
 * the tile's click listener, and a selection checkbox's visibility. setContent and change
 * notifications set bits in mDirtyFlags and request a rebind: 0x1 marks a new or wholly changed
 * model, 0x2 a single property change, and 0x4 a full invalidation. executeBindings takes a
 * snapshot of these bits and clears them. Mask 0x5 covers the text, the image and the click
 * listener, while mask 0x7 also covers the checkbox. As a result, a 0x2 change rewrites only the
 * checkbox.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;

public class ItemArtistsBindingImpl extends ItemArtistsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id, so mapBindings finds all four views through their tags.
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

    public ItemArtistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemArtistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices do not follow the parameter order: index 0 is the root frame, 1 the
        // cover, 2 the name text and 3 the checkbox.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.artistName.setTag(null);
        this.checkboxSelectionAvailable.setTag(null);
        this.cover.setTag(null);
        this.rootArtist.setTag(null);
        setRootTag(root);
        // This runs the initial full bind. With no model yet, the cover and checkbox are GONE, the
        // name is null and no click listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x4, which both masks include.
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
        // Only variable id 49 is accepted; any other id returns false.
        if (49 == variableId) {
            setContent((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable ContentViewModel Content) {
        // This moves observation to the new model under local id 0, so its notifications reach
        // onChangeContent.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new model, including null, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ContentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are binding property ids; 0 means all properties changed
    private boolean onChangeContent(ContentViewModel Content, int fieldId) {
        // fieldId 160 sets 0x2, which appears only in the 0x7 mask. Any other specific property
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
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
            // The snapshot is taken under the lock, so bits set during this pass survive for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentDisplayImageViewGONEViewVISIBLE = 0;
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        android.text.SpannableString contentTitle = null;
        boolean contentDisplayImage = false;
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
        java.lang.String contentCoverUrl = null;
        boolean contentMultipleSelectionVisible = false;
        int contentMultipleSelectionVisibleViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The title, cover URL, displayImage and click listener are read together because they
            // share mask 0x5.
            if ((dirtyFlags & 0x5L) != 0) {

                if (content != null) {
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.title
                    contentTitle = content.getTitle();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(contentDisplayImage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read content.displayImage ? View.VISIBLE : View.GONE
                contentDisplayImageViewGONEViewVISIBLE = ((contentDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This read sits outside the 0x5 check, so it runs on any dirty bit. Example: fieldId
            // 160 yields 0x2, and 0x2 & 0x5 is 0, so only this read and the checkbox write
            // execute.
            if(content != null) {
                // read content.multipleSelectionVisible
                contentMultipleSelectionVisible = content.isMultipleSelectionVisible();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(contentMultipleSelectionVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read content.multipleSelectionVisible ? View.VISIBLE : View.GONE
                contentMultipleSelectionVisibleViewGONEViewVISIBLE = ((contentMultipleSelectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.cover.setVisibility(contentDisplayImageViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistName, contentTitle);
            // The cover URL is loaded even when displayImage hides the cover, because both writes
            // share one mask.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadCircularImageWithPicasso(this.cover, contentCoverUrl, R.drawable.cantanti_uomo_donna_circle);
            // A null model leaves the local listener null, which removes the tile's click handler.
            this.rootArtist.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkboxSelectionAvailable.setVisibility(contentMultipleSelectionVisibleViewGONEViewVISIBLE);
        }
    }
    /**
     * This listener forwards clicks to onContentClick on the held model. It is attached only while
     * that model is non-null, because setValue returns null for null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ContentViewModel value;
        public OnClickListenerImpl setValue(ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
