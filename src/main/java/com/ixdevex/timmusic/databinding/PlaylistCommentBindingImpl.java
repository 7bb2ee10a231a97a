/*
 * Binds a CollectionViewModel to a comment panel. The panel's visibility follows commentAvailable;
 * the state label, background and three text colors follow commentOn; the comment text view shows
 * commentText and hides when it is null; and the speaker label shows the model's SpannableString.
 * Each observed property sets its own bit in mDirtyFlags through onChangeCollection, and
 * executeBindings tests a separate mask for each property group, so one change recomputes and
 * rewrites only the views that depend on it. setCollection marks every group that depends on the
 * model, and invalidateAll marks all of them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class PlaylistCommentBindingImpl extends PlaylistCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch is found by id, at slot 4; slots 0 to 3 hold the root layout and the
        // three text views that the constructor casts.
        sViewsWithIds.put(R.id.switchComment, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout commentLayout;
    @NonNull
    private final android.widget.TextView commentStateText;
    @NonNull
    private final android.widget.TextView commentTextView;
    @NonNull
    private final android.widget.TextView speakerText;

    public PlaylistCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is sized at 5 slots, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlaylistCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field is the collection model at registration slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            );
        this.commentLayout = (android.widget.LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.commentStateText = (android.widget.TextView) bindings[1];
        this.commentStateText.setTag(null);
        this.commentTextView = (android.widget.TextView) bindings[2];
        this.commentTextView.setTag(null);
        this.speakerText = (android.widget.TextView) bindings[3];
        this.speakerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20, which every mask in executeBindings (0x3f,
                // 0x25, 0x29, 0x31, 0x23) contains, so every view group is rewritten on the next
                // pass.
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
        // Only variable id 41 is routed to setCollection; other ids return false with no side
        // effects.
        if (41 == variableId) {
            setCollection((com.ixdevex.timmusic.presenter.CollectionViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCollection(@Nullable com.ixdevex.timmusic.presenter.CollectionViewModel Collection) {
        // Moves observation to the new model so that its property notifications reach
        // onFieldChange at slot 0.
        updateRegistration(0, Collection);
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x1 is part of all four group masks, so a new model refreshes visibility,
            // colors, comment text and speaker together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCollection((com.ixdevex.timmusic.presenter.CollectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollection(com.ixdevex.timmusic.presenter.CollectionViewModel Collection, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as replacing
        // the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // collection.commentAvailable
        else if (fieldId == 43) {
            // Each property sets its own bit; executeBindings reads 0x2 through mask 0x23, 0x4
            // through 0x25, 0x8 through 0x29 and 0x10 through 0x31.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // collection.commentOn
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // collection.commentText
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // collection.speaker
        else if (fieldId == 319) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes that arrive during the view
        // updates set new bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionCommentText = null;
        int commentTextViewVisibility = 0;
        int commentLayoutVisibility = 0;
        android.text.SpannableString collectionSpeaker = null;
        boolean commentCommentOn = false;
        java.lang.String commentStateString = null;
        int speakerTextColor = 0;
        int commentLayoutBackgroundColor = 0;
        int commentTextViewColor = 0;
        android.graphics.drawable.ColorDrawable commentLayoutBackground = null;
        com.ixdevex.timmusic.presenter.CollectionViewModel collection = mCollection;
        boolean collectionCommentAvailable = false;
        int commentStateTextColor = 0;

        // 0x3f covers all six input bits; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    // With no model, commentOn stays false, so the off-state text and colors are
                    // applied.
                    if (collection != null) {
                        // read collection.commentOn
                        commentCommentOn = collection.isCommentOn();
                    }

                // These bits only record in the local copy which branch each commentOn condition
                // took; the view updates below test masks that leave them out.
                if((dirtyFlags & 0x25L) != 0) {
                    if(commentCommentOn) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read collection.commentOn ? comment_on_txt : comment_off_txt
                    commentStateString = (commentCommentOn) ? (commentStateText.getResources().getString(R.string.comment_on_txt)) : (commentStateText.getResources().getString(R.string.comment_off_txt));
                    // read collection.commentOn ? comment_on_text : comment_off_text
                    speakerTextColor = ((commentCommentOn) ? ViewDataBinding.getColorFromResource(this.speakerText, R.color.comment_on_text) : ViewDataBinding.getColorFromResource(this.speakerText, R.color.comment_off_text));
                    // read collection.commentOn ? comment_on_bg : comment_off_bg
                    commentLayoutBackgroundColor = ((commentCommentOn) ? ViewDataBinding.getColorFromResource(this.commentLayout, R.color.comment_on_bg) : ViewDataBinding.getColorFromResource(this.commentLayout, R.color.comment_off_bg));
                    // The resolved color is wrapped in a ColorDrawable because the background
                    // setter takes a drawable, not a color int.
                    commentLayoutBackground = androidx.databinding.adapters.Converters.convertColorToDrawable(commentLayoutBackgroundColor);
                    // read collection.commentOn ? comment_on_text : comment_off_text
                    commentStateTextColor = ((commentCommentOn) ? ViewDataBinding.getColorFromResource(this.commentStateText, R.color.comment_on_text) : ViewDataBinding.getColorFromResource(this.commentStateText, R.color.comment_off_text));
                    // read collection.commentOn ? comment_on_text : comment_off_text
                    commentTextViewColor = ((commentCommentOn) ? ViewDataBinding.getColorFromResource(this.commentTextView, R.color.comment_on_text) : ViewDataBinding.getColorFromResource(this.commentTextView, R.color.comment_off_text));
            }

            if ((dirtyFlags & 0x29L) != 0) {


                    // A null model and a null commentText are handled the same way: the text view
                    // gets null text and is hidden with GONE.
                    if (collection != null) {
                        // read collection.commentText
                        collectionCommentText = collection.getCommentText();
                    }


                    // read (collection.commentText) == (null)
                    boolean collectionCommentTextNull = (collectionCommentText) == (null);

                if((dirtyFlags & 0x29L) != 0) {
                    if(collectionCommentTextNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (collection.commentText) == (null) ? View.GONE : View.VISIBLE
                    commentTextViewVisibility = ((collectionCommentTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Speaker is read only when the model or its speaker changed; a null model leaves it
            // null, which clears the label.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (collection != null) {
                        // read collection.speaker
                        collectionSpeaker = collection.getSpeaker();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                    // Example: commentAvailable becomes true, so onChangeCollection sets 0x2. 0x2
                    // & 0x23 is nonzero, so this block runs and the panel becomes VISIBLE. 0x2 &
                    // 0x25, 0x29 and 0x31 are all zero, so colors, texts and speaker stay
                    // untouched.
                    if (collection != null) {
                        // read collection.commentAvailable
                        collectionCommentAvailable = collection.isCommentAvailable();
                    }

                if((dirtyFlags & 0x23L) != 0) {
                    if(collectionCommentAvailable) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (collection.commentAvailable) ? (View.VISIBLE) : View.GONE
                    commentLayoutVisibility = ((collectionCommentAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility is written only under the same 0x23 mask used to compute it, so its default
        // of 0, which is View.VISIBLE, is never applied on a pass that skipped that computation.
        if ((dirtyFlags & 0x23L) != 0) {

            this.commentLayout.setVisibility(commentLayoutVisibility);
        }
        // All five commentOn-dependent setters share mask 0x25 because their values come from the
        // same block above.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.commentLayout, commentLayoutBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentStateText, commentStateString);
            this.commentStateText.setTextColor(commentStateTextColor);
            this.commentTextView.setTextColor(commentTextViewColor);
            this.speakerText.setTextColor(speakerTextColor);
        }
        // Example: commentText changes to null; bit 0x8 passes mask 0x29, the text is set to null
        // and the view becomes GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTextView, collectionCommentText);
            this.commentTextView.setVisibility(commentTextViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakerText, collectionSpeaker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): collection
        flag 1 (0x2L): collection.commentAvailable
        flag 2 (0x4L): collection.commentOn
        flag 3 (0x8L): collection.commentText
        flag 4 (0x10L): collection.speaker
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
