/*
 * Supplies the paginated list adapter for artist rows by giving it the artist row layout. Binding
 * is left wholly to the base class, with no row resizing.
 */
package com.ixdevex.timmusic.presenter.mymusic;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.PaginatedItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaginatedArtistsItemAdapter extends PaginatedItemAdapter {



    public PaginatedArtistsItemAdapter(List<? extends ContentViewModel> items, ArrayList<ContentViewModel> checkedItems) {
        super(items, checkedItems);
    }

    /**
     * Every view type gets the same artist row layout.
     */
    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_artists;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }
}
