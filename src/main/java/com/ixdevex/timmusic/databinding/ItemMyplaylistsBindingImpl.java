/*
 * Concrete playlist-item binding that finds the four views in the inflated layout, observes the
 * PlaylistModel and copies its title, cover URL, image flag and click handler into the views. Two
 * dirty bits drive it: 1 for a new or changed model and 2 for a full invalidation. Setters and
 * change callbacks set bits and request a rebind. executeBindings takes and clears the bits under
 * the lock, then writes every view when either bit is set. OnClickListenerImpl forwards clicks on
 * the inner container to the model.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemMyplaylistsBindingImpl extends ItemMyplaylistsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    /**
     * Pending bits, guarded by this object's lock. The constructor's invalidateAll replaces the
     * all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMyplaylistsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots as the casts below use them: 0 root, 1 innerContainer, 2
        // cover, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMyplaylistsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[1],
                (TimMusicTextView) bindings[3]);
        this.cover.setTag(null);
        this.innerContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are written even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is this binding's id for content; any other id is refused with false.
        if (49 == variableId) {
            setContent((PlaylistModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable PlaylistModel Content) {
        // Moves observation slot 0 to the new model, so that model's change notifications arrive
        // in onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((PlaylistModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(PlaylistModel object, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and trigger no rewrite.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change that arrives during
            // the writes below sets fresh bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentCoverUrl = null;
        int contentIsDisplayImageViewVISIBLEViewGONE = 0;
        SpannableString contentTitle = null;
        com.ixdevex.timmusic.presenter.model.PlaylistModel content = mContent;
        OnClickListenerImpl androidViewViewOnClickListenerMath = null;
        boolean contentIsDisplayImage = false;

        // Mask 3 covers both bits, so a new model or invalidateAll rebuilds everything. With a
        // null model the defaults stand: null title and URL, no listener, and the cover set to
        // GONE.
        if ((dirtyFlags & 3) != 0) {


            if (content != null) {
                // read content.displayImage
                contentIsDisplayImage = content.isDisplayImage();
                // read content::onContentClick
                androidViewViewOnClickListenerMath = ((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content);
                // read content.coverUrl
                contentCoverUrl = content.getCoverUrl();
                // read content.title
                contentTitle = content.getTitle();
            }
            if ((dirtyFlags & 3) != 0) {
                if (contentIsDisplayImage) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            // read content.displayImage ? View.VISIBLE : View.GONE
            contentIsDisplayImageViewVISIBLEViewGONE = ((contentIsDisplayImage) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 3) != 0) {

            this.cover.setVisibility(contentIsDisplayImageViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            // A null listener from a null model clears the handler left by an earlier model.
            this.innerContainer.setOnClickListener(androidViewViewOnClickListenerMath);
            TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PlaylistModel value;

        public OnClickListenerImpl setValue(PlaylistModel value) {
            this.value = value;
            // Returning null for a null model lets the binding unset the click listener, while
            // this one cached instance is reused across passes.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onContentClick(view);
        }
    }
}
