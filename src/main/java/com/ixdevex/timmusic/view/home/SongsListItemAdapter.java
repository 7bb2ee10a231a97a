/*
 * Binds a list of single-song models to recycler rows, always using the row layout that includes
 * download information.
 */
package com.ixdevex.timmusic.view.home;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.SingleSongModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class SongsListItemAdapter extends BaseRecyclerItemAdapter{
    private List<SingleSongModel> mSongs;

    public SongsListItemAdapter(List<SingleSongModel> items) {
        this.mSongs = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel item = mSongs.get(position);
        // 49 is the data binding variable id of the item
        bindingHolder.getBinding().setVariable(49, item);
        // Runs the binding now, so the recycled row is updated before it is laid out.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public SingleSongModel getItem(int position) {
        return mSongs.get(position);
    }

    @Override
    public int getAdapterLayout(int position) {
        // Position is ignored and there is no flag here, so download info is shown on every row,
        // unlike the new-songs adapter.
        return R.layout.item_newsingles_with_download_info;
    }

    @Override
    public int getItemCount() {
        // Size of the held list; an empty list yields no rows.
        return mSongs.size();
    }
}
