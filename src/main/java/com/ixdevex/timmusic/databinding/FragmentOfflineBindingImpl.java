/*
 * Binds an offline-mode screen to an OfflineViewModel by copying its title, used-space and
 * free-space strings into three text views and colouring the info bar, tab strip and title by the
 * offlineActive flag. Setting the model, or a property change reported by the model, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the views whose bit masks were hit. A null model binds null text
 * and the "off" colours.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.offline.OfflineViewModel;

public class FragmentOfflineBindingImpl extends FragmentOfflineBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The pager has no binding expression, so mapBindings finds it by resource id and puts it
        // in slot 6 of the bindings array, after the six tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.offline_pager, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 7-slot array, slots 0 to 5 from view tags and slot 6
     * from sViewsWithIds.
     */
    public FragmentOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setOffline registers the view model
        // into. The cast indices must match the layout's tag order.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (ViewPager) bindings[6]
                , (TabLayout) bindings[5]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view's tag is free again
        // after mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.offlineInfo.setTag(null);
        this.offlineTabs.setTag(null);
        this.offlineTitle.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings can write to all
        // of them.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 model replaced or all its properties changed, 0x2
     * offlineActive, 0x4 title, 0x8 usedSpace, 0x10 freeSpace, 0x20 full refresh. Every mask in
     * executeBindings includes 0x20, so setting it alone rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll, because the field starts at -1
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 179 is the id that setOffline passes to notifyPropertyChanged. Any other id leaves this
        // binding unchanged and returns false.
        if (179 == variableId) {
            setOffline((com.ixdevex.timmusic.presenter.offline.OfflineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffline(@Nullable OfflineViewModel Offline) {
        // Moves the property listener in slot 0 onto the new model, so its changes arrive in
        // onFieldChange with localFieldId 0. Passing null only drops the old listener.
        updateRegistration(0, Offline);
        this.mOffline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot, holding the model registered by setOffline.
            case 0 :
                return onChangeOffline((OfflineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffline(OfflineViewModel Offline, int fieldId) {
        // Field id 0 means every property may have changed, so it sets 0x1. That bit is part of
        // every mask in executeBindings, so all properties are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // offline.offlineActive
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // offline.title
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // offline.usedSpace
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // offline.freeSpace
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown field id returns false, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean offlineOfflineActive = false;
        java.lang.String offlineFreeSpace = null;
        java.lang.String offlineUsedSpace = null;
        int offlineTabsAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive = 0;
        com.ixdevex.timmusic.presenter.offline.OfflineViewModel offline = mOffline;
        java.lang.String offlineTitle = null;
        int offlineTitleAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive = 0;
        int offlineInfoAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive = 0;

        // 0x3f covers all six change bits, so nothing is read from the model when none of them is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 is model, offlineActive or full refresh. With a null model the flag stays false
            // and all three views get the "off" colour.
            if((dirtyFlags & 0x23L) != 0) {
                if (offline != null) {
                    // read offline.offlineActive
                    offlineOfflineActive = offline.isOfflineActive();
                }
                if(offlineOfflineActive) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }


                // read offlineOfflineActive ? @color/offline_mode_on : @color/offline_mode_off
                offlineTabsAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive = offlineOfflineActive ? getColorFromResource(offlineTabs, R.color.offline_mode_on) : getColorFromResource(offlineTabs, R.color.offline_mode_off);
                // read offlineOfflineActive ? @color/offline_mode_on : @color/offline_mode_off
                offlineTitleAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive = offlineOfflineActive ? getColorFromResource(this.offlineTitle, R.color.offline_mode_on) : getColorFromResource(this.offlineTitle, R.color.offline_mode_off);
                // read offlineOfflineActive ? @color/offline_mode_on : @color/offline_mode_off
                offlineInfoAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive = offlineOfflineActive ? getColorFromResource(offlineInfo, R.color.offline_mode_on) : getColorFromResource(offlineInfo, R.color.offline_mode_off);
            }
            // 0x31 is model, freeSpace or full refresh. For example, a freeSpace change alone
            // (0x10) reads only getFreeSpace here.
            if((dirtyFlags & 0x31L) != 0) {
                if (offline != null) {
                    // read offline.freeSpace
                    offlineFreeSpace = offline.getFreeSpace();
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if (offline != null) {
                    // read offline.usedSpace
                    offlineUsedSpace = offline.getUsedSpace();
                }
            }
            if((dirtyFlags & 0x25L) != 0) {
                if (offline != null) {
                    // read offline.title
                    offlineTitle = offline.getTitle();
                }
            }
        }
        // For example, a title change sets only 0x4. 0x4 & 0x29, 0x31 and 0x23 are all zero, so
        // only the title text is written, at the 0x25 check below.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, offlineUsedSpace);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, offlineFreeSpace);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The colour int is wrapped in a ColorDrawable so it can be set as the background of
            // each of the three views.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.offlineInfo, androidx.databinding.adapters.Converters.convertColorToDrawable(offlineInfoAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.offlineTabs, androidx.databinding.adapters.Converters.convertColorToDrawable(offlineTabsAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.offlineTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(offlineTitleAndroidColorOnOfflineOfflineActiveAndroidColorOffOfflineOfflineActive));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineTitle, offlineTitle);
        }
    }

}
