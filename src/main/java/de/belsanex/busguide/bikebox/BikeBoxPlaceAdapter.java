/*
 * Lists bike-box places, each with its name and how many of its boxes are free out of the total.
 * setData swaps the list and redraws every row. Each row's click passes its place to the listener
 * given at construction.
 */
package de.belsanex.busguide.bikebox;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;

import java.util.ArrayList;
import java.util.List;

/**
 * The bike-box places of the dashboard: name and how many of its boxes are free. A tap hands the
 * place to the listener.
 */
public class BikeBoxPlaceAdapter extends RecyclerView.Adapter<BikeBoxPlaceAdapter.PlaceView> {

    private final Listener listener;
    private List<BikeBoxPlace> places = new ArrayList<>();

    public BikeBoxPlaceAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<BikeBoxPlace> places) {
        // The list is kept as given rather than copied, and every row is redrawn.
        this.places = places;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    @Override
    public PlaceView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaceView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bike_box_place, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaceView holder, int position) {
        holder.bind(places.get(position));
    }

    class PlaceView extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subtitle;

        PlaceView(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
        }

        /**
         * Counts the available boxes: with 3 of 5 boxes available, 3 and 5 go to the format
         * string.
         */
        void bind(BikeBoxPlace place) {
            List<BikeBox> boxes = place.getBikeParkingFacility().getBikeBoxes();
            int free = 0;
            for (BikeBox box : boxes) {
                if (box.getAvailable()) {
                    free++;
                }
            }
            title.setText(place.getName());
            subtitle.setText(itemView.getResources().getString(R.string.bike_box_available, free, boxes.size()));
            // Set on every bind so a recycled row reports the place it shows now.
            itemView.setOnClickListener(v -> listener.onPlaceClicked(place));
        }
    }

    public interface Listener {
        void onPlaceClicked(BikeBoxPlace place);
    }
}
