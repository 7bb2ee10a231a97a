package com.ixdevex.timmusic.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base {@link RecyclerView.Adapter} of the data-bound lists: every row is inflated from
 * getAdapterLayout(viewType) and kept with its binding in a {@link BindingHolder}; subclasses set
 * the row variables in onBindViewHolder.
 */
public abstract class BaseRecyclerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract BaseObservable getItem(int position);

    public abstract int getAdapterLayout(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = getAdapterLayout(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        if (binding == null) {
            // a plain layout (e.g. the queue header) has nothing to bind
            return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
            };
        }
        return new BindingHolder(binding);
    }

    /**
     * Whether itemsList (of the same size as this adapter) holds other items than the ones shown,
     * position by position: then the caller builds a new adapter, otherwise it only redraws.
     */
    public boolean isChanged(List<? extends BaseObservable> itemsList) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (getItem(i) != itemsList.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row holder keeping the binding of its view.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
