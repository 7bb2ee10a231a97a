package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicViewModel;
import com.ixdevex.timmusic.widget.BlockedViewPager;
import com.ixdevex.timmusic.widget.TimMusicTabLayout;

/**
 * Exposes the pager, the tabs and the included toolbar. mMymusic is stored by setMymusic without
 * triggering any rebind.
 */
public abstract class FragmentMymusicBinding extends ViewDataBinding {
    /**
      * @param bindingComponent The binding component to use to create the bindings.
      * @param root The root View of the layout.
      * @param localFieldCount The number of variable and include fields in the layout.
      */
    public FragmentMymusicBinding(Object bindingComponent, View root, int localFieldCount
        , BlockedViewPager pager, TimMusicTabLayout tabs, LayoutToolbarBinding toolbarMymusic
        ) {
        // View references are kept as passed; nothing here checks them.
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.toolbarMymusic = toolbarMymusic;
    }

    // variables
    @Bindable
    public MyMusicViewModel mMymusic;

    // field list
    @NonNull
    public final BlockedViewPager pager;
    @NonNull
    public final TimMusicTabLayout tabs;
    @NonNull
    public final LayoutToolbarBinding toolbarMymusic;

    public abstract void setMymusic(@Nullable MyMusicViewModel Mymusic);
}
