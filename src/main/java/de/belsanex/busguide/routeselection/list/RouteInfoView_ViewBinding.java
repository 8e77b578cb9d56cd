/*
 * Connects each view field of RouteInfoView to the child with the matching id in a source view,
 * and clears them again. The constructor looks up all twelve fields. A missing view, or one of the
 * wrong type, fails there with the given field description. unbind nulls every field and can
 * succeed only once per instance.
 */
package de.belsanex.busguide.routeselection.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DelayInfoTextView;
import de.belsanex.busguide.routeselection.RouteBarView;

public class RouteInfoView_ViewBinding implements Unbinder {
    private RouteInfoView target;

    public RouteInfoView_ViewBinding(RouteInfoView target) {
        // The view serves as both the target and the root to search, which works because
        // initConfig inflated the layout into it.
        this(target, target);
    }

    public RouteInfoView_ViewBinding(RouteInfoView target, View source) {
        this.target = target;

        target.departureDate = Utils.findRequiredViewAsType(source, R.id.departureDate, "field 'departureDate'", TextView.class);
        target.arrivalDate = Utils.findRequiredViewAsType(source, R.id.arrivalDate, "field 'arrivalDate'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration, "field 'durationTextView'", TextView.class);
        target.vrrPartialRouteBar = Utils.findRequiredViewAsType(source, R.id.vrrPartialRoutesBar, "field 'vrrPartialRouteBar'", RouteBarView.class);
        target.departureDelayInfo = Utils.findRequiredViewAsType(source, R.id.departureDelayInfo, "field 'departureDelayInfo'", DelayInfoTextView.class);
        target.arrivalDelayInfo = Utils.findRequiredViewAsType(source, R.id.arrivalDelayInfo, "field 'arrivalDelayInfo'", DelayInfoTextView.class);
        target.changesTextView = Utils.findRequiredViewAsType(source, R.id.changesTextView, "field 'changesTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
        // These four need only visibility and click handling, so they are looked up as plain View
        // without a type check.
        target.priceLayout = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
        target.warningInfo = Utils.findRequiredView(source, R.id.warning_info, "field 'warningInfo'");
        target.warningIcon = Utils.findRequiredView(source, R.id.ic_warning, "field 'warningIcon'");
        target.infoIcon = Utils.findRequiredView(source, R.id.ic_info, "field 'infoIcon'");
    }

    @Override
    public void unbind() {
        RouteInfoView target = this.target;
        // A second call fails here, because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that any later call sees the null.
        this.target = null;

        target.departureDate = null;
        target.arrivalDate = null;
        target.durationTextView = null;
        target.vrrPartialRouteBar = null;
        target.departureDelayInfo = null;
        target.arrivalDelayInfo = null;
        target.changesTextView = null;
        target.priceTextView = null;
        target.priceLayout = null;
        target.warningInfo = null;
        target.warningIcon = null;
        target.infoIcon = null;
    }
}
