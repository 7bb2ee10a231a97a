/*
 * A paginated search result list that picks its row layout from each item's model class. Artists
 * get their own artist row, and albums, playlists and any other content share the generic search
 * result row.
 */
package com.ixdevex.timmusic.view.search;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.presenter.model.AlbumModel;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.presenter.model.PlaylistModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;
import com.ixdevex.timmusic.view.PaginatedItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultItemAdapter extends PaginatedItemAdapter {

    public SearchResultItemAdapter(List<? extends ContentViewModel> items) {
        super(items, new ArrayList());
    }


    /**
     * Type 3, given to other content models, has no case here and falls through to the default
     * generic row.
     */
    @Override
    public int getAdapterLayout(int viewType) {
        // view types: 1 album, 2 playlist, 4 artist
        switch (viewType)  {

            case 2:
            case 1:
                return R.layout.item_searchresult;

            case 4:
                return R.layout.item_searchartistresult;
        }
        return R.layout.item_searchresult;
    }

    @Override
    public int getItemViewType(final int position) {
        final int type = super.getItemViewType(position);

        // Only positive base types are remapped by model class; zero or negative values from the
        // paginated base are returned unchanged. For example, an ArtistModel maps to 4, so it gets
        // the artist layout.
        if (type > 0) {
            final ContentViewModel model = items.get(position);

            if (model instanceof ArtistModel) {
                return 4;
            } else if (model instanceof PlaylistModel) {
                return 2;
            } else if (model instanceof AlbumModel) {
                return 1;
            }
            else {
                return 3;
            }
        }

        return type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof BaseRecyclerItemAdapter.BindingHolder) {
            BaseRecyclerItemAdapter.BindingHolder holder = (BaseRecyclerItemAdapter.BindingHolder) viewHolder;
            final ContentViewModel model = items.get(position);
            // no logic at all
        }
    }
}
