/*
 * Adapts a list of song models to recycler rows. Each row is bound to its item through data
 * binding, and one of two row layouts is chosen by a flag that is fixed at construction.
 */
package com.ixdevex.timmusic.view.home;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.SongModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class NewSongsItemAdapter extends BaseRecyclerItemAdapter {
   /**
    * Held by reference, not copied, so getItemCount and onBindViewHolder always read the caller's
    * current list.
    */
   private List<? extends SongModel> items;
    private boolean mShowDownlodProgressInfo;

    public NewSongsItemAdapter(List<? extends SongModel> items, boolean showProgressDownloadInfo) {
        this.items = items;
        this.mShowDownlodProgressInfo = showProgressDownloadInfo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel item = items.get(position);
        // 49 is the data binding variable id of the item
        bindingHolder.getBinding().setVariable(49, item);
        // Runs the binding now, so a recycled row shows this item before it is drawn rather than
        // on a later frame.
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int position) {
        // Position is ignored, so every row gets the same layout, picked by the constructor flag.
        if (mShowDownlodProgressInfo) {
            return R.layout.item_newsingles_with_download_info;
        } else {
            return R.layout.item_newsingles;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
