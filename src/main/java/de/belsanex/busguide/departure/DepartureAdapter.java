/*
 * RecyclerView adapter for the departure list. Each ItemView fills its views from a Departure in
 * bind and forwards row and warning taps to the Listener passed to the constructor. The static
 * platform method turns a raw platform into the text shown, choosing the wording by transport
 * type.
 */
package de.belsanex.busguide.departure;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.misc.TransportTypeImageView;
import de.belsanex.busguide.core.widgets.DelayInfoTextView;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.routeselection.search.TripDateUtils;

import app.util.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the departure monitor: timetable time and delay, line, destination, platform and a
 * warning mark. A row opens the departure's trip, its warning mark the warnings.
 */
public class DepartureAdapter extends RecyclerView.Adapter<DepartureAdapter.ItemView> {

    public interface Listener {
        void onDepartureClicked(Departure departure);

        void onWarningsClicked(Departure departure);
    }

    private final Listener listener;
    /**
     * Starts empty, so getItemCount is 0 before the first setList.
     */
    private List<Departure> list = new ArrayList<>();

    public DepartureAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void setList(List<Departure> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A platform as the monitor and the widget show it: a text that already says "Gleis" or
     * "Steig" as it is, else "Steig" for buses and "Gleis" for the rest; empty without one.
     */
    public static String platform(Context context, Departure departure) {
        String platform = departure.getPlatform();
        if (TextUtils.isEmpty(platform)) {
            return "";
        } else if (platform.contains("Gleis") || platform.contains("Steig")) {
            // A text that already names its kind is returned unchanged, so "Gleis 3" stays "Gleis
            // 3".
            return platform;
        } else if (departure.getType() == TransportType.Bus.getValue() || departure.getType() == TransportType.RegioBus.getValue()) {
            // Bus and RegioBus platforms use the bus stop format, so "3" for a bus goes through
            // title_bus_stop_format, while any other type, such as a train, falls through to
            // title_platform_format.
            return context.getString(R.string.title_bus_stop_format, platform);
        }
        return context.getString(R.string.title_platform_format, platform);
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_departure, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemView extends RecyclerView.ViewHolder {
        final TextView departureDate;
        final DelayInfoTextView delayInfo;
        final TransportTypeImageView icon;
        final TextView name;
        final TextView destination;
        final TextView platform;
        final ImageView warning;
        private Departure departure;

        ItemView(View view) {
            super(view);
            departureDate = view.findViewById(R.id.departureDate);
            delayInfo = view.findViewById(R.id.delayInfo);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
            destination = view.findViewById(R.id.destination);
            platform = view.findViewById(R.id.platform);
            warning = view.findViewById(R.id.warning);
            // Listeners are set once per holder and read the departure field at click time, so a
            // recycled holder reports the departure it was last bound to.
            view.setOnClickListener(v -> listener.onDepartureClicked(departure));
            warning.setOnClickListener(v -> listener.onWarningsClicked(departure));
        }

        void bind(Departure departure) {
            this.departure = departure;
            // The row's time is the timetable time; the forecast goes only to the delay view,
            // paired with it.
            departureDate.setText(TripDateUtils.getTimeFormat(departure.getDepartureDate()));
            delayInfo.setDate(departure.getDepartureDate(), departure.getExpectedDepartureDate());
            icon.setType(departure.getType());
            name.setText(departure.getShortName());
            destination.setText(departure.getDestination());
            platform.setText(platform(itemView.getContext(), departure));
            // The warning mark is shown only for a non-empty warning list, and a GONE view takes
            // no clicks, so onWarningsClicked is reached only for departures with warnings.
            warning.setVisibility(CollectionUtils.isNotEmpty(departure.getWarnings()) ? View.VISIBLE : View.GONE);
        }
    }
}
