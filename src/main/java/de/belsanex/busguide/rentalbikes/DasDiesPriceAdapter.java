/*
 * Shows DasDiesFare rows in a RecyclerView framed by a header at position 0 and a footer at the
 * last position. getItemCount adds two to the fare count, getItemViewType picks the row type from
 * the position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only
 * item rows, shifting the position by one past the header.
 */
package de.belsanex.busguide.rentalbikes;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.DasDiesFare;

import java.util.List;
import java.util.Locale;

public class DasDiesPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_FOOTER = 2;
  private static final int TYPE_ITEM = 1;

  private List<DasDiesFare> list;

  public DasDiesPriceAdapter(final List<DasDiesFare> list) {
    this.list = list;
  }

  @SuppressLint("DefaultLocale")
  private String getPriceFormat(final double price) {
    // A price of exactly 0 shows as a dash instead of an amount.
    if (price == 0) {
      return "-";
    }
    // Two decimals with a German decimal comma, so 3.5 becomes "3,50 €".
    return String.format(Locale.GERMANY, "%.2f \u20ac", price);
  }

  @Override
  public int getItemCount() {
    // A null or empty list gives zero rows, so neither header nor footer is drawn; three fares
    // give five rows.
    return list != null && !list.isEmpty() ? list.size() + 2 : 0;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    }

    // With three fares the count is 5, so position 4 is the footer and positions 1 to 3 are items.
    if (position == getItemCount() - 1) {
      return TYPE_FOOTER;
    }

    return TYPE_ITEM;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof Item) {
      Item itemHolder = (Item) holder;
      // position - 1 skips the header; header and footer holders are not Item, so they never reach
      // this bind.
      itemHolder.bind(list.get(position - 1));
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == TYPE_HEADER) {
      View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_dasdie_fare_header, parent, false);
      return new Header(itemView);
    }

    if (TYPE_FOOTER == viewType) {
      View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_dasdies_footer, parent, false);
      // The footer reuses the Header holder type, which has no views to bind.
      return new Header(itemView);
    }

    View itemView = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_item_dasdies, parent, false);

    return new Item(itemView);
  }

  class Item extends RecyclerView.ViewHolder {
    TextView title;
    TextView normalPrice;
    TextView combiPrice;

    public Item(View itemView) {
      super(itemView);
      title = itemView.findViewById(android.support.v4.R.id.title);
      normalPrice = itemView.findViewById(R.id.normal_price);
      combiPrice = itemView.findViewById(R.id.combi_price);
    }

    void bind(DasDiesFare item) {
      title.setText(item.getName());
      normalPrice.setText(getPriceFormat(item.getNormalPrice()));
      combiPrice.setText(getPriceFormat(item.getCombiPrice()));
    }
  }


  class Header extends RecyclerView.ViewHolder {
    public Header(View itemView) {
      super(itemView);
    }
  }
}
