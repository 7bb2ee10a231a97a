/*
 * Fills a small playlist item from a ContentViewModel and an isHomePage flag. It sets the cover
 * image and its URL, the title text and visibility, a selection checkbox, an extra image shown for
 * commented content, the root's click listener and the root's top margin. Setters and
 * property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates only the groups whose bits are set. Bit
 * 0x1 stands for a new content object or a change to all of its properties, 0x2 for isHomePage,
 * 0x4 and 0x8 for property ids 296 and 160, and 0x10 for full invalidation.
 */
package com.ixdevex.timmusic.databinding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemLittlePlaylistsBindingImpl extends ItemLittlePlaylistsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView3;
    /**
     * Created on the first bind with non-null content, then pointed at each new content on later
     * binds.
     */
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;

    public ItemLittlePlaylistsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five tagged views into an array indexed by binding slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLittlePlaylistsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the content object.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[4]
            , (ImageView) bindings[1]
            , (TimMusicTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.checkboxSelectionAvailable.setTag(null);
        this.cover.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.playlistTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x10, which every mask in executeBindings
        // contains, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // For id 113 the variable must be a non-null Boolean. It is unboxed into setIsHomePage's
        // boolean parameter, and unboxing null throws NullPointerException.
        if (113 == variableId) {
            setIsHomePage((Boolean) variable);
        }
        else if (49 == variableId) {
            setContent((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * isHomePage is a plain value that is not registered for change events, so only calls to
     * setIsHomePage, directly or through setVariable, set bit 0x2.
     */
    public void setIsHomePage(boolean IsHomePage) {
        this.mIsHomePage = IsHomePage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setContent(@Nullable ContentViewModel Content) {
        // Registering in slot 0 routes the content's property changes to onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding schedule another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHomePage = mIsHomePage;
        ContentViewModel content = mContent;
        // The 0.0F default is never applied, because the margin is written only under the same
        // 0x12 test that computes it.
        float isHomePageRootGetResourcesGetDimensionRDimenHomePlaylistMarginTopRootGetResourcesGetDimensionRDimenPlaylistMarginTopbottom = 0.0F;
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= isHomePage ? 0x4000L : 0x2000L;
            }
            Resources resources;
            int dimenId;
            // Example: isHomePage true reads home_playlist_margin_top and false reads
            // playlist_margin_topbottom; getDimension returns the size in pixels for the current
            // display.
            if (isHomePage) {
                resources = root.getResources();
                dimenId = R.dimen.home_playlist_margin_top;
            }
            else {
                resources = root.getResources();
                dimenId = R.dimen.playlist_margin_topbottom;
            }
            // read isHomePage ? @dimen/home_playlist_margin_top : @dimen/playlist_margin_topbottom
            isHomePageRootGetResourcesGetDimensionRDimenHomePlaylistMarginTopRootGetResourcesGetDimensionRDimenPlaylistMarginTopbottom = resources.getDimension(dimenId);
        }
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        // Stays null for null content, so the image loader below receives a null URL in that case.
        String contentCoverUrl = null;
        int contentIsCommentedViewVISIBLEViewGONE;
        int contentIsMultipleSelectionVisibleViewVISIBLEViewGONE;
        int contentIsDisplayImageViewVISIBLEViewGONE;
        int contentIsShowTitleViewVISIBLEViewGONE;
        SpannableString contentTitle;

        if ((dirtyFlags & 0x1dL) != 0) {

            // The click listener, cover URL, commented and displayImage flags and the title are
            // re-read only for a new content object or full invalidation.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean contentIsCommented;
                boolean contentIsDisplayImage;
                // Null content clears the title, gives a null URL, hides the cover and the
                // commented image, and leaves the root without a click listener.
                if (content != null) {
                    // read content::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content.commented
                    contentIsCommented = content.isCommented();
                    // read content.displayImage
                    contentIsDisplayImage = content.isDisplayImage();
                    // read content.title
                    contentTitle = content.getTitle();
                }
                else {
                    contentCoverUrl = null;
                    contentTitle = null;
                    contentIsCommented = false;
                    contentIsDisplayImage = false;
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(contentIsCommented) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(contentIsDisplayImage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read content.commented ? View.VISIBLE : View.GONE
                contentIsCommentedViewVISIBLEViewGONE = ((contentIsCommented) ? (View.VISIBLE) : (View.GONE));
                // read content.displayImage ? View.VISIBLE : View.GONE
                contentIsDisplayImageViewVISIBLEViewGONE = ((contentIsDisplayImage) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentCoverUrl = null;
                contentTitle = null;
                contentIsCommentedViewVISIBLEViewGONE = 0;
                contentIsDisplayImageViewVISIBLEViewGONE = 0;
            }
            // Title visibility also follows property 296 (0x4), so that change alone updates only
            // the title's visibility.
            if ((dirtyFlags & 0x15L) != 0) {
                boolean contentIsShowTitle;
                if (content != null) {
                    // read content.showTitle
                    contentIsShowTitle = content.isShowTitle();
                }
                else {
                    contentIsShowTitle = false;
                }
                if((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= contentIsShowTitle ? 0x1000L : 0x800L;
                }
                // read content.showTitle ? View.VISIBLE : View.GONE
                contentIsShowTitleViewVISIBLEViewGONE = ((contentIsShowTitle) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentIsShowTitleViewVISIBLEViewGONE = 0;
            }
            // Checkbox visibility also follows property 160 (0x8).
            if ((dirtyFlags & 0x19L) != 0) {
                boolean contentIsMultipleSelectionVisible;
                if (content != null) {
                    // read content.multipleSelectionVisible
                    contentIsMultipleSelectionVisible = content.isMultipleSelectionVisible();
                }
                else {
                    contentIsMultipleSelectionVisible = false;
                }
                if((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= contentIsMultipleSelectionVisible ? 0x400L : 0x200L;
                }
                // read content.multipleSelectionVisible ? View.VISIBLE : View.GONE
                contentIsMultipleSelectionVisibleViewVISIBLEViewGONE = ((contentIsMultipleSelectionVisible) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentIsMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
            }
        }
        else {
            // These are placeholders only: with no content bit set, none of the content-driven
            // views are written.
            contentIsMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
            contentIsDisplayImageViewVISIBLEViewGONE = 0;
            contentIsCommentedViewVISIBLEViewGONE = 0;
            contentIsShowTitleViewVISIBLEViewGONE = 0;
            contentTitle = null;
            contentOnContentClickAndroidViewViewOnClickListener = null;
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.checkboxSelectionAvailable.setVisibility(contentIsMultipleSelectionVisibleViewVISIBLEViewGONE);
        }
        // Cover visibility and URL, the commented image, the title text and the root click
        // listener change only with 0x1 or 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.cover.setVisibility(contentIsDisplayImageViewVISIBLEViewGONE);
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            // mboundView3 is VISIBLE only when content.isCommented is true.
            this.mboundView3.setVisibility(contentIsCommentedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.playlistTitle, contentTitle);
            this.root.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            this.playlistTitle.setVisibility(contentIsShowTitleViewVISIBLEViewGONE);
        }
        // Runs only on an isHomePage change or full invalidation; a new content object does not
        // reapply the margin.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            MyBindingAdapterUtils.setHomeSectionItemListMarginTop(this.root, isHomePageRootGetResourcesGetDimensionRDimenHomePlaylistMarginTopRootGetResourcesGetDimensionRDimenPlaylistMarginTopbottom);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ContentViewModel value;
        /**
         * Returns null for null content so the root gets no listener; otherwise it returns this so
         * the cached object is reused.
         */
        public OnClickListenerImpl setValue(ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            // setValue is only called with non-null content here, so value is set whenever this
            // listener is attached.
            this.value.onContentClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the content; any other slot reports no change.
        switch(localFieldId) {
            case 0 :
                return onChangeContent((ContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentViewModel Content, int fieldId) {
        // Id 0 means all properties changed and is treated like a new content object, refreshing
        // every content-driven view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown ids return false and request no rebind.
        return false;
    }

}
