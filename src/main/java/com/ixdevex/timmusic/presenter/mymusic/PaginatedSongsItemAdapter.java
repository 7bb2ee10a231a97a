/*
 * Supplies the paginated list adapter for song rows, using a single-song layout that carries
 * download information.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.PaginatedItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaginatedSongsItemAdapter extends PaginatedItemAdapter {


    /**
     * Copies the incoming list so later edits to the caller's list do not change the rows, then
     * redraws every row.
     */
    @Override
    public void updateData(List<? extends ContentViewModel> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();

    }

    public PaginatedSongsItemAdapter(List<? extends ContentViewModel> items, ArrayList<ContentViewModel> checkedItems) {
        super(items, checkedItems);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_newsingles_with_download_info;
    }
}
