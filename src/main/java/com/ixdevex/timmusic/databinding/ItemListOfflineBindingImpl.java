/*
 * Fills one list row from a ContentViewModel: title, artist, content type and duration texts,
 * cover and duration visibility, the selection checkbox, the menu icon, and a set of status icons
 * plus a progress bar derived from the item's offline, downloaded and displayImage values. Setters
 * and property-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the view groups whose bits
 * are set. Bit 0x1 means a new content object or a change to all of its properties, 0x2 and 0x4
 * mean property ids 160 and 73 changed, and 0x8 means full invalidation.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemListOfflineBindingImpl extends ItemListOfflineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every view this class uses must be
        // reached through the bindings array built by mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ProgressBar mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TimMusicTextView mboundView15;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView7;
    /**
     * These listener objects are created on the first bind with non-null content. Each later bind
     * points them at the current content instead of allocating new ones.
     */
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContentOnMenuClickAndroidViewViewOnClickListener;

    public ItemListOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row once and returns an array of sixteen views indexed by binding
        // slot; the private constructor below picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemListOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setContent fills with the content
        // object; the seven views passed up become the public fields of the base class.
        super(bindingComponent, root, 1
            , (TimMusicTextView) bindings[10]
            , (CheckBox) bindings[1]
            , (TimMusicTextView) bindings[8]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TimMusicTextView) bindings[9]
            );
        // Each view's binding tag was only needed for mapBindings to locate it, so it is cleared
        // once the view is held in a field.
        this.author.setTag(null);
        this.checkboxSelectionAvailable.setTag(null);
        this.contentType.setTag(null);
        this.cover.setTag(null);
        this.coverContainer.setTag(null);
        this.icoOptions.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TimMusicTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        // Tagging the root with this binding lets the binding be looked up again from the inflated
        // view.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x8, so the first
        // executeBindings fills every view even before any content is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask executeBindings tests first (0xf, 0x9,
                // 0xb, 0xd) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and change callbacks use when writing the
        // flags.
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
        // 49 is the only variable id this layout accepts; returning false for any other id tells
        // the caller the variable was not used here.
        if (49 == variableId) {
            setContent((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable ContentViewModel Content) {
        // Registering the object in slot 0 routes its property-change events to onFieldChange and
        // replaces whatever was registered in that slot before.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 is in all three view-group masks, so a new content object refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are taken and cleared inside the lock, a change that arrives while
        // views are being updated sets a fresh bit. That triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewModel content = mContent;
        // Starts as null because the null-content branch below never assigns it, which leaves the
        // row without a click listener.
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 contentOnMenuClickAndroidViewViewOnClickListener;
        SpannableString contentArtist;
        String contentDuration;
        SpannableString contentTitle;
        String contentContentType;
        boolean contentIsDisplayImage;
        boolean contentIsOffline;
        boolean contentIsDisplayMenu;
        boolean contentIsMultipleSelectionVisible;
        int contentIsDisplayImageViewVISIBLEViewGONE;
        int contentIsDisplayDurationViewVISIBLEViewGONE;
        int contentIsMultipleSelectionVisibleViewVISIBLEViewGONE;

        if ((dirtyFlags & 0xfL) != 0) {

            // Only a new content object (0x1) or full invalidation (0x8) re-reads the texts,
            // listeners and image and duration flags; single property changes skip this block.
            if ((dirtyFlags & 0x9L) != 0) {
                boolean contentIsDisplayDuration;
                // With null content every read is skipped: texts become null, both listeners null,
                // and the cover and duration views GONE.
                if (content != null) {
                    // read content::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                    // read content::onMenuClick
                    contentOnMenuClickAndroidViewViewOnClickListener = (((mContentOnMenuClickAndroidViewViewOnClickListener == null) ? (mContentOnMenuClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mContentOnMenuClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.artist
                    contentArtist = content.getArtist();
                    // read content.duration
                    contentDuration = content.getDuration();
                    // read content.displayImage
                    contentIsDisplayImage = content.isDisplayImage();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.contentType
                    contentContentType = content.getContentType();
                    // read content.displayDuration
                    contentIsDisplayDuration = content.isDisplayDuration();
                }
                else {
                    contentOnMenuClickAndroidViewViewOnClickListener = null;
                    contentArtist = null;
                    contentDuration = null;
                    contentTitle = null;
                    contentContentType = null;
                    contentIsDisplayImage = false;
                    contentIsDisplayDuration = false;
                }
                // The high bits ORed into the local dirtyFlags record which side of each condition
                // was taken. Later blocks test some of them, such as 0x20000 and 0x20000000, to
                // decide whether a dependent value must be computed.
                if((dirtyFlags & 0x9L) != 0) {
                    if(contentIsDisplayImage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= contentIsDisplayDuration ? 0x800000L : 0x400000L;
                }
                // read content.displayImage ? View.VISIBLE : View.GONE
                contentIsDisplayImageViewVISIBLEViewGONE = ((contentIsDisplayImage) ? (View.VISIBLE) : (View.GONE));
                // read content.displayDuration ? View.VISIBLE : View.GONE
                contentIsDisplayDurationViewVISIBLEViewGONE = ((contentIsDisplayDuration) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentOnMenuClickAndroidViewViewOnClickListener = null;
                contentArtist = null;
                contentDuration = null;
                contentTitle = null;
                contentContentType = null;
                // These defaults are placeholders: when 0x9 is clear, the block that writes these
                // views is skipped too, so they never reach a view.
                contentIsDisplayImageViewVISIBLEViewGONE = 0;
                contentIsDisplayImage = false;
                contentIsDisplayDurationViewVISIBLEViewGONE = 0;
            }
            // The offline group is recomputed on a new content object, on property 73 (0x4) or on
            // full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (content != null) {
                        // read content.offline
                        contentIsOffline = content.isOffline();
                    }
                    else {
                        contentIsOffline = false;
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    // Offline sets 0x200, 0x20000 and 0x8000000. These are the only bits in the
                    // 0x8020200 mask below, so the downloaded value is read only for offline
                    // items.
                    if(contentIsOffline) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            else {
                contentIsOffline = false;
            }
            // Menu and selection state depend on 0x1, property 160 (0x2) or full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (content != null) {
                        // read content.displayMenu
                        contentIsDisplayMenu = content.isDisplayMenu();
                        // read content.multipleSelectionVisible
                        contentIsMultipleSelectionVisible = content.isMultipleSelectionVisible();
                    }
                    else {
                        contentIsDisplayMenu = false;
                        contentIsMultipleSelectionVisible = false;
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    // 0x20000000 is set only when displayMenu is true, and it is the bit that lets
                    // showMenuIcon be computed further down.
                    if(contentIsDisplayMenu) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    dirtyFlags |= contentIsMultipleSelectionVisible ? 0x80000L : 0x40000L;
                }
                // read content.multipleSelectionVisible ? View.VISIBLE : View.GONE
                contentIsMultipleSelectionVisibleViewVISIBLEViewGONE = ((contentIsMultipleSelectionVisible) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                contentIsDisplayMenu = false;
                contentIsMultipleSelectionVisible = false;
                contentIsMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
            }
        }
        else {
            contentOnMenuClickAndroidViewViewOnClickListener = null;
            contentArtist = null;
            contentDuration = null;
            contentTitle = null;
            contentContentType = null;
            contentIsDisplayImage = false;
            contentIsOffline = false;
            contentIsDisplayMenu = false;
            contentIsMultipleSelectionVisible = false;
            contentIsDisplayImageViewVISIBLEViewGONE = 0;
            contentIsDisplayDurationViewVISIBLEViewGONE = 0;
            contentIsMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
        }
        boolean contentIsDownloaded;
        boolean contentIsNotDownloaded;
        // For items that are not offline this is skipped and downloaded stays false, so the
        // content's own downloaded value never shows without offline.
        if ((dirtyFlags & 0x8020200L) != 0) {

                if (content != null) {
                    // read content.downloaded
                    contentIsDownloaded = content.isDownloaded();
                }
                else {
                    contentIsDownloaded = false;
                }
            if ((dirtyFlags & 0x8020000L) != 0) {
                    // read !content.downloaded
                    contentIsNotDownloaded = !contentIsDownloaded;
                // 0x200000 records not downloaded and 0x100000 records downloaded; 0x100000 is one
                // of the two bits that later allow displayImage to be re-read.
                if((dirtyFlags & 0x20000L) != 0) {
                    dirtyFlags |= contentIsNotDownloaded ? 0x200000L : 0x100000L;
                }
            }
            else {
                contentIsNotDownloaded = false;
            }
        }
        else {
            contentIsDownloaded = false;
            contentIsNotDownloaded = false;
        }
        // Starts true so that an offline item that is not yet downloaded keeps the offline icon
        // without consulting displayImage.
        boolean showOfflineIcon = true;
        boolean showMenuIcon;
        // When 0x20000000 is absent, either the menu is not displayed or the menu group is not
        // being rebound; either way the value stays false.
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read !content.multipleSelectionVisible
            showMenuIcon = !contentIsMultipleSelectionVisible;
        }
        else {
            showMenuIcon = false;
        }
        int downloadedViewVISIBLEViewGONE;
        int downloadingViewVISIBLEViewGONE;
        if ((dirtyFlags & 0xdL) != 0) {
            // read content.offline && content.downloaded
            if (!contentIsOffline) {
                // An item that is not offline counts as not downloaded from here on, which hides
                // both downloaded views whatever the content reports.
                contentIsDownloaded = false;
            }
            // read content.offline && !content.downloaded
            boolean contentIsDownloading;
            // Example: offline true and downloaded false give downloading true, so mboundView13 is
            // VISIBLE while mboundView4 and mboundView5 are GONE.
            if (contentIsOffline) {
                contentIsDownloading = contentIsNotDownloaded;
            }
            else {
                contentIsDownloading = false;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(contentIsDownloaded) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= contentIsDownloading ? 0x20L : 0x10L;
            }
            downloadedViewVISIBLEViewGONE = ((contentIsDownloaded) ? (View.VISIBLE) : (View.GONE));
            downloadingViewVISIBLEViewGONE = ((contentIsDownloading) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            downloadedViewVISIBLEViewGONE = 0;
            contentIsDownloaded = false;
            downloadingViewVISIBLEViewGONE = 0;
        }
        int showMenuIconViewVISIBLEViewINVISIBLE;
        if ((dirtyFlags & 0xbL) != 0) {
            // read content.displayMenu && !content.multipleSelectionVisible
            if (!contentIsDisplayMenu) {
                showMenuIcon = false;
            }
            if((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= showMenuIcon ? 0x800L : 0x400L;
            }
            showMenuIconViewVISIBLEViewINVISIBLE = ((showMenuIcon) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        else {
            showMenuIconViewVISIBLEViewINVISIBLE = 0;
        }
        boolean contentIsNotDisplayImage;
        // Either bit means the item is offline and downloaded. displayImage is read again because,
        // when only property 73 changed, the 0x9 block left it at its false default.
        if ((dirtyFlags & 0x2100000L) != 0) {

                if (content != null) {
                    // read content.displayImage
                    contentIsDisplayImage = content.isDisplayImage();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(contentIsDisplayImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read !content.displayImage
            contentIsNotDisplayImage = !contentIsDisplayImage;
        }
        else {
            contentIsNotDisplayImage = false;
        }
        // 0x20000 means offline. A downloaded item shows the offline icon only when it has no
        // image, while one still downloading keeps the true start value.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read !content.downloaded || !content.displayImage
            if (!contentIsNotDownloaded) {
                showOfflineIcon = contentIsNotDisplayImage;
            }
        }
        else {
            showOfflineIcon = false;
        }
        int downloadedWithoutImageViewVISIBLEViewGONE;
        if ((dirtyFlags & 0xdL) != 0) {
            // read content.offline && content.downloaded && !content.displayImage
            if (!contentIsDownloaded) {
                // contentIsDownloaded already includes the offline test, so the result is offline
                // and downloaded and not displayImage. Example: offline true, downloaded true and
                // displayImage false make mboundView12, the offline icon and both downloaded views
                // VISIBLE.
                contentIsNotDisplayImage = false;
            }
            if((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= contentIsNotDisplayImage ? 0x2000L : 0x1000L;
            }
            downloadedWithoutImageViewVISIBLEViewGONE = ((contentIsNotDisplayImage) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            downloadedWithoutImageViewVISIBLEViewGONE = 0;
        }
        int showOfflineIconViewVISIBLEViewGONE;
        if ((dirtyFlags & 0xdL) != 0) {
            // read content.offline && (!content.downloaded || !content.displayImage)
            if (!contentIsOffline) {
                // Whatever was decided above, an item that is not offline never shows the offline
                // icon.
                showOfflineIcon = false;
            }
            if((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= showOfflineIcon ? 0x8000L : 0x4000L;
            }
            showOfflineIconViewVISIBLEViewGONE = ((showOfflineIcon) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            showOfflineIconViewVISIBLEViewGONE = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.author, contentArtist);
            // Texts, cover visibility, duration and both click targets change only with 0x1 or
            // 0x8; the cover and its container are given the same visibility value.
            TextViewBindingAdapter.setText(this.contentType, contentContentType);
            this.cover.setVisibility(contentIsDisplayImageViewVISIBLEViewGONE);
            this.coverContainer.setVisibility(contentIsDisplayImageViewVISIBLEViewGONE);
            // Tapping the whole row calls onContentClick on the content; mboundView7 below
            // forwards its taps to onMenuClick.
            this.mboundView0.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            // mboundView11 is set to GONE when displayDuration is false; mboundView15 gets the
            // duration text either way.
            this.mboundView11.setVisibility(contentIsDisplayDurationViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView15, contentDuration);
            this.mboundView7.setOnClickListener(contentOnMenuClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.title, contentTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.checkboxSelectionAvailable.setVisibility(contentIsMultipleSelectionVisibleViewVISIBLEViewGONE);
            // The selection checkbox and menu icon move only with the 0xb bits, so property 160
            // alone updates them without touching any text.
            this.icoOptions.setVisibility(showMenuIconViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView12.setVisibility(downloadedWithoutImageViewVISIBLEViewGONE);
            // The progress bar is visible while an offline item is not yet downloaded.
            // mboundView12 shows for offline downloaded items without an image, and mboundView14
            // follows showOfflineIcon.
            this.mboundView13.setVisibility(downloadingViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(showOfflineIconViewVISIBLEViewGONE);
            // mboundView4 and mboundView5 are given the same offline-and-downloaded visibility.
            this.mboundView4.setVisibility(downloadedViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(downloadedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The content to forward taps to, replaced on every bind that re-reads the listeners.
         */
        private ContentViewModel value;
        /**
         * Returns null for null content so the view is left without a listener; otherwise it
         * returns this so the cached object can be reused.
         */
        public OnClickListenerImpl setValue(ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            // setValue is only called here with non-null content, so value is set whenever this
            // listener is attached to a view.
            this.value.onContentClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards taps to onMenuClick instead.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ContentViewModel value;
        public OnClickListenerImpl1 setValue(ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, the content from setContent; any other slot
        // reports no change.
        switch(localFieldId) {
            case 0 :
                return onChangeContent((ContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ContentViewModel Content, int fieldId) {
        // Field id 0 means all properties changed and is treated like a new content object,
        // refreshing every view group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids return false, so no rebind is requested for them.
        return false;
    }

}
