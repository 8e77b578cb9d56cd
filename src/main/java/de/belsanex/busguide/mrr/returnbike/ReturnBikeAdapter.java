/*
 * Shows the rows for returning a rental bike: an enter-number row, a header, up to three bikes
 * with a selection mark, an empty row when there are no bikes, and a return button. setData
 * rebuilds listItems and marks the first bike selected. Tapping a bike row runs selectBike, which
 * passes every item through SelectBikeMapper and redraws all rows. Binding the selected bike row
 * copies its bike into selectedBike, which the return button reads to send the uid and name to the
 * optional Listener.
 */
package de.belsanex.busguide.mrr.returnbike;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.utils.DistanceUtil;

import java.util.List;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

public class ReturnBikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: each Item carries one, and getItemViewType returns it so that
     * onCreateViewHolder picks the holder class.
     */
    private static final int TYPE_ENTER_NUMBER = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_RETURN_BUTTON = 3;
    private static final int TYPE_EMPTY = 4;

    private List<Item> listItems;
    /**
     * Empty until setListener is called; every callback checks isPresent, so taps before then do
     * nothing.
     */
    private Optional<Listener> listener = Optional.empty();
    /**
     * Set while a selected bike row is bound, and set back to empty by setData; the return button
     * reads it.
     */
    private Optional<RentalBike> selectedBike = Optional.empty();

    /**
     * Rebuilds listItems with the selection moved to bike, then redraws all rows, so rebinding the
     * newly selected row updates selectedBike.
     */
    private void selectBike(final RentalBike bike) {
        listItems = Stream.stream(listItems)
                .map(new SelectBikeMapper(bike))
                .collect(ToList.toList());

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listItems.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // Only bike rows take per-position data; the other holders set up their content when they
        // are created.
        switch (viewType) {
            case TYPE_ITEM:
                ((ListItem) holder).bind(listItems.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ENTER_NUMBER:
                return new EnterNumberView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_button_with_header, parent, false));
            case TYPE_HEADER:
                return new ListHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_header, parent, false));
            case TYPE_ITEM:
                return new ListItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_return_bike, parent, false));
            case TYPE_RETURN_BUTTON:
                return new ReturnView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_return_button, parent, false));
            case TYPE_EMPTY:
                return new EmptyView(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mrr_empty, parent, false));
        }

        throw new IllegalStateException("Unknown viewType " + viewType);
    }

    public void setData(List<RentalBike> list) {
        // Rows run enter-number, header, up to three bikes, the empty row only when list is empty,
        // then the return button. For example, five bikes give six rows with the first bike
        // selected, and no bikes give enter-number, header, empty, return button.
        final Stream<Item> data = Stream.of(
                new Item(TYPE_ENTER_NUMBER),
                new Item(TYPE_HEADER))
                .merge(
                        Stream.stream(list).take(3).map(rentalBike -> {
                            final Item item = new Item(rentalBike);
                            item.setSelected(list.indexOf(rentalBike) == 0);
                            return item;
                        })
                )
                .merge(Stream.of(new Item(TYPE_EMPTY))
                        .filter(item -> list.size() == 0)
                )
                .merge(new Item(TYPE_RETURN_BUTTON));

        listItems = data.collect(ToList.toList());
        // Cleared so that a return click before the selected row is bound sends nothing; binding
        // that row fills it again.
        selectedBike = Optional.empty();
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = Optional.of(listener);
    }

    class ReturnView extends RecyclerView.ViewHolder {
        public ReturnView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing unless a listener is set and a selected bike row has been bound since the
         * last setData.
         */
        public void onReturnClicked() {
            if (listener.isPresent() && selectedBike.isPresent()) {
                listener.get().onReturnBikeClicked(
                        Optional.of(selectedBike.get().uid()).orNull(),
                        selectedBike.get().name()
                );
            }
        }
    }

    class EmptyView extends RecyclerView.ViewHolder {
        public EmptyView(View itemView) {
            super(itemView);
        }
    }

    class ListItem extends RecyclerView.ViewHolder {
        TextView title;
        TextView distance;
        View checkBox;

        public ListItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Item item) {
            // The click captures this item's bike, so a recycled holder gets a fresh listener on
            // each bind.
            itemView.setOnClickListener(v -> ReturnBikeAdapter.this.selectBike(item.bike));
            if (item.selected) {
                selectedBike = Optional.of(item.bike);
            }
            title.setText(item.bike.name());
            distance.setVisibility(View.VISIBLE);
            distance.setText(DistanceUtil.getFormat(item.bike.distance()));
            // INVISIBLE rather than GONE keeps the mark's space in the layout, so the row does not
            // shift when the selection changes.
            checkBox.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    class ListHeader extends RecyclerView.ViewHolder {

        TextView title;

        public ListHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            title.setText(R.string.around_location);
        }
    }

    class EnterNumberView extends RecyclerView.ViewHolder {

        TextView button;

        public EnterNumberView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ButterKnife.bind(this, itemView);
            button.setText(R.string.enter_station_number);
            // The whole row is the click target; without a listener the tap is ignored.
            itemView.setOnClickListener(v -> {
                if (listener.isPresent()) {
                    listener.get().onEnterNumberClicked();
                }

            });
        }
    }

    /**
     * One row of the list: type picks the holder, and bike and selected are filled only for bike
     * rows.
     */
    class Item {
        int type;
        boolean selected;
        RentalBike bike;


        public Item(int type) {
            this.type = type;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Item(RentalBike bike) {
            this.type = TYPE_ITEM;
            this.bike = bike;
        }
    }

    public interface Listener {
        void onReturnBikeClicked(String bikeUid, String bikeName);

        void onEnterNumberClicked();
    }
}
