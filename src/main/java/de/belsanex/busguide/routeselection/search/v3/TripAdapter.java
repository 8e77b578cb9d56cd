/*
 * Shows favorite and recently used trips in one RecyclerView list, each group under its own header
 * row. setList flattens both trip lists into Item entries tagged by ItemType. getItemViewType
 * turns that tag into an int view type, which picks the holder in onCreateViewHolder and decides
 * whether onBindViewHolder binds a trip. Row taps, star clicks and dismissals go to the optional
 * listener, and onItemDismiss drops a header once its group is empty.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.search.v3.widget.TripLine;
import de.belsanex.busguide.routeselection.search.v3.widget.helper.DragSwipeTouchHelperAdapter;
import de.belsanex.busguide.routeselection.search.v3.widget.helper.TripSwipeHelperCallback;
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import solid.optional.Optional;

public class TripAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragSwipeTouchHelperAdapter {

    /**
     * View-type ids returned by getItemViewType; the two trip types share one holder and layout,
     * while each header type gets its own holder.
     */
    private final int TYPE_FAVORITE_HEADER = 0;
    public final static int TYPE_FAVORITE = 1;
    private final int TYPE_LAST_USED_HEADER = 2;
    public final static int TYPE_LAST_USED = 3;

    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Empty until setListener is called; until then taps and star clicks do nothing, and
     * dismissals only change this list.
     */
    private Optional<SearchRouteAdapter.Listener> listener = Optional.empty();

    /**
     * Flat display order: an optional favorites header followed by its trips, then an optional
     * last-used header followed by its trips. Header entries carry no trip.
     */
    private List<Item> list = new ArrayList<>();

    public TripAdapter() {
        // The helper exists from construction but handles no touches until attachToRecyclerView
        // hands it a RecyclerView.
        mItemTouchHelper = new ItemTouchHelper(new TripSwipeHelperCallback(this));
    }

    void attachToRecyclerView(RecyclerView view) {
        mItemTouchHelper.attachToRecyclerView(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Java needs a return after this switch, so a type without a case above ends in the throw.
        Item item = list.get(position);
        switch (item.type) {
            case FAVORITE_HEADER:
                return TYPE_FAVORITE_HEADER;
            case FAVORITE:
                return TYPE_FAVORITE;
            case LAST_USED_HEADER:
                return TYPE_LAST_USED_HEADER;
            case LAST_USED:
                return TYPE_LAST_USED;
        }
        throw new IllegalStateException("Unknown view type on position " + position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header holders need no binding because their title is set once when they are created;
        // only trip rows read the item's trip.
        switch (viewHolder.getItemViewType()) {
            case TYPE_FAVORITE:
            case TYPE_LAST_USED:
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                Trip trip = list.get(position).trip;
                holder.bind(trip);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types inflate the same header layout and differ only in the title their
        // holder sets; favorite and last-used trips share the item layout.
        switch (viewType) {
            case TYPE_FAVORITE_HEADER:
                return new FavoriteHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_route_list_item_header, parent, false));
            case TYPE_FAVORITE:
            case TYPE_LAST_USED:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_route_list_item_item, parent, false));
            case TYPE_LAST_USED_HEADER:
                return new LastUsedHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_route_list_item_header, parent, false));
            default:
                throw new IllegalStateException("Unknown view type " + viewType);
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onMoveFinished() {
        // not used
    }

    @Override
    public void onItemDismiss(int position) {

        // The listener is told before the row is removed, because the trip has to be read from the
        // list at this position first.
        if (listener.isPresent())
            listener.get().removeTrip(list.get(position).trip);

        list.remove(position);
        notifyItemRemoved(position);

        // remove the favorites header once no favorite is left
        int favoritesPosition = Flowable.fromIterable(list).filter(item -> ItemType.FAVORITE == item.type)
                .map(item -> -1)
                .switchIfEmpty(
                        Flowable.fromIterable(list).filter(item -> ItemType.FAVORITE_HEADER == item.type)
                                .map(item -> list.indexOf(item))
                )
                .blockingFirst(-1);

        // favoritesPosition stays -1 while any favorite remains or when there is no header;
        // otherwise it is the header's index. Example: dismissing favA from [favHeader, favA,
        // lastHeader, lastB] leaves no favorite, so the header at 0 is removed too, giving
        // [lastHeader, lastB].
        if (favoritesPosition != -1) {
            list.remove(favoritesPosition);
            notifyItemRemoved(favoritesPosition);
        }

        // remove the last used header once no last used trip is left
        int lastUsedPosition = Flowable.fromIterable(list).filter(item -> ItemType.LAST_USED == item.type)
                .map(item -> -1)
                .switchIfEmpty(
                        Flowable.fromIterable(list).filter(item -> ItemType.LAST_USED_HEADER == item.type)
                                .map(item -> list.indexOf(item))
                )
                .blockingFirst(-1);

        // Same lookup for the last-used group. It runs on the list already shortened above, so the
        // index it finds is current. In the example, lastB remains, so nothing more is removed.
        if (lastUsedPosition != -1) {
            list.remove(lastUsedPosition);
            notifyItemRemoved(lastUsedPosition);
        }
    }

    public void setList(List<Trip> favorites, List<Trip> lastUsed) {

        // Each group gets its header at index 0 only if it has at least one trip, and concat keeps
        // favorites ahead of last-used. Example: favorites [a, b] with an empty lastUsed give
        // [favHeader, a, b].
        List<Item> allItems = Flowable.concat(
                Flowable.fromIterable(favorites)
                        .map(favorite -> new Item(favorite, ItemType.FAVORITE))
                        .toList()
                        .flatMapPublisher(items -> {
                            if (items.size() > 0)
                                items.add(0, new Item(ItemType.FAVORITE_HEADER));
                            return Flowable.fromIterable(items);
                        }),
                Flowable.fromIterable(lastUsed)
                        .map(lastUsedItem -> new Item(lastUsedItem, ItemType.LAST_USED))
                        .toList()
                        .flatMapPublisher(items -> {
                            if (items.size() > 0)
                                items.add(0, new Item(ItemType.LAST_USED_HEADER));
                            return Flowable.fromIterable(items);
                        }))
                .toList()
                .blockingGet();

        // The list is replaced as a whole, so the full-data notification is used instead of
        // per-item ones.
        list = allItems;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        View departureLayout;

        TripLine departureLine;

        TextView departure;

        View intermediateLayout;

        TripLine intermediateLine;

        TextView intermediate;

        View destinationLayout;

        TripLine destinationLine;

        TextView destination;

        TextView dwellTime;

        ImageView favorite;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bind(Trip trip) {
            // Listeners are set again on each bind, so a recycled holder acts on the trip it
            // currently shows and not on an earlier one.
            itemView.setOnClickListener(view -> {
                if (listener.isPresent())
                    listener.get().showTrip(trip);
            });

            // Each section is set back to VISIBLE when present, because a recycled holder may
            // still have it GONE from a previous trip.
            if (trip.departure() == null) {
                departureLayout.setVisibility(View.GONE);
            } else {
                departureLayout.setVisibility(View.VISIBLE);
                departureLine.setType(TripLine.Type.DEPARTURE);
                departure.setText(trip.departure().getFullName());
            }

            if (trip.intermediate() == null) {
                intermediateLayout.setVisibility(View.GONE);
            } else {
                intermediateLayout.setVisibility(View.VISIBLE);
                intermediateLine.setType(TripLine.Type.INTERMEDIATE);
                intermediate.setText(trip.intermediate().getFullName());

                String s;
                // Null and zero both read as no dwell time; for example, 5 gives "5 min
                // Aufenthaltszeit".
                if (trip.dwellTime() != null && trip.dwellTime() != 0)
                    s = trip.dwellTime() + " min Aufenthaltszeit";
                else
                    s = "ohne Aufenthaltszeit";
                dwellTime.setText(s);
            }

            if (trip.destination() == null) {
                destinationLayout.setVisibility(View.GONE);
            } else {
                destinationLayout.setVisibility(View.VISIBLE);
                destinationLine.setType(TripLine.Type.DESTINATION);
                destination.setText(trip.destination().getFullName());
            }

            // Filled star for favorites, outlined otherwise. The click only reports the trip; this
            // holder never changes the icon itself.
            favorite.setImageResource(trip.favorite() ? R.drawable.ic_star_white_24dp : R.drawable.ic_star_border_white_24dp);
            favorite.setOnClickListener(view -> {
                if (listener.isPresent())
                    listener.get().onFavoriteChanged(trip);
            });
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    class FavoriteHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        FavoriteHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            title.setText(R.string.title_favorites);
        }
    }

    class LastUsedHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        LastUsedHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            title.setText(R.string.title_last_used);
        }
    }

    /**
     * One list entry. Header entries use the one-argument constructor and leave trip null, while
     * trip entries carry their Trip.
     */
    class Item {
        Trip trip;
        ItemType type;

        public Item(ItemType type) {
            this.type = type;
        }

        public Item(Trip trip, ItemType type) {
            this.trip = trip;
            this.type = type;
        }
    }

    private enum ItemType {
        FAVORITE_HEADER,
        FAVORITE,
        LAST_USED_HEADER,
        LAST_USED;
    }

    /**
     * Replacing the listener also affects rows already bound, since their click handlers read this
     * field at click time.
     */
    public void setListener(SearchRouteAdapter.Listener listener) {
        this.listener =  Optional.of(listener);
    }
}
