/*
 * Feeds line warning summaries into a RecyclerView. setList replaces the list and redraws every
 * row, and each holder remembers its bound report so a tap hands it to the Listener.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.misc.TransportTypeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per line: its transportation icon, its name and how many warnings it has; a tap opens
 * the warnings.
 */
public class TrafficReportAdapter extends RecyclerView.Adapter<TrafficReportAdapter.ItemView> {

    public interface Listener {
        void onTrafficReportClicked(TrafficReport report);
    }

    private final Listener listener;
    /**
     * Empty until setList runs, which gives zero rows. setList must not receive null, since
     * getItemCount reads its size.
     */
    private List<TrafficReport> list = new ArrayList<>();

    public TrafficReportAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<TrafficReport> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_traffic_report, parent, false));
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
        TextView count;
        TransportTypeImageView imageView;
        private TrafficReport report;

        ItemView(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The report field is read at tap time, so a reused holder reports its current row.
            view.setOnClickListener(v -> listener.onTrafficReportClicked(report));
        }

        void setReport(TrafficReport report) {
            this.report = report;
            title.setText(report.lineName());
            // String.valueOf is needed because setText with an int looks up a string resource; a
            // count of 3 shows as "3".
            count.setText(String.valueOf(report.warningsCount()));
            // The int type from the feed is passed on unchanged.
            imageView.setType(report.type());
        }
    }
}
