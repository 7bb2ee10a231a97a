/*
 * Binds one playlist row layout to a ContentViewModel. setContent stores the model and observes it
 * as local field 0. onChangeContent turns each property-change id into a bit in mDirtyFlags.
 * executeBindings then copies and clears those bits and writes only the matching values into the
 * views. Bit 0x1 (model replaced) and bit 0x100 (invalidateAll) are part of every mask, so either
 * one refreshes the whole row. Every read and write of mDirtyFlags happens inside
 * synchronized(this), so bits set while a pass runs are kept for the next pass.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemPlaylistsBindingImpl extends ItemPlaylistsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no extra id-only views for
        // mapBindings to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView5;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView6;
    // listeners
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

    /**
     * mapBindings collects the layout's 8 views into an array by binding index, and the private
     * constructor casts them from that array.
     */
    public ItemPlaylistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration at index 0.
        // Array slots 0 to 4 and 7 become the base class's public views.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.checkboxSelectionAvailable.setTag(null);
        this.cover.setTag(null);
        this.mboundView5 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.playlistNumtracks.setTag(null);
        this.playlistTitle.setTag(null);
        this.root.setTag(null);
        this.save.setTag(null);
        // Tagging the root after clearing the views' own tags lets the binding be looked up again
        // from the root view.
        setRootTag(root);
        // The first full bind is scheduled here, because no model bit has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed because 0x100 alone already matches
                // every mask in executeBindings.
                mDirtyFlags = 0x100L;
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
        // 49 is the only variable id this layout accepts. Any other id leaves the binding
        // unchanged and returns false.
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.ContentViewModel Content) {
        // Moves the observer at local field 0 to the new model, so that model's property changes
        // arrive through onFieldChange with local id 0.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, even null, rebinds every view. With null,
            // each value stays at its default: views GONE, text null and no click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration; any other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.ixdevex.timmusic.presenter.ContentViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the content to its dirty flag.
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.ContentViewModel Content, int fieldId) {
        // Id 0 sets the same bit as setContent, so it refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 371) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown ids return false and mark nothing dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive whenever content is null.
        java.lang.String contentTracksNumber = null;
        boolean contentPersonal = false;
        boolean contentPersonalNot = false;
        boolean contentShowType = false;
        boolean contentShowTypeContentPersonalNot = false;
        boolean contentShowTypeContentPersonal = false;
        java.lang.String contentCoverUrl = null;
        boolean contentDisplayImage = false;
        int contentDisplayImageVisibilityViewVISIBLEViewGONE = 0;
        SpannableString contentTitle = null;
        boolean contentLiked = false;
        Drawable contentLikedDrawable = null;
        boolean contentShowTracksNumber = false;
        int contentShowTracksNumberVisibilityViewVISIBLEViewGONE = 0;
        ContentViewModel content = mContent;
        boolean contentLikeVisible = false;
        int contentLikeVisibleVisibilityViewVISIBLEViewGONE = 0;
        boolean contentMultipleSelectionVisible = false;
        int contentMultipleSelectionVisibleVisibilityViewVISIBLEViewGONE = 0;
        int contentShowTypeContentPersonalVisibilityViewVISIBLEViewGONE = 0;
        int contentShowTypeContentPersonalNotVisibilityViewVISIBLEViewGONE = 0;
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListenerImpl = null;

        // 0x1ff is the union of all bits that onChangeContent, setContent and invalidateAll can
        // set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x101L) != 0) {
                // With null content the listener stays null, so the root's click listener is
                // removed further down.
                if (content != null) {
                    // read content::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListenerImpl = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content.title
                    contentTitle = content.getTitle();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (contentDisplayImage) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read content.displayImage ? View.VISIBLE : View.GONE
                contentDisplayImageVisibilityViewVISIBLEViewGONE = (contentDisplayImage) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x161L) != 0) {
                if (content != null) {
                    // read content.showType
                    contentShowType = content.isShowType();
                }
                if ((dirtyFlags & 0x161L) != 0) {
                    if (contentShowType) {
                            // Only the true branch sets 0x100000 and 0x1000000, and the block
                            // below tests exactly these, so personal is read only when showType is
                            // true.
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // Example: liked true gives ico_like_pieno. Liked false, or null content, gives
            // ic_ico_like_vuoto, loaded through the save button's context.
            if ((dirtyFlags & 0x105L) != 0) {
                if (content != null) {
                    // read content.liked
                    contentLiked = content.isLiked();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    if (contentLiked) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read content.liked ? @drawable/ico_like_pieno : @drawable/ic_ico_like_vuoto
                contentLikedDrawable = AppCompatResources.getDrawable(this.save.getContext(), (contentLiked) ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto);
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (content != null) {
                    // read content.showTracksNumber
                    contentShowTracksNumber = content.isShowTracksNumber();
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (contentShowTracksNumber) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read content.showTracksNumber ? View.VISIBLE : View.GONE
                contentShowTracksNumberVisibilityViewVISIBLEViewGONE = (contentShowTracksNumber) ? View.VISIBLE : View.GONE;
            }
            // The count text has its own bit, separate from its visibility, so changing the count
            // does not touch visibility.
            if ((dirtyFlags & 0x109L) != 0) {
                if (content != null) {
                    // read content.tracksNumber
                    contentTracksNumber = content.getTracksNumber();
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (content != null) {
                    // read content.likeVisible
                    contentLikeVisible = content.isLikeVisible();
                }
                if ((dirtyFlags & 0x103L) != 0) {
                    if (contentLikeVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read content.likeVisible ? View.VISIBLE : View.GONE
                contentLikeVisibleVisibilityViewVISIBLEViewGONE = (contentLikeVisible) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (content != null) {
                    // read content.multipleSelectionVisible
                    contentMultipleSelectionVisible = content.isMultipleSelectionVisible();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (contentMultipleSelectionVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read content.multipleSelectionVisible ? View.VISIBLE : View.GONE
                contentMultipleSelectionVisibleVisibilityViewVISIBLEViewGONE = (contentMultipleSelectionVisible) ? View.VISIBLE : View.GONE;
            }
        }
        // Reached only through the showType-true bits set above. Inside it, !personal is computed
        // only under 0x100000.
        if ((dirtyFlags & 0x1100000L) != 0) {
            if (content != null) {
                // read content.personal
                contentPersonal = content.isPersonal();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                // read !content.personal
                contentPersonalNot = !contentPersonal;
            }
        }
        // Example: showType true and personal false makes mboundView6 VISIBLE and mboundView5
        // GONE. With showType false both are false, so both labels are GONE.
        if ((dirtyFlags & 0x161L) != 0) {
                // read content.showType ? !content.personal : false
                contentShowTypeContentPersonalNot = (contentShowType) ? (contentPersonalNot) : false;
                // read content.showType ? content.personal : false
                contentShowTypeContentPersonal = (contentShowType) ? (contentPersonal) : false;
            if ((dirtyFlags & 0x161L) != 0) {
                if (contentShowTypeContentPersonalNot) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x161L) != 0) {
                if (contentShowTypeContentPersonal) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            contentShowTypeContentPersonalNotVisibilityViewVISIBLEViewGONE = (contentShowTypeContentPersonalNot) ? View.VISIBLE : View.GONE;
            contentShowTypeContentPersonalVisibilityViewVISIBLEViewGONE = (contentShowTypeContentPersonal) ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {
            // The apply phase writes each view only when one of its own bits, 0x1 or 0x100, was
            // set.
            this.checkboxSelectionAvailable.setVisibility(contentMultipleSelectionVisibleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.cover.setVisibility(contentDisplayImageVisibilityViewVISIBLEViewGONE);
            // Runs with the URL whenever 0x101 matches, whatever cover's visibility is.
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            TextViewBindingAdapter.setText(this.playlistTitle, contentTitle);
            // Receives null when content is null, which clears the click handler.
            this.root.setOnClickListener(((android.view.View.OnClickListener)(contentOnContentClickAndroidViewViewOnClickListenerImpl)));
        }
        if ((dirtyFlags & 0x161L) != 0) {
            this.mboundView5.setVisibility(contentShowTypeContentPersonalVisibilityViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(contentShowTypeContentPersonalNotVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Text and visibility of playlistNumtracks are applied under separate masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistNumtracks, contentTracksNumber);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.playlistNumtracks.setVisibility(contentShowTracksNumberVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.save.setVisibility(contentLikeVisibleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.save.setImageDrawable(contentLikedDrawable);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        /**
         * Returns null for a null model so that the caller installs no listener instead of one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model currently stored by setValue.
            this.value.onContentClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
