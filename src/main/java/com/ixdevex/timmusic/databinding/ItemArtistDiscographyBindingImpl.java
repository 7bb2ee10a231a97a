/*
 * Binds a HorizontalListModel to a discography row made of a container layout, a progress bar and
 * a RecyclerView. setContent stores the model, observes it in slot 0, sets dirty bit 0x1 and asks
 * for a rebind. onFieldChange turns property notices from the model (slot 0) or its item list
 * (slot 1) into more dirty bits. executeBindings takes a snapshot of those bits and clears them,
 * then recomputes only the outputs whose masks overlap the snapshot: progress-bar visibility comes
 * from isProgressDiscography, and list visibility and data come from getItems.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.HorizontalListModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemArtistDiscographyBindingImpl extends ItemArtistDiscographyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final ProgressBar progressBar;
    /**
     * Starts at -1, with every bit set, so all outputs count as dirty until the first
     * executeBindings. The input bits are 0x1 (model replaced), 0x2 (item list changed), 0x4
     * (progressDiscography changed) and 0x8 (invalidateAll); bits 0x10 to 0x80 are only ever set
     * on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemArtistDiscographyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views under root into an array that the private
        // constructor reads: index 0 is the container, 1 the progress bar and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemArtistDiscographyBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 is the number of observed slots: the model in slot 0 and its item list in slot 1.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2]);
        this.artistDiscography.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);

        setRootTag(root);
        // Schedules the first full bind, so the views reflect the model state even before
        // setContent is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is bit 0x8, which every mask in executeBindings (0xf, 0xd, 0xb) includes, so a
            // full invalidate recomputes both the progress bar and the list.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still owed.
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
            setContent((HorizontalListModel) variable);
        }
        else {
            // Any id other than the content variable returns false, telling the caller that this
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setContent(@Nullable HorizontalListModel Content) {
        // Re-registering slot 0 moves the observer to the new model, so notices from a previously
        // set model no longer reach onFieldChange.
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
        // localFieldId is the slot number given to updateRegistration; a true result tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((HorizontalListModel) object, fieldId);
            case 1 :
                return onChangeContentItems((ObservableList<ContentViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 or 227 is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeContent(HorizontalListModel Content, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 227: progressDiscography changed
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentItems(ObservableList<ContentViewModel> ContentItems, int fieldId) {
        // Only fieldId 0 marks bit 0x2, which reruns the items branch (mask 0xb) and leaves the
        // progress bar alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentItemsShowMore = 0;
        boolean progressDiscography = false;
        int progressBarVISIBLEProgressDiscography = 0;
        com.ixdevex.timmusic.presenter.model.HorizontalListModel content = mContent;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> contentItems = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1, 0x4 and 0x8 combined. For example, a notice with field 227 sets only
                // 0x4; 0x4 & 0xb is 0, so the list is not touched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (content != null) {
                            // read content.isProgressDiscography()
                            progressDiscography = content.isProgressDiscography();
                        }
                    // Bits 0x40 and 0x80 record which side of the ternary was taken; nothing later
                    // in this method reads them.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(progressDiscography) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read content.isProgressDiscography() ? View.VISIBLE : View.GONE
                        progressBarVISIBLEProgressDiscography = ((progressDiscography) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xb is 0x1, 0x2 and 0x8 combined: the model was replaced, its list changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (content != null) {
                            // read content.items
                            contentItems = content.getItems();
                        }
                        // Registering the current list, even when it is null, drops the observer
                        // from whatever list was in slot 1 before.
                        updateRegistration(1, contentItems);


                        if ((dirtyFlags & 0xbL) != 0) {
                            if(contentItems != null) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read ((content.items) != null) ? (View.VISIBLE) : (View.GONE)
                        contentItemsShowMore = ((contentItems != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // With no model or no list, the RecyclerView is GONE and the adapter utility receives
        // null.
        if ((dirtyFlags & 0xbL) != 0) {

            this.artistDiscography.setVisibility(contentItemsShowMore);
            MyBindingAdapterUtils.setHorizontalContentsDataMore(this.artistDiscography, contentItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model, progressDiscography stays false, so the progress bar is GONE.
            this.progressBar.setVisibility(progressBarVISIBLEProgressDiscography);
        }
    }
}
