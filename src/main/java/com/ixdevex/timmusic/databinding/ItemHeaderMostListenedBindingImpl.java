/*
 * Binds a MostListenedHeaderModel to a header layout whose only dynamic part is the click handler
 * on the show-all songs text view. setContent, or an all-properties change on the model, sets bit
 * 0x1; invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, and if
 * either is set it installs a listener calling showAllSongsOfArtist, or clears it when the model
 * is null.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel;

public class ItemHeaderMostListenedBindingImpl extends ItemHeaderMostListenedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContentShowAllSongsOfArtistAndroidViewViewOnClickListener;

    public ItemHeaderMostListenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 the
        // show-all text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHeaderMostListenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, holds the content model.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            );
        this.artistSongsShowAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the listener is bound on the first pass even without content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to match the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the binding unchanged.
        if (49 == variableId) {
            setContent((MostListenedHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable MostListenedHeaderModel Content) {
        // Moves change observation to the new model so its notifications arrive at onFieldChange
        // with slot 0.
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
                return onChangeContent((MostListenedHeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(MostListenedHeaderModel Content, int fieldId) {
        // Only fieldId 0, meaning all properties changed, triggers a rebind, since the listener is
        // the only bound value.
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
            // Clearing under the lock lets a change made during binding set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel Content = mContent;
        android.view.View.OnClickListener ContentShowAllSongsOfArtistAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The listener object is created once and reused; a null model leaves the local
                // null.
                if (Content != null) {
                    // read content.showAllSongsOfArtist(view)
                    ContentShowAllSongsOfArtistAndroidViewViewOnClickListener = (((mContentShowAllSongsOfArtistAndroidViewViewOnClickListener == null) ? (mContentShowAllSongsOfArtistAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentShowAllSongsOfArtistAndroidViewViewOnClickListener).setValue(Content));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes the previous click handler.
            this.artistSongsShowAll.setOnClickListener(ContentShowAllSongsOfArtistAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.MostListenedHeaderModel value) {
            // Returning null for a null model keeps a listener without a target from being
            // installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while installed, which requires a non-null value.
            this.value.showAllSongsOfArtist(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content._all
        flag 1 (0x2L): null
    flag mapping end*/
}
