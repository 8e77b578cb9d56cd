/*
 * Fills recycler rows from a list of events, one row per element. onBindViewHolder hands each
 * event to its row holder, which sets the texts, parses the start date and wires the tap to the
 * listener given to the constructor.
 */
package de.belsanex.busguide.map.mapobjects;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The events of an event location: the start date as a calendar sheet (day, month, year), the
 * name and the short description. A tap on an event hands it to the listener.
 */
public class GheEventAdapter extends RecyclerView.Adapter<GheEventAdapter.EventView> {

    /**
     * Held as given, not copied; it may be null, which getItemCount treats as an empty list.
     */
    private final List<GheEvent> events;
    private final OnGheEventClickListener listener;

    public interface OnGheEventClickListener {
        void onGheEventClicked(GheEvent event);
    }

    public GheEventAdapter(List<GheEvent> events, OnGheEventClickListener listener) {
        this.events = events;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public EventView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout parameters apply.
        return new EventView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ghe_event, parent, false));
    }

    @Override
    public void onBindViewHolder(EventView holder, int position) {
        holder.bind(events.get(position));
    }

    class EventView extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView day;
        TextView month;
        TextView year;

        EventView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(GheEvent event) {
            title.setText(event.name());
            description.setText(event.kurzbeschreibung());
            // The server sends the start as an ISO date (yyyy-MM-dd, a time may follow).
            Date start = null;
            if (event.startDate() != null) {
                try {
                    // parse(String) reads from the start of the text and ignores anything after
                    // the pattern; the formatter is lenient by default, so an out-of-range month
                    // rolls into the next year instead of failing.
                    start = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).parse(event.startDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Visibility is set on every bind, in both directions, because holders are reused: a
            // row that showed a date must hide it for an event without one.
            int dateVisibility = start == null ? View.GONE : View.VISIBLE;
            day.setVisibility(dateVisibility);
            month.setVisibility(dateVisibility);
            year.setVisibility(dateVisibility);
            if (start != null) {
                day.setText(new SimpleDateFormat("dd", Locale.GERMANY).format(start));
                // With Locale.GERMANY, MMM gives the German abbreviated month name.
                month.setText(new SimpleDateFormat("MMM", Locale.GERMANY).format(start));
                year.setText(new SimpleDateFormat("yyyy", Locale.GERMANY).format(start));
            }
            itemView.setOnClickListener(v -> listener.onGheEventClicked(event));
        }
    }
}
