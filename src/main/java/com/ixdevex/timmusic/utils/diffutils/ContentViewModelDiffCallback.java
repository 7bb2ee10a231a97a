package com.ixdevex.timmusic.utils.diffutils;

import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.ixdevex.timmusic.presenter.ContentViewModel;

import java.util.List;

/**
 * Diff between the list an adapter shows (old) and the one replacing it (new). A null entry is a
 * loading row. Items are the same when they are of the same kind and have the same id; their
 * contents are the same when the model object is the same.
 */
public class ContentViewModelDiffCallback extends DiffUtil.Callback {

    private final List<? extends ContentViewModel> newList;
    private final List<? extends ContentViewModel> oldList;

    public ContentViewModelDiffCallback(List<? extends ContentViewModel> newList, List<? extends ContentViewModel> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ContentViewModel oldItem = oldList.get(oldItemPosition);
        ContentViewModel newItem = newList.get(newItemPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        return oldItem.getClass() == newItem.getClass()
                && oldItem.getType() == newItem.getType()
                && ObjectsCompat.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // a row is bound to its model object, so another object (even with equal data) is rebound
        return oldList.get(oldItemPosition) == newList.get(newItemPosition);
    }
}
