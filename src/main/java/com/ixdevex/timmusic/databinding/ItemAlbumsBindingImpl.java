/*
 * Binds an album row to a ContentViewModel through a bit mask of pending changes. setContent, or a
 * property change from the observed model, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, calls only the model getters whose bits are
 * set, and pushes the results onto the matching views. Bit 0x10 is set by invalidateAll and sits
 * in every mask, bit 0x1 marks a new model, and bits 0x2, 0x4 and 0x8 each follow one observed
 * property. Every access to mDirtyFlags happens under the instance lock, so a change that arrives
 * during a pass is kept for the next pass.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemAlbumsBindingImpl extends ItemAlbumsBinding  {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings finds all eight views through their tags, which the constructor then clears.
     */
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
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView5 is the unnamed image at binding index 5; it is visible only when the model is
     * offline and its like icon is visible, a value computed after the main block in
     * executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

    /**
     * Maps the eight views of the inflated layout into an array indexed by binding position, then
     * hands the array to the private constructor.
     */
    public ItemAlbumsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAlbumsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observation slot 0, which setContent uses for the model.
        // Array index 0 is the root frame, 1 the cover, 2 the title, 3 the artist name, 6 the like
        // image and 7 the checkbox.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The tags were only needed to locate the views during mapping, so each one is cleared.
        this.checkboxSelectionAvailable.setTag(null);
        this.cover.setTag(null);
        this.like.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.newAlbumArtistNameTextView.setTag(null);
        this.newAlbumTitleTextView.setTag(null);
        this.root.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last so the first pass sees every view field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings
                // (0x11, 0x13, 0x15, 0x19 and 0x1f), so this one bit makes every view update on
                // the next pass.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setContent, a model property change or invalidateAll means the views
            // are out of date until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id of the "content" variable
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.ContentViewModel) variable);
        }
        else {
            // Unknown variable ids are ignored and reported with false, so the caller can tell the
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.ContentViewModel Content) {
        // Moves observation slot 0 to the new model, so that model's later property changes reach
        // onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, null included, refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own bindable property 49, the content variable, that
        // it changed.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other local field id returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.ixdevex.timmusic.presenter.ContentViewModel) object, fieldId);
        }
        return false;
    }
    // each observed property id of the content model marks its own dirty bit
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.ContentViewModel Content, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so every view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            // Bit 0x2 belongs to mask 0x13, which rereads isOffline and isLikeVisible and updates
            // the visibility of the like image and mboundView5.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 121) {
            // Bit 0x4 belongs to mask 0x15, which rereads isLiked and swaps the like drawable.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
            // Bit 0x8 belongs to mask 0x19, which rereads isMultipleSelectionVisible and shows or
            // hides the checkbox.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids do not affect this row, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change that lands while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses the same model even if setContent runs
        // meanwhile. With a null model every getter is skipped and the defaults below apply: null
        // texts and cover URL, no click listener, the empty like drawable, and GONE for the cover,
        // checkbox, like image and mboundView5.
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
        java.lang.String contentCoverUrl = null;
        int contentDisplayImageViewVISIBLEViewGONE = 0;
        SpannableString contentArtist = null;
        int contentIsLikedIcoLikePienoIcLikeIcoLikeVuoto = 0;
        boolean contentIsLiked = false;
        boolean contentIsOffline = false;
        int contentIsOfflineInt8Int8 = 0;
        OnClickListenerImpl contentOnContentClickAndroidViewView = null;
        android.graphics.drawable.Drawable contentIsLikedIcoLikePienoIcLikeIcoLikeVuotoJavaLangObjectNullContentLike = null;
        boolean contentIsLikeVisible = false;
        int contentIsLikeVisibleViewVISIBLEViewGONE = 0;
        SpannableString contentTitle = null;
        int contentMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
        boolean contentMultipleSelectionVisible = false;
        boolean contentDisplayImage = false;
        boolean contentIsOfflineContentIsLikeVisible = false;
        int contentIsOfflineContentIsLikeVisibleViewVISIBLEViewGONE = 0;

        // 0x1f covers bits 0x1 through 0x10; when none is set, no model getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setContent only bit 0x1 is set, so 0x11 matches and the cover URL,
            // texts, image flag and click listener are reread. After a change to property bit 0x4
            // alone, this block is skipped.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (content != null) {
                        // read content::onContentClick(android.view.View)
                        contentOnContentClickAndroidViewView = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                        // read content.coverUrl
                        contentCoverUrl = content.getCoverUrl();
                        // read content.artist
                        contentArtist = content.getArtist();
                        // read content.displayImage
                        contentDisplayImage = content.isDisplayImage();
                        // read content.title
                        contentTitle = content.getTitle();
                    }


                    if ((dirtyFlags & 0x11L) != 0) {
                        if (contentDisplayImage) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read content.displayImage ? View.VISIBLE : View.GONE
                    contentDisplayImageViewVISIBLEViewGONE = ((contentDisplayImage) ? (View.VISIBLE) : (View.GONE));
            }
            // Reached for a new model or bit 0x4. The drawable is resolved with AppCompatResources
            // against the like view's context; for example, isLiked true selects ico_like_pieno.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (content != null) {
                        // read content.isLiked
                        contentIsLiked = content.isLiked();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(contentIsLiked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read content.isLiked ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto
                    contentIsLikedIcoLikePienoIcLikeIcoLikeVuoto = ((contentIsLiked) ? (R.drawable.ico_like_pieno) : (R.drawable.ic_ico_like_vuoto));
                    // read AppCompatResources.getDrawable(content.isLiked ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto)
                    contentIsLikedIcoLikePienoIcLikeIcoLikeVuotoJavaLangObjectNullContentLike = AppCompatResources.getDrawable(this.like.getContext(), contentIsLikedIcoLikePienoIcLikeIcoLikeVuoto);
            }
            // Reached for a new model or bit 0x2. Both flags are read here because they also feed
            // the combined check after the main block.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (content != null) {
                        // read content.isOffline
                        contentIsOffline = content.isOffline();
                        // read content.isLikeVisible
                        contentIsLikeVisible = content.isLikeVisible();
                    }

                if((dirtyFlags & 0x13L) != 0) {
                    if(contentIsOffline) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(contentIsOffline) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(contentIsLikeVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // hidden only when the content is rebound and not offline
                    contentIsOfflineInt8Int8 = ((((dirtyFlags & 0x11L) != 0) && !contentIsOffline) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read content.isLikeVisible ? View.VISIBLE : View.GONE
                    contentIsLikeVisibleViewVISIBLEViewGONE = ((contentIsLikeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reached for a new model or bit 0x8; a false flag or a null model gives GONE for the
            // checkbox.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (content != null) {
                        // read content.isMultipleSelectionVisible
                        contentMultipleSelectionVisible = content.isMultipleSelectionVisible();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(contentMultipleSelectionVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read content.isMultipleSelectionVisible ? View.VISIBLE : View.GONE
                    contentMultipleSelectionVisibleViewVISIBLEViewGONE = ((contentMultipleSelectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This check sits outside the 0x1f block but uses the same mask 0x13, so it sees the flags
        // read above. Example: offline true and like visible true give VISIBLE; any false gives
        // GONE.
        if ((dirtyFlags & 0x13L) != 0) {
            // read content.isOffline && content.isLikeVisible
            contentIsOfflineContentIsLikeVisible = contentIsOffline && contentIsLikeVisible;
            if((dirtyFlags & 0x13L) != 0) {
                if(contentIsOfflineContentIsLikeVisible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            contentIsOfflineContentIsLikeVisibleViewVISIBLEViewGONE = ((contentIsOfflineContentIsLikeVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view is written only when one of its bits is pending, so a property change touches
        // only its own views.
        if ((dirtyFlags & 0x19L) != 0) {

            this.checkboxSelectionAvailable.setVisibility(contentMultipleSelectionVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.cover.setVisibility(contentDisplayImageViewVISIBLEViewGONE);
            // Runs on every model change, even when the cover is hidden, and receives a null URL
            // when no model is set.
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            this.mboundView4.setVisibility(contentIsOfflineInt8Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAlbumArtistNameTextView, contentArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newAlbumTitleTextView, contentTitle);
            // A null model yields a null listener, so the row stops reacting to clicks.
            this.root.setOnClickListener(contentOnContentClickAndroidViewView);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.like.setImageDrawable(contentIsLikedIcoLikePienoIcLikeIcoLikeVuotoJavaLangObjectNullContentLike);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.like.setVisibility(contentIsLikeVisibleViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(contentIsOfflineContentIsLikeVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        /**
         * Returns null for a null model, so no listener is installed. Otherwise it stores the
         * model and returns itself, so the one cached instance is reused across rebinds and
         * forwards to the latest model.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onContentClick.
            this.value.onContentClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
