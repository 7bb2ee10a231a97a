/*
 * Binds an OfflineModel to a layout with an empty-state text, a placeholder image and a
 * RecyclerView of offline content. Two observables are watched: the model in slot 1 and its
 * ObservableList of content in slot 0. Their change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then updates the empty-state
 * views, hands the list to the RecyclerView or sets its divider, depending on which bits are set.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ItemOfflineBindingImpl extends ItemOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until invalidateAll narrows it to 0x8. Bit 0x1 marks a list change or
     * property 182, 0x2 a new or fully changed model, 0x4 property 85, and 0x8 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyText;

    public ItemOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the content list and 1 for the model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.offlinePlaceholder.setTag(null);
        this.offlineRecyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that applies the divider, so the divider is set only on a
                // full invalidation such as the first bind.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (179 == variableId) {
            setOffline((com.ixdevex.timmusic.presenter.offline.OfflineModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffline(@Nullable com.ixdevex.timmusic.presenter.offline.OfflineModel Offline) {
        // The model goes into slot 1; the list in slot 0 is registered later, during
        // executeBindings.
        updateRegistration(1, Offline);
        this.mOffline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineOfflineContentData((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.offline.OfflineContentModel>) object, fieldId);
            case 1 :
                return onChangeOffline((com.ixdevex.timmusic.presenter.offline.OfflineModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfflineOfflineContentData(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.offline.OfflineContentModel> OfflineOfflineContentData, int fieldId) {
        // A list change reported with id 0 sets 0x1, which hands the list to the RecyclerView
        // again without touching the empty-state views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffline(com.ixdevex.timmusic.presenter.offline.OfflineModel Offline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 182) {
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
        int offlineEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.offline.OfflineContentModel> offlineOfflineContentData = null;
        boolean offlineEmpty = false;
        com.ixdevex.timmusic.presenter.offline.OfflineModel offline = mOffline;

        // Bits are taken and cleared together under the lock, so changes made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb means a list change, a new model or a full invalidation. Registering slot 0
            // again with the current list moves the listener when the model returns a different
            // list; with no model, the list is null.
            if (((dirtyFlags & 0xbL) != 0)) {
                    if (offline != null) {
                        // read offline.offlineContentData
                        offlineOfflineContentData = offline.getOfflineContentData();
                    }
                    updateRegistration(0, offlineOfflineContentData);
            }
            if (((dirtyFlags & 0xeL) != 0)) {
                    if (offline != null) {
                        // read offline.empty
                        offlineEmpty = offline.isEmpty();
                    }
                // Example: isEmpty true makes both emptyText and offlinePlaceholder VISIBLE, and
                // false makes both GONE; the RecyclerView's own visibility is never changed here.
                if((dirtyFlags & 0xeL) != 0) {
                    if(offlineEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read offline.empty ? View.VISIBLE : View.GONE
                    offlineEmptyViewVISIBLEViewGONE = ((offlineEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyText.setVisibility(offlineEmptyViewVISIBLEViewGONE);
            this.offlinePlaceholder.setVisibility(offlineEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The divider drawable is looked up through the RecyclerView's own context.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setDividerDrawable(this.offlineRecyclerview, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.offlineRecyclerview.getContext(), R.drawable.divider));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no model, setOfflineContentData receives a null list.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setOfflineContentData(this.offlineRecyclerview, offlineOfflineContentData);
        }
    }
}
