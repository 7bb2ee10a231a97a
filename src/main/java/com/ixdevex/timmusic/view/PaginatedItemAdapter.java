/*
 * RecyclerView adapter over a list of ContentViewModel where each null entry is drawn as a loading
 * row with a spinning progress bar and each other entry as a data-bound row whose layout
 * subclasses choose. A long press switches every item into selection mode, and each row's checkbox
 * then adds or removes its item in a selection list shared with the caller, which is passed back
 * to the item. updateData replaces the list and uses DiffUtil to notify only the changed rows.
 */
package com.ixdevex.timmusic.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.utils.diffutils.ContentViewModelDiffCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginatedItemAdapter extends BaseRecyclerItemAdapter {

    /**
     * A null entry marks a loading row, for example a placeholder at the end while the next page
     * loads.
     */
    public List<? extends ContentViewModel> items;

    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 0;

    /**
     * Replaced by the caller's list in the constructor and changed in place, so the caller sees
     * every selection.
     */
    private ArrayList<ContentViewModel> itemSelected = new ArrayList<>();

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    public PaginatedItemAdapter(List<? extends ContentViewModel> contentList, ArrayList<ContentViewModel> itemSelected) {
        items = contentList;
        this.itemSelected = itemSelected;

        // getItemId below follows positions, so ids are not stable.
        setHasStableIds(false);
    }

    @Override
    public abstract int getAdapterLayout(int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BindingHolder) {
            BindingHolder bindingHolder = (BindingHolder) holder;
            // Get element from your dataset at this position
            // Replace the contents of the view with that element
            final ContentViewModel item = items.get(position);
            // binding variable id of the item
            bindingHolder.getBinding().setVariable(49, item);
            bindingHolder.getBinding().executePendingBindings();
            bindingHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Not consumed when the item disallows long presses or selection mode is
                    // already shown.
                    if (!item.isLongClickAvailable() || item.isMultipleSelectionVisible()) {
                        return false;
                    }

                    // Every non-null item is switched, then all rows are redrawn so each one shows
                    // its checkbox state.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) == null) {
                            continue;
                        }

                        items.get(i).onLongClick();
                    }

                    notifyDataSetChanged();
                    return true;
                }
            });

            if (item.isLongClickAvailable()) {
                CheckBox checkBox = (CheckBox) bindingHolder.itemView.findViewById(R.id.checkboxSelectionAvailable);
                if (checkBox != null) {
                    // The old listener is removed before setChecked, because a recycled holder
                    // would otherwise fire it for its previous item and change the selection list.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(item.isChecked());
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            item.setChecked(isChecked);

                            if (isChecked) {
                                // Adding has no duplicate check; unchecking removes only the first
                                // matching entry.
                                itemSelected.add(item);
                            } else {
                                itemSelected.remove(item);
                            }

                            item.onListElementSelect(itemSelected);
                        }
                    });
                }
            }
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(getAdapterLayout(viewType), parent, false);
        return new BindingHolder(view);

    }

    @Override
    public long getItemId(int position) {
        // Loading rows get -1 and other rows their position, so an id moves with its position
        // rather than with its item.
        return items.get(position) == null ? -1L : position;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a list of three songs followed by null yields types 1, 1, 1, 0, and the
        // last row is inflated as the loading item.
        return items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    public void updateData(List<? extends ContentViewModel> data) {
        // The diff is computed while items still holds the old list, so old and new can be
        // compared.
        final ContentViewModelDiffCallback diffCallback = new ContentViewModelDiffCallback(data, items);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // A copy, so later changes to the caller's list do not alter the adapter without a
        // notification.
        items = new ArrayList<>(data);

        // Dispatched after the swap, so the notified positions refer to the new list.
        diffResult.dispatchUpdatesTo(this);
    }

}
