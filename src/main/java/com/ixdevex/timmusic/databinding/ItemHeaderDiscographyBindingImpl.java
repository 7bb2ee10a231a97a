/*
 * Binds a DiscographyHeaderModel to a header layout whose only dynamic part is the click handler
 * on the show-all text view. setContent, or an all-properties change on the model, sets bit 0x1;
 * invalidateAll sets 0x2. executeBindings reads and clears these bits, and if either is set it
 * installs a listener that calls the model's showAllReleasesOfArtist, or removes the listener when
 * no model is bound.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel;

public class ItemHeaderDiscographyBindingImpl extends ItemHeaderDiscographyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContentShowAllReleasesOfArtistAndroidViewViewOnClickListener;

    public ItemHeaderDiscographyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 the
        // show-all text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderDiscographyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the content model.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            );
        this.artistDiscographyShowall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds the listener even before content is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (49 == variableId) {
            setContent((DiscographyHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable DiscographyHeaderModel Content) {
        // Moves observation from the previous model to this one, so its change notifications reach
        // onFieldChange with slot 0.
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
                return onChangeContent((DiscographyHeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(DiscographyHeaderModel Content, int fieldId) {
        // Only fieldId 0, meaning all properties changed, matters here, because the listener is
        // the only bound value; other ids return false.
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
            // Taking and clearing the bits under the lock lets changes made during binding queue a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel Content = mContent;
        android.view.View.OnClickListener ContentShowAllReleasesOfArtistAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The listener object is created once and reused; a null model leaves the local
                // null.
                if (Content != null) {
                    // read content.showAllReleasesOfArtist(view)
                    ContentShowAllReleasesOfArtistAndroidViewViewOnClickListener = (((mContentShowAllReleasesOfArtistAndroidViewViewOnClickListener == null) ? (mContentShowAllReleasesOfArtistAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentShowAllReleasesOfArtistAndroidViewViewOnClickListener).setValue(Content));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears any earlier click handler on the show-all view.
            this.artistDiscographyShowall.setOnClickListener(ContentShowAllReleasesOfArtistAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.DiscographyHeaderModel value) {
            // Returns null for a null model, so a stale handler is never installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while installed, which requires a non-null value.
            this.value.showAllReleasesOfArtist(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content._all
        flag 1 (0x2L): null
    flag mapping end*/
}
