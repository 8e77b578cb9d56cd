/*
 * Shows one row per payment method given to setData. The method equal to selected is marked with
 * an icon, and a tap on a row's button sends that method through the Action1. Row names come from
 * TicketShopCartListAdapter.name, so the list and the cart header use the same wording. Each row
 * also holds a description, a separate one for MNO, inside an ExpandableLayout that onArrowClicked
 * toggles.
 */
package de.belsanex.busguide.ticket2.payment.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.cachapa.expandablelayout.ExpandableLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.ticket2.payment.TicketShopCartListAdapter;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The payment methods on offer, the one in use marked; the arrow opens a method's description, a
 * tap on the row chooses it.
 */
public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.Item> {

    private final Action1<PaymentMethod> listener;
    /**
     * The list is empty until setData, which replaces it with the given list.
     */
    private List<PaymentMethod> methods = new ArrayList<>();
    /**
     * While this is null, before setData, no row matches it and no icon is shown.
     */
    private PaymentMethod selected;

    public PaymentListAdapter(Action1<PaymentMethod> listener) {
        this.listener = listener;
    }

    public void setData(List<PaymentMethod> methods, PaymentMethod selected) {
        this.methods = methods;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }

    @Override
    public Item onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Item(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(Item holder, int position) {
        PaymentMethod method = methods.get(position);
        holder.button.setText(TicketShopCartListAdapter.name(holder.itemView.getContext(), method));
        // INVISIBLE rather than GONE keeps the icon's space, so the names stay aligned whether a
        // row is marked or not.
        holder.icon.setVisibility(method == selected ? View.VISIBLE : View.INVISIBLE);
        holder.description.setText(method == PaymentMethod.MNO ? R.string.payment_mno_description : R.string.payment_description);
        // The lambda captures this position's method, so rebinding a recycled row replaces it with
        // the new one.
        holder.button.setOnClickListener(v -> listener.call(method));
    }

    static class Item extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView button;
        TextView description;
        ExpandableLayout expandableLayout;
        View arrow;

        Item(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onArrowClicked() {
            expandableLayout.toggle();
        }
    }
}
