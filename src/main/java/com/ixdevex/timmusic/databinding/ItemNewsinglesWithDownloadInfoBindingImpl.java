/*
 * Binds a ContentViewModel to an item row: its title, artist, duration and cover, three click
 * handlers, and the visibility of the cover, selection checkbox, options icon, progress bar,
 * status icon and downloaded icons. Setters and property callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits in one step
 * and refreshes only the view groups whose bits are set. Bit 0x1 marks a new or fully changed
 * model, 0x2 and 0x4 mark the model's property ids 160 and 73, and 0x8 marks a full invalidation.
 * The three nested listener classes hold the current model and forward clicks to it.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Of the 14 views found by mapBindings, 6 are handed to the base class and the other 8 are kept in
 * the fields below.
 */
public class ItemNewsinglesWithDownloadInfoBindingImpl extends ItemNewsinglesWithDownloadInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView statusIcon;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView durationText;
    @NonNull
    private final android.widget.ImageView downloadedIconOne;
    @NonNull
    private final android.widget.ImageView downloadedIconTwo;

    @NonNull
    private final android.widget.ImageView shareButton;
    @NonNull
    private final android.widget.ImageView menuButton;
    /**
     * Each listener object is created on the first bind with a non-null model and reused
     * afterwards; a rebind only changes the model it points to.
     */
    private com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl1 mContentOnShareClickAndroidViewViewOnClickListener;
    private com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl2 mContentOnMenuClickAndroidViewViewOnClickListener;

    public ItemNewsinglesWithDownloadInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 14-slot array by layout index; both
        // lookup tables passed here are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemNewsinglesWithDownloadInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the ContentViewModel registered in
        // setContent.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[10]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[9]
            );
        // The tag on each bound view is reset to null once the view has been located by its index.
        this.author.setTag(null);
        this.checkboxSelectionAvailable.setTag(null);
        this.cover.setTag(null);
        this.coverContainer.setTag(null);
        this.icoOptions.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[12];
        this.statusIcon.setTag(null);
        this.durationText = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[13];
        this.durationText.setTag(null);
        this.downloadedIconOne = (android.widget.ImageView) bindings[4];
        this.downloadedIconOne.setTag(null);
        this.downloadedIconTwo = (android.widget.ImageView) bindings[5];
        this.downloadedIconTwo.setTag(null);
        this.shareButton = (android.widget.ImageView) bindings[7];
        this.shareButton.setTag(null);
        this.menuButton = (android.widget.ImageView) bindings[8];
        this.menuButton.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first executeBindings before setContent is called; with no model, texts
        // and listeners are cleared and every indicator comes out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 falls inside every mask tested in executeBindings
                // (0x9, 0xb and 0xd), so it forces a refresh of every view group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the variable id of this layout's content variable; any other id leaves the binding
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
        // Moves the property-change subscription in slot 0 to the new model, so later property
        // changes of that model reach onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 49 changed, then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // causes no rebind.
                return onChangeContent((com.ixdevex.timmusic.presenter.ContentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.ContentViewModel Content, int fieldId) {
        // Id 0 is handled like a new model and sets 0x1, which refreshes every view group.
        // Property 160 sets 0x2, which refreshes only the checkbox and options icon. Property 73
        // sets 0x4, which refreshes only the progress bar, status icon and downloaded icons. Other
        // ids are ignored.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and clear happen together under the lock, so a change that arrives while
        // this method runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;
        com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        boolean contentDisplayDuration;
        boolean contentOffline;
        boolean contentDisplayMenu;
        boolean contentMultipleSelectionVisible;
        android.text.SpannableString contentArtist;
        int contentDisplayImageViewVISIBLEViewGONE;
        java.lang.String contentDuration;
        int contentDisplayDurationViewVISIBLEViewGONE;
        android.text.SpannableString contentTitle;
        int contentMultipleSelectionVisibleViewVISIBLEViewGONE;
        com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl2 contentOnMenuClickAndroidViewViewOnClickListener;
        java.lang.String contentCoverUrl;
        com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl1 contentOnShareClickAndroidViewViewOnClickListener;

        // From here on, this local copy also gains bits above 0x8 that only record branch choices,
        // such as 0x800|0x80000 for an offline row; they are never written back to mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0x9 means a new model or a full invalidation; texts, cover URL, click listeners
            // and the cover and duration visibility are read only in this group.
            if (((dirtyFlags & 0x9L) != 0)) {
                boolean contentDisplayImage;
                if (content != null) {
                    // read content::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(content));
                    // read content::onShareClick
                    contentOnShareClickAndroidViewViewOnClickListener = (((mContentOnShareClickAndroidViewViewOnClickListener == null) ? (mContentOnShareClickAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl1()) : mContentOnShareClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    // read content::onMenuClick
                    contentOnMenuClickAndroidViewViewOnClickListener = (((mContentOnMenuClickAndroidViewViewOnClickListener == null) ? (mContentOnMenuClickAndroidViewViewOnClickListener = new com.ixdevex.timmusic.databinding.ItemNewsinglesWithDownloadInfoBindingImpl.OnClickListenerImpl2()) : mContentOnMenuClickAndroidViewViewOnClickListener).setValue(content));
                    // read content.artist
                    contentArtist = content.getArtist();
                    // read content.duration
                    contentDuration = content.getDuration();
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.displayDuration
                    contentDisplayDuration = content.isDisplayDuration();
                }
                else {
                    // With no model, every listener, text and flag is cleared, so the views are
                    // emptied and both visibilities below come out GONE.
                    contentOnShareClickAndroidViewViewOnClickListener = null;
                    contentCoverUrl = null;
                    contentOnMenuClickAndroidViewViewOnClickListener = null;
                    contentArtist = null;
                    contentDuration = null;
                    contentTitle = null;
                    contentDisplayImage = false;
                    contentDisplayDuration = false;
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contentDisplayImage) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contentDisplayDuration) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read content.displayImage ? View.VISIBLE : View.GONE
                    contentDisplayImageViewVISIBLEViewGONE = ((contentDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.displayDuration ? View.VISIBLE : View.GONE
                    contentDisplayDurationViewVISIBLEViewGONE = ((contentDisplayDuration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                // Reached when only 0x2 or 0x4 changed; these values go unused, because the view
                // writes that need them are also guarded by 0x9.
                contentOnShareClickAndroidViewViewOnClickListener = null;
                contentCoverUrl = null;
                contentOnMenuClickAndroidViewViewOnClickListener = null;
                contentArtist = null;
                contentDuration = null;
                contentTitle = null;
                contentDisplayImageViewVISIBLEViewGONE = 0;
                contentDisplayDurationViewVISIBLEViewGONE = 0;
                contentDisplayDuration = false;
            }
            // Mask 0xd means a new model, property 73 or a full invalidation. The branch bits set
            // from offline, 0x800|0x80000 when true and 0x400|0x40000 when false, decide whether
            // the downloaded flag is read below.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (content != null) {
                        // read content.offline
                        contentOffline = content.isOffline();
                    }
                    else {
                        contentOffline = false;
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(contentOffline) {
                            dirtyFlags |= 0x800L | 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L | 0x40000L;
                    }
                }
            }
            else {
                contentOffline = false;
            }
            // Mask 0xb means a new model, property 160 or a full invalidation; the menu and
            // multiple-selection flags are read only in this group.
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (content != null) {
                        // read content.displayMenu
                        contentDisplayMenu = content.isDisplayMenu();
                        // read content.multipleSelectionVisible
                        contentMultipleSelectionVisible = content.isMultipleSelectionVisible();
                    }
                    else {
                        contentDisplayMenu = false;
                        contentMultipleSelectionVisible = false;
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(contentDisplayMenu) {
                            // Only 0x200000 lets contentShowOptions be computed below; without it,
                            // showOptions stays false.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(contentMultipleSelectionVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read content.multipleSelectionVisible ? View.VISIBLE : View.GONE
                    contentMultipleSelectionVisibleViewVISIBLEViewGONE = ((contentMultipleSelectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            else {
                contentDisplayMenu = false;
                contentMultipleSelectionVisible = false;
                contentMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
            }
        }
        else {
            contentOnContentClickAndroidViewViewOnClickListener = null;
            contentOnShareClickAndroidViewViewOnClickListener = null;
            contentCoverUrl = null;
            contentOnMenuClickAndroidViewViewOnClickListener = null;
            contentArtist = null;
            contentDuration = null;
            contentTitle = null;
            contentDisplayDuration = false;
            contentOffline = false;
            contentDisplayMenu = false;
            contentMultipleSelectionVisible = false;
            contentDisplayImageViewVISIBLEViewGONE = 0;
            contentDisplayDurationViewVISIBLEViewGONE = 0;
            contentMultipleSelectionVisibleViewVISIBLEViewGONE = 0;
        }

        // the options menu is shown only when the menu is enabled and multiple selection is off
        boolean contentShowOptions;
        // Example: with the menu on (0x200000 set) and multiple selection off, showOptions is
        // true; with multiple selection on, it is false.
        if ((dirtyFlags & 0x200000L) != 0) {
            contentShowOptions = !contentMultipleSelectionVisible;
        }
        else {
            contentShowOptions = false;
        }
        boolean contentIsDownloaded;
        boolean contentOfflineNotDownloaded;
        // 0x80800 is set only when offline was read as true, so isDownloaded is queried only for
        // offline rows.
        if ((dirtyFlags & 0x80800L) != 0) {
            if (content != null) {
                // read content.downloaded
                contentIsDownloaded = content.isDownloaded();
            }
            else {
                contentIsDownloaded = false;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                contentOfflineNotDownloaded = !contentIsDownloaded;
            }
            else {
                contentOfflineNotDownloaded = false;
            }
        }
        else {
            contentOfflineNotDownloaded = false;
            contentIsDownloaded = false;
        }
        int contentIsDownloadedViewVISIBLEViewGONE;
        int contentOfflineNotDownloadedViewVISIBLEViewGONE;
        if ((dirtyFlags & 0xdL) != 0) {
            // For an online row, both flags are forced to false, so the progress bar and both
            // downloaded icons stay hidden. Examples: offline and downloaded gives downloaded
            // icons VISIBLE and progress bar GONE; offline and not downloaded gives the reverse;
            // online hides all of them.
            if (!contentOffline) {
                contentIsDownloaded = false;
            }
            if (!contentOffline) {
                contentOfflineNotDownloaded = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (contentIsDownloaded) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (contentOfflineNotDownloaded) {
                        // 0x2000 marks an offline, not-downloaded row and triggers the
                        // displayDuration read further down.
                        dirtyFlags |= 0x20L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x1000L;
                }
            }
            contentIsDownloadedViewVISIBLEViewGONE = ((contentIsDownloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            contentOfflineNotDownloadedViewVISIBLEViewGONE = ((contentOfflineNotDownloaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            contentOfflineNotDownloaded = false;
            contentIsDownloadedViewVISIBLEViewGONE = 0;
            contentOfflineNotDownloadedViewVISIBLEViewGONE = 0;
        }
        int contentShowOptionsViewVISIBLEViewGONE;
        if ((dirtyFlags & 0xbL) != 0) {
            // Keeps the options icon hidden whenever the menu is off, whatever showOptions was set
            // to earlier.
            if (!contentDisplayMenu) {
                contentShowOptions = false;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (contentShowOptions) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            contentShowOptionsViewVISIBLEViewGONE = ((contentShowOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            contentShowOptionsViewVISIBLEViewGONE = 0;
        }
        // When only 0x4 is dirty, displayDuration was not read in the 0x9 group and is still
        // false, so it is read here for the offline, not-downloaded rows that need it for the
        // status icon.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (content != null) {
                // read content.displayDuration
                contentDisplayDuration = content.isDisplayDuration();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (contentDisplayDuration) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        int contentStatusViewVISIBLEViewGONE;
        if ((dirtyFlags & 0xdL) != 0) {
            // The status icon reuses displayDuration and shows only for an offline, not-downloaded
            // row with duration display on. Example: offline true, downloaded false and
            // displayDuration true gives VISIBLE, while downloaded true gives GONE.
            if (!contentOfflineNotDownloaded) {
                contentDisplayDuration = false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (contentDisplayDuration) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            contentStatusViewVISIBLEViewGONE = ((contentDisplayDuration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            contentStatusViewVISIBLEViewGONE = 0;
        }

        // Each view group is written only when its mask bit is set, so a change of property 160
        // alone touches only the checkbox and options icon.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, contentArtist);
            // The cover is loaded through the app's Picasso adapter; with no model, the URL passed
            // is null.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            this.coverContainer.setVisibility(contentDisplayImageViewVISIBLEViewGONE);
            this.contentLayout.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, contentDuration);
            this.durationText.setVisibility(contentDisplayDurationViewVISIBLEViewGONE);
            this.shareButton.setOnClickListener(contentOnShareClickAndroidViewViewOnClickListener);
            this.menuButton.setOnClickListener(contentOnMenuClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.checkboxSelectionAvailable.setVisibility(contentMultipleSelectionVisibleViewVISIBLEViewGONE);
            this.icoOptions.setVisibility(contentShowOptionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The progress bar and status icon follow the offline-and-not-downloaded state, and
            // both downloaded icons follow the offline-and-downloaded state.
            this.progressBar.setVisibility(contentOfflineNotDownloadedViewVISIBLEViewGONE);
            this.statusIcon.setVisibility(contentStatusViewVISIBLEViewGONE);
            this.downloadedIconOne.setVisibility(contentIsDownloadedViewVISIBLEViewGONE);
            this.downloadedIconTwo.setVisibility(contentIsDownloadedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this stub currently forwards to; it is replaced on each rebind through
         * setValue.
         */
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener in the
            // same expression, instead of installing a stub with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the click and the clicked view to the model; the stub is installed on a
                // view only when setValue returned it, which needs a non-null model.
                this.value.onContentClick(arg0);

        }
    }
    /**
     * Same pattern as the content-click stub, but forwards to onShareClick and is installed on
     * shareButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onShareClick(arg0);

        }
    }
    /**
     * Same pattern again, but forwards to onMenuClick and is installed on menuButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.ContentViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.ContentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.onMenuClick(arg0);

        }
    }
}
