/*
 * Supplies the paginated list adapter for playlist rows. It inflates the playlist row layout and,
 * after the base class binds a row, resets that row's root frame to full parent width with wrapped
 * height.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;
import com.ixdevex.timmusic.view.PaginatedItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaginatedPlaylistsItemAdapter extends PaginatedItemAdapter {


    /**
     * Base binding must run before the layout params are replaced. Only BindingHolder rows are
     * touched, and item_playlists must hold a FrameLayout with id root, or the cast or the
     * setLayoutParams call fails.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(holder instanceof BaseRecyclerItemAdapter.BindingHolder) {
            FrameLayout root = (FrameLayout) ((BaseRecyclerItemAdapter.BindingHolder) holder).itemView.findViewById(R.id.root);
            root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public PaginatedPlaylistsItemAdapter(List<? extends ContentViewModel> items, ArrayList<ContentViewModel> checkedItems) {
        super(items, checkedItems);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_playlists;
    }
}
