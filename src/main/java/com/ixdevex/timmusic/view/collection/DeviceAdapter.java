/*
 * Feeds a RecyclerView with a header row followed by one row per device. Position 0 binds a header
 * model built from the list size at construction. Each later position p binds items.get(p - 1)
 * together with a single action listener, which is created over the same list and the multidevice
 * view model and shared by all rows.
 */
package com.ixdevex.timmusic.view.collection;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.model.DeviceModel;
import com.ixdevex.timmusic.presenter.model.HeaderDeviceModel;
import com.ixdevex.timmusic.presenter.settings.MultideviceActionListener;
import com.ixdevex.timmusic.presenter.settings.MultideviceViewModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class DeviceAdapter extends BaseRecyclerItemAdapter {

    private List<DeviceModel> items;
    private final HeaderDeviceModel mHeaderModel;
    private final MultideviceActionListener mActionListener;

    public DeviceAdapter(ObservableList<DeviceModel> items, MultideviceViewModel mMultideviceVM) {
        this.items = items;
        // Only the list size at this moment is passed, as a plain int. Later changes to the list
        // do not reach the header through this value.
        mHeaderModel = new HeaderDeviceModel(items.size());
        // One listener instance serves every device row.
        mActionListener = new MultideviceActionListener(items, mMultideviceVM);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingHolder mHolder = (BindingHolder) holder;
        if (isHeader(position)) {
            mHolder.getBinding().setVariable(102, mHeaderModel);
        } else {
            mHolder.getBinding().setVariable(64, getItem(position - 1));
            mHolder.getBinding().setVariable(3, mActionListener);
        }
        // Placed after both branches, so header and device rows alike apply their bound values
        // immediately rather than on the next frame.
        mHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getAdapterLayout(int position) {
        // A value of 1, the header view type, picks the header layout. Anything else picks the
        // device row.
        switch (position) {
            case 1:
                return R.layout.header_multidevice;
            default:
                return R.layout.item_multidevice;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty device list still shows one row.
        return items.size() + 1;
    }

    @Override
    public DeviceModel getItem(int position) {
        return items.get(position);
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return 1;
        } else {
            return 0;
        }
    }
}
