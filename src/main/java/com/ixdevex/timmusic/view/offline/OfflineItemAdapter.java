/*
 * RecyclerView adapter for offline items with a local cover image and optional multi-selection.
 * Each bound row gets its ContentViewModel and a cover decoded from the item's cover path. It also
 * gets a long-click handler that notifies every item in the list. When long click is available, a
 * checkbox keeps the caller-owned selection list in step with the item's checked state.
 */
package com.ixdevex.timmusic.view.offline;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ContentViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.ArrayList;
import java.util.List;

public class OfflineItemAdapter extends BaseRecyclerItemAdapter {
    private static final String TAG = OfflineItemAdapter.class.getName();
    private List<? extends ContentViewModel> items;
    /**
     * Owned by the caller and changed in place by the checkbox listeners, so the caller sees the
     * current selection.
     */
    private ArrayList<ContentViewModel> itemSelected;

    public OfflineItemAdapter(List<? extends ContentViewModel> items, Context context, ArrayList<ContentViewModel> selected) {
        this.items = items;
        itemSelected = selected;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder) holder;
        final ContentViewModel item = items.get(position);
        ViewDataBinding binding = bindingHolder.getBinding();
        binding.setVariable(49, item);
        binding.executePendingBindings();


        String imagePath = item.getCoverUrl();

        ImageView cover = (ImageView) holder.itemView.findViewById(R.id.cover);
        int dimension = (int) SharedContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.cover_size);
        try {
            if (imagePath.startsWith("https:"))
                imagePath = imagePath.substring("https:".length());

            Bitmap bmp = ImageUtils.decodeSampledBitmapFromFilePath(SharedContextHolder.getInstance().getContext(), imagePath, dimension, dimension);
            if (bmp != null)
                cover.setImageBitmap(bmp);
            else
                cover.setImageResource(R.drawable.placeholder_dettaglio_brano);
        } catch (Exception e) {
            CustomLog.e(TAG, "Error displaying image queuesongitemadapter");
            cover.setImageResource(R.drawable.placeholder_dettaglio_brano);
        }

        bindingHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Acts only when the item allows long click and the selection checkboxes are not
                // yet shown; it then calls onLongClick on every item and consumes the event,
                // otherwise it returns false so the event is not consumed.
                if (item.isLongClickAvailable() && !item.isMultipleSelectionVisible()) {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).onLongClick();
                    }
                    return true;
                }
                return false;
            }
        });

        if (item.isLongClickAvailable()) {

            CheckBox check = (CheckBox) bindingHolder.itemView.findViewById(R.id.checkboxSelectionAvailable);

            if (check != null) {

                // The listener is removed before setChecked so that a recycled view's old
                // listener, bound to a previous item, does not fire and change the selection.
                check.setOnCheckedChangeListener(null);
                check.setChecked(item.isChecked());

                check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Adds this item to the shared list or removes it, then passes the whole
                        // updated list to the item.
                        item.setChecked(isChecked);
                        if (isChecked)
                            itemSelected.add(item);
                        else itemSelected.remove(item);

                        item.onListElementSelect(itemSelected);
                    }
                });
            }
        }
    }

    @Override
    public ContentViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_list_offline;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
