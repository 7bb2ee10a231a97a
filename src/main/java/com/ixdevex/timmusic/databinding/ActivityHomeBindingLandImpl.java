/*
 * Binds the home screen's view tree to three view models (menu, banner and home) and forwards them
 * to five included child layout bindings. The constructor resolves views into a bindings array
 * using the static include and id tables, attaches the child bindings, then calls invalidateAll.
 * Each setter stores its model, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits and clears them, pushes only the changed models into the
 * matching children, and then runs every child's pending bindings. The flag mapping comment at the
 * end gives the owner of each bit.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;

public class ActivityHomeBindingLandImpl extends ActivityHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: indexes 0 to 2 are the tagged RelativeLayouts, 3 to 7 the included layouts
        // and 8 to 10 the views known only by id. This matches the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The three layouts included under the view at index 1 fill binding slots 3, 6 and 7,
        // which is why the constructor casts those slots to the drawer, success-operation and
        // long-press bindings.
        sIncludes.setIncludes(
            1, 
            new String[] {"layout_drawer", "layout_success_operation", "layout_long_click_press"},
            new int[] {3, 6, 7},
            new int[] {R.layout.layout_drawer, R.layout.layout_success_operation, R.layout.layout_long_click_press}
        );
        // Toolbar and banner are included under the view at index 2 and fill slots 4 and 5.
        sIncludes.setIncludes(
            2, 
            new String[] {"layout_toolbar", "layout_banner"},
            new int[] {4, 5},
            new int[] {R.layout.layout_toolbar, R.layout.layout_banner}
        );
        // These views have ids but no bindings of their own; they are still resolved so they can
        // be exposed as fields, in slots 8 to 10 after the included layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.playerContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityHomeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 11-slot array that the private constructor
        // casts from. Any index change in the static tables must be mirrored in those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of locally observed objects, matching onFieldChange cases 0 to 7. The
        // fourth view argument is null, so that base-class field holds no view in this layout.
        super(bindingComponent, root, 8
            , (com.ixdevex.timmusic.databinding.LayoutBannerBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , null
            , (com.ixdevex.timmusic.databinding.LayoutLongClickPressBinding) bindings[7]
            , (com.ixdevex.timmusic.databinding.LayoutDrawerBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (com.ixdevex.timmusic.databinding.LayoutSuccessOperationBinding) bindings[6]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[4]
            );
        // Attaching each included binding to this one makes it part of this binding's rebinds.
        // These five calls cover the same five children that invalidateAll, hasPendingBindings and
        // executeBindings walk.
        setContainedBinding(this.bannerMessage);
        setContainedBinding(this.longClickPress);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag only marked the view for mapBindings and is cleared once the view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.menuSection);
        setContainedBinding(this.successOperation);
        setContainedBinding(this.toolbarHome);
        // Stores this binding on the root view. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only the invalidate-all bit 0x100. Every mask
                // in executeBindings includes that bit, so the next pass re-pushes all three
                // models.
                mDirtyFlags = 0x100L;
        }
        // Children keep their own dirty flags, so a full redraw must invalidate each of them too.
        menuSection.invalidateAll();
        toolbarHome.invalidateAll();
        bannerMessage.invalidateAll();
        successOperation.invalidateAll();
        longClickPress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or if any of the five
            // children still has work. The first hit returns without asking the rest.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuSection.hasPendingBindings()) {
            return true;
        }
        if (toolbarHome.hasPendingBindings()) {
            return true;
        }
        if (bannerMessage.hasPendingBindings()) {
            return true;
        }
        if (successOperation.hasPendingBindings()) {
            return true;
        }
        if (longClickPress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without casting. A known id with an object of the wrong type
        // throws ClassCastException at the cast.
        if (133 == variableId) {
            setMenu((com.ixdevex.timmusic.presenter.home.MenuViewModel) variable);
        }
        else if (22 == variableId) {
            setBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) variable);
        }
        else if (107 == variableId) {
            setHome((com.ixdevex.timmusic.presenter.home.HomeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.ixdevex.timmusic.presenter.home.MenuViewModel Menu) {
        // Observes the new model under local id 0, so its notifications arrive in onFieldChange
        // case 0.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings pass hand the menu to menuSection. The lock
            // pairs with the snapshot-and-clear done there.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner) {
        // Same pattern with local id 1 and bit 0x2; only bannerMessage receives this model.
        updateRegistration(1, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeActivityViewModel Home) {
        // Local id 4 and bit 0x10; the home model goes to both the long-press and
        // success-operation children. Local ids 2 and 3 belong to included bindings, not to
        // setters.
        updateRegistration(4, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child is handed the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        menuSection.setLifecycleOwner(lifecycleOwner);
        toolbarHome.setLifecycleOwner(lifecycleOwner);
        bannerMessage.setLifecycleOwner(lifecycleOwner);
        successOperation.setLifecycleOwner(lifecycleOwner);
        longClickPress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object using the numbering in the flag mapping. Ids
        // outside 0 to 7 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.ixdevex.timmusic.presenter.home.MenuViewModel) object, fieldId);
            case 1 :
                return onChangeBanner((com.ixdevex.timmusic.presenter.UpsellingBannerViewModel) object, fieldId);
            case 2 :
                return onChangeSuccessOperation((com.ixdevex.timmusic.databinding.LayoutSuccessOperationBinding) object, fieldId);
            case 3 :
                return onChangeLongClickPress((com.ixdevex.timmusic.databinding.LayoutLongClickPressBinding) object, fieldId);
            case 4 :
                return onChangeHome((com.ixdevex.timmusic.presenter.home.HomeActivityViewModel) object, fieldId);
            case 5 :
                return onChangeToolbarHome((com.ixdevex.timmusic.databinding.LayoutToolbarBinding) object, fieldId);
            case 6 :
                return onChangeBannerMessage((com.ixdevex.timmusic.databinding.LayoutBannerBinding) object, fieldId);
            case 7 :
                return onChangeMenuSection((com.ixdevex.timmusic.databinding.LayoutDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.ixdevex.timmusic.presenter.home.MenuViewModel Menu, int fieldId) {
        // Only field id 0, the whole-object change, marks the menu dirty. Notifications for any
        // other property id return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x4 to 0x80 mark an included child as changed, and they keep hasPendingBindings true
     * until the next pass clears them.
     */
    private boolean onChangeSuccessOperation(com.ixdevex.timmusic.databinding.LayoutSuccessOperationBinding SuccessOperation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLongClickPress(com.ixdevex.timmusic.databinding.LayoutLongClickPressBinding LongClickPress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHome(com.ixdevex.timmusic.presenter.home.HomeActivityViewModel Home, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarHome(com.ixdevex.timmusic.databinding.LayoutToolbarBinding ToolbarHome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerMessage(com.ixdevex.timmusic.databinding.LayoutBannerBinding BannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuSection(com.ixdevex.timmusic.databinding.LayoutDrawerBinding MenuSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that races with this pass
        // either lands in this snapshot or stays set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every child sees the same models for the whole
        // pass.
        com.ixdevex.timmusic.presenter.home.MenuViewModel menu = mMenu;
        com.ixdevex.timmusic.presenter.UpsellingBannerViewModel banner = mBanner;
        com.ixdevex.timmusic.presenter.home.HomeActivityViewModel home = mHome;

        // Each mask is one model bit plus 0x100. Example: after only setBanner the snapshot is
        // 0x2, so 0x2 & 0x102 pushes the banner, while the 0x110 and 0x101 tests give zero and
        // leave the other children alone. After invalidateAll the snapshot is 0x100 and all three
        // tests pass.
        if ((dirtyFlags & 0x102L) != 0) {
            this.bannerMessage.setBanner(banner);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.longClickPress.setHome(home);
            this.successOperation.setHome(home);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.menuSection.setMenu(menu);
        }
        // Children run their own pending work on every pass, whatever this snapshot held, so a
        // child can update even when no parent bit was set.
        executeBindingsOn(menuSection);
        executeBindingsOn(toolbarHome);
        executeBindingsOn(bannerMessage);
        executeBindingsOn(successOperation);
        executeBindingsOn(longClickPress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): banner
        flag 2 (0x4L): successOperation
        flag 3 (0x8L): longClickPress
        flag 4 (0x10L): home
        flag 5 (0x20L): toolbarHome
        flag 6 (0x40L): bannerMessage
        flag 7 (0x80L): menuSection
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
