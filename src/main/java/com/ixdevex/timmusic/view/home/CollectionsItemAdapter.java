/*
 * Lists albums and playlists in one RecyclerView, either as a grid or as a plain list.
 * getItemViewType gives 1 for PlaylistModel items and 0 for all others, getAdapterLayout turns
 * that type plus the isGrid flag into a layout, and onBindViewHolder binds the item to its row.
 */
package com.ixdevex.timmusic.view.home;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for the Album and Playlist collections
 */
public class CollectionsItemAdapter extends BaseRecyclerItemAdapter {

    private List<? extends ContentViewModel> items;
    /**
     * Fixed at construction; it picks the grid layouts for both types and turns on the root resize
     * in onBindViewHolder.
     */
    private boolean isGrid;

    public CollectionsItemAdapter(List<? extends ContentViewModel> items,boolean isGrid) {
        this.items = items;
        this.isGrid = isGrid;
    }

    @Override
    public int getAdapterLayout(int viewType) {
        switch (viewType) {
            case 0:
                return isGrid ? R.layout.item_albums : R.layout.item_newalbums;
            case 1:
                return isGrid ? R.layout.item_playlists : R.layout.item_little_playlists;
        }
        // Unknown types fall back to the list album layout.
        return R.layout.item_newalbums;
    }

    @Override
    public int getItemViewType(int position) {
        ContentViewModel viewModel = items.get(position);
        if (viewModel instanceof PlaylistModel){
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel model = items.get(position);
        bindingHolder.getBinding().setVariable(49, model);
        bindingHolder.getBinding().executePendingBindings();
        // In grid mode the view with id root gets new FrameLayout params that fill the width and
        // wrap the height, replacing what the layout file set. The cast means both grid layouts
        // need a root view that is a FrameLayout.
        if(isGrid) {
            FrameLayout rootView = (FrameLayout) bindingHolder.itemView.findViewById(R.id.root);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(frameParams);
        }
    }
}
