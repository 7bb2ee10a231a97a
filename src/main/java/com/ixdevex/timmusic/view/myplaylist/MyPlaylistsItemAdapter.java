/*
 * Binds a list of ContentViewModel entries, one per row, into the my-playlists row layout. The
 * list is kept by reference, so the caller updates it and then notifies the adapter.
 */
package com.ixdevex.timmusic.view.myplaylist;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class MyPlaylistsItemAdapter extends BaseRecyclerItemAdapter {

    /**
     * The wildcard type accepts a list of any ContentViewModel subtype; the adapter only reads
     * from it.
     */
    private List<? extends ContentViewModel> items;

    public MyPlaylistsItemAdapter(List<? extends ContentViewModel> items){
        this.items = items;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder)holder;
        final ContentViewModel viewModel = items.get(position);
        bindingHolder.getBinding().setVariable(49,viewModel);
        // Runs the binding at once, so the recycled row shows the new item before it is drawn.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_myplaylists;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
