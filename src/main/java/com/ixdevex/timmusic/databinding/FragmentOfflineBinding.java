package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdevex.timmusic.presenter.offline.OfflineViewModel;

/**
 * Holds the offline screen's info block, pager, tabs and title. It declares the mOffline field but
 * no setter for it.
 */
public abstract class FragmentOfflineBinding extends ViewDataBinding {
    /**
      * @param bindingComponent The binding component to use to create the bindings.
      * @param root The root View of the layout.
      * @param localFieldCount The number of variable and include fields in the layout.
      */
    public FragmentOfflineBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout offlineInfo, ViewPager offlinePager, TabLayout offlineTabs, TextView offlineTitle
        ) {
        // References are assigned once here and the fields are final, so they cannot be swapped
        // later.
        super(bindingComponent, root, localFieldCount);
        this.offlineInfo = offlineInfo;
        this.offlinePager = offlinePager;
        this.offlineTabs = offlineTabs;
        this.offlineTitle = offlineTitle;
    }

    // variables
    @Bindable
    public OfflineViewModel mOffline;

    // field list
    @NonNull
    public final LinearLayout offlineInfo;
    @NonNull
    public final ViewPager offlinePager;
    @NonNull
    public final TabLayout offlineTabs;
    @NonNull
    public final TextView offlineTitle;

}
