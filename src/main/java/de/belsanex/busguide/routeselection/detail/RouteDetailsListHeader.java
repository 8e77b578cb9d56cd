/*
 * Fills a vertical header for a route's detail list with the departure and arrival station names,
 * the number of changes, a route summary, and buy buttons for fares, bikes and car sharing whose
 * visibility depends on what the route offers. The layout is inflated and its views bound in
 * initConfig, so every constructor runs it before setRoute touches any view. Button clicks arrive
 * through the companion view binding, which calls the click methods here. Those methods and both
 * warning callbacks forward to the single optional Listener and do nothing while none is set.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.RouteInfoDetailView;
import de.belsanex.busguide.routeselection.list.WarningListener;
import de.belsanex.busguide.routeselection.model.Fare;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import java.util.List;
import java.util.Locale;

import solid.optional.Optional;

public class RouteDetailsListHeader extends LinearLayout {
    /**
     * Callbacks for the header's buy buttons and warnings, installed with setListener.
     */
    public interface Listener {
        void onOnBuyTicketClick();

        void onOnBuyBikeTicketClick();

        void onBuyBusOnDemandTicketClick();

        void onOnWarningClick(List<Warning> warnings, List<PartialRoute> partialRoutes, String title);

        void onOnBuyCarSharingClick();
    }

    /**
     * Package-private so the view binding can assign these fields when ButterKnife.bind runs.
     */
    View buyEfaBtn;
    TextView buyEfaTv;

    View btnBuyBusOnDemandTicket;

    View buyBikeBtn;
    TextView buyBikeTv;
    View buyCarSharing;
    WarningInfoTextView warningInfoButton;

    /**
     * Starts empty, so clicks that arrive before setListener are dropped.
     */
    private Optional<Listener> listener = Optional.empty();

    public RouteDetailsListHeader(Context context) {
        super(context);
        initConfig(context);
    }

    public RouteDetailsListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    /**
     * Builds a header that is filled at once; a null route leaves only the inflated layout.
     */
    public RouteDetailsListHeader(Context context,
        Route route, boolean singleTicket) {
        super(context);
        initConfig(context);
        setRoute(route, singleTicket);
    }

    /**
     * Looks the view up on every call instead of caching it, and returns it so callers can adjust
     * it further.
     */
    private TextView setTextView(int id, String text) {
        TextView textView = findViewById(id);
        textView.setText(text);
        return textView;
    }

    /**
     * Inflation must come before ButterKnife.bind, because the binding looks up child views of
     * this layout and every one of them is required.
     */
    private void initConfig(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.layout_header_route_detail_list, this);

        setOrientation(LinearLayout.VERTICAL);

        setPadding(0, context.getResources()
                .getDimensionPixelSize(R.dimen.padding_10), 0, 0);
        setBackgroundResource(android.R.color.white);

        ButterKnife.bind(this);
    }

    /**
     * Hides the fare, bike, car-sharing and warning controls; the on-demand ticket button is left
     * as it is.
     */
    public void initDestinationLayout() {
        buyEfaBtn.setVisibility(View.GONE);
        buyBikeBtn.setVisibility(View.GONE);
        buyBikeTv.setVisibility(View.GONE);
        buyCarSharing.setVisibility(View.GONE);
        warningInfoButton.setVisibility(View.GONE);
    }

    public void onBuyBusOnDemandTicketClick(){
        if (listener.isPresent()){
            listener.get().onBuyBusOnDemandTicketClick();
        }
    }

    public void setListener(Listener l) {
        this.listener = Optional.of(l);
    }

    public void setOnBuyBikeTicketClickListener() {
        if (listener.isPresent()) {
            listener.get().onOnBuyBikeTicketClick();
        }
    }

    public void setOnBuyCarSharingClickListener() {
        if (listener.isPresent()) {
            listener.get().onOnBuyCarSharingClick();
        }
    }

    public void setOnBuyTicketClickListener() {
        if (listener.isPresent()) {
            listener.get().onOnBuyTicketClick();
        }
    }

    /**
     * A null route returns early and keeps whatever was shown before. A null first or last station
     * leaves that label unchanged.
     */
    public void setRoute(Route route, boolean singleTicket) {
        if (route == null) {
            return;
        }
        Station firstStation = route.getFirstStation();
        if (firstStation != null) {
            setTextView(R.id.departureTextView, firstStation.getFullName());
        }
        Station lastStation = route.getLastStation();
        if (lastStation != null) {
            setTextView(R.id.arrivalTextView, lastStation.getFullName());
        }
        setTextView(R.id.changesTextView, String.valueOf(route.getChanges()));

        RouteInfoDetailView routeInfoDetailView = findViewById(R.id.routeInfo);
        // The route summary gets its own WarningListener, whose callback reuses the header's
        // listener, so warnings tapped there and on warningInfoButton both reach onOnWarningClick.
        routeInfoDetailView.setRoute(route, singleTicket, false,
                new WarningListener(getResources(), route,
                        (warnings, partialRoutes, title) -> {
                            if (listener.isPresent()) {
                                listener.get().onOnWarningClick(warnings, partialRoutes, title);
                            }
                        })
        );

        // The fare button shows only when the route has an EFA price and a fare above zero; for
        // example, a fare of 0.0 hides it. The on-demand ticket button is hidden in both branches.
        boolean showTicketButton = route.hasEfaPrice() && route.getFarePrice(singleTicket) > 0F;
        if (showTicketButton) {
            buyEfaBtn.setVisibility(VISIBLE);
            btnBuyBusOnDemandTicket.setVisibility(GONE);
            String priceLevel = route.getUnit();

            // With no price level the shorter format is used; otherwise the level is passed as a
            // second argument. Locale.GERMANY makes number formatting follow German conventions
            // whatever the device locale is.
            if (TextUtils.isEmpty(priceLevel)) {
                buyEfaTv.setText(
                    String.format(Locale.GERMANY, getContext().getString(R.string.title_ticket_price_detail_format),
                        route.getFarePrice(singleTicket)));
            } else {
                buyEfaTv.setText(
                    String.format(Locale.GERMANY, getContext().getString(R.string.title_ticket_price_with_price_level_detail_format),
                        route.getFarePrice(singleTicket), priceLevel));
            }

        } else {
            btnBuyBusOnDemandTicket.setVisibility(GONE);
            buyEfaBtn.setVisibility(GONE);
        }

        // Both bike fares write to the same button and text, so when both are present the second
        // one's price and name are shown. When neither is present, this method leaves the bike
        // button's visibility unchanged.
        Fare priceNextBike = route.getPriceNextBike();
        Fare priceDasDies = route.getPriceDasDies();
        if (priceNextBike != null) {
            buyBikeBtn.setVisibility(VISIBLE);
            buyBikeTv.setText(String.format(Locale.GERMANY,
                        getContext().getString(R.string.title_bike_price_with_price_level),
                    priceNextBike.getNormalPrice(), priceNextBike.getName()));
        }
        if (priceDasDies != null) {
            buyBikeBtn.setVisibility(VISIBLE);
            buyBikeTv.setText(String.format(Locale.GERMANY,
                    getContext().getString(R.string.title_bike_price_with_price_level),
                    priceDasDies.getNormalPrice(), priceDasDies.getName()));
        }

        // Car sharing is shown only when the route carries car-sharing info and is hidden
        // otherwise.
        if (route.getCarsharingInfo() != null) {
            buyCarSharing.setVisibility(VISIBLE);
        } else {
            buyCarSharing.setVisibility(GONE);
        }

        warningInfoButton.setRoute(route, (warnings, partialRoutes, title) -> {
            if (listener.isPresent()){
                listener.get().onOnWarningClick(warnings, partialRoutes, title);
            }
        });
    }

    public void showArrowUp() {
        findViewById(de.ivanto.bogestra.R.id.arrow).setVisibility(VISIBLE);
    }

}
