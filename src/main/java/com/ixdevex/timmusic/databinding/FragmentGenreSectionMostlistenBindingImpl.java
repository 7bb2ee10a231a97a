/*
 * Keeps the most-listened section of the genre detail screen in step with a GenreDetailViewModel:
 * a title text, a show-all text that also acts as a button, and a horizontal RecyclerView of
 * items. setDetailModel and the change callbacks only OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits and refreshes just the views whose
 * masks overlap the snapshot. Two observed slots are used: slot 0 watches the model's item list
 * and slot 1 watches the model itself, and onFieldChange routes callbacks by slot.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class FragmentGenreSectionMostlistenBindingImpl
        extends FragmentGenreSectionMostlistenBinding {

    /**
     * No included layouts and no id lookups are passed to mapBindings, so every entry in the
     * bindings array comes from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    // Listeners
    private OnClickListenerImpl mShowAllMostListenClickListener;
    /**
     * Bit meanings used below: 0x1 item list, 0x2 model replaced or fully changed, 0x4 title, 0x8
     * show-all path, 0x10 everything (set by invalidateAll). Starting at -1L keeps every bit dirty
     * until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentGenreSectionMostlistenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: indices 0 to 2 are the root layout and the two text views, and index
        // 3 is the RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentGenreSectionMostlistenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.genreDetailMostListenRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1L with 0x10, which every mask in executeBindings
        // includes, so the first pass writes all views even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Work is deferred to executeBindings through requestRebind, so calls made in between only
        // add bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by an invalidation that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 63 is accepted, and it is routed to setDetailModel; false tells the
        // caller that this binding has no variable with any other id.
        if (63 == variableId) {
            setDetailModel((com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailModel(@Nullable com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel DetailModel) {
        // Moves the slot-1 observer to the new model and drops the old one's; a null model leaves
        // the slot unobserved.
        updateRegistration(1, DetailModel);
        this.mDetailModel = DetailModel;
        synchronized (this) {
            // Bit 0x2 is in every view mask, so setting a model, or null, refreshes the list, the
            // title, the click listener and the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list registered in executeBindings and slot 1 is the model registered
        // in setDetailModel; any other slot is ignored and reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeDetailModelMostListenItems((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 1:
                return onChangeDetailModel((com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailModelMostListenItems(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> DetailModelMostListenItems, int fieldId) {
        // Field id 0 is the only list change that marks it dirty; bit 0x1 makes the next pass
        // re-read and re-register the list.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailModel(com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel DetailModel, int fieldId) {
        // Field id 0 means every property may have changed, so it is treated like a new model.
        // Each other id maps to one bit: 153 to the title bit 0x4, 152 to the show-all path bit
        // 0x8, and 151 to the list bit 0x1. Any unlisted id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means that changes arriving while the views
        // are written set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> detailModelMostListenItems = null;
        java.lang.String mostListenTitleText = null;
        com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel detailModel = mDetailModel;
        boolean detailModelMostListenShowAllPath = false;
        OnClickListenerImpl detailModelShowAllMostListenClickedOnClickListener = null;
        java.lang.String detailModelMostListenTitle = null;
        boolean detailModelMostListenTitleNotNull = false;
        int mostListenShowAllVisibility = 0;

        // 0x1f is the union of all five bits, so nothing is read when the snapshot is empty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 covers the list, the model and full invalidation; for example, a list-only
            // change (0x1) skips the title and visibility work below.
            if ((dirtyFlags & 0x13L) != 0) {
                if (detailModel != null) {
                    // read detailModel.mostListenItems
                    detailModelMostListenItems = detailModel.getMostListenItems();
                }
                // Runs even when detailModel is null, so a removed model also unregisters the old
                // list from slot 0.
                updateRegistration(0, detailModelMostListenItems);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (detailModel != null) {
                    // read detailModel.mostListenTitle
                    detailModelMostListenTitle = detailModel.getMostListenTitle();
                }
                // Kept in its own boolean so the title fallback further down can choose between
                // the model text and the string resource.
                detailModelMostListenTitleNotNull = detailModelMostListenTitle != null;
                if (detailModelMostListenTitleNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The listener is built only for a non-null model; otherwise the local stays null and
            // the show-all view's click listener is cleared. The same OnClickListenerImpl instance
            // is reused on every pass and only repointed at the current model.
            if ((dirtyFlags & 0x12L) != 0 && detailModel != null) {
                if (mShowAllMostListenClickListener == null) {
                    mShowAllMostListenClickListener = new OnClickListenerImpl();
                }
                // bind detailModel::showAllMostListenClicked
                detailModelShowAllMostListenClickedOnClickListener = mShowAllMostListenClickListener.setValue(detailModel);
            }
            // Example: fieldId 152 sets 0x8, and 0x8 & 0x1a is non-zero while no other mask
            // contains 0x8, so only this read and the visibility write run; with a null model the
            // path is false and the view is GONE.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (detailModel != null) {
                    // read detailModel.mostListenShowAllPath
                    detailModelMostListenShowAllPath = detailModel.isMostListenShowAllPath();
                }
                if (detailModelMostListenShowAllPath) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                // the "show all" button is hidden when there is no show-all path
                mostListenShowAllVisibility = detailModelMostListenShowAllPath ? View.VISIBLE : View.GONE;
            }
        }
        // With a null model detailModelMostListenTitleNotNull stays false, so the resource title
        // is shown.
        if ((dirtyFlags & 0x16L) != 0) {
            // fall back to the default title when the model has none
            mostListenTitleText = detailModelMostListenTitleNotNull ? detailModelMostListenTitle : mboundView1.getResources().getString(R.string.genre_most_listen_title);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Hands the list to the adapter helper for the RecyclerView; the list is null when
            // there is no model.
            MyBindingAdapterUtils.setHorizontalContentsDataMore(this.genreDetailMostListenRecyclerview, detailModelMostListenItems);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mostListenTitleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener here, which comes from a null model, removes any earlier click
            // handler from the show-all view.
            this.mboundView2.setOnClickListener(detailModelShowAllMostListenClickedOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(mostListenShowAllVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, repointed on each pass through setValue.
         */
        private com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.showAllMostListenClicked(view);

        }

        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.genre.GenreDetailViewModel value) {
            this.value = value;
            // Returning null for a null model means a view is not handed a listener that has no
            // model to call.
            return value == null ? null : this;
        }
    }
}
