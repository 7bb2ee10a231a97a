/*
 * Binds the home screen by passing its three view models down to included layout bindings rather
 * than to views directly. The banner model goes to the banner binding, the home model to both the
 * long-press and success bindings, and the menu model to the drawer binding. Each setter observes
 * its model, sets one dirty bit and requests a rebind. executeBindings reads the bits, forwards
 * only the changed models, then runs each child's pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also fan out to all five children so
 * they stay in step.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the drawer at index 0 includes layout_drawer as index 6, and the
        // RelativeLayout at index 1 includes the toolbar, banner, success and long-press layouts
        // as indices 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_drawer"},
            new int[] {6},
            new int[] {R.layout.layout_drawer});
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_banner", "layout_success_operation", "layout_long_click_press"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_toolbar, R.layout.layout_banner,
                R.layout.layout_success_operation, R.layout.layout_long_click_press});
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 7 to 9 are located by view id rather than through includes.
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.playerContainer, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots: 0, 1 and 4 for the view models, and 2, 3, 5, 6 and 7 for
        // included bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 8
            , (com.ixdevex.timmusic.databinding.LayoutBannerBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.ixdevex.timmusic.databinding.LayoutLongClickPressBinding) bindings[5]
            , (com.ixdevex.timmusic.databinding.LayoutDrawerBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.ixdevex.timmusic.databinding.LayoutSuccessOperationBinding) bindings[4]
            , (com.ixdevex.timmusic.databinding.LayoutToolbarBinding) bindings[2]
            );
        // Registers each included binding as a child so it rebinds along with this one; the drawer
        // and RelativeLayout tags are cleared once mapped.
        setContainedBinding(this.bannerMessage);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.longClickPress);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.menuSection);
        setContainedBinding(this.successOperation);
        setContainedBinding(this.toolbarHome);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 is in all three masks of executeBindings, so after a full invalidation
            // every view model is handed down again; each child is invalidated too so it redraws
            // its own views.
            mDirtyFlags = 0x100L;
        }
        toolbarHome.invalidateAll();
        bannerMessage.invalidateAll();
        successOperation.invalidateAll();
        longClickPress.invalidateAll();
        menuSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, so a child change alone returns true even when this
        // binding's flags are zero.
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
        if (menuSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes ids 133, 22 and 107 to the menu, banner and home setters; other ids return false with
     * no effect.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setMenu(@Nullable com.ixdevex.timmusic.presenter.home.MenuViewModel Menu) {
        // Slot 0 now observes the new menu model; a later whole-object change from it arrives as
        // localFieldId 0 and sets the same 0x1 bit.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner) {
        updateRegistration(1, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setHome(@Nullable com.ixdevex.timmusic.presenter.home.HomeActivityViewModel Home) {
        // Slot 4 and bit 0x10 belong to the home model; slots 2 and 3 are the success and
        // long-press bindings in onFieldChange.
        updateRegistration(4, Home);
        this.mHome = Home;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every child so the included layouts observe LiveData with the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHome.setLifecycleOwner(lifecycleOwner);
        bannerMessage.setLifecycleOwner(lifecycleOwner);
        successOperation.setLifecycleOwner(lifecycleOwner);
        longClickPress.setLifecycleOwner(lifecycleOwner);
        menuSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow slot numbers; an unknown slot returns false, telling the caller nothing
        // needs rebinding.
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
        // Field id 0 is a change to the whole object; narrower field changes return false, since
        // only the model reference is forwarded to children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler from here follows the same rule with its own bit: 0x2 banner model, 0x4
     * success, 0x8 long-press, 0x10 home model, 0x20 toolbar, 0x40 banner layout, 0x80 drawer
     * menu.
     */
    private boolean onChangeBanner(com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes arriving while the children bind set
            // fresh bits for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.home.MenuViewModel menu = mMenu;
        com.ixdevex.timmusic.presenter.UpsellingBannerViewModel banner = mBanner;
        com.ixdevex.timmusic.presenter.home.HomeActivityViewModel home = mHome;

        // Example: after setHome alone dirtyFlags is 0x10; 0x10 & 0x102 is 0, so the banner
        // binding is skipped, while 0x10 & 0x110 passes and both home-dependent children receive
        // the model.
        if ((dirtyFlags & 0x102L) != 0) {
                bannerMessage.setBanner(banner);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // The same home model, possibly null, goes into both children.
                longClickPress.setHome(home);
                successOperation.setHome(home);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                menuSection.setMenu(menu);
        }
        // Runs each child's pending bindings now, after the models are set above, so parent and
        // children finish updating in one pass; the toolbar receives no variable here and only
        // rebinds its own changes.
        executeBindingsOn(toolbarHome);
        executeBindingsOn(bannerMessage);
        executeBindingsOn(successOperation);
        executeBindingsOn(longClickPress);
        executeBindingsOn(menuSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
