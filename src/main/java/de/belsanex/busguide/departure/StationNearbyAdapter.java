/*
 * Lists stops for the nearby-stops screen. setList copies the given stops, sorts them by distance
 * and refreshes the list. Each row is a ViewHolder bound to one stop, showing its icon, full name
 * and formatted distance. A click on the row or on its info button sends the stop to the Listener
 * passed in at construction.
 */
package de.belsanex.busguide.departure;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.StationImageView;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stops around, nearest first, with their distance; a row or its info button asks for the
 * stop's departures.
 */
public class StationNearbyAdapter extends RecyclerView.Adapter<StationNearbyAdapter.ViewHolder> {

    public interface Listener {
        void onStationClicked(Station station);
    }

    private final Listener listener;
    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private List<Station> list = new ArrayList<>();

    public StationNearbyAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setList(List<Station> list) {
        // Sorting a copy leaves the caller's list in its own order.
        this.list = new ArrayList<>(list);
        // Ascending by getDistance; for example, stops at 300 and 120 come out as 120 first, then
        // 300.
        Collections.sort(this.list, (s1, s2) -> s1.getDistance() - s2.getDistance());
        // The whole list is redrawn, since any row may have moved in the sort.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_station_nearby, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        StationImageView icon;
        TextView name;
        ImageView info;
        TextView distance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Station station) {
            // Formatted once and used both for the visible text and for the accessibility
            // description.
            String formattedDistance = DistanceUtil.getFormat(station.getDistance());
            icon.setStation(station);
            name.setText(station.getFullName());
            distance.setText(formattedDistance);
            info.setContentDescription(itemView.getContext().getString(R.string.title_departure));
            // Screen readers hear the stop's own description followed by a distance label and the
            // formatted distance.
            itemView.setContentDescription(station.getContentDescription(itemView.getResources()) + " Entfernung:" + formattedDistance);
            // The row and its info button lead to the same action, so either one opens the stop's
            // departures.
            itemView.setOnClickListener(v -> listener.onStationClicked(station));
            info.setOnClickListener(v -> listener.onStationClicked(station));
        }
    }
}
