/*
 * Wraps a route detail list header in a vertical layout inflated from a resource, and fills it
 * with a route through setRoute. Every constructor runs initConfig, so the header reference exists
 * before setRoute is called.
 */
package de.belsanex.busguide.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.detail.RouteDetailsListHeader;
import de.belsanex.busguide.routeselection.model.Route;

public class RouteDetailsListHeaderWithFinished extends LinearLayout {

    public RouteDetailsListHeaderWithFinished(Context context) {
        super(context);
        initConfig(context);
    }

    private void initConfig(Context context) {
        inflate(context, R.layout.layout_header_route_detail_list_with_finished, this);
        setOrientation(VERTICAL);
        header = findViewById(R.id.list_header);
    }

    public RouteDetailsListHeaderWithFinished(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public RouteDetailsListHeaderWithFinished(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    /**
     * Assigned in initConfig from the inflated layout; setRoute depends on it being non-null.
     */
    private RouteDetailsListHeader header;

    /**
     * The header gets the route and ticket choice first, and only then has its destination layout
     * initialised.
     */
    public void setRoute(Route route, boolean adultTicket) {
        header.setRoute(route, adultTicket);
        header.initDestinationLayout();
    }
}
