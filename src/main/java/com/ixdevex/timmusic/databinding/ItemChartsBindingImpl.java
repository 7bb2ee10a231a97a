/*
 * Binds a PlaylistModel to a chart item: the title text, a circular cover and its visibility, and
 * a click listener on the root layout. setContent or a whole-object change notification sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings takes a snapshot of these bits and clears them.
 * All four view writes share the single mask 0x3, so any pending bit refreshes every view.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.model.PlaylistModel;

public class ItemChartsBindingImpl extends ItemChartsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id, so mapBindings locates all three views by tag.
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

    public ItemChartsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChartsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the cover and 2 the title, which differs from the
        // parameter order.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.utils.CircularNetworkImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.cover.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This runs the initial bind. With no model yet, the cover is GONE, the title is null and
        // the root has no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2, which the only mask 0x3 includes.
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
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false.
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.model.PlaylistModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable PlaylistModel Content) {
        // This registers the new model under local id 0 and drops the previous one's observation.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.ixdevex.timmusic.presenter.model.PlaylistModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.model.PlaylistModel Content, int fieldId) {
        // Only a whole-object notification is handled. A single-property change returns false, so
        // the views keep stale values until setContent runs or a fieldId 0 notification arrives.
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
            // Zeroing under the lock keeps bits set during this pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentDisplayImageViewGONEViewVISIBLE = 0;
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        android.text.SpannableString contentTitle = null;
        boolean contentDisplayImage = false;
        com.ixdevex.timmusic.presenter.model.PlaylistModel content = mContent;
        java.lang.String contentCoverUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model keeps the defaults: displayImage false (which becomes GONE), a null
                // title and URL, and no listener.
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
            if((dirtyFlags & 0x3L) != 0) {
                if(contentDisplayImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read content.displayImage ? View.VISIBLE : View.GONE
                contentDisplayImageViewGONEViewVISIBLE = ((contentDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.cover.setVisibility(contentDisplayImageViewGONEViewVISIBLE);
            // The image is loaded with the cover URL even when the cover is hidden, because all
            // writes share one mask.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadCircularImage(this.cover, contentCoverUrl);
            this.root.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }
    /**
     * This listener forwards clicks to onContentClick on the held model. It is attached only while
     * that model is non-null, because setValue returns null for null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.PlaylistModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.PlaylistModel value) {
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
