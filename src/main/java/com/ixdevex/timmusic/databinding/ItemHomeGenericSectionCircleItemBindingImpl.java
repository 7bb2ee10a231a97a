/*
 * Binds a ContentViewModel to a circular item: the cover image with its placeholder and
 * visibility, the genre icon with its visibility, the artist and title texts, and a click handler
 * on the root. setContent, or an all-properties change on the model, sets 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears these bits under the lock, and when either is set it
 * reads every value from the model and updates all views together. A null model still goes through
 * the same pass with default values, which hide both images and clear the texts and the handler.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public class ItemHomeGenericSectionCircleItemBindingImpl extends ItemHomeGenericSectionCircleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

    public ItemHomeGenericSectionCircleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 root, 1 cover, 2 genre icon, 3 title, 4 artist name; the
        // super call passes them in the parent's parameter order, not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeGenericSectionCircleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.cover.setTag(null);
        this.genreIcon.setTag(null);
        this.newAlbumArtistNameTextView.setTag(null);
        this.playlistTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x2 so every view is bound on the first pass, even with no content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the single 0x3 mask used in executeBindings.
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
        // Other ids return false and change nothing.
        if (49 == variableId) {
            setContent((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable ContentViewModel Content) {
        // Moves observation to the new model so its change notifications reach onFieldChange with
        // slot 0.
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
                return onChangeContent((ContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentViewModel Content, int fieldId) {
        // Only fieldId 0 triggers a rebind; any property change reported under another id returns
        // false and does not refresh the view.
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
            // Clearing under the lock lets changes made during binding queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ContentIsDisplayImageViewVISIBLEViewGONE = 0;
        int ContentIconJavaLangObjectNullViewVISIBLEViewGONE = 0;
        android.text.SpannableString ContentArtist = null;
        com.ixdevex.timmusic.presenter.ContentViewModel Content = mContent;
        int ContentIsItemArtistPlaceholder = 0;
        java.lang.String ContentCoverUrl = null;
        boolean ContentIconJavaLangObjectNull = false;
        android.text.SpannableString ContentTitle = null;
        android.view.View.OnClickListener ContentOnContentClickAndroidViewViewOnClickListener = null;
        java.lang.String ContentIcon = null;
        boolean ContentIsDisplayImage = false;
        boolean ContentIsItemArtist = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default (null or false), and the derived
                // values below still run on those defaults.
                if (Content != null) {
                    // read content.artist
                    ContentArtist = Content.getArtist();
                    // read content.coverUrl
                    ContentCoverUrl = Content.getCoverUrl();
                    // read content.onContentClick(view)
                    ContentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(Content));
                    // read content.title
                    ContentTitle = Content.getTitle();
                    // read content.icon
                    ContentIcon = Content.getIcon();
                    // read content.isDisplayImage
                    ContentIsDisplayImage = Content.isDisplayImage();
                    // read content.isItemArtist
                    ContentIsItemArtist = Content.isItemArtist();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits are set only on the local copy, after mDirtyFlags has been cleared.
                if(ContentIsDisplayImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read content.isDisplayImage ? View.VISIBLE : View.GONE
                ContentIsDisplayImageViewVISIBLEViewGONE = ((ContentIsDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x3L) != 0) {
                if(ContentIsItemArtist) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read content.isItemArtist ? R.drawable.cantanti_uomo_donna_circle : R.drawable.placeholder_cover_circle
                ContentIsItemArtistPlaceholder = ((ContentIsItemArtist) ? (com.ixdevex.cubomusica.R.drawable.cantanti_uomo_donna_circle) : (com.ixdevex.cubomusica.R.drawable.placeholder_cover_circle));
                // read content.icon != null
                ContentIconJavaLangObjectNull = (ContentIcon) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(ContentIconJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read content.icon != null ? View.VISIBLE : View.GONE
                ContentIconJavaLangObjectNullViewVISIBLEViewGONE = ((ContentIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All seven view updates share one mask, so any change to the model rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cover.setVisibility(ContentIsDisplayImageViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadCircularImageWithPicasso(this.cover, ContentCoverUrl, ContentIsItemArtistPlaceholder);
            this.genreIcon.setVisibility(ContentIconJavaLangObjectNullViewVISIBLEViewGONE);
            // The loader is called even when the icon is null and the view is GONE.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.genreIcon, ContentIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAlbumArtistNameTextView, ContentArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistTitle, ContentTitle);
            // A null listener, which happens when content is null, removes the root's click
            // handler.
            this.root.setOnClickListener(ContentOnContentClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            // Returns null for a null model, so no handler without a target is ever installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model; this runs only while the listener is
            // installed.
            this.value.onContentClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content._all
        flag 1 (0x2L): null
        flag 2 (0x4L): content.isDisplayImage == false
        flag 3 (0x8L): content.isDisplayImage == true
        flag 4 (0x10L): content.isItemArtist == false
        flag 5 (0x20L): content.isItemArtist == true
        flag 6 (0x40L): content.icon == null
        flag 7 (0x80L): content.icon != null
    flag mapping end*/
}
