/*
 * Shows bus radar results as RecyclerView rows, one per BusRadarItem, each with line, destination,
 * next stop, a selection mark, a route button and a loading indicator. setList swaps in a whole
 * new list and redraws every row. onBindViewHolder hands each item to its holder's bind, which
 * fills the views and installs click handlers. Row taps, route starts and icon loading all go to
 * an optional Listener. The click handlers read the listener at tap time, while loadImage uses
 * whichever listener is set when the row is bound.
 */
package de.belsanex.busguide.radar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.misc.TransportTypeImageView;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.TransportType;

import app.util.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import solid.optional.Optional;

public class BusRadarAdapter extends RecyclerView.Adapter<BusRadarAdapter.ItemView> {

    /**
     * Held by reference, not copied, and must not be null because getItemCount calls size on it.
     */
    private List<BusRadarItem> list = new ArrayList<>();
    private Optional<Listener> listener = Optional.empty();

    public interface Listener {
        void loadImage(Bus bus, ImageView imageView);

        void onBusSelected(BusRadarItem item);

        void startRoute(Optional<Route> route);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, since no per-item change is worked out.
     */
    public void setList(List<BusRadarItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        // Only one listener is kept, and a later call replaces it.
        this.listener = Optional.of(listener);
    }

    @Override
    public void onBindViewHolder(ItemView holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public ItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ItemView(inflater.inflate(R.layout.list_item_bus, parent, false));
    }

    class ItemView extends RecyclerView.ViewHolder {

        public ItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Set once per holder rather than in bind, since every row shows a bus and a recycled
            // holder keeps this type.
            icon.setType(TransportType.Bus.getValue());
        }

        TextView lineName;

        TextView destination;

        TextView nextStop;

        ImageView startRouteButton;

        View checkBox;

        TransportTypeImageView icon;

        View loading;

        public void bind(final BusRadarItem item) {
            final Context context = itemView.getContext();
            final Bus bus = item.bus();

            lineName.setText(bus.getShortLineNumber());

            String destinationText = bus.getDestination();

            // TextUtils.isEmpty is true for null as well as "", so a bus without a destination
            // still gets a text, wrapped in the same format string.
            if (TextUtils.isEmpty(destinationText)) {
                destinationText = context.getString(R.string.title_bus_no_destination);
            }

            destination.setText(context
                    .getString(R.string.title_destination_format, destinationText));

            // Both branches set visibility because holders are recycled: a row hidden for one bus
            // must be shown again for the next.
            if (TextUtils.isEmpty(bus.getNextStop())) {
                nextStop.setVisibility(View.GONE);
            } else {
                nextStop.setText(bus.getNextStop());
                nextStop.setVisibility(View.VISIBLE);
            }
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the selection changes.
            checkBox.setVisibility(item.select() ? View.VISIBLE : View.INVISIBLE);

            startRouteButton.setContentDescription(context.getString(
                    R.string.content_description_button_start_route_bus_radar, bus.getShortLineNumber()));
            // The route button shows only when a route state exists, is idle, holds data, and
            // CollectionUtils.isNotEmpty accepts that route's partial routes.
            final boolean isStartRouteButtonVisible = item.routeState().isPresent()
                    && item.routeState().get().isIdle()
                    && item.routeState().get().data().isPresent()
                    && CollectionUtils.isNotEmpty(item.routeState().get().data().get().getPartialRoutes());
            startRouteButton.setVisibility(isStartRouteButtonVisible ? View.VISIBLE : View.GONE);

            // Shown only while the item's route state is loading; a missing route state hides it.
            loading.setVisibility(item.routeState().isPresent() && item.routeState().get().isLoading()
                    ? View.VISIBLE : View.GONE);

            // Handlers are set anew on every bind, so a recycled row reports its current item and
            // not the one it showed before.
            itemView.setOnClickListener(view -> {
                if (listener.isPresent()) {
                    listener.get().onBusSelected(item);
                }
            });
            startRouteButton.setOnClickListener(view -> {
                // Passes the route data as it is, possibly empty, and the listener decides what an
                // empty Optional means.
                if (listener.isPresent() && item.routeState().isPresent()) {
                    listener.get().startRoute(item.routeState().get().data());
                }
            });

            // Icon loading is requested on each bind, so without a listener the icon keeps only
            // its preset type.
            if (listener.isPresent()) {
                listener.get().loadImage(item.bus(), icon);
            }
        }
    }
}
