/*
 * RecyclerView adapter that renders a list of tariff zones by name and hands the tapped zone to
 * the Action1 given at construction. setData swaps the whole list and redraws every row.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.lib.newticket.domain.models.TarifZone;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The tariff zones to choose from, one row each; a tap reports the zone.
 */
public class TarifZoneListAdapter extends RecyclerView.Adapter<TarifZoneListAdapter.Item> {

    private final Action1<TarifZone> listener;
    /**
     * Starts empty so getItemCount is 0 before setData; setData keeps the caller's list reference
     * itself, so later changes to it show up only after another notify.
     */
    private List<TarifZone> data = new ArrayList<>();

    public TarifZoneListAdapter(Action1<TarifZone> listener) {
        this.listener = listener;
    }

    public void setData(List<TarifZone> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Item onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Item(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tarif_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(Item holder, int position) {
        TarifZone item = data.get(position);
        holder.title.setText(item.name());
        // The listener is reset on each bind because holders are recycled; capturing item ties the
        // tap to the row's current zone.
        holder.itemView.setOnClickListener(v -> listener.call(item));
    }

    static class Item extends RecyclerView.ViewHolder {
        TextView title;

        Item(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
