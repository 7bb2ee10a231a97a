/*
 * Shows an artist detail page as one RecyclerView list whose rows differ by kind: each item's own
 * getType() value picks the row layout, and onBindViewHolder hands the item to that row's data
 * binding. The adapter keeps a private copy of the list, and updateData swaps that copy after a
 * DiffUtil pass so that only the changed rows are redrawn.
 */
package com.ixdevex.timmusic.view.home;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.utils.diffutils.ContentViewModelDiffCallback;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link RecyclerView} Adapter for the Artists Detail Page
 */

public class ArtistDetailAdapter extends BaseRecyclerItemAdapter {

    private List<? extends ContentViewModel> items;
    /**
     * Fixed at construction; when true, rows of type 1 use the layout that also shows download
     * progress info.
     */
    private boolean mShowDownlodProgressInfo;

    public ArtistDetailAdapter(List<? extends ContentViewModel> items, boolean showDownloadProgressInfo) {
        // Copies the caller's list, so later edits to that list don't change the rows the adapter
        // reports; updateData is the way to change them.
        this.items = new ArrayList<>(items);
        this.mShowDownlodProgressInfo = showDownloadProgressInfo;
    }

    @Override
    public ContentViewModel getItem(int position) {
       return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {

        // Types 1 to 9 each map to one layout; any other type falls through to -1.
        switch (viewType) {
            case 1:
                if(mShowDownlodProgressInfo)
                    return R.layout.item_newsingles_with_download_info;
                else
                    return R.layout.item_newsingles;
            case 2:
                return R.layout.item_artist_discography;
            case 3:
                return R.layout.item_artist_review;
            case 4:
                return R.layout.item_header_most_listened;
            case 5:
                return R.layout.item_header_discography;
            case 6:
                return R.layout.item_artist_biography;
            case 7:
                return R.layout.item_review_header;
            case 8:
                return R.layout.item_artist_load_more;
            case 9:
                return R.layout.item_artist_progress;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        ContentViewModel model;
        model = items.get(position);
        bindingHolder.getBinding().setVariable(49, model);
        bindingHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // The model supplies its own view type, and getAdapterLayout maps only 1 to 9 to a layout.
        return items.get(position).getType();
    }

    public void updateData(List<? extends ContentViewModel> data) {
        // The diff is computed while items still holds the old rows, and it is dispatched only
        // after items holds the new data, so the notifications agree with the count getItemCount
        // now returns.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ContentViewModelDiffCallback(data, items));
        items.clear();
        items = new ArrayList<>(data);
        diffResult.dispatchUpdatesTo(this);
    }

}
