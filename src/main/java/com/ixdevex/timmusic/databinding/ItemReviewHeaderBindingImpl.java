/*
 * Binds a ReviewHeaderModel to a header layout. The progress bar is shown while progressReviews is
 * true, the first text view's visibility follows showReviewsTitle, and the second text view shows
 * reviewSubtitle, with its visibility following showReviewsSubtitle. Each property notification
 * sets its own dirty bit: 0x2 progressReviews, 0x4 showReviewsTitle, 0x8 reviewSubtitle, 0x10
 * showReviewsSubtitle. A new model sets 0x1 and invalidateAll sets 0x20. executeBindings reads and
 * writes only the parts whose mask overlaps the bits it took.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.ReviewHeaderModel;

public class ItemReviewHeaderBindingImpl extends ItemReviewHeaderBinding  {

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
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemReviewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped by index: 0 is the root LinearLayout, 1 the progress bar, and 2
        // and 3 the title and subtitle text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReviewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is where the ReviewHeaderModel is observed.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
                // all four view properties.
                mDirtyFlags = 0x20L;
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
        // 49: content
        if (49 == variableId) {
            setContent((ReviewHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable ReviewHeaderModel Content) {
        // Moves the observer in slot 0 to the new model, so its property notifications arrive in
        // onChangeContent.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged is followed by requestRebind, so the views change on the next
        // binding pass, not in this call.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; any other slot returns false.
                return onChangeContent((ReviewHeaderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ReviewHeaderModel Content, int fieldId) {
        // 0: any property of the content changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 228: progressReviews
        else if (fieldId == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 289: showReviewsTitle
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 255: reviewSubtitle
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 288: showReviewsSubtitle
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Notifications for any other property id return false and set no bit, so they cause no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask under the lock lets a notification arriving mid-pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String contentReviewSubtitle = null;
        boolean contentProgressReviews = false;
        int mboundView1AndroidVisibilityVisibleGone = 0;
        int mboundView2AndroidVisibilityVisibleGone = 0;
        boolean contentShowReviewsSubtitle = false;
        int mboundView3AndroidVisibilityVisibleGone = 0;
        com.ixdevex.timmusic.presenter.model.ReviewHeaderModel content = mContent;
        boolean contentShowReviewsTitle = false;

        // 0x3f is the union of all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 = 0x20 | 0x2 | 0x1: the progress bar is recomputed on a full invalidation, a
            // new model, or a progressReviews change.
            if ((dirtyFlags & 0x23L) != 0) {

                    // With null content each boolean stays false, so every affected view becomes
                    // GONE and the subtitle text becomes null.
                    if (content != null) {
                        // read content.progressReviews
                        contentProgressReviews = content.isProgressReviews();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(contentProgressReviews) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read content.progressReviews ? View.VISIBLE : View.GONE
                    mboundView1AndroidVisibilityVisibleGone = ((contentProgressReviews) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x25 adds the showReviewsTitle bit 0x4 to the new-model and full-invalidation bits.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (content != null) {
                        // read content.showReviewsTitle
                        contentShowReviewsTitle = content.isShowReviewsTitle();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(contentShowReviewsTitle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read content.showReviewsTitle ? View.VISIBLE : View.GONE
                    mboundView2AndroidVisibilityVisibleGone = ((contentShowReviewsTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x29 covers the subtitle text. For example, a reviewSubtitle notification sets only
            // 0x8, so the mask matches 0x29 alone and only the subtitle text is rewritten.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (content != null) {
                        // read content.reviewSubtitle
                        contentReviewSubtitle = content.getReviewSubtitle();
                    }
            }
            // 0x31 adds the showReviewsSubtitle bit 0x10 to the new-model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (content != null) {
                        // read content.showReviewsSubtitle
                        contentShowReviewsSubtitle = content.isShowReviewsSubtitle();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(contentShowReviewsSubtitle) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read content.showReviewsSubtitle ? View.VISIBLE : View.GONE
                    mboundView3AndroidVisibilityVisibleGone = ((contentShowReviewsSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibilityVisibleGone);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setVisibility(mboundView2AndroidVisibilityVisibleGone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Text and visibility of the same subtitle view sit under separate masks, so a
            // showReviewsSubtitle change leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contentReviewSubtitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(mboundView3AndroidVisibilityVisibleGone);
        }
    }
}
