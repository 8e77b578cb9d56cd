/*
 * Shows a route's Fare entries in a RecyclerView with one header row at position 0 and no footer.
 * getItemCount adds one row for the header, getItemViewType treats every other position as an
 * item, and onBindViewHolder maps position p to list entry p - 1.
 */
package de.belsanex.busguide.rentalbikes;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Fare;

import java.util.List;
import java.util.Locale;

public class NextBikePriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_ITEM = 1;

  private List<Fare> list;

  public NextBikePriceAdapter(final List<Fare> list) {
    this.list = list;
  }

  private String getPriceFormat(final double price) {
    // Exactly 0 shows as a dash; other prices get two decimals and a decimal comma, so 12.0
    // becomes "12,00 €".
    if (price == 0) {
      return "-";
    }
    return String.format(Locale.GERMANY, "%.2f \u20ac", price);
  }

  @Override
  public int getItemCount() {
    // A null or empty list yields no rows at all, not even the header; two fares yield three rows.
    return list != null && !list.isEmpty() ? list.size() + 1 : 0;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    }

    return TYPE_ITEM;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof Item) {
      Item itemHolder = (Item) holder;
      // Only item holders are bound; the header holder has nothing to fill.
      itemHolder.bind(list.get(position - 1));
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == TYPE_HEADER) {
      View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_next_bike_price_header, parent, false);
      return new Header(itemView);
    }

    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_item_next_bike_price, parent, false);

    return new Item(itemView);
  }

  class Item extends RecyclerView.ViewHolder {
    TextView title;
    TextView price;

    public Item(View itemView) {
      super(itemView);
      title = itemView.findViewById(android.support.v4.R.id.title);
      price = itemView.findViewById(de.ivanto.bogestra.R.id.price);
    }

    void bind(Fare item) {
      title.setText(item.getName());
      // Only the normal price is shown for this fare type.
      price.setText(getPriceFormat(item.getNormalPrice()));
    }
  }


  class Header extends RecyclerView.ViewHolder {
    public Header(View itemView) {
      super(itemView);
    }
  }
}
