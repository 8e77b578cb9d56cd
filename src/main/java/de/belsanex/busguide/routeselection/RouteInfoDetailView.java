package de.belsanex.busguide.routeselection;

import android.content.Context;
import android.util.AttributeSet;

import de.belsanex.busguide.routeselection.list.RouteInfoView;

/**
 * The journey's summary row (times, legs, duration, price, warnings) at the top of its detail
 * page, as the result list shows it.
 */
public class RouteInfoDetailView extends RouteInfoView {

    public RouteInfoDetailView(Context context) {
        super(context);
    }

    public RouteInfoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
