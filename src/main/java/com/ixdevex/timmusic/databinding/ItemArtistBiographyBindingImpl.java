/*
 * Binds an artist biography block to an ArtistBiographyModel: biography text with a line limit and
 * ellipsis set by the model, a show-all button inside a clickable container, a progress bar and a
 * title view. setContent and the model's property changes set bits in mDirtyFlags. executeBindings
 * takes and clears those bits and rereads only the getters whose bits are set. Bit 0x100 means
 * everything, bit 0x1 a new model, and bits 0x2 through 0x80 each follow one observed property.
 * The layout-change listener supplied by the model is remembered between passes, so each pass can
 * replace the previous one on the biography view.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemArtistBiographyBindingImpl extends ItemArtistBiographyBinding  {

    /**
     * Both are null: the layout has no included layouts and no views found by id alone, so
     * mapBindings locates all six views by tag.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The progress bar at index 1 is shown while progressBiography is true; mboundView2 at index 2
     * follows showBiographyTitle.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    // listeners
    private OnClickListenerImpl mContentOnShowBiographyClickAndroidViewViewOnClickListener;
    /**
     * Layout-change listener installed on artistBiography in the last pass. It is passed as the
     * old value so the adapter can remove it before adding the new one, which keeps listeners from
     * piling up across rebinds.
     */
    private android.view.View.OnLayoutChangeListener mOldContentOnLayoutListenerArtistBiography;

    /**
     * Maps the six views into an array by binding index and passes it on.
     */
    public ItemArtistBiographyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemArtistBiographyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot is reserved for the model. Index 3 is the biography text, 5 the
        // show-all button and 4 its container; 0, 1 and 2 are the root, progress bar and title
        // view, kept as private fields.
        super(bindingComponent, root, 1
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The views are found, so their lookup tags are cleared.
        this.artistBiography.setTag(null);
        this.artistBiographyShowAllButton.setTag(null);
        this.artistBiographyShowAllButtonContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Last step, so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask checked by executeBindings, so this single bit reruns
                // every update block.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from invalidateAll, setContent or a property change is still
            // waiting for executeBindings.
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
            setContent((com.ixdevex.timmusic.presenter.model.ArtistBiographyModel) variable);
        }
        else {
            // Any other variable id is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.model.ArtistBiographyModel Content) {
        // Moves observation slot 0 to the new model so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model refreshes every view as well as the
            // click and layout listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.ixdevex.timmusic.presenter.model.ArtistBiographyModel) object, fieldId);
        }
        return false;
    }
    // each observed property id of the model marks its own dirty bit
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.model.ArtistBiographyModel Content, int fieldId) {
        // Id 0 marks the same bit as a new model, which refreshes everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 226) {
            // Bit 0x2 joins mask 0x103, which sets the progress bar's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 274) {
            // Bit 0x4 joins mask 0x105, which sets the title view's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // Bit 0x8 joins mask 0x109, which sets the biography's ellipsize mode.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 132) {
            // Bit 0x10 joins mask 0x111, which sets the biography's maxLines.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // Bit 0x20 joins mask 0x121, which sets the biography text.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 267) {
            // Bit 0x40 joins mask 0x141, which sets the show-all container's visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 273) {
            // Bit 0x80 joins mask 0x181, which sets the show-all button's text.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown property ids leave the views unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change made during this pass
        // starts another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLayoutChangeListener contentOnLayoutListener = null;
        android.text.TextUtils.TruncateAt contentEllipsize = null;
        int contentMaxLines = 0;
        int contentShowBiographyTitleInt8Int8 = 0;
        int contentIsShowAllButtonViewVISIBLEViewGONE = 0;
        java.lang.String contentShowBiographyButtonText = null;
        int contentIsProgressBiographyInt8Int8 = 0;
        boolean contentIsProgressBiography = false;
        boolean contentIsShowBiographyTitle = false;
        boolean contentIsShowAllButton = false;
        // The model is read once for the whole pass. When it is null every getter is skipped,
        // leaving null text, ellipsize and listeners, maxLines 0, and GONE for the progress bar,
        // title view and show-all container.
        com.ixdevex.timmusic.presenter.model.ArtistBiographyModel content = mContent;
        OnClickListenerImpl contentOnShowBiographyClickAndroidViewView = null;
        java.lang.String contentBiography = null;

        // 0x1ff spans bits 0x1 through 0x100, so a pass with no pending bit reads nothing from the
        // model.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Only a new model or invalidateAll reaches this block, because no property bit is in
            // 0x101. onLayoutListener is called with the biography view each time, and the cached
            // click listener is pointed at the model.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (content != null) {
                        // read content::onLayoutListener(artistBiography)
                        contentOnLayoutListener = content.onLayoutListener(artistBiography);
                        // read (content::onShowBiographyClick)
                        contentOnShowBiographyClickAndroidViewView = (((mContentOnShowBiographyClickAndroidViewViewOnClickListener == null) ? (mContentOnShowBiographyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnShowBiographyClickAndroidViewViewOnClickListener).setValue(content));
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (content != null) {
                        // read content.biography
                        contentBiography = content.getBiography();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (content != null) {
                        // read content.maxLines
                        contentMaxLines = content.getMaxLines();
                    }
            }
            // Example: property bit 0x40 alone matches 0x141, so only showAllButton is reread and
            // only the container's visibility is written below.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (content != null) {
                        // read content.showAllButton
                        contentIsShowAllButton = content.isShowAllButton();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(contentIsShowAllButton) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read content.showAllButton ? View.VISIBLE : View.GONE
                    contentIsShowAllButtonViewVISIBLEViewGONE = ((contentIsShowAllButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (content != null) {
                        // read content.showBiographyButtonText
                        contentShowBiographyButtonText = content.getShowBiographyButtonText();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (content != null) {
                        // read content.showBiographyTitle
                        contentIsShowBiographyTitle = content.isShowBiographyTitle();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(contentIsShowBiographyTitle) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read content.showBiographyTitle ? View.VISIBLE : View.GONE
                    contentShowBiographyTitleInt8Int8 = ((contentIsShowBiographyTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (content != null) {
                        // read content.ellipsize
                        contentEllipsize = content.getEllipsize();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (content != null) {
                        // read content.progressBiography
                        contentIsProgressBiography = content.isProgressBiography();
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(contentIsProgressBiography) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read content.progressBiography ? View.VISIBLE : View.GONE
                    contentIsProgressBiographyInt8Int8 = ((contentIsProgressBiography) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x109L) != 0) {

            this.artistBiography.setEllipsize(contentEllipsize);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.artistBiography.setMaxLines(contentMaxLines);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The adapter removes the listener stored in the previous pass and adds the new one.
            // This relies on mOldContentOnLayoutListenerArtistBiography being updated only at the
            // end of this method.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.artistBiography, mOldContentOnLayoutListenerArtistBiography, contentOnLayoutListener);
            // The same cached listener goes on both the button and its container, so a tap on
            // either calls onShowBiographyClick.
            this.artistBiographyShowAllButton.setOnClickListener(contentOnShowBiographyClickAndroidViewView);
            this.artistBiographyShowAllButtonContainer.setOnClickListener(contentOnShowBiographyClickAndroidViewView);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistBiography, contentBiography);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.artistBiographyShowAllButton, contentShowBiographyButtonText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.artistBiographyShowAllButtonContainer.setVisibility(contentIsShowAllButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView1.setVisibility(contentIsProgressBiographyInt8Int8);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView2.setVisibility(contentShowBiographyTitleInt8Int8);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Saved after it is installed, so the next pass can remove exactly this listener.
            this.mOldContentOnLayoutListenerArtistBiography = contentOnLayoutListener;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.ArtistBiographyModel value;
        /**
         * Returns null for a null model, so the button and container lose their click handler.
         * Otherwise it returns the reused instance, now pointing at the latest model.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.ArtistBiographyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the tapped view, which may be the button or its container.
            this.value.onShowBiographyClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
