/*
 * Shows a list of playlist models in recycler rows. Each row is bound through data binding to one
 * fixed playlist row layout.
 */
package com.ixdevex.timmusic.view.home;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class PlaylistsCenterTitleItemAdapter extends BaseRecyclerItemAdapter {

    private List<PlaylistModel> items;

    public PlaylistsCenterTitleItemAdapter(List<PlaylistModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        PlaylistModel item = items.get(position);
        // 49 is the data binding variable id of the item
        bindingHolder.getBinding().setVariable(49, item);
        // Flushes the binding immediately, so a recycled row never briefly shows the previous
        // playlist.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public PlaylistModel getItem(int position) {
        // Returns the typed playlist model; a position outside the list throws from List.get.
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int position) {
        return R.layout.item_myplaylists;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
