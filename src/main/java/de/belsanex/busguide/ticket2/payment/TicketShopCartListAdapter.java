/*
 * Builds a list of at most two rows from inputs the fragment sets: the payment method and the cart
 * item with the tags of its tab. getItemCount and getItemViewType agree that the header sits at
 * position 0 outside devalue mode only. The item row is therefore at position 1, or at 0 when
 * devaluing. Both setters call notifyDataSetChanged and rebind every row. The item row shows an
 * option only when the item's tags ask for it, and it forwards counter and delete events to the
 * Listener.
 */
package de.belsanex.busguide.ticket2.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.lib.bikebox.domain.places.BookingPeriodType;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.Ticket.Tag;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import solid.optional.Optional;

/**
 * The cart: a header with the payment method (left out when devaluing, which uses the
 * multi-ticket's own), then the cart's ticket with what was chosen for it, its quantity and its
 * price; when devaluing, the number of rides instead of the quantity.
 */
public class TicketShopCartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The fragment implements this, and the same object is handed to both counters of the item row
     * and to its delete button.
     */
    public interface Listener extends Counter.Listener {
        void onPaymentClick();

        void onDeleteClick(ShopCartItem item);
    }

    /**
     * These view types separate the payment header row from the ticket row.
     */
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private final Listener listener;
    private final boolean devalue;
    /**
     * It starts as UNKNOWN, so before any method is chosen the header shows the choose-a-method
     * text from the default branch of name().
     */
    private PaymentMethod paymentMethod = PaymentMethod.UNKNOWN;
    /**
     * Stays null until setItem is called, and while it is null getItemCount leaves the item row
     * out.
     */
    private ShopCartItem item;
    /**
     * The list is empty until setItem is called. In that state asked() yields empty for every tag,
     * so no option lines appear.
     */
    private List<Tag> tags = new ArrayList<>();

    public TicketShopCartListAdapter(Listener listener, boolean devalue) {
        this.listener = listener;
        this.devalue = devalue;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        notifyDataSetChanged();
    }

    /**
     * The cart's ticket, with the tags of its chosen tab: the options it asks for.
     */
    public void setItem(ShopCartItem item, List<Tag> tags) {
        this.item = item;
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Buying with an item gives 2 (header and item), and devaluing with an item gives 1.
        // Buying without an item gives 1 (header only), and devaluing without one gives 0.
        return (devalue ? 0 : 1) + (item == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // In devalue mode every position is an item. Otherwise only position 0 is the header.
        return position == 0 && !devalue ? HEADER : ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.list_item_shop_cart_header, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.list_item_shop_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item row is bound only at positions that getItemCount counts, and those exist only
        // while item is not null.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        } else {
            ((ItemViewHolder) holder).bind(item);
        }
    }

    /**
     * The name shown for a payment method.
     */
    public static String name(Context context, PaymentMethod method) {
        // Any value not listed, UNKNOWN included, falls back to the choose-a-method text. The
        // header, the fragment's confirmation dialog and PaymentListAdapter all use this.
        switch (method) {
            case MNO:
                return context.getString(R.string.payment_mno);
            case PAYPAL:
                return context.getString(R.string.payment_paypal);
            case BILLPAY:
                return context.getString(R.string.payment_billpay);
            case AMAZON:
                return context.getString(R.string.payment_amazon);
            case CREDIT_CARD:
                return context.getString(R.string.payment_credit_card);
            default:
                return context.getString(R.string.payment_choose);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ImageView arrow;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind() {
            // The adapter's current paymentMethod is read at bind time, which is why
            // setPaymentMethod rebinds the rows.
            title.setText(name(itemView.getContext(), paymentMethod));
        }

        void onPaymentClick() {
            listener.onPaymentClick();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ticketIcon;
        TextView nameTv;
        TextView priceLevelTv;
        TextView priceTv;
        TextView descriptionTv;
        View deleteButton;
        TextView countTv;
        Counter counter;
        View devalue;
        TextView devalueCountTv;
        Counter devalueCounter;
        TextView ticketOptionTv;
        TextView dateTv;
        TextView stationTv;
        TextView viaTv;
        TextView additionalDescription;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(ShopCartItem item) {
            // The holder's own view field is also named devalue, so the adapter's flag has to be
            // reached through the outer instance.
            boolean devaluing = TicketShopCartListAdapter.this.devalue;
            nameTv.setText(item.ticket().name());
            show(priceLevelTv, item.ticket().custom3());
            // The price is blank when devaluing. Otherwise it uses German formatting, so a rounded
            // price of 3.5 shows as "3,50 €".
            priceTv.setText(devaluing ? "" : String.format(Locale.GERMANY, "%.2f €", item.ticket().roundedPrice()));
            show(descriptionTv, item.ticket().description());
            show(additionalDescription, item.ticket().additionalDescription());
            // The booking period text appears only if the item has a ticket option. Otherwise the
            // line is hidden.
            show(ticketOptionTv, item.ticketOption().map(option -> BookingPeriodType.text(itemView.getContext(), option.value())).orNull());
            // The first asked value present wins: the day, then the start day (both "dd.MM.yyyy"),
            // then the month as "MMMM yyyy". If none is present the result is null and show()
            // hides the line.
            show(dateTv, asked(Tag.DAY, item.day()).map(this::day).or(asked(Tag.START_DAY, item.startDay()).map(this::day)
                    .or(asked(Tag.MONTH, item.month()).map(month -> format("MMMM yyyy", month)).orNull())));
            // The first asked value present wins. A start stop gives its full name. A start wabe
            // "A" gives "A – B" when destination wabe "B" is asked, else just "A". A start zone
            // likewise gets " – " and the second zone's name. Nothing asked gives null and a
            // hidden line.
            show(stationTv, asked(Tag.START_STOP, item.startTarifStation()).map(TarifStation::fullName)
                    .or(asked(Tag.START_WABE, item.startWabe()).map(wabe -> wabe.fullName()
                            + asked(Tag.ZIEL_WABE, item.destinationWabe()).map(to -> " – " + to.fullName()).or(""))
                            .or(asked(Tag.START_ZONE, item.startTarifZone()).map(zone -> zone.name() + asked(Tag.SECOND_ZONE, item.secondTarifZone()).map(TarifZone::name)
                                    .map(second -> " – " + second).or("")).orNull())));
            // The zone relation's via text reuses the SECOND_ZONE tag, and when it is absent the
            // region's display text is used instead.
            show(viaTv, asked(Tag.SECOND_ZONE, item.tarifZoneRelation()).map(relation -> relation.viaText())
                    .or(asked(Tag.REGION, item.region()).map(region -> region.displayText()).orNull()));

            // The count is hidden when devaluing. The counter shows only when buying and the
            // quantity is editable.
            countTv.setText(String.valueOf(item.quantity()));
            countTv.setVisibility(devaluing ? View.GONE : View.VISIBLE);
            counter.setVisibility(!devaluing && item.quantityEditable() ? View.VISIBLE : View.GONE);
            // The range is set even when the counter is hidden, so it is correct if the mode or
            // editability changes on a later bind.
            counter.setRange(item.quantity(), item.minQuantity(), item.maxQuantity());
            counter.setListener(listener);
            // The delete button is hidden when devaluing, yet the click handler is still set.
            deleteButton.setVisibility(devaluing ? View.GONE : View.VISIBLE);
            deleteButton.setOnClickListener(v -> listener.onDeleteClick(item));
            devalue.setVisibility(devaluing ? View.VISIBLE : View.GONE);
            // The rides text gets the quantity and the maximum: quantity 2 with maximum 5 fills
            // the two placeholders with 2 and 5.
            devalueCountTv.setText(itemView.getContext().getString(R.string.ticket_devalue_rides, item.quantity(), item.maxQuantity()));
            devalueCounter.setRange(item.quantity(), item.minQuantity(), item.maxQuantity());
            // Both counters report to the same listener, so the fragment handles increase and
            // decrease alike in either mode.
            devalueCounter.setListener(listener);
        }

        /** The option, if the ticket asks for it (the booking keeps what was chosen for other tickets). */
        private <T> Optional<T> asked(Tag tag, Optional<T> option) {
            // A tag missing from the tags gives empty, even when the booking still holds a value
            // for it.
            return tags.contains(tag) ? option : Optional.empty();
        }

        private String day(Date day) {
            return format("dd.MM.yyyy", day);
        }

        private String format(String pattern, Date date) {
            // A new formatter is made on every call, since SimpleDateFormat keeps state and is not
            // thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.GERMANY);
            // The Berlin time zone fixes the shown day and month whatever the device's zone is.
            format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
            return format.format(date);
        }

        private void show(TextView view, String text) {
            view.setText(text);
            // Both null and empty text hide the view, so callers can pass orNull() results
            // directly.
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
