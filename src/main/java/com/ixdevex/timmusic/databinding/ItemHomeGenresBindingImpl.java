/*
 * Binds a ContentViewModel and an isHomePage flag onto the genre item through dirty bits: 0x1 for
 * the content, 0x2 for the flag and 0x4 for full invalidation. executeBindings takes and clears
 * the bits under the lock, then runs two independent groups. Content bits refresh the cover, icon,
 * title and click listener, while flag bits recompute the root's top margin. The model is observed
 * in slot 0, and root clicks reach it through one reused OnClickListenerImpl.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class ItemHomeGenresBindingImpl extends ItemHomeGenresBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private com.ixdevex.timmusic.databinding.ItemHomeGenresBindingImpl.OnClickListenerImpl mContentClickListener;

    public ItemHomeGenresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four bound views by binding index; no included layouts or
        // id-only views exist here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeGenresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array index 0 is the root, 1 the cover, 2 the genre icon and 3 the title, and one local
        // slot is reserved for observing the content model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.cover.setTag(null);
        this.genreIcon.setTag(null);
        this.playlistTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so the margin is applied and the content views start empty even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and the 0x6 masks, so a full invalidation refreshes
                // both the content views and the margin.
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
        // Id 113 feeds the isHomePage flag and id 49 the content; any other id returns false.
        if (113 == variableId) {
            setIsHomePage((boolean) variable);
        }
        else if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setContent, this registers no observer, because a boolean cannot report changes; only
     * this setter marks bit 0x2.
     */
    public void setIsHomePage(boolean IsHomePage) {
        this.mIsHomePage = IsHomePage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setContent(@Nullable com.ixdevex.timmusic.presenter.ContentViewModel Content) {
        // Moves observation in slot 0 to the new model, or drops it for null, so the old model's
        // notices stop marking this binding dirty.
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
                return onChangeContent((com.ixdevex.timmusic.presenter.ContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.ContentViewModel Content, int fieldId) {
        // Only fieldId 0 marks the content dirty; notices under other property ids are ignored.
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
        // Snapshot and clear under the lock, so setters that run during binding leave their bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentDisplayImageViewVISIBLEViewGONE = 0;
        int isHomePageDimenHomePlaylistMarginTopDimenPlaylistMarginTopbottom = 0;
        boolean isHomePage = mIsHomePage;
        float isHomePageDimenHomePlaylistMarginTopDimenPlaylistMarginTopbottom1 = 0;
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
        com.ixdevex.timmusic.databinding.ItemHomeGenresBindingImpl.OnClickListenerImpl contentOnContentClick = null;
        boolean contentDisplayImage = false;
        java.lang.String contentCoverUrl = null;
        boolean iconURLNotNull = false;
        int iconURLImageViewVISIBLEViewGONE = 0;
        java.lang.String iconURL = null;
        android.text.SpannableString contentTitle = null;

        // Runs for flag changes (0x2) or full invalidation (0x4). It picks
        // home_playlist_margin_top on the home page or playlist_margin_topbottom elsewhere, then
        // resolves the dimension to a float pixel size through the root's resources. Example: only
        // setIsHomePage(false) since the last pass gives 0x2, and 0x2 & 0x6 = 0x2 recomputes the
        // margin, while 0x2 & 0x5 = 0 skips the content work.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if(isHomePage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read isHomePage ? @dimen/home_playlist_margin_top : @dimen/playlist_margin_topbottom
            isHomePageDimenHomePlaylistMarginTopDimenPlaylistMarginTopbottom = isHomePage ? R.dimen.home_playlist_margin_top : R.dimen.playlist_margin_topbottom;
            // read isHomePage ? @dimen/home_playlist_margin_top : @dimen/playlist_margin_topbottom
            isHomePageDimenHomePlaylistMarginTopDimenPlaylistMarginTopbottom1 = this.root.getResources().getDimension(isHomePageDimenHomePlaylistMarginTopDimenPlaylistMarginTopbottom);
        }
        // Runs for content changes (0x1) or full invalidation (0x4); a flag-only change does not
        // touch these views.
        if ((dirtyFlags & 0x5L) != 0) {


                // With null content the defaults hide the cover and icon and clear the title and
                // click listener.
                if (content != null) {
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content::onContentClick
                    contentOnContentClick = (((mContentClickListener == null) ? (mContentClickListener = new com.ixdevex.timmusic.databinding.ItemHomeGenresBindingImpl.OnClickListenerImpl()) : mContentClickListener).setValue(content));
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.icon
                    iconURL = content.getIcon();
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
            contentDisplayImageViewVISIBLEViewGONE = contentDisplayImage ? View.VISIBLE : View.GONE;
            // read iconURL != null
            iconURLNotNull = (iconURL) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(iconURLNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read iconURL != null ? View.VISIBLE : View.GONE
            iconURLImageViewVISIBLEViewGONE = iconURLNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cover.setVisibility(contentDisplayImageViewVISIBLEViewGONE);
            // Unlike the square item, the cover load passes no placeholder drawable.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            // The genre icon is shown only when getIcon() returns a non-null URL.
            this.genreIcon.setVisibility(iconURLImageViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.genreIcon, iconURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistTitle, contentTitle);
            this.root.setOnClickListener(contentOnContentClick);
        }
        // The margin is written only in passes that included bit 0x2 or 0x4, so a content-only
        // change leaves the current margin alone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setHomeSectionItemListMarginTop(this.root, isHomePageDimenHomePlaylistMarginTopDimenPlaylistMarginTopbottom1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        /**
         * Returns null for a null model, so the root loses its click listener; otherwise it
         * returns this shared instance.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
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
