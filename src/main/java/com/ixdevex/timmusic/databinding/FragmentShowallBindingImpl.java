/*
 * Drives the show-all screen from a ShowAllModel. The progress bar follows isLoading(), the text
 * view is shown only when getContentData() is empty, and the RecyclerView receives that list plus
 * a divider drawable on full invalidation. Two observables are tracked: the content list as local
 * field 0 and the model as local field 1. Changes set bits in mDirtyFlags under the instance lock.
 * executeBindings updates each group of views only when its mask overlaps the bits taken: 0xe for
 * loading, 0xb for the list and 0x8 for the divider.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.showall.ShowAllModel;

public class FragmentShowallBindingImpl extends FragmentShowallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;

    public FragmentShowallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root RelativeLayout at 0, the ProgressBar at 1, the RecyclerView at 2
        // and the text view at 3. All are found by binding tag, since there are no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShowallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers the two observed local fields, the content list and the model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.showallRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 triggers the divider setup. The divider is therefore applied on the
                // first pass and after each invalidateAll, never on ordinary model changes.
                mDirtyFlags = 0x8L;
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
        // 301 is the id routed to setShowallcontent; other ids return false.
        if (301 == variableId) {
            setShowallcontent((ShowAllModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowallcontent(@Nullable ShowAllModel Showallcontent) {
        // Watches the model as local field 1, because slot 0 is used for its content list.
        updateRegistration(1, Showallcontent);
        this.mShowallcontent = Showallcontent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowallcontentContentData((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel>) object, fieldId);
            case 1 :
                return onChangeShowallcontent((com.ixdevex.timmusic.presenter.showall.ShowAllModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowallcontentContentData(ObservableList<ContentViewModel> ShowallcontentContentData, int fieldId) {
        // Changes to the observed list arrive as fieldId 0 and set 0x1. That bit is in 0xb but not
        // in 0xe, so only the list-related views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowallcontent(ShowAllModel Showallcontent, int fieldId) {
        // fieldId 0 (all properties) sets 0x2, which both masks cover. 125 sets 0x4, covered only
        // by 0xe, so just the progress bar updates. 50 sets 0x1, covered only by 0xb.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.ContentViewModel> showallcontentContentData = null;
        int showallcontentLoadingViewVISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.showall.ShowAllModel showallcontent = mShowallcontent;
        int showallcontentContentDataIsEmptyViewVISIBLEViewGONE = 0;
        boolean showallcontentLoading = false;
        boolean showallcontentContentDataIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xe is 0x2 | 0x4 | 0x8. A null model leaves loading false and the progress bar
                // GONE.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (showallcontent != null) {
                            // read showallcontent.loading
                            showallcontentLoading = showallcontent.isLoading();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(showallcontentLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read showallcontent.loading ? View.VISIBLE : View.GONE
                        showallcontentLoadingViewVISIBLEViewGONE = ((showallcontentLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0xb is 0x1 | 0x2 | 0x8. For example, a list change gives bits 0x1: 0x1 & 0xb =
                // 0x1, while 0x1 & 0xe = 0, so isLoading() is not read again.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (showallcontent != null) {
                            // read showallcontent.contentData
                            showallcontentContentData = showallcontent.getContentData();
                        }
                        // Moves the list listener to the list now returned, or removes it when
                        // that list is null.
                        updateRegistration(0, showallcontentContentData);

                        // A null list counts as not empty, so the empty text stays GONE and
                        // setContentData receives null.
                        if (showallcontentContentData != null) {
                            // read showallcontent.contentData.empty
                            showallcontentContentDataIsEmpty = showallcontentContentData.isEmpty();
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(showallcontentContentDataIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read showallcontent.contentData.empty ? View.VISIBLE : View.GONE
                        showallcontentContentDataIsEmptyViewVISIBLEViewGONE = ((showallcontentContentDataIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(showallcontentLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView3.setVisibility(showallcontentContentDataIsEmptyViewVISIBLEViewGONE);
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setContentData(this.showallRecyclerview, showallcontentContentData);
        }
        // The divider drawable is resolved from the RecyclerView's own context each time this bit
        // is set.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setDividerDrawable(this.showallRecyclerview, androidx.appcompat.content.res.AppCompatResources.getDrawable(showallRecyclerview.getContext(), R.drawable.divider));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showallcontent.contentData
        flag 1 (0x2L): showallcontent
        flag 2 (0x4L): showallcontent.loading
        flag 3 (0x8L): null
        flag 4 (0x10L): showallcontent.loading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showallcontent.loading ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showallcontent.contentData.empty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showallcontent.contentData.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
