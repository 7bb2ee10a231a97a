/*
 * Binds a PlaylistModel onto the horizontal playlist item with dirty bits: 0x1 marks a content
 * change or set and 0x2 a full invalidation. executeBindings takes and clears the bits under the
 * lock, reads title, cover URL, track count, offline and commented state from the model, and then
 * writes them to the views. The model is observed in slot 0, and root clicks are forwarded to it
 * by one reused OnClickListenerImpl.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHorizontalPlaylistsBindingImpl extends ItemHorizontalPlaylistsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    private ItemHorizontalPlaylistsBindingImpl.OnClickListenerImpl mContentClickListener;

    public ItemHorizontalPlaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six bound views, five of them exposed by the superclass and one kept
        // by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalPlaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array index 0 is rootPlaylist, 1 the cover, 2 the title, 3 the track count and 4 the
        // commented text, and one local slot is reserved for the model.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.commented.setTag(null);
        this.cover.setTag(null);
        // Index 5 has no field in the superclass, so this class keeps its own reference;
        // executeBindings shows it only for offline playlists.
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.playlistNumtracks.setTag(null);
        this.playlistTitle.setTag(null);
        this.rootPlaylist.setTag(null);
        setRootTag(root);
        // Forces an initial full bind, so the item starts with markers GONE, no text and no
        // listener until content arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings treats as
                // a full refresh.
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
        // Only id 49 is handled, by setContent; other ids return false.
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.model.PlaylistModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.model.PlaylistModel Content) {
        // Moves observation in slot 0 to the new model, or drops it for null, so changes on a
        // replaced model no longer trigger rebinds.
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
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.model.PlaylistModel Content, int fieldId) {
        // Only fieldId 0 marks the content dirty; other property ids are ignored here.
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
        // Copy and clear under the lock keeps bits set by concurrent setters for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString contentTitle = null;
        int contentCommentedCommentedViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.model.PlaylistModel content = mContent;
        java.lang.String contentCoverUrl = null;
        java.lang.String contentTracksNumber = null;
        ItemHorizontalPlaylistsBindingImpl.OnClickListenerImpl contentOnContentClick = null;
        boolean contentOfflineMboundView5VISIBLEMboundView5GONE = false;
        boolean contentCommented = false;
        boolean contentOfflineImageViewVISIBLEViewGONE = false;
        int contentOfflineMboundView5VISIBLEMboundView5GONE1 = 0;

        // Either bit 0x1 or 0x2 needs all values recomputed. Example: setContent sets 0x1, and 0x1
        // & 0x3 = 0x1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {


                // Null content leaves the defaults: false flags hide both markers, and title,
                // count, cover URL and listener stay null.
                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.tracksNumber
                    contentTracksNumber = content.getTracksNumber();
                    // read content::onContentClick
                    contentOnContentClick = (((mContentClickListener == null) ? (mContentClickListener = new ItemHorizontalPlaylistsBindingImpl.OnClickListenerImpl()) : mContentClickListener).setValue(content));
                    // read content.offline
                    contentOfflineImageViewVISIBLEViewGONE = content.isOffline();
                    // read content.commented
                    contentCommented = content.isCommented();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentOfflineImageViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentCommented) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read content.offline ? View.VISIBLE : View.GONE
            contentOfflineMboundView5VISIBLEMboundView5GONE = contentOfflineImageViewVISIBLEViewGONE;
            // isOffline() true gives VISIBLE for the offline view; false or null content gives
            // GONE.
            contentOfflineMboundView5VISIBLEMboundView5GONE1 = (contentOfflineMboundView5VISIBLEMboundView5GONE) ? (View.VISIBLE) : (View.GONE);
            // read content.commented ? View.VISIBLE : View.GONE
            contentCommentedCommentedViewVISIBLEViewGONE = contentCommented ? View.VISIBLE : View.GONE;
        }
        // Views are written only in passes with bit 0x1 or 0x2, so a pass without them changes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // The commented marker is VISIBLE only when isCommented() is true.
            this.commented.setVisibility(contentCommentedCommentedViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            this.mboundView5.setVisibility(contentOfflineMboundView5VISIBLEMboundView5GONE1);
            // The track count comes from the model already as a String and is shown unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistNumtracks, contentTracksNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistTitle, contentTitle);
            // A null listener clears any click handler left by an earlier model.
            this.rootPlaylist.setOnClickListener(contentOnContentClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.PlaylistModel value;
        /**
         * Returns null for a null model so the root gets no listener; otherwise it returns this
         * reused instance.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.PlaylistModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model stored by the latest bind.
            this.value.onContentClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
