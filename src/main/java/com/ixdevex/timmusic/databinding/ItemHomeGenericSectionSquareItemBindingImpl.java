/*
 * Binds a ContentViewModel onto the square home item by recording changed inputs as bits in
 * mDirtyFlags, asking ViewDataBinding for a rebind, and applying the values later in
 * executeBindings. setContent and change callbacks from the observed model set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object lock
 * before it reads the model and writes the views. Clicks on the root reach the model through one
 * reused OnClickListenerImpl.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class ItemHomeGenericSectionSquareItemBindingImpl extends ItemHomeGenericSectionSquareItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private ItemHomeGenericSectionSquareItemBindingImpl.OnClickListenerImpl mContentClickListener;

    public ItemHomeGenericSectionSquareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns the five bound views by their binding index;
        // there are no included layouts or id-only views, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeGenericSectionSquareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, slot 0, used for the content model. Array
        // index 0 is the root, 1 the cover, 2 the genre icon, 3 the title and 4 the artist text,
        // so the arguments follow the superclass parameter order rather than the array order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings finds these views through their tags; once found, the tags are cleared so
        // the views carry none.
        this.cover.setTag(null);
        this.genreIcon.setTag(null);
        this.newAlbumArtistNameTextView.setTag(null);
        this.playlistTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any content is set, so the views start in the empty
        // state: cover and icon GONE, no text, no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are replaced by 0x2, which
                // executeBindings treats like a content change because 0x2 falls inside its 0x3
                // mask.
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
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.ContentViewModel Content) {
        // Moves observation in slot 0 to the new model, or drops it for null, so change notices
        // from a previously bound model no longer mark this binding dirty.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        // This only schedules the rebind; the views change when executeBindings runs.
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
        // Only fieldId 0 marks the content dirty; a notice under any other property id returns
        // false and is ignored here.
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
        // Copy and clear happen in one locked step, so a setter that runs while binding is in
        // progress sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentDisplayImageViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
        java.lang.String contentCoverUrl = null;
        android.text.SpannableString contentArtist = null;
        boolean contentDisplayImage = false;
        boolean contentItemArtist = false;
        int contentItemArtistImageViewLoadPlaceholderCantantiUomoDonnaSquareImageViewLoadPlaceholderCover = 0;
        ItemHomeGenericSectionSquareItemBindingImpl.OnClickListenerImpl contentOnContentClick = null;
        android.text.SpannableString contentTitle = null;
        java.lang.String iconURL = null;
        boolean iconURLImageViewVISIBLEViewGONE = false;
        int genreIconImageViewVISIBLEViewGONE = 0;

        // Bit 0x1 (content set or changed) and bit 0x2 (full invalidation) both need every view
        // value recomputed. Example: after the constructor, dirtyFlags is 0x2, and 0x2 & 0x3 is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {


                // With null content each local keeps its default, so the cover and icon end GONE,
                // the placeholder is placeholder_cover_square, and the texts and click listener
                // are cleared.
                if (content != null) {
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.artist
                    contentArtist = content.getArtist();
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content.itemArtist
                    contentItemArtist = content.isItemArtist();
                    // read content::onContentClick
                    contentOnContentClick = (((mContentClickListener == null) ? (mContentClickListener = new ItemHomeGenericSectionSquareItemBindingImpl.OnClickListenerImpl()) : mContentClickListener).setValue(content));
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.icon
                    iconURL = content.getIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentDisplayImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentItemArtist) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read content.displayImage ? View.VISIBLE : View.GONE
            contentDisplayImageViewVISIBLEViewGONE = contentDisplayImage ? View.VISIBLE : View.GONE;
            // read content.itemArtist ? @drawable/cantanti_uomo_donna_square : @drawable/placeholder_cover_square
            contentItemArtistImageViewLoadPlaceholderCantantiUomoDonnaSquareImageViewLoadPlaceholderCover = contentItemArtist ? R.drawable.cantanti_uomo_donna_square : R.drawable.placeholder_cover_square;
            // read iconURL != null
            iconURLImageViewVISIBLEViewGONE = (iconURL) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(iconURLImageViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read iconURL != null ? View.VISIBLE : View.GONE
            genreIconImageViewVISIBLEViewGONE = iconURLImageViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
        }
        // The same mask guards the view writes, so a pass without bit 0x1 or 0x2 leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cover.setVisibility(contentDisplayImageViewVISIBLEViewGONE);
            // The placeholder follows isItemArtist(): true picks cantanti_uomo_donna_square, false
            // or null content picks placeholder_cover_square.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadSquareImageWithPicasso(this.cover, contentCoverUrl, contentItemArtistImageViewLoadPlaceholderCantantiUomoDonnaSquareImageViewLoadPlaceholderCover);
            // The icon is GONE whenever getIcon() returns null and VISIBLE for any non-null URL,
            // including an empty one.
            this.genreIcon.setVisibility(genreIconImageViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.genreIcon, iconURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAlbumArtistNameTextView, contentArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistTitle, contentTitle);
            // A null listener from setValue clears any listener left by a previously bound model.
            this.root.setOnClickListener(contentOnContentClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        /**
         * Returns null for a null model, so the root gets no listener at all; otherwise it returns
         * this same shared instance.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model the most recent bind stored.
            this.value.onContentClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
