/*
 * Binds a MyMusicDownloadedViewModel to a downloaded-music layout that has an included offline
 * snackbar. setMymusic and listener callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads those bits, fetches just the properties they cover and pushes them
 * into the views. Calls are passed on to the included snackbar binding: invalidation, pending
 * checks, lifecycle owner, the view model and execution.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

import java.util.ArrayList;

public class ItemMymusicdownloadedBindingImpl extends ItemMymusicdownloadedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 11 binding slots. Slot 8 (the frame container) includes the snackbar
        // layout, which takes slot 9. The empty image has an id but no expression, so it is mapped
        // by id to slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(8, 
            new String[] {"layout_offline_snackbar_my_music"},
            new int[] {9},
            new int[] {R.layout.layout_offline_snackbar_my_music});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_image, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout linearContainer;
    @NonNull
    private final FrameLayout frameContainer;
    @Nullable
    private final LayoutOfflineSnackbarMyMusicBinding offlineSnackbar;

    public ItemMymusicdownloadedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-entry array using the include
        // and id tables above; the private constructor then casts entries out of it by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMymusicdownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapping used to locate these views.
        this.circularProgressbar.setTag(null);
        this.freespace.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[7];
        this.linearContainer.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[8];
        this.frameContainer.setTag(null);
        this.offlineSnackbar = (com.ixdevex.timmusic.databinding.LayoutOfflineSnackbarMyMusicBinding) bindings[9];
        // Registers the snackbar as a child binding so that it runs together with this one.
        setContainedBinding(this.offlineSnackbar);
        this.myMusicArtists.setTag(null);
        this.offlineInfo.setTag(null);
        this.percentage.setTag(null);
        this.usedspace.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single full-rebind bit before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x100L;
        }
        offlineSnackbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included snackbar counts as pending for this binding too.
        if (offlineSnackbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 161, the id setMymusic also notifies with, is accepted; any other id
        // returns false and changes nothing.
        if (161 == variableId) {
            setMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMymusic(@Nullable com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel Mymusic) {
        // Listens to the new view model as local field 1, so its property changes arrive at
        // onFieldChange case 1.
        updateRegistration(1, Mymusic);
        this.mMymusic = Mymusic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe lifecycle-aware sources.
        offlineSnackbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the downloaded-content list registered in executeBindings, and case 1 is the
        // view model registered in setMymusic. Returning true tells the framework that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMymusicDownloadedContent((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeMymusic((com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMymusicDownloadedContent(androidx.databinding.ObservableList MymusicDownloadedContent, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    // A list mutation uses the same 0x1 bit as a replaced downloadedContent
                    // property, so both refresh the list view and the container visibility.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeMymusic(com.ixdevex.timmusic.presenter.mymusic.MyMusicDownloadedViewModel Mymusic, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // emptyList
        else if (fieldId == 86) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // percentage
        else if (fieldId == 200) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // percentageText
        else if (fieldId == 201) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // usedSpace
        else if (fieldId == 378) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // freeSpace
        else if (fieldId == 90) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // downloadedContent
        else if (fieldId == 74) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selectedItems
        else if (fieldId == 262) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList mymusicDownloadedContent = null;
        int mymusicPercentage = 0;
        String mymusicFreeSpace = null;
        String mymusicPercentageText = null;
        String mymusicUsedSpace = null;
        ArrayList<ContentViewModel> mymusicSelectedItems = null;
        boolean mymusicEmptyList = false;
        boolean mymusicDownloadedContentIsEmpty = false;
        int offlineInfoVisibility = 0;
        int linearContainerVisibility = 0;
        MyMusicDownloadedViewModel mymusic = mMymusic;

        // 0x1ff covers every change bit plus the full-rebind bit. Each inner mask is the
        // full-rebind bit, the view model bit 0x2 and that property's own bit. For example, only
        // emptyList changing gives 0x4: it matches 0x106, so isEmptyList is read, but it fails
        // 0x10a, so getPercentage is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x10aL) != 0) {
                // With a null view model every value keeps its default. Percentage is 0, the texts
                // are null and emptyList is false, so offlineInfo shows. The list is null, so the
                // container is GONE.
                if (mymusic != null) {
                    mymusicPercentage = mymusic.getPercentage();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (mymusic != null) {
                    mymusicFreeSpace = mymusic.getFreeSpace();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (mymusic != null) {
                    mymusicUsedSpace = mymusic.getUsedSpace();
                }
            }
            if ((dirtyFlags & 0x106L) != 0) {
                if (mymusic != null) {
                    mymusicEmptyList = mymusic.isEmptyList();
                }
                if ((dirtyFlags & 0x106L) != 0) {
                    if (mymusicEmptyList) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // emptyList ? View.INVISIBLE : View.VISIBLE
                offlineInfoVisibility = mymusicEmptyList ? View.INVISIBLE : View.VISIBLE;
            }
            // The selected items and the list are read together because the list adapter call
            // needs both.
            if ((dirtyFlags & 0x183L) != 0) {
                if (mymusic != null) {
                    mymusicSelectedItems = mymusic.getSelectedItems();
                    mymusicDownloadedContent = mymusic.getDownloadedContent();
                }
                // Moves the list listener to whatever list the view model holds now, so later
                // mutations of a replaced list are still reported as local field 0.
                updateRegistration(0, mymusicDownloadedContent);
                if ((dirtyFlags & 0x103L) != 0) {
                    if (mymusicDownloadedContent != null) {
                        mymusicDownloadedContentIsEmpty = mymusicDownloadedContent.isEmpty();
                    }
                    if ((dirtyFlags & 0x103L) != 0) {
                        if (mymusicDownloadedContentIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // downloadedContent.isEmpty() ? View.VISIBLE : View.GONE
                    linearContainerVisibility = mymusicDownloadedContentIsEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if (mymusic != null) {
                    mymusicPercentageText = mymusic.getPercentageText();
                }
            }
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.circularProgressbar.setProgress(mymusicPercentage);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.freespace, mymusicFreeSpace);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.linearContainer.setVisibility(linearContainerVisibility);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Gives the snackbar the same view model whenever the model is replaced or fully
            // rebound; the snackbar binding then tracks the fields it needs itself.
            this.offlineSnackbar.setMymusic(mymusic);
        }
        if ((dirtyFlags & 0x183L) != 0) {
            MyBindingAdapterUtils.setDownloadedContents(this.myMusicArtists, mymusicDownloadedContent, mymusicSelectedItems);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.offlineInfo.setVisibility(offlineInfoVisibility);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.percentage, mymusicPercentageText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.usedspace, mymusicUsedSpace);
        }
        // Runs the snackbar's pending bindings after it has been handed the current view model in
        // this pass.
        executeBindingsOn(offlineSnackbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
