/*
 * Shows a list of artist view models in a RecyclerView, binding each one into the item_artists row
 * layout. Count, lookup and binding all read the same list passed to the constructor.
 */
package com.ixdevex.timmusic.presenter.genre;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.ArtistModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

/**
 * The RecyclerView adapter for the artists of a genre.
 */
public class GenreArtistsAdapter extends BaseRecyclerItemAdapter {

    /**
     * Held by reference, not copied. Item count and positions are read from it directly.
     */
    private List<ArtistModel> items;

    /**
     * Constructor.
     *
     * @param items the list of items the RecyclerView will show/manage
     */
    public GenreArtistsAdapter(List<ArtistModel> items) {
        super();
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes the holder is a BindingHolder; any other holder type makes this cast throw
        // ClassCastException.
        BindingHolder castHolder = (BindingHolder) holder;
        ArtistModel vm = items.get(position);
        castHolder.getBinding().setVariable(49, vm);
        // Runs the pending bindings right away, so the row shows the new artist before it is drawn
        // rather than on a later binding pass.
        castHolder.getBinding().executePendingBindings();
    }


    @Override
    public ArtistModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int position) {
        return R.layout.item_artists;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
