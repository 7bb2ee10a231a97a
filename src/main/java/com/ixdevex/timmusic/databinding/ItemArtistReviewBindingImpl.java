/*
 * Binds an ArtistReviewModel to a review row showing the release title, the rating as text and as
 * a RatingBar, the review text, and a click handler on the row. The model is observed in slot 0,
 * and onChangeContent maps its property ids to dirty bits: 0x1 for the whole model, 0x2 for
 * release title, 0x4 for rating and 0x8 for text, while invalidateAll sets 0x10. executeBindings
 * then recomputes only the outputs whose masks overlap the snapshot. The rating text is shown when
 * the rating is 0 or more; the title and the review text are shown unless the string is empty, and
 * a null string stays visible.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.timmusic.presenter.model.ArtistReviewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class ItemArtistReviewBindingImpl extends ItemArtistReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout itemLayout;

    @NonNull
    private final TimMusicTextView releaseTitleView;

    @NonNull
    private final TimMusicTextView ratingTextView;

    @NonNull
    private final RatingBar ratingBar;

    @NonNull
    private final TimMusicTextView textView;
    /**
     * A single listener is kept across binds and pointed at the current model, instead of a new
     * object being created on each pass.
     */
    private OnClickListenerImpl contentClickListener;
    /**
     * Starts at -1, with all bits dirty. Bits 0x20 to 0x1000 are only set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemArtistReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemArtistReviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.releaseTitleView = (TimMusicTextView) bindings[1];
        this.releaseTitleView.setTag(null);
        this.ratingTextView = (TimMusicTextView) bindings[2];
        this.ratingTextView.setTag(null);
        this.ratingBar = (RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.textView = (TimMusicTextView) bindings[4];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is bit 0x10, which every mask in executeBindings (0x1f, 0x15, 0x11, 0x19, 0x13)
            // includes, so a full invalidate refreshes every view.
            mDirtyFlags = 16;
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
        // 49: id of the "content" variable
        if (49 == variableId) {
            setContent((ArtistReviewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable ArtistReviewModel Content) {
        // Re-registering slot 0 moves the observer to the new model, so the old model's notices
        // stop arriving.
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
                return onChangeContent((ArtistReviewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than the four listed returns false and triggers no rebind.
     */
    private boolean onChangeContent(ArtistReviewModel Content, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 248: release title changed
        else if (fieldId == 248) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 244: rating changed
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 345: text changed
        else if (fieldId == 345) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes made during the bind set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentRatingInt0 = null;
        com.ixdevex.timmusic.presenter.model.ArtistReviewModel content = mContent;
        java.lang.String contentReleaseTitle = null;
        float contentRating = 0;
        int releaseTitleReleaseTitleGetReleaseTitleInt0VISIBLERELEASETITLEInt0VISIBLE = 0;
        boolean ratingInt0 = false;
        boolean contentReleaseTitleInt0 = false;
        int contentRatingInt0VISIBLEContentRatingInt0GONE = 0;
        boolean content_Rating_Int0 = false;
        int textTextVISIBLETextGONE = 0;
        boolean contentTextInt0 = false;
        java.lang.String contentText = null;
        android.view.View.OnClickListener contentClickListener = null;
        java.lang.String contentRatingInt0Float0f = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x1, 0x4 and 0x10 combined, so the rating outputs react to a model swap, a
            // rating notice or a full invalidate.
            if ((dirtyFlags & 0x15L) != 0) {

                        if (content != null) {
                            // read content.rating
                            contentRating = content.getRating();
                        }


                        // read content.rating > 0
                        ratingInt0 = (contentRating) > (0);
                        // read content.rating >= 0
                        content_Rating_Int0 = (contentRating) >= (0);
                    if((dirtyFlags & 0x15L) != 0) {
                        // Bit 0x40 marks that the rating is above 0; the check further down uses
                        // it to decide whether to format the rating.
                        if(ratingInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        // Bits 0x1000 and 0x800 record the outcome of the non-negative test;
                        // nothing later in this method reads them.
                        if(content_Rating_Int0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read content.rating >= 0 ? View.VISIBLE : View.GONE
                    contentRatingInt0VISIBLEContentRatingInt0GONE = ((content_Rating_Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // The listener depends only on model replacement or a full invalidate (0x11), not on
            // individual property notices. With a null model, the local listener stays null and
            // the row's click listener is cleared.
            if ((dirtyFlags & 0x11L) != 0) {
                if (content != null) {
                    if (this.contentClickListener == null) {
                        this.contentClickListener = new OnClickListenerImpl();
                    }
                    this.contentClickListener.value = content;
                    contentClickListener = this.contentClickListener;
                }
            }
            // 0x19 covers a model swap, a text notice or a full invalidate. A null text gives
            // false for the empty test, so the view stays VISIBLE and is given null text.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (content != null) {
                            // read content.text
                            contentText = content.getText();
                        }


                        // read content.text.isEmpty()
                        contentTextInt0 = (contentText) != (null) ? contentText.isEmpty() : false;
                    if((dirtyFlags & 0x19L) != 0) {
                        if(!contentTextInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read !content.text.isEmpty() ? View.VISIBLE : View.GONE
                        textTextVISIBLETextGONE = ((!contentTextInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x13 covers a model swap, a release title notice or a full invalidate; an empty
            // title hides the view, while a null title leaves it visible.
            if ((dirtyFlags & 0x13L) != 0) {

                        if (content != null) {
                            // read content.releaseTitle
                            contentReleaseTitle = content.getReleaseTitle();
                        }


                        // read content.releaseTitle.isEmpty()
                        contentReleaseTitleInt0 = (contentReleaseTitle) != (null) ? contentReleaseTitle.isEmpty() : false;
                    if((dirtyFlags & 0x13L) != 0) {
                        if(!contentReleaseTitleInt0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read !content.releaseTitle.isEmpty() ? View.VISIBLE : View.GONE
                        releaseTitleReleaseTitleGetReleaseTitleInt0VISIBLERELEASETITLEInt0VISIBLE = ((!contentReleaseTitleInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Formatting runs only when the rating is above 0 in this pass. For example, a rating of
        // 3.5 becomes "3.5".
        if ((dirtyFlags & 0x40L) != 0) {

            contentRatingInt0Float0f = String.valueOf(contentRating);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // Both ratingInt0 and bit 0x40 come from the same 0x15 block, so when this branch
                // is taken the formatted string is present. A rating of 0 shows "0" and stays
                // visible; a rating of -1 also yields "0", but the view is GONE.
                if(ratingInt0) {
                contentRatingInt0 = contentRatingInt0Float0f;
            }
            else {
                contentRatingInt0 = String.valueOf(0);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.itemLayout.setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.releaseTitleView, contentReleaseTitle);
            this.releaseTitleView.setVisibility(releaseTitleReleaseTitleGetReleaseTitleInt0VISIBLERELEASETITLEInt0VISIBLE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.ratingTextView, contentRatingInt0);
            this.ratingTextView.setVisibility(contentRatingInt0VISIBLEContentRatingInt0GONE);
            // The RatingBar receives the raw rating; it is 0 when the model is null.
            RatingBarBindingAdapter.setRating(this.ratingBar, contentRating);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.textView, contentText);
            this.textView.setVisibility(textTextVISIBLETextGONE);
        }
    }
    /**
     * Holds the model that clicks are forwarded to. executeBindings assigns value directly, while
     * setValue returns null for a null model so its result can be used to clear a listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.model.ArtistReviewModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.ArtistReviewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                value.onReviewItemClick(view);
        }
    }
}
