/*
 * Shows playlist-type items in a spinner-style widget, where the collapsed view and the dropdown
 * rows are inflated from the same layout and bound to their item through data binding. A holder
 * stored as the view's tag keeps the binding and two icons, so recycled rows skip inflation and
 * lookups. Dropdown rows get a dark background and the state icon, and the collapsed view gets a
 * transparent background and the arrow. The observable list is also passed to the superclass, so
 * getItem and getCount read the same data.
 */
package com.ixdevex.timmusic.view.myplaylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.PlaylistTypeViewModel;

public class PlaylistTypeAdapter extends ArrayAdapter<PlaylistTypeViewModel> {

    /**
     * The same list instance given to super, so the direct reads in getItem and getCustomView
     * match the superclass count.
     */
    private ObservableList<PlaylistTypeViewModel> mItems;
    private LayoutInflater    mInflater;
    private              int currentSelectedIndex = 0;

    public PlaylistTypeAdapter(Context context, int textViewResourceId, ObservableList<PlaylistTypeViewModel> objects) {
        super(context, textViewResourceId, objects);
        this.mItems = objects;
        mInflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    private View getCustomView(int position, @Nullable View convertView, @NonNull ViewGroup parent, boolean isDropdown) {
        // A recycled view without a holder tag is treated like a missing one and inflated again;
        // inflating with a null parent means the root's layout params from the XML are not
        // applied.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mInflater.inflate(R.layout.item_playlist_type, null);
            // The holder binds the inflated view, so the row layout must be a data-binding layout
            // for getBinding to return a usable binding.
            PlaylistTypeHolder holder = new PlaylistTypeHolder(convertView);
            holder.mImgState = convertView.findViewById(R.id.item_playlist_type_icon);
            holder.mImgArrow = convertView.findViewById(R.id.item_playlist_type_arrow);
            convertView.setTag(holder);
        }

        PlaylistTypeHolder holder = (PlaylistTypeHolder) convertView.getTag();

        PlaylistTypeViewModel item = mItems.get(position);

        // 214: binding variable id for the item view model
        holder.getBinding().setVariable(214, item);
        // Forces the bound values onto the row now, so a recycled row does not briefly show its
        // previous item.
        holder.getBinding().executePendingBindings();

        // Both icons are set explicitly in each branch so a reused view never keeps the visibility
        // from the other mode.
        if(isDropdown) {
            convertView.setBackgroundResource(R.color.black_two);
            holder.mImgArrow.setVisibility(View.GONE);
            holder.mImgState.setVisibility(View.VISIBLE);

        } else {
            convertView.setBackgroundResource(android.R.color.transparent);
            holder.mImgState.setVisibility(View.GONE);
            holder.mImgArrow.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Nullable
    @Override
    public PlaylistTypeViewModel getItem(int position) {
        // Reads the list directly; a position outside 0..size-1 throws.
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return super.getCount() ;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    /**
     * Per-row cache stored in the view tag, holding the binding and the two icons that
     * getCustomView toggles.
     */
    public class PlaylistTypeHolder {

        private ImageView mImgState, mImgArrow;
        private ViewDataBinding binding;

        public PlaylistTypeHolder (View view) {
            binding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
