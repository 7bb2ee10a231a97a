/*
 * Binds a PlaylistModel to a genre playlist row. setContent observes the model in slot 0, sets bit
 * 0x1 and requests a rebind, and onFieldChange sets the same bit on a whole-model change.
 * executeBindings snapshots the bits, reads every model property once, derives a visibility for
 * cover, options, author and description, then applies text, image, visibility and two click
 * listeners. The root click and the options click each forward to a separate model method through
 * a reused listener object.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGenrePlaylistBindingImpl extends ItemGenrePlaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners for content::onContentClick and content::onMenuClick, reused across bindings
    @Nullable
    private ItemGenrePlaylistBindingImpl.OnClickListenerImpl contentClickListener;
    @Nullable
    private ItemGenrePlaylistBindingImpl.MenuClickListener menuClickListener;

    public ItemGenrePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots: 0 root, 1 cover, 2 options, 3 title, 4 author, 5 track count,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGenrePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: author is slot
        // 4, cover 1, options 2, track count 5, title 3.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.author.setTag(null);
        this.cover.setTag(null);
        this.icoOptions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numTracks.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first bind; with no model every optional view becomes GONE and no click
        // listeners are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the invalidate-all bit, which the 0x3 mask in
            // executeBindings treats like a content change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the only accepted variable id; a different id returns false and the model stays
        // unchanged.
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.model.PlaylistModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.model.PlaylistModel content) {
        // Observing the model in slot 0 routes its change notices to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, content);
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((com.ixdevex.timmusic.presenter.model.PlaylistModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(com.ixdevex.timmusic.presenter.model.PlaylistModel content, int fieldId) {
        // Only a whole-object notice (fieldId 0) forces a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so setters running during the bind set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentIsDisplayImageContentIsDisplayImageViewVISIBLEViewGONE = 0;
        android.text.SpannableString contentTitle = null;
        java.lang.String contentCoverUrl = null;
        boolean contentIsDisplayMenu = false;
        int contentIsDisplayMenuContentIsDisplayMenuViewVISIBLEViewGONE = 0;
        java.lang.String contentDescription = null;
        android.view.View.OnClickListener contentOnContentClickAndroidViewViewOnClickListener = null;
        android.text.SpannableString contentArtist = null;
        int contentDescriptionVisibility = 0;
        com.ixdevex.timmusic.presenter.model.PlaylistModel content = mContent;
        boolean contentIsDisplayImage = false;
        boolean contentHasDescription = false;
        android.view.View.OnClickListener contentOnMenuClickAndroidViewViewOnClickListener = null;
        int contentArtistVisibility = 0;
        boolean contentHasArtist = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves every local at its default: null texts and URL, false flags,
                // so cover, options, author and track count all become GONE and both click
                // handlers are cleared.
                if (content != null) {
                    // read content::onContentClick
                    if (contentClickListener == null) {
                        contentClickListener = new ItemGenrePlaylistBindingImpl.OnClickListenerImpl();
                    }
                    contentOnContentClickAndroidViewViewOnClickListener = contentClickListener.setValue(content);
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content::onMenuClick
                    if (menuClickListener == null) {
                        menuClickListener = new ItemGenrePlaylistBindingImpl.MenuClickListener();
                    }
                    // A second, separate listener object serves the options button; both listeners
                    // are reused across binds.
                    contentOnMenuClickAndroidViewViewOnClickListener = menuClickListener.setValue(content);
                    // read content.artist
                    contentArtist = content.getArtist();
                    // read content.isDisplayImage
                    contentIsDisplayImage = content.isDisplayImage();
                    // read content.isDisplayMenu
                    contentIsDisplayMenu = content.isDisplayMenu();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.description
                    contentDescription = content.getDescription();
                }
                    // The extra bits set from here on record on the local copy which branch each
                    // condition took; the final apply step tests only mask 0x3.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(contentIsDisplayImage) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(contentIsDisplayMenu) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read content.isDisplayImage ? View.VISIBLE : View.GONE
                        contentIsDisplayImageContentIsDisplayImageViewVISIBLEViewGONE = ((contentIsDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read content.isDisplayMenu ? View.VISIBLE : View.GONE
                        contentIsDisplayMenuContentIsDisplayMenuViewVISIBLEViewGONE = ((contentIsDisplayMenu) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read content.artist != null
                contentHasArtist = contentArtist != null;
                // read content.description != null
                contentHasDescription = contentDescription != null;
                    if((dirtyFlags & 0x3L) != 0) {
                        if(contentHasArtist) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(contentHasDescription) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                        // read content.artist != null ? View.VISIBLE : View.GONE
                        contentArtistVisibility = ((contentHasArtist) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read content.description != null ? View.VISIBLE : View.GONE
                        contentDescriptionVisibility = ((contentHasDescription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view is updated whenever any bit in 0x3 is set; there are no per-view checks.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, contentArtist);
            this.author.setVisibility(contentArtistVisibility);
            this.cover.setVisibility(contentIsDisplayImageContentIsDisplayImageViewVISIBLEViewGONE);
            // The cover URL is passed to the loader even when the cover has just been set to GONE.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            // The options button gets the menu listener, or null when there is no model, removing
            // its click handler.
            this.icoOptions.setOnClickListener(contentOnMenuClickAndroidViewViewOnClickListener);
            this.icoOptions.setVisibility(contentIsDisplayMenuContentIsDisplayMenuViewVISIBLEViewGONE);
            this.mboundView0.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            // The track-count view shows the model's description and is hidden when that
            // description is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numTracks, contentDescription);
            this.numTracks.setVisibility(contentDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
    }

    // forwards clicks to PlaylistModel.onMenuClick
    public static class MenuClickListener implements android.view.View.OnClickListener {
        private com.ixdevex.timmusic.presenter.model.PlaylistModel value;
        public MenuClickListener setValue(com.ixdevex.timmusic.presenter.model.PlaylistModel value) {
            this.value = value;
                // Returns null for a null model, so the options button ends up with no click
                // handler.
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reachable only once setValue has stored a non-null model, since only then is this
            // listener installed.
            this.value.onMenuClick(arg0); 
        }
    }
    // forwards clicks to PlaylistModel.onContentClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixdevex.timmusic.presenter.model.PlaylistModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.PlaylistModel value) {
            this.value = value;
                // Same rule as the menu listener: a null model means no handler on the root.
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the row's root click, with the clicked view, to the playlist model.
            this.value.onContentClick(arg0); 
        }
    }
    // dirty flags: 0x1L content, 0x2L invalidate all
    private  long mDirtyFlags = -1L;
}
