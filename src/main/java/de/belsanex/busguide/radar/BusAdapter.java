/*
 * List adapter for the bus radar that shows each bus's line, destination and next stop, marks at
 * most one selected bus, and offers a start-route button per row. setData merges an incoming bus
 * list into the current one, keeps or re-picks the selection, then reports it to the
 * OnBusSelectListener and refreshes. Row clicks toggle the selection through position and checked
 * tags written in getView. setOnBusSelectListener must be called before setData is given a
 * non-null list, since the listener is called without a null check.
 */
package de.belsanex.busguide.radar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.misc.TransportTypeImageView;
import de.belsanex.busguide.routeselection.model.TransportType;

import java.util.List;

public class BusAdapter extends AbstractBaseAdapter<Bus> implements View.OnClickListener {

    private final OnRouteStartListener onRouteStartListener;
    /**
     * The highlighted bus, matched by equals; null when nothing is selected or the list is empty.
     */
    private Bus selectedBus;
    private OnBusSelectListener listener;

    public BusAdapter(Context context, OnRouteStartListener onRouteStartListener) {
        super(context);
        this.onRouteStartListener = onRouteStartListener;
    }

    public Bus getSelectedBus() {
        return selectedBus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // New rows inflate the layout and attach click handlers once; recycled rows reuse their
        // holder, so all per-item state below must be reassigned on every call.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.list_item_bus, parent, false);
            vh = new ViewHolder();
            vh.checkBox = convertView.findViewById(de.ivanto.bogestra.R.id.checkBox);
            vh.startRouteButton = convertView.findViewById(R.id.startRoute);
            vh.lineName = convertView.findViewById(R.id.lineName);
            vh.destination = convertView.findViewById(R.id.destination);
            vh.nextStop = convertView.findViewById(R.id.nextStop);
            vh.rootLayout = convertView.findViewById(R.id.rootLayout);
            vh.icon = convertView.findViewById(android.support.v4.R.id.icon);
            vh.rootLayout.setOnClickListener(this);
            // The button reads its bus from its own tag, which each getView call resets, so a
            // recycled row reports the bus it currently shows.
            vh.startRouteButton.setOnClickListener( v -> {
                    onRouteStartListener.onRouteStarted((Bus) v.getTag());
            });
            ImageViewCompat.setImageTintList(vh.startRouteButton, ContextCompat.getColorStateList(convertView.getContext(), R.color.main_color_selector));
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Bus bus = getItem(position);
        vh.lineName.setText(bus.getShortLineNumber());

        String destination = bus.getDestination();
        // A null or empty destination is replaced by a placeholder before formatting, so the
        // nextStop comparison further down uses that placeholder.
        if (TextUtils.isEmpty(destination)) {
            destination = getContext().getString(R.string.title_bus_no_destination);
        }

        vh.destination.setText(getContext().getString(R.string.title_destination_format, destination));

        String nextStop = bus.getNextStop();
        if (TextUtils.isEmpty(nextStop)) {
            vh.nextStop.setVisibility(View.GONE);
        } else {
            vh.nextStop.setText(nextStop);
            vh.nextStop.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the check mark's space, so rows line up whether or not
        // they are selected.
        boolean selected = bus.equals(selectedBus);
        vh.checkBox.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Position and checked state are stored on the root layout for onClick to read back.
        vh.rootLayout.setTag(R.integer.position, position);
        vh.rootLayout.setTag(R.bool.checked, selected);

        vh.startRouteButton.setTag(bus);
        vh.startRouteButton.setContentDescription(
            getContext().getString(R.string.content_description_button_start_route_bus_radar,
                    bus.getShortLineNumber())
        );
        // The start button is hidden when the next stop equals the destination text: destination
        // "X" with next stop "X" gives INVISIBLE, while a null next stop gives VISIBLE.
        vh.startRouteButton.setVisibility(destination.equals(nextStop) ? View.INVISIBLE : View.VISIBLE);
        vh.icon.setType(TransportType.Bus.getValue());

        return convertView;
    }

    @Override
    public void onClick(View view) {
        Object position = view.getTag(R.integer.position);
        Object checked = view.getTag(R.bool.checked);

        // Clicks are ignored unless both tags are present and there are at least two buses, so a
        // lone bus cannot be toggled from its row.
        if (position != null && view.getTag(R.bool.checked) != null && getCount() > 1) {
            int pos = Integer.parseInt(position.toString());
            // select is the inverse of the stored checked state: clicking an unchecked row yields
            // true and makes that bus the selection.
            boolean select = !Boolean.parseBoolean(checked.toString());

            Bus item = getItem(pos);
            if (select) {
                selectedBus = item;
            } else if (!item.equals(selectedBus)) {
                selectedBus = null;
            }

            // The listener hears the new selection before the list is redrawn with updated check
            // marks.
            listener.onBusSelected(selectedBus);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Bus> objects) {
        // A null list is ignored completely: no merge, no listener call, no refresh.
        if (objects == null) {
            return;
        }

        boolean dataChanged = false;

        // If any current bus is missing from the new list, the new list replaces the old one
        // wholesale; old [A, B] and new [B, C] yields [B, C].
        if (this.objects != null) {
            for (Bus bus : this.objects) {
                if (!objects.contains(bus)) {
                    dataChanged = true;
                }

            }

            if (dataChanged) {
                this.objects = objects;
            }
        } else {
            // With no previous list, the new one is adopted as is and counts as a change.
            this.objects = objects;
            dataChanged = true;
        }
        // When every old bus is still present, the old list object is kept and updated in place:
        // changed line number, destination or next stop are copied into the existing bus, with two
        // nulls counting as equal, and buses only in the new list are appended, so old [A] and new
        // [A, B] becomes [A, B].
        if (!dataChanged) {
            for (Bus bus : objects) {
                if (this.objects.contains(bus)) {
                    Bus internalBus = this.objects.get(this.objects.indexOf(bus));

                    if (!((internalBus.getDestination() == null && bus.getDestination() == null) || (internalBus.getDestination() != null && internalBus.getDestination().equals(bus.getDestination()))) ||
                            !((internalBus.getShortLineNumber() == null && bus.getShortLineNumber() == null) || (internalBus.getShortLineNumber() != null && internalBus.getShortLineNumber().equals(bus.getShortLineNumber()))) ||
                            !((internalBus.getNextStop() == null && bus.getNextStop() == null) || (internalBus.getNextStop() != null && internalBus.getNextStop().equals(bus.getNextStop())))) {
                        // wenn sich Felder verändert haben, dann die Felder übernehmen
                        internalBus.setShortLineNumber(bus.getShortLineNumber());
                        internalBus.setDestination(bus.getDestination());
                        internalBus.setNextStop(bus.getNextStop());
                        dataChanged = true;
                    }

                } else {
                    this.objects.add(bus);
                    dataChanged = true;
                }
            }
        }

        // After a change, the selection is cleared on an empty list, moved to the equal bus from
        // the incoming list if one exists, and otherwise falls back to the first item; without a
        // change it stays untouched.
        if (dataChanged) {
            if (getCount() == 0) {
                selectedBus = null;
            } else if (selectedBus != null) {
                boolean found = false;
                for (Bus bus : objects) {
                    if (selectedBus.equals(bus)) {
                        selectedBus = bus;
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    selectedBus = getItem(0);
                }
            } else {
                selectedBus = getItem(0);
            }
        }

        // The listener is called and the list refreshed even when nothing changed.
        listener.onBusSelected(selectedBus);
        notifyDataSetChanged();
    }

    public void setOnBusSelectListener(OnBusSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public interface OnBusSelectListener {
        void onBusSelected(Bus selectedBus);
    }

    static class ViewHolder {
        TextView lineName;
        TextView destination;
        TextView nextStop;
        View rootLayout;
        View checkBox;
        TransportTypeImageView icon;
        ImageView startRouteButton;
    }

    public interface OnRouteStartListener {
        void onRouteStarted(Bus bus);
    }


}
