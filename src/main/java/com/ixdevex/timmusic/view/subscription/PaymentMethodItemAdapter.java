/*
 * Shows a list of PaymentMethod objects as item_payment_method rows, binding each row's
 * PaymentMethod into its layout through data binding; the adapter keeps the caller's list by
 * reference.
 */
package com.ixdevex.timmusic.view.subscription;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.subscription.PaymentMethod;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;

import java.util.List;

public class PaymentMethodItemAdapter extends BaseRecyclerItemAdapter {

    private List<PaymentMethod> items;

    public PaymentMethodItemAdapter(List<PaymentMethod> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The base adapter is expected to hand out BindingHolder instances; any other holder type
        // makes this cast throw ClassCastException.
        BindingHolder bindingHolder = (BindingHolder) holder;
        PaymentMethod item = items.get(position);

        // 193 is the generated data binding id of the payment method variable
        bindingHolder.getBinding().setVariable(193, item);
        // Forces the binding to apply now, so the row shows this item before it is laid out
        // instead of on the next frame.
        bindingHolder.getBinding().executePendingBindings();

    }

    @Override
    public PaymentMethod getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        return R.layout.item_payment_method;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return items != null ? items.size() : 0;
    }
}
