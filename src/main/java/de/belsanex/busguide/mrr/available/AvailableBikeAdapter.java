/*
 * Shows a station's bikes as a single-choice list. setData turns the bikes into rows framed by a
 * header and by either an empty placeholder or a booking button, and each row's type picks its
 * holder. Tapping a bike row calls selectBike, which moves the check mark and redraws every row.
 * Tapping the button passes the selected bike's number to the Listener. listItems is the state
 * shared by all holders, and the header shows the station name set beforehand.
 */
package de.belsanex.busguide.mrr.available;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.belsanex.busguide.R;

import java.util.List;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

public class AvailableBikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes stored in Item.type; an Item built from a bike keeps the int default 0,
     * which is TYPE_ITEM.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_EMPTY = 1;
    private final int TYPE_BUTTON = 2;
    private final int TYPE_HEADER = 3;
    private List<Item> listItems;
    private Optional<Listener> listener = Optional.empty();
    private String stationName;

    private void selectBike(AvailableBike bike) {
        // Marks each row whose bike equals the tapped one by value. Header, empty and button rows
        // have no bike, and equals with null is false, so they stay unselected.
        listItems = Stream.stream(listItems)
                .map(item -> {
                    item.setSelected(bike.equals(item.bike));
                    return item;
                })
                .collect(ToList.toList());
        // A full refresh is needed because the old and new selected rows can be anywhere in the
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (listItems == null) {
            return 0;
        } else {
            return listItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return listItems.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty and button rows show fixed layouts and need no binding.
        int viewtype = getItemViewType(position);
        if (viewtype == TYPE_ITEM) {
            ItemView itemView = (ItemView) holder;
            itemView.bind(listItems.get(position));
        } else if (TYPE_HEADER == viewtype) {
            HeaderView headerView = (HeaderView) holder;
            headerView.bind(stationName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ItemView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_available_bike, parent, false));
            case TYPE_EMPTY:
                return new EmptyView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_empty, parent, false));
            case TYPE_BUTTON:
                return new ButtonView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_book_button, parent, false));

            case TYPE_HEADER:
                return new HeaderView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_header, parent, false));
        }
        throw new IllegalStateException("Unknown viewType " + viewType);
    }

    public void setData(List<AvailableBike> list) {
        // Example: three bikes give a header, three bike rows and a button, five rows in all, with
        // the first bike selected. An empty list gives the header and the empty row. Each filter
        // keeps its extra row only when its size condition holds.
        listItems = Stream.of(new Item(TYPE_HEADER))
                .merge(
                        Stream.stream(list)
                                .map(availableBike -> {
                                            Item item = new Item(availableBike);
                                            // indexOf compares by value, so a later bike equal to
                                            // the first one is also marked selected.
                                            item.setSelected(list.indexOf(availableBike) == 0);
                                            return item;
                                        }
                                )
                )
                .merge(Stream.of(new Item(TYPE_EMPTY)).filter(item -> list.size() == 0))
                .merge(Stream.of(new Item(TYPE_BUTTON)).filter(item -> list.size() != 0))
                .collect(ToList.toList());
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = Optional.of(listener);
    }


    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    class Item {
        AvailableBike bike;
        boolean selected;
        int type;

        Item(int type) {

            this.type = type;
        }

        Item(AvailableBike bike) {
            this.bike = bike;
        }

        void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    class EmptyView extends RecyclerView.ViewHolder {

        public EmptyView(View itemView) {
            super(itemView);
        }
    }

    class ItemView extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subtitle)
        TextView subtitle;
        @BindView(R.id.checkBox)
        View checkBox;

        public ItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects a bike row. The subtitle is the bike_number string filled with the bike's
         * number, and INVISIBLE keeps the check mark's space in the layout.
         */
        public void bind(@NonNull Item item) {
            title.setText(item.bike.bikeTypeGroupName());
            subtitle.setText(itemView.getResources().getString(R.string.bike_number, item.bike.number()));
            checkBox.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            // The click listener captures this item's bike, so it follows whichever row was bound
            // last.
            itemView.setOnClickListener(v -> selectBike(item.bike));
        }
    }

    class HeaderView extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public HeaderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(String stationName) {
            title.setText(stationName);
        }
    }


    class ButtonView extends RecyclerView.ViewHolder {

        public ButtonView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.button)
        public void onBookingClicked() {
            // Without a listener the click does nothing.
            if (listener.isPresent()) {
                // Takes the first selected bike row. setData selects the first bike, and the
                // button row exists only when there are bikes, so a selected row is present
                // whenever the button shows.
                String bikeNumber = Stream.stream(listItems)
                        .filter(item -> item.type == TYPE_ITEM && item.selected)
                        .map(item -> item.bike.number())
                        .first()
                        .get();
                listener.get().onBookBike(bikeNumber);
            }
        }


    }

    /**
     * Receives the selected bike's number when the booking button is pressed.
     */
    public interface Listener {
        void onBookBike(String number);
    }


}
