/*
 * Shows report rows in a RecyclerView. setList swaps in the list and redraws all rows, and each
 * row holder keeps the report it last showed and hands it to the Listener on a tap.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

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
 * Rows of the report list and its search: title and publication date; a tap opens the detail.
 */
public class HeagTrafficReportAdapter extends RecyclerView.Adapter<HeagTrafficReportAdapter.ItemView> {

    public interface Listener {
        void onTrafficReportClicked(HeagTrafficReport report);
    }

    private final Listener listener;
    /**
     * Starts empty, so no rows show before the first setList. A null list must not be set, since
     * getItemCount calls size on it.
     */
    private List<HeagTrafficReport> list = new ArrayList<>();

    public HeagTrafficReportAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<HeagTrafficReport> list) {
        this.list = list;
        // Every row is rebound, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_traffic_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        holder.setReport(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemView extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        private HeagTrafficReport report;

        ItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Reads the report field at tap time, so a recycled holder passes the report it
            // currently shows.
            view.setOnClickListener(v -> listener.onTrafficReportClicked(report));
        }

        void setReport(HeagTrafficReport report) {
            this.report = report;
            title.setText(report.title());
            // Shows only the day in day.month.year order, without the time.
            date.setText(DateUtils.germanyTimeZone("dd.MM.yyyy", Locale.US).format(report.date()));
        }
    }
}
