/*
 * Binds one list row to a ContentViewModel. setContent registers the model as observable slot 0,
 * sets a dirty bit and requests a rebind; executeBindings later copies the model's title, artist,
 * duration, cover URL, flags and click handlers onto the row's views. Bits in mDirtyFlags choose
 * which views are rewritten: 0x1 means a new model or all properties changed, 0x2 means property
 * 160 changed, and 0x4 means invalidateAll. Three reusable listener classes forward row, share and
 * menu taps to the current model. mDirtyFlags is only touched under the instance lock.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.ContentViewModel;

public class ItemNewsinglesBindingImpl extends ItemNewsinglesBinding  {

    /**
     * Both are null, so the layout has no included layouts and no extra id-only views; every bound
     * view is found through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * These views have binding expressions but no field in the base class, so this class holds
     * them itself; each suffix is the view's index in the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private ItemNewsinglesBindingImpl.ContentClickListener contentClickListener;
    /**
     * Like the content listener, these are created on first bind and reused on later rebinds, each
     * pointing at the latest model.
     */
    private ItemNewsinglesBindingImpl.MenuClickListener menuClickListener;
    private ItemNewsinglesBindingImpl.ShareClickListener shareClickListener;
    // internal control variables.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 11 tagged views, indices 0 to 10, which the casts below split between
     * the base class and this class.
     */
    public ItemNewsinglesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemNewsinglesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used by the content model in
        // updateRegistration(0, ...) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[8]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7]
            );
        // Clears the tags the layout used so mapBindings could locate each view.
        this.author.setTag(null);
        this.checkboxSelectionAvailable.setTag(null);
        this.cover.setTag(null);
        this.coverContainer.setTag(null);
        this.icoOptions.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets every dirty bit group, so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 matches both the 0x5 and 0x7 masks, so
                // any bits set earlier add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, pending work is just a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the id of the content variable, the same id setContent notifies; any other id is
        // left unset and reported with false.
        if (49 == variableId) {
            setContent((ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable ContentViewModel Content) {
        // Moves the change listener to the new model in slot 0, so that model's property changes
        // reach onFieldChange.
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
        // fieldId 0 is the all-properties notification, so it is treated like a new model (0x1)
        // and redoes every view. 160 sets only 0x2, which skips the text, cover and listener work
        // and refreshes just the checkbox and options-icon visibility.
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
        // Other property changes are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int contentMultipleSelectionVisibilityGone = 0;
        java.lang.String contentCoverUrl = null;
        boolean contentDisplayImage = false;
        int contentVisibilityGone = 0;
        android.text.SpannableString contentAuthor = null;
        boolean contentIsDisplayMenu = false;
        boolean contentIsDisplayDuration = false;
        int contentDisplayMenuVisibilityGone = 0;
        ItemNewsinglesBindingImpl.ShareClickListener contentOnShareClickAndroidViewViewOnClickListener = null;
        ItemNewsinglesBindingImpl.MenuClickListener contentOnMenuClickAndroidViewViewOnClickListener = null;
        android.text.SpannableString contentTitle = null;
        boolean contentIsMultipleSelectionVisible = false;
        int contentDisplayContainerVisibilityGone = 0;
        java.lang.String contentDuration = null;
        ItemNewsinglesBindingImpl.ContentClickListener contentOnContentClickAndroidViewViewOnClickListener = null;
        boolean contentShowOptions = false;

        synchronized(this) {
            // Snapshots and clears the flags under the lock; a change that arrives while views are
            // being written sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one model even if setContent runs meanwhile.
        com.ixdevex.timmusic.presenter.ContentViewModel content = mContent;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model every local keeps its default: texts become null, click
                // listeners are removed, and the cover and duration containers become GONE.
                if (content != null) {
                    if (this.contentClickListener == null) {
                        this.contentClickListener = new ContentClickListener();
                    }
                    // setValue returns the listener itself, or null for a null model.
                    contentOnContentClickAndroidViewViewOnClickListener = this.contentClickListener.setValue(content);
                    if (this.shareClickListener == null) {
                        this.shareClickListener = new ShareClickListener();
                    }
                    contentOnShareClickAndroidViewViewOnClickListener = this.shareClickListener.setValue(content);
                    // read content.coverUrl
                    contentCoverUrl = content.getCoverUrl();
                    if (this.menuClickListener == null) {
                        this.menuClickListener = new MenuClickListener();
                    }
                    contentOnMenuClickAndroidViewViewOnClickListener = this.menuClickListener.setValue(content);
                    // read content.artist
                    contentAuthor = content.getArtist();
                    // read content.duration
                    contentDuration = content.getDuration();
                    // read content.displayImage
                    contentDisplayImage = content.isDisplayImage();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.displayDuration
                    contentIsDisplayDuration = content.isDisplayDuration();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // The bits from 0x8 up only mark which branch was taken, and only in the local
                    // copy; of these, only 0x400 is tested later.
                    dirtyFlags |= contentDisplayImage ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(contentIsDisplayDuration) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read content.displayImage ? View.VISIBLE : View.GONE
                contentVisibilityGone = ((contentDisplayImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read content.displayDuration ? View.VISIBLE : View.GONE
                contentDisplayContainerVisibilityGone = ((contentIsDisplayDuration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // These two flags are reread for any bit in 0x7, so a property-160 change alone
            // refreshes them.
            if (content != null) {
                // read content.isDisplayMenu()
                contentIsDisplayMenu = content.isDisplayMenu();
                // read content.isMultipleSelectionVisible()
                contentIsMultipleSelectionVisible = content.isMultipleSelectionVisible();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(contentIsDisplayMenu) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= contentIsMultipleSelectionVisible ? 0x40L : 0x20L;
            }
            // read content.isMultipleSelectionVisible() ? View.VISIBLE : View.GONE
            contentMultipleSelectionVisibilityGone = ((contentIsMultipleSelectionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the options icon shows only when the menu is enabled and multiple selection is off
        if ((dirtyFlags & 0x400L) != 0) {
            contentShowOptions = !contentIsMultipleSelectionVisible;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: displayMenu true with multiple selection off sets 0x400, so showOptions is
            // true and icoOptions is VISIBLE; with multiple selection on, or displayMenu false, it
            // ends false and the icon is GONE.
            contentShowOptions = ((contentIsDisplayMenu) ? (contentShowOptions) : (false));
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= contentShowOptions ? 0x1000L : 0x800L;
            }
            contentDisplayMenuVisibilityGone = ((contentShowOptions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // Texts, cover and click listeners are written only for a new model or a full
            // invalidate, not for property 160 alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, contentAuthor);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            this.coverContainer.setVisibility(contentVisibilityGone);
            // The whole row (root view) opens the content; views 5 and 6 carry the share and menu
            // handlers.
            this.mboundView0.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, contentDuration);
            this.mboundView5.setOnClickListener(contentOnShareClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(contentOnMenuClickAndroidViewViewOnClickListener);
            this.mboundView9.setVisibility(contentDisplayContainerVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, contentTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so it also applies a property-160 change.
            this.checkboxSelectionAvailable.setVisibility(contentMultipleSelectionVisibilityGone);
            this.icoOptions.setVisibility(contentDisplayMenuVisibilityGone);
        }
    }
    // callback impls
    public static class ContentClickListener implements android.view.View.OnClickListener{
        /**
         * The model set by the most recent setValue; onClick forwards to it.
         */
        private ContentViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Views only receive this listener after setValue was given a non-null model.
            this.value.onContentClick(arg0); 
        }

        public ItemNewsinglesBindingImpl.ContentClickListener setValue(ContentViewModel value) { 
            this.value = value;
            // Returning null for a null model makes executeBindings pass null to
            // setOnClickListener, removing the handler.
            return value == null ? null : this; 
        }
    }
    /**
     * Same pattern as ContentClickListener, forwarding to onShareClick.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private ContentViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onShareClick(arg0); 
        }

        public ItemNewsinglesBindingImpl.ShareClickListener setValue(ContentViewModel value) { 
            this.value = value;
            return value == null ? null : this; 
        }
    }
    /**
     * Same pattern, forwarding to onMenuClick.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private ContentViewModel value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onMenuClick(arg0); 
        }

        public ItemNewsinglesBindingImpl.MenuClickListener setValue(ContentViewModel value) { 
            this.value = value;
            return value == null ? null : this; 
        }
    }
}
