/*
 * Binds a carousel to a SpecialViewModel: the banners list and the model's position integer are
 * each passed to a MyBindingAdapterUtils method on the same ViewPager. The model is observed in
 * slot 0 and its banners list in slot 1. onFieldChange sets dirty bits, and executeBindings takes
 * and clears them under the lock and updates only the parts whose masks overlap them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSectionSpecialCarouselBindingImpl extends ItemSectionSpecialCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only two tagged views are mapped: index 0 is the root layout and index 1 is the pager.
     */
    public ItemSectionSpecialCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSectionSpecialCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.editorialPager.setTag(null);
        this.rootCarousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Here the full-rebind bit is 0x8, which is contained in both update masks, 0xb and 0xd.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 320 is the id of the "special" binding variable
        if (320 == variableId) {
            setSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new model. Bit 0x1 is in both masks, so a new or null model
     * updates both the banners and the position.
     */
    public void setSpecial(@Nullable com.ixdevex.timmusic.presenter.special.SpecialViewModel Special) {
        updateRegistration(0, Special);
        this.mSpecial = Special;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSpecial((com.ixdevex.timmusic.presenter.special.SpecialViewModel) object, fieldId);
            case 1 :
                return onChangeSpecialBanners((androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SpecialEditorialModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 counts as a new model. 221 sets 0x4, used only by the position mask 0xd, and 24
     * sets 0x2, used only by the banners mask 0xb; other ids are ignored.
     */
    private boolean onChangeSpecial(com.ixdevex.timmusic.presenter.special.SpecialViewModel Special, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List edits set 0x2, so only the banner data is pushed again.
     */
    private boolean onChangeSpecialBanners(androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SpecialEditorialModel> SpecialBanners, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixdevex.timmusic.presenter.model.SpecialEditorialModel> specialBanners = null;
        com.ixdevex.timmusic.presenter.special.SpecialViewModel special = mSpecial;
        int specialPosition = 0;

        // 0xf is the union of all four input bits. With no model, the banners stay null and the
        // position stays 0.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (special != null) {
                        // read special.banners
                        specialBanners = special.getBanners();
                    }
                // Moves the slot-1 observer to the current banners list, or drops it when the list
                // is null.
                updateRegistration(1, specialBanners);
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (special != null) {
                        // read special.position
                        specialPosition = special.getPosition();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // When both bits are dirty, the position is applied to the pager before the banner
            // list; with a null model, the helper receives 0.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setAnimatePager(this.editorialPager, specialPosition);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setSpecialBanners(this.editorialPager, specialBanners);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): special
        flag 1 (0x2L): special.banners
        flag 2 (0x4L): special.position
        flag 3 (0x8L): null
    flag mapping end*/
}
