/*
 * Shows TrafficDisruption entries in a RecyclerView, one row per entry with its title and
 * publication date, and reports a tapped row's entry to a Listener. setList replaces the whole
 * list and redraws every row. Each row holder remembers the entry it was last bound to. Its click
 * listener, set once when the holder is built, passes that entry on.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.lib.newticket.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the disruption list and its search: title and publication date; a tap opens the detail.
 */
public class TrafficDisruptionAdapter extends RecyclerView.Adapter<TrafficDisruptionAdapter.ItemView> {

    public interface Listener {
        void onTrafficDisruptionClicked(TrafficDisruption disruption);
    }

    private final Listener listener;
    /**
     * Starts empty, so getItemCount returns 0 before the first setList.
     */
    private List<TrafficDisruption> list = new ArrayList<>();

    public TrafficDisruptionAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<TrafficDisruption> list) {
        // The caller's list is kept by reference, not copied, and it must not be null because
        // getItemCount calls size on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_traffic_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        holder.setDisruption(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemView extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        private TrafficDisruption disruption;

        ItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The lambda reads the field when the click happens, so a recycled holder reports the
            // entry it shows now, not the one it was built for.
            view.setOnClickListener(v -> listener.onTrafficDisruptionClicked(disruption));
        }

        void setDisruption(TrafficDisruption disruption) {
            this.disruption = disruption;
            title.setText(disruption.title());
            // The date is shown as two-digit day, two-digit month and four-digit year, separated
            // by dots, and a new formatter is made on every bind.
            date.setText(DateUtils.germanyTimeZone("dd.MM.yyyy", Locale.US).format(disruption.pubDate()));
        }
    }
}
