/*
 * Turns a route's fare list into rows. Position 0 is a header with the network name from the first
 * fare and an optional category filter button; each later position shows one fare. setList
 * replaces the data and all display flags together and redraws everything. Clicks go to an
 * optional listener, so rows bound before one is set do not fail.
 */
package de.belsanex.busguide.routeselection.fare;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.RouteFare;

import java.util.List;
import java.util.Locale;

import solid.optional.Optional;

public class FareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
   private static final int TYPE_HEADER = 0;
   private static final int TYPE_ITEM = 1;

   /**
    * Null until setList is called; a null or empty list yields no rows at all, not even the
    * header.
    */
   private List<RouteFare> list;
   /**
    * Decides whether the unit text shows adult or child units; both price columns are always
    * filled.
    */
   private boolean isAdultTicket;
   private Optional<Listener> listener = Optional.empty();
   private boolean showFilter;
   private String category;

   /**
    * Zero prints as a dash; other values use German formatting, so 2.5 becomes "2,50 €".
    */
   private String getPriceFormat(double value)
   {
      if (value == 0)
      {
         return "-";
      }
      return String.format(Locale.GERMANY, "%.2f \u20ac", value);
   }

   @Override
   public int getItemViewType(int position)
   {
      return position == 0 ? TYPE_HEADER : TYPE_ITEM;
   }

   @Override
   public int getItemCount()
   {
      if (list == null || list.isEmpty())
      {
         return 0;
      }
      // One extra row for the header: three fares give four rows.
      return list.size() + 1;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
   {
      if (viewType == TYPE_HEADER)
      {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fare_header, parent, false);
         return new Header(view);
      }
      else
      {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fare, parent, false);
         return new Item(view);
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
   {
      if (holder instanceof Item)
      {
         Item item = (Item) holder;
         // Shifted by one for the header, so row 1 shows the first fare.
         RouteFare routeFare = list.get(position - 1);
         item.bind(routeFare);
      }
      else if (holder instanceof Header)
      {
         Header header = (Header) holder;
         // The header takes its title from the first fare, which getItemCount guarantees exists
         // whenever any row is shown.
         RouteFare routeFare = list.get(0);
         header.bind(routeFare);
      }
   }

   public void setList(List<RouteFare> list, boolean isAdultTicket, String category, boolean showFilter)
   {
      this.list = list;
      this.isAdultTicket = isAdultTicket;
      this.category = category;
      this.showFilter = showFilter;
      notifyDataSetChanged();
   }

   public void setListener(FareListAdapter.Listener listener)
   {
      this.listener = Optional.of(listener);
   }

   public interface Listener
   {
      void onFareClick(RouteFare fare);

      void onSelectCategoryClick();
   }

   class Header extends RecyclerView.ViewHolder
   {
      TextView title;
      View filterTitle;
      TextView filterButton;

      public Header(View itemView)
      {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }

      public void bind(RouteFare routeFare)
      {
         title.setText(routeFare.getNet());
         // Visibility is set in both branches because recycled holders may keep the state of an
         // earlier bind.
         if (showFilter)
         {
            filterButton.setText(category);
            filterTitle.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);

            filterButton.setOnClickListener(v -> {
               if (listener.isPresent())
               {
                  listener.get().onSelectCategoryClick();
               }
            });
         }
         else
         {
            filterTitle.setVisibility(View.GONE);
            filterButton.setVisibility(View.GONE);
         }
      }
   }

   public class Item extends RecyclerView.ViewHolder
   {
      TextView title;
      TextView unit;
      TextView adultPrice;
      TextView childPrice;
      View arrow;

      public Item(View itemView)
      {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }

      public void bind(RouteFare routeFare)
      {
         title.setText(routeFare.getName());
         String units = isAdultTicket ? routeFare.getUnitsAdult() : routeFare.getUnitsChild();
         if (TextUtils.isEmpty(units))
         {
            // INVISIBLE, unlike GONE, keeps the unit's space in the row.
            unit.setVisibility(View.INVISIBLE);
         }
         else
         {
            unit.setText(units);
            unit.setVisibility(View.VISIBLE);
         }
         adultPrice.setText(getPriceFormat(routeFare.getFareAdult()));
         childPrice.setText(getPriceFormat(routeFare.getFareChild()));

         // The listener is read at click time, so one set after binding still receives the click.
         itemView.setOnClickListener(v -> {
            if (listener.isPresent())
            {
               listener.get().onFareClick(routeFare);
            }
         });

         // The arrow shows only when the fare's link has a non-empty URL, matching the fragment's
         // check before opening it.
         arrow.setVisibility(routeFare.getLink() == null || TextUtils.isEmpty(routeFare.getLink().getUrl()) ? View.GONE : View.VISIBLE);
      }
   }
}
