/*
 * Feeds a RecyclerView with one header row followed by the songs of a collection, and lets the
 * user reorder songs by dragging a handle. Adapter position 0 is the header, bound to the
 * collection view model. Every other position p shows items.get(p - 1), so the count, the item ids
 * and the moves all shift by one. Dragging only works once setItemTouchHelper has supplied the
 * helper, because the handle's touch listener calls startDrag on it. The helper then reports moves
 * back through onItemMove, which reorders the shared list in place.
 */
package com.ixdevex.timmusic.view.collection;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.CollectionViewModel;
import com.ixdevex.timmusic.presenter.model.SongInCollectionModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;
import com.ixdevex.timmusic.view.collection.helper.ItemTouchHelperAdapter;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;

import java.util.Collections;
import java.util.List;

public class CollectionSongsItemAdapter extends BaseRecyclerItemAdapter implements ItemTouchHelperAdapter {

    /**
     * This list is public and onItemMove swaps its entries in place. List index i is shown at
     * adapter position i + 1.
     */
    public List<SongInCollectionModel> items;
    private final CollectionViewModel mCollectionVM;
    private ItemTouchHelper itemTouchHelper;

    public CollectionSongsItemAdapter(List<SongInCollectionModel> items, CollectionViewModel mCollectionVM) {
        this.items = items;
        this.mCollectionVM = mCollectionVM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BindingHolder mHolder = (BindingHolder) holder;
        if (isHeader(position)) {
            mHolder.getBinding().setVariable(41, mCollectionVM);
            mHolder.getBinding().executePendingBindings();
        } else {
            final SongInCollectionModel model = getItem(position - 1);
            mHolder.getBinding().setVariable(308, model);
            mHolder.getBinding().executePendingBindings();
            // Rows are not clickable while the feature permissions force shuffle.
            mHolder.itemView.setClickable(!FeaturesPermissionManager.isShuffleForced());
            mHolder.itemView.findViewById(R.id.ico_swap).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A drag starts on the first touch of the swap icon. Returning false leaves
                    // the event to other handlers.
                    if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(holder);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        // Adapter positions are converted to list indexes. For example, moving row 3 to row 1
        // swaps items 2 and 0.
        int fromPosition_substituted = fromPosition - 1;
        if (fromPosition_substituted < items.size()) {
            Collections.swap(items, fromPosition_substituted, toPosition - 1);
            // After the swap, the collection model of the element now at the old index is notified
            // that the order changed.
            items.get(fromPosition_substituted).getCollectionModel().itemsSwapped();
        }
        return true;
    }

    @Override
    public int getAdapterLayout(int position) {
        // A value of 1, which matches the header view type from getItemViewType, picks the header
        // layout. Any other value picks the song row.
        switch (position) {
            case 1:
                return R.layout.header_collections;
            default:
                return R.layout.item_collectionsongs;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public SongInCollectionModel getItem(int position) {
        return items.get(position);
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public long getItemId(int position) {
        if (!isHeader(position)) {
            // adapter positions are shifted by one because of the header
            return Long.valueOf(getItem(position - 1).getId());
        }
        // The header has no song, so its id is fixed at 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setItemTouchHelper(ItemTouchHelper getItemTouchHelper) {
        this.itemTouchHelper = getItemTouchHelper;
    }
}
