/*
 * Builds the drawer menu list. Items of type OFFLINE get the offline-mode layout with a switch,
 * and every other item gets the ordinary layout. Each row binds its DrawerMenuItem, and offline
 * rows also receive the checked-change listener, so setOnCheckedChangedListener has to be called
 * before those rows bind for the switch to report changes.
 */
package com.ixdevex.timmusic.view.home;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.ItemMenuitemOfflineModeBinding;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.utils.MenuHelper;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} for the drawer menu
 */
public class MenuItemAdapter extends BaseRecyclerItemAdapter {

    private List<DrawerMenuItem> items;

    private CompoundButton.OnCheckedChangeListener listener;

    /**
     * View type codes: only OFFLINE menu items get 1, and getAdapterLayout treats every other
     * value as ordinary.
     */
    private static int ORDINARY = 0;
    private static int OFFLINE = 1;

    public MenuItemAdapter(List<DrawerMenuItem> items) {
        this.items = items;
    }


    @Override
    public DrawerMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType() == MenuHelper.ItemType.OFFLINE ? OFFLINE : ORDINARY;
    }

    @Override
    public int getAdapterLayout(int viewType) {
        if (viewType == ORDINARY)
            return R.layout.item_menuitem;

        else
            return R.layout.item_menuitem_offline_mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;

        DrawerMenuItem item = items.get(position);

        bindingHolder.getBinding().setVariable(115, item);

        bindingHolder.getBinding().executePendingBindings();

        // The cast holds only here, because offline rows inflate the offline layout, whose
        // generated binding is ItemMenuitemOfflineModeBinding. If no listener has been set, null
        // is passed and the switch gets no listener.
        if (getItemViewType(position) == OFFLINE) {
            ItemMenuitemOfflineModeBinding offlineModeBinding =
                    ItemMenuitemOfflineModeBinding.class.cast(bindingHolder.getBinding());
            offlineModeBinding.offlineSwitch.setOnCheckedChangeListener(listener);
        }
    }

    /**
     * Only rows bound after this call get the new listener; rows already on screen keep their old
     * one until they are bound again.
     */
    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
