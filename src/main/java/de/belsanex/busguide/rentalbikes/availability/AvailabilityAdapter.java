/*
 * Shows a list of availability entries in a RecyclerView, framed by a header row above and a
 * footer row below. getItemViewType maps each position to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills only item rows. The footer has a booking link
 * and a price list button, and both send their clicks to the Delegate. The price button is shown
 * or hidden by hasPrice as it stands when the footer is created.
 */
package de.belsanex.busguide.rentalbikes.availability;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;

import java.util.List;

public class AvailabilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Availability> list;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private Delegate delegate;
    private boolean hasPrice;

    public AvailabilityAdapter(List<Availability> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With a null or empty list the footer is the only row, so the booking link can still be
        // reached. Otherwise one row is added above and one below, so three entries give 5 rows.
        if (list == null || list.isEmpty()) {
            return 1; //Show at least footer
        }
        return list.size() + 2; //Header and footer
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with getItemCount: with an empty list the single row at position 0 is
        // the footer, not a header.
        if (list == null || list.isEmpty()) {
            return TYPE_FOOTER;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With three entries, positions 1 to 3 are items and position 4 is the footer.
        if (position == list.size() + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer need no binding. An item at position p shows list entry p - 1.
        if (holder instanceof Item) {
            ((Item) holder).bind(list.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new Header(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_availability_header, parent, false));
        }
        if (TYPE_FOOTER == viewType) {
            return new Footer(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_availability_footer, parent, false));
        }
        return new Item(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_availability, parent, false));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * This is read only when a Footer holder is built, so a change after the footer exists does
     * not change its price button.
     */
    public void setHasPrice(boolean hasPrice) {
        this.hasPrice = hasPrice;
    }

    public interface Delegate {
        void onAvailabilityLinkClicked();

        void onPriceListClicked();
    }

    class Header extends RecyclerView.ViewHolder {
        public Header(View itemView) {
            super(itemView);
        }
    }

    class Item extends RecyclerView.ViewHolder {
        TextView title;
        TextView count;

        public Item(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.support.v4.R.id.title);
            count = itemView.findViewById(R.id.count);
        }

        void bind(Availability availability) {
            title.setText(availability.getName());
            count.setText(String.valueOf(availability.getAvailable()));
        }
    }

    class Footer extends RecyclerView.ViewHolder {
        public Footer(View itemView) {
            super(itemView);
            View bookBike = itemView.findViewById(R.id.link);
            // Both footer buttons read delegate when clicked, not when the holder is built.
            bookBike.setOnClickListener(v -> delegate.onAvailabilityLinkClicked());

            ((TextView) itemView.findViewById(R.id.link)).setText(R.string.book_bike);

            View priceList = itemView.findViewById(R.id.price_list);
            priceList.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
            priceList.setOnClickListener(v -> delegate.onPriceListClicked());
        }
    }
}
