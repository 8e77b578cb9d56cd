/*
 * Shows grouped route search results as one flat RecyclerView list. setList turns the groups into
 * Item entries: an optional load-previous entry, then a date header followed by its routes for
 * each group, then an optional load-next entry. getItemViewType reads the view type from whichever
 * Item field is set, and onCreateViewHolder builds the matching holder. Clicks on rows and buttons
 * go to the Delegate, if one is present when the click happens.
 */
package de.belsanex.busguide.routeselection.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteListObject;

import java.util.ArrayList;
import java.util.List;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

public class RouteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * LOAD_PREV_BUTTON and LOAD_NEXT_BUTTON are both chosen from the same boxed isPrevButton flag.
     */
    private static final int LOAD_PREV_BUTTON = 0;
    private static final int DATE_SECTION_HEADER = 1;
    private static final int LIST_ITEM = 2;
    private static final int LOAD_NEXT_BUTTON = 3;
    /**
     * This is read when each route row binds, so setAdultTicket rebinds everything to update the
     * prices.
     */
    private boolean isAdult;

    private List<Item> list = new ArrayList<>();
    /**
     * Empty until setDelegate runs. Clicks before then are ignored.
     */
    private Optional<Delegate> delegate = Optional.empty();

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = list.get(position);
        // The order of checks matters. Button items come first, then headers, then routes. An Item
        // made with a null date string matches none of them and throws.
        if (item.isPrevButton != null)
            return item.isPrevButton ? LOAD_PREV_BUTTON : LOAD_NEXT_BUTTON;
        if (item.dateString != null)
            return DATE_SECTION_HEADER;
        if (item.route != null)
            return LIST_ITEM;
        throw new IllegalStateException("Unknown viewType on position " + position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Button holders need no binding per position, because their click handlers are set once
        // in their constructors.
        int type = viewHolder.getItemViewType();
        if (DATE_SECTION_HEADER == type) {
            ((DateView) viewHolder).bind(list.get(position).dateString);
        } else if (LIST_ITEM == type) {
            ((ItemView) viewHolder).bind(list.get(position).route);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case LOAD_PREV_BUTTON:
                View loadPrevButton = LayoutInflater.from(context).inflate(R.layout.list_item_route_list_header, parent, false);
                return new LoadPrevButton(loadPrevButton);
            case LOAD_NEXT_BUTTON:
                View loadNextButton = LayoutInflater.from(context).inflate(R.layout.layout_route_list_footer, parent, false);
                return new LoadNextButton(loadNextButton);
            case DATE_SECTION_HEADER:
                View sectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_route_date_header, parent, false);
                return new DateView(sectionView);
            case LIST_ITEM:
                // Route rows are built in code rather than inflated, so ItemView sets their layout
                // parameters itself.
                return new ItemView(new RouteInfoView(parent.getContext()));
            default:
                throw new IllegalStateException("Unknown viewType " + viewType);
        }
    }

    public void setAdultTicket(boolean isAdult) {
        this.isAdult = isAdult;
        notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = Optional.of(delegate);
    }

    public void setList(List<RouteListObject> routes, boolean isFooterVisible) {
        // A one-element stream filtered by isFooterVisible adds the button or drops it. Example:
        // with the flag true and groups of 2 and 1 routes, the list becomes prev, date, route,
        // route, date, route, next, which is 7 items. With the flag false it has 5.
        list = Stream.of(new Item(true))
                .filter(item -> isFooterVisible)
                .merge(Stream.stream(routes).flatMap(r ->
                        Stream.of(new Item(r.getDateString()))
                                .merge(Stream.stream(r.getRoutes()).map(Item::new))))
                .merge(Stream.of(new Item(false))
                        .filter(item -> isFooterVisible))
                .collect(ToList.toList());
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Each constructor sets just one of the fields that getItemViewType checks: dateString, route
     * or isPrevButton.
     */
    class Item {
        boolean sectionHeader;
        String dateString;
        Route route;
        /**
         * Boxed so that null can mean the item is not a button. True marks the previous button and
         * false the next one.
         */
        Boolean isPrevButton;

        Item(String dateString) {
            this.dateString = dateString;
            sectionHeader = true;
        }

        Item(Route route) {
            this.route = route;
        }

        Item(boolean isPrevButton) {
            this.isPrevButton = isPrevButton;
        }
    }

    class LoadPrevButton extends RecyclerView.ViewHolder {
        LoadPrevButton(View loadPrevButton) {
            super(loadPrevButton);
            loadPrevButton.setOnClickListener(view -> {
                // The delegate is looked up at click time, so it can be set after the holder was
                // created.
                if (delegate.isPresent())
                    delegate.get().onLoadPrevRoutes();
            });
        }

    }

    class LoadNextButton extends RecyclerView.ViewHolder {
        LoadNextButton(View loadNextButton) {
            super(loadNextButton);
            // The footer's tv_info child is made visible for every load-next holder.
            loadNextButton.findViewById(R.id.tv_info).setVisibility(View.VISIBLE);
            loadNextButton.setOnClickListener(view -> {
                if (delegate.isPresent())
                    delegate.get().onLoadNextRoutes();
            });
        }

    }

    class DateView extends RecyclerView.ViewHolder {
        @BindView(R.id.title) TextView title;

        DateView(View sectionView) {
            super(sectionView);
            ButterKnife.bind(this, sectionView);
        }

        void bind(String dateString) {
            title.setText(dateString);
        }
    }

    class ItemView extends RecyclerView.ViewHolder {

        ItemView(RouteInfoView routeInfoView) {
            super(routeInfoView);
            // The row takes the full display width in pixels and wraps its height.
            // RecyclerView.LayoutParams is used because the view was created without a parent.
            int displayWidth = routeInfoView.getResources().getDisplayMetrics().widthPixels;
            routeInfoView.setLayoutParams(new RecyclerView.LayoutParams(displayWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        void bind(final Route route){
            // The listener is replaced on every bind, so a recycled holder reports the route it
            // currently shows.
            itemView.setOnClickListener(v -> {
                if (delegate.isPresent())
                    delegate.get().onRouteClicked(route);
            });
            // The WarningListener callback passes the warnings, partial routes and header on to
            // the delegate, if one is set.
            WarningListener listener = new WarningListener(itemView.getResources(), route, (warnings, partialRoutes, warningHeader) -> {
                if (delegate.isPresent())
                    delegate.get().onOnWarningClick(warnings, partialRoutes, warningHeader);
            });
            ((RouteInfoView) itemView).setRoute(route, isAdult, true, listener);
        }
    }

    /**
     * These are the callbacks for the list's buttons, its rows and the warning area of a row. They
     * are called only when a delegate has been set.
     */
    public interface Delegate {
        void onLoadPrevRoutes();

        void onLoadNextRoutes();

        void onRouteClicked(Route route);

        void onOnWarningClick(List<Warning> warnings, List<PartialRoute> partialRoutes, String warningsHeader);
    }
}
