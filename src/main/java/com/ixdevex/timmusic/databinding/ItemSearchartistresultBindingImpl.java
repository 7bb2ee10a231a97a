/*
 * Binds a MediaContent to an artist search row. Cover visibility follows displayImage, the cover
 * URL is loaded as a circular image through Picasso together with a fixed drawable resource, the
 * title goes into the title view, and a click on the root RelativeLayout calls onContentClick. The
 * content is not observed: setContent registers no listener and onFieldChange always returns
 * false. The views therefore refresh only when setContent or invalidateAll is called. Bit 0x1
 * marks new content and bit 0x2 a full invalidation.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.MediaContent;

public class ItemSearchartistresultBindingImpl extends ItemSearchartistresultBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemSearchartistresultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by index: 0 is the root RelativeLayout, 1 the cover, and 2 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchartistresultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered for this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.cover.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings acts on 0x3, so either bit
                // rebinds every view.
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
        // 49: content
        if (49 == variableId) {
            setContent((MediaContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable MediaContent Content) {
        // There is no updateRegistration here, so later changes inside the same MediaContent reach
        // the views only if setContent is called again.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock lets a setContent during the pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        boolean contentDisplayImage = false;
        java.lang.String contentCoverUrl = null;
        android.text.SpannableString contentTitle = null;
        int coverAndroidVisibilityVisibleGone = 0;
        com.ixdevex.timmusic.presenter.model.MediaContent content = mContent;
        OnClickListenerImpl contentOnContentClickAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null content, displayImage stays false so the cover is GONE, while the URL,
                // title and listener stay null.
                if (content != null) {
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content::onContentClick
                    contentOnContentClickAndroidViewView = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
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
                coverAndroidVisibilityVisibleGone = ((contentDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.cover.setVisibility(coverAndroidVisibilityVisibleGone);
            // The image load runs whenever the mask matches, even when the cover has just been set
            // to GONE.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadCircularImageWithPicasso(this.cover, contentCoverUrl, R.drawable.cantanti_uomo_donna_circle);
            // A null listener, from null content, removes click handling from the row.
            this.mboundView0.setOnClickListener(contentOnContentClickAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.MediaContent value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.MediaContent value) {
            this.value = value;
            // Returns null for null content, so the row gets no listener that would call
            // onContentClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the content stored by the latest setValue.
            this.value.onContentClick(arg0); 
        }
    }
}
