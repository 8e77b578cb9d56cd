/*
 * Fills one route row in a horizontal layout: the departure and arrival times, the duration, a bar
 * of partial routes, the total price, a changes label, warning and info icons, and one spoken
 * summary for accessibility. The constructors apply a default background style and then call
 * initConfig. initConfig inflates the layout and binds the view fields, so setRoute can only run
 * after construction. setRoute may be called again on the same view, and each call resets the
 * visibility of every optional part.
 */
package de.belsanex.busguide.routeselection.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DelayInfoTextView;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.RouteBarView;
import de.belsanex.busguide.routeselection.detail.util.RouteUtil;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.utils.AccessibilityUtil;

import java.util.List;
import java.util.Locale;

import solid.collections.Pair;

public class RouteInfoView extends LinearLayout{

    /**
     * These are filled by ButterKnife in initConfig through RouteInfoView_ViewBinding. They are
     * null before that call and after unbind.
     */
    @BindView(R.id.departureDate) TextView departureDate;
    @BindView(R.id.arrivalDate) TextView arrivalDate;
    @BindView(R.id.duration) TextView durationTextView;
    @BindView(R.id.vrrPartialRoutesBar) protected RouteBarView vrrPartialRouteBar;
    @BindView(R.id.departureDelayInfo) DelayInfoTextView departureDelayInfo;
    @BindView(R.id.arrivalDelayInfo) DelayInfoTextView arrivalDelayInfo;
    @BindView(R.id.changesTextView) TextView changesTextView;
    @BindView(R.id.tv_price) TextView priceTextView;
    @BindView(R.id.price_layout) View priceLayout;
    @BindView(R.id.warning_info) View warningInfo;
    @BindView(R.id.ic_warning) View warningIcon;
    @BindView(R.id.ic_info) View infoIcon;

    public RouteInfoView(Context context) {
        // A null attribute set still goes through the styled-attribute lookup, so the
        // SelectorBackground style supplies the background.
        this(context, null);
    }

    protected void initConfig(Context context) {
        // The layout is inflated into this view itself, so bind(this) can find every field id
        // among its children.
        inflate(context, R.layout.layout_route_info, this);
        setOrientation(LinearLayout.HORIZONTAL);
        ButterKnife.bind(this);
    }

    @SuppressLint("DefaultLocale")
    public void setRoute(Route route, boolean isAdult, boolean isChange, OnClickListener warningClickListener){
        // The delay views get their dates here and are then hidden. Their content descriptions are
        // still read into the accessibility summary further down.
        Station firstStation = route.getFirstStation();
        if (firstStation!=null)
            departureDelayInfo.setDate(firstStation.getDate(), firstStation.getExpectedDate());

        Station lastStation = route.getLastStation();
        if (lastStation!=null)
            arrivalDelayInfo.setDate(lastStation.getDate(), lastStation.getExpectedDate());
        departureDelayInfo.setVisibility(GONE);
        arrivalDelayInfo.setVisibility(GONE);

        departureDate.setText(TripDateUtils.getTimeFormat(route.getRealDepartureDate()));
        arrivalDate.setText(TripDateUtils.getTimeFormat(route.getRealArrivalDate()));

        String durationString = route.getDuration();
        durationTextView.setText(durationString);
        durationTextView.setContentDescription(AccessibilityUtil.getDurationContentDescription(durationString));

        vrrPartialRouteBar.setPartialRoutes(route.getPartialRoutes());

        // The price shows only when an EFA price exists and the fare for the chosen ticket type is
        // above zero. The optional extra prices are added only in that case.
        boolean showPrice = route.hasEfaPrice() && route.getFarePrice(isAdult) > 0;
        priceLayout.setVisibility(showPrice ? VISIBLE : GONE);
        if (showPrice) {
            double price = route.getFarePrice(isAdult);
            if (route.getPriceDasDies() != null)
                price += route.getPriceDasDies().getNormalPrice();
            if (route.getPriceNextBike() != null)
                price += route.getPriceNextBike().getNormalPrice();
            // Example: a fare of 2.80 plus a DasDies price of 1.50 gives 4.30. Locale.GERMANY
            // prints it as "4,30" with a comma as the decimal separator.
            priceTextView.setText(String.format(Locale.GERMANY, "%.2f", price));
        }

        if (isChange) {
            // With changes, the format receives six arguments, the last being the change count.
            // The bar description is concatenated after formatting rather than passed as an
            // argument.
            setContentDescription(String.format(getContext().getString(R.string.cd_route_info),
                            departureDate.getText(),
                            departureDelayInfo.getContentDescription(),
                            arrivalDate.getText(),
                            arrivalDelayInfo.getContentDescription(),
                            durationTextView.getContentDescription(),
                            route.getChanges()) +
                            vrrPartialRouteBar.getContentDescription());
        } else {
            // Without changes, the bar description takes the sixth format argument instead of the
            // change count.
            setContentDescription(String.format(getContext().getString(R.string.cd_route_info_without_change),
                    departureDate.getText(),
                    departureDelayInfo.getContentDescription(),
                    arrivalDate.getText(),
                    arrivalDelayInfo.getContentDescription(),
                    durationTextView.getContentDescription(),
                    vrrPartialRouteBar.getContentDescription()));
        }

        changesTextView.setVisibility(isChange ? VISIBLE : GONE);

        // the second element of the result holds the warning list and the info list
        Pair<List<Warning>, List<Warning>> warningLists = RouteUtil.getWarningInfo(route).second;
        // Warnings come from two sources: the first list returned by RouteUtil and the route's own
        // warnings. A null route warning list counts as zero. Example: 1 plus 2 gives 3, so the
        // warning icon shows.
        int warningCount = warningLists.first.size() + ( route.getWarnings() == null ? 0 : route.getWarnings().size());
        int infoCount = warningLists.second.size();

        // The container and its click listener appear when either count is non-zero. Each icon
        // then shows only for its own non-zero count.
        if (warningCount != 0 || infoCount != 0) {
            this.warningInfo.setVisibility(VISIBLE);
            this.warningInfo.setOnClickListener(warningClickListener);
            warningIcon.setVisibility(warningCount != 0 ? VISIBLE : GONE);
            infoIcon.setVisibility(infoCount != 0 ? VISIBLE : GONE);
        } else {
            // When it is hidden, the previous click listener stays attached but cannot be reached.
            this.warningInfo.setVisibility(GONE);
        }
    }

    public RouteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // SelectorBackground as the default style; LinearLayout takes a style resource only from API 21.
        TypedArray style = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.background}, 0, R.style.SelectorBackground);
        setBackground(style.getDrawable(0));
        // The TypedArray is recycled right after its single value is read.
        style.recycle();
        initConfig(context);
    }
}
