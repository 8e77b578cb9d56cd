/*
 * Drives the route search screen as a fixed RecyclerView of four rows in order: trip date, station
 * list, search button and saved trips. The station and trip rows each host a nested RecyclerView
 * whose adapter this class creates once and reuses for every holder. Setters such as
 * setDepartureStation or showTrips therefore forward to those inner adapters and leave the outer
 * list unchanged. One Listener, held as an Optional, receives clicks from the date and button rows
 * and is also handed to both inner adapters.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.search.TripDateUtils;

import java.util.ArrayList;
import java.util.List;

import solid.optional.Optional;

public class SearchRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type ids that getItemViewType returns for each ItemType and that
     * onCreateViewHolder switches on.
     */
    private final static int TYPE_DATE = 0;
    private final int TYPE_LIST = 1;
    private final int TYPE_BUTTON = 2;
    private final int TYPE_TRIPS = 3;
    /**
     * Always holds exactly four Items from the constructor. setTripDate overwrites index 0, so the
     * DATE item must stay first.
     */
    private List<Item> list = new ArrayList<>();
    /**
     * Stays empty until setListener is called; click handlers check isPresent, so clicks before
     * then are ignored.
     */
    private Optional<Listener> listener = Optional.empty();
    private DragSwipeDraggableAdapter stationAdapter;
    private TripAdapter favoriteAdapter;

    public SearchRouteAdapter() {
        stationAdapter = new DragSwipeDraggableAdapter();
        favoriteAdapter = new TripAdapter();
        // The add order fixes the row positions: date 0, list 1, button 2, trips 3.
        list.add(new Item(ItemType.DATE));
        list.add(new Item(ItemType.LIST));
        list.add(new Item(ItemType.BUTTON));
        list.add(new Item(ItemType.TRIPS));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = list.get(position);
        switch (item.type) {
            case DATE:
                return TYPE_DATE;
            case LIST:
                return TYPE_LIST;
            case BUTTON:
                return TYPE_BUTTON;
            case TRIPS:
                return TYPE_TRIPS;
            default:
                throw new IllegalStateException("Unknown view type on position " + position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the date row is rebound from the outer list. The other rows draw their content from
        // the shared inner adapters and need no per-position binding.
        int type = holder.getItemViewType();
        if (type == TYPE_DATE) {
            ((DateViewHolder) holder).bind(list.get(position).date);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DATE:
                View dateView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.search_route_list_item_date, parent, false);
                return new DateViewHolder(dateView);

            case TYPE_LIST:
                View listView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.search_route_list_item_list, parent, false);
                return new ListViewHolder(listView);

            case TYPE_BUTTON:
                View buttonView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.search_route_list_item_button, parent, false);
                return new ButtonViewHolder(buttonView);

            case TYPE_TRIPS:
                // The trips row reuses the station list layout because both need only a
                // recycler_view.
                View tripsView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.search_route_list_item_list, parent, false);
                return new TripsViewHolder(tripsView);

            default:
                throw new IllegalStateException("Unknown view type " + viewType);
        }
    }

    void setDepartureStation(Optional<Station> station) {
        stationAdapter.setDepartureStation(station);
    }

    void setDestinationStation(Optional<Station> station) {
        stationAdapter.setDestinationStation(station);
    }

    public void setDwellTime(Optional<Integer> dwellTime) {
        stationAdapter.setDwellTime(dwellTime);
    }

    void setIntermediateStation(Optional<Station> station) {
        stationAdapter.setIntermediateStation(station);
    }

    /**
     * This must run before the station row's holder is created. ListViewHolder hands the station
     * adapter the Optional that exists at construction, and this line replaces that Optional with
     * a new one.
     */
    public void setListener(Listener listener) {
        this.listener = Optional.of(listener);
        favoriteAdapter.setListener(listener);
    }

    /**
     * Replacing index 0 and notifying position 0 makes onBindViewHolder call DateViewHolder.bind
     * again. For example, setTripDate(d) stores Item(DATE, d) at 0, and the row then shows d as
     * text.
     */
    public void setTripDate(TripDate date) {
        list.set(0, new Item(date));
        notifyItemChanged(0);
    }

    void showIntermediateStation(boolean show) {
        stationAdapter.showIntermediateStation(show);
    }

    public void showTrips(List<Trip> favorites, List<Trip> lastUsed) {
        favoriteAdapter.setList(favorites, lastUsed);
    }

    /**
     * The adapter calls only onSearchRouteClicked and onSelectTripDate directly; the station and
     * trip adapters receive the same listener object.
     */
    public interface Listener {
        void addIntermediateStation();

        void deleteIntermediateStation();

        void onFavoriteChanged(Trip trip);

        void onSearchRouteClicked();

        void onSelectDepartureStation();

        void onSelectDestinationStation();

        void onSelectIntermediateStation();

        void onSelectTripDate(TripDate date);

        void onStationListReordered(List<Optional<Station>> stations);

        void removeTrip(Trip trip);

        void showDwellTimeDialog(int dwellTime);

        void showTrip(Trip trip);
    }

    private enum ItemType {
        DATE,
        LIST,
        BUTTON,
        TRIPS
    }

    /**
     * One row of the outer list. date is null except in an Item built from a TripDate.
     */
    class Item {
        ItemType type;
        TripDate date;

        public Item(ItemType type) {
            this.type = type;
        }

        public Item(TripDate date) {
            this.type = ItemType.DATE;
            this.date = date;
        }
    }

    class TripsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView list;

        TripsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each time a trips holder is created, it attaches the same favoriteAdapter, so trip
            // data set through showTrips is not lost.
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            list.addItemDecoration(new DividerItemDecoration(itemView.getContext()));
            favoriteAdapter.attachToRecyclerView(list);
            list.setAdapter(favoriteAdapter);
        }

    }

    class ButtonViewHolder extends RecyclerView.ViewHolder {

        ButtonViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view ->
            {
                // A click before setListener has no effect.
                if (listener.isPresent())
                    listener.get().onSearchRouteClicked();
            });
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView list;

        ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            stationAdapter.attachToRecyclerView(list);
            // The station adapter receives the outer Optional as it is now, not a later
            // replacement.
            stationAdapter.setListener(listener);
            list.setAdapter(stationAdapter);
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;

        DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TripDate date) {
            // The click listener is set on every bind, so it captures the date currently shown.
            itemView.setOnClickListener(view ->
            {
                if (listener.isPresent())
                    listener.get().onSelectTripDate(date);
            });
            // With a null date, as in the initial DATE Item, the text is left as the layout set
            // it.
            if (date != null) {
                this.date.setText(TripDateUtils.parseToString(itemView.getContext(), date));
            }
        }
    }

}
