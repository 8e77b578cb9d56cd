/*
 * Header view for the station list that inflates its layout into itself and is filled by
 * setPartialRoute. That method sets the transport icon and title, the info or warning button, one
 * row per link, and the accessibility block from a PartialRoute. Clicks on link rows and on the
 * warning button go to the Listener. Both constructors inflate the layout, so the child views
 * exist before setPartialRoute looks them up.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.misc.TransportTypeImageView;
import de.belsanex.busguide.routeselection.model.Link;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.routeselection.model.VehicleAccessibility;
import de.belsanex.busguide.routeselection.model.VehicleAccessibilityKt;

import app.util.cache.CollectionUtils;

import java.util.List;

public class IntermediateStationListHeader extends LinearLayout {

    /**
     * Receives the header's click events: a link row click passes its Link, and the warning button
     * passes the routes and title supplied by WarningInfoTextView.
     */
    public interface Listener {
        void onLinkClicked(Link link);

        void onOnWarningClick(List<PartialRoute> partialRoutes, String title);
    }

    public IntermediateStationListHeader(Context context) {
        super(context);
        initConfig(context);
    }

    public IntermediateStationListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    /**
     * Wrapping lets the tint apply through DrawableCompat on older platform versions, and SRC_IN
     * keeps the icon's shape while replacing its colours with the tint; a null drawable passes
     * through as null, leaving that slot empty.
     */
    private static Drawable getTintedDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }

        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    private void initConfig(Context context) {
        inflate(context, R.layout.layout_header_intermadiate_station_list, this);
        this.setOrientation(VERTICAL);

        int padding = getResources().getDimensionPixelSize(R.dimen.padding_10);
        // The bottom padding is zero, so only the top and sides get the 10 padding.
        this.setPadding(padding, padding, padding, 0);
        this.setBackgroundResource(R.drawable.item_background);
    }

    public void setPartialRoute(PartialRoute partialRoute, Listener listener) {
        // A null route leaves the inflated layout's defaults in place and never uses the listener.
        if (partialRoute == null) {
            return;
        }

        int transportType = partialRoute.getType();
        ((TransportTypeImageView) this.findViewById(R.id.image)).setType(transportType);
        TextView title = this.findViewById(R.id.title);
        // The first matching case wins, so a walkway or interchange shows the walkway title even
        // if its type value is Bike; only routes matching no case get the "line direction" title.
        if (partialRoute.isWalkwayOrInterchange()) {
            title.setText(R.string.title_walkway);
        } else if (transportType == TransportType.Bike.getValue()) {
            title.setText(R.string.title_setting_transport_bike);
        } else if (transportType == TransportType.RentalBike.getValue()) {
            title.setText(R.string.title_setting_transport_rental_bike);
        } else if (partialRoute.isCarSharing()) {
            title.setText(R.string.transport_type_car_sharing);
        } else if (partialRoute.isTaxi()) {
            title.setText(R.string.transport_type_taxi);
        } else {
            title.setText(getContext().getString(R.string.title_line_direction_format,
                    partialRoute.getLineName(), partialRoute.getLineDirection()));
        }

        WarningInfoTextView partialRouteInfoBtn = this.findViewById(R.id.warning_info_btn);
        Context context = getContext();
        Drawable icon;
        // No warnings gives an info icon in the main colour; any warning switches to a red warning
        // icon.
        if (CollectionUtils.isEmpty(partialRoute.getWarningsNew())) {
            icon = getTintedDrawable(ContextCompat.getDrawable(context, R.drawable.round_info_white_24),
                    ContextCompat.getColor(context, R.color.main_color));
        } else {
            icon = getTintedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_24dp),
                    ContextCompat.getColor(context, R.color.warning_red));
        }

        // Left slot holds the info or warning icon and right slot the grey arrow; the drawables
        // are sized to their intrinsic bounds.
        partialRouteInfoBtn.setCompoundDrawablesWithIntrinsicBounds(
                icon,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_gray_24dp),
                null);


        // The lambda drops the first callback argument and passes only the routes and title on.
        partialRouteInfoBtn.setPartialRoute(partialRoute,
                (items, partialRoutes, title1) -> listener.onOnWarningClick(partialRoutes, title1));

        LinearLayout linearLayout = this.findViewById(R.id.information_layout);
        List<Link> links = partialRoute.getLinks();
        // Rows are appended to the layout without removing existing ones, and each row's click
        // passes its own Link.
        if (CollectionUtils.isNotEmpty(links)) {
            for (Link link : links) {
                RouteLinkView routeLinkView = new RouteLinkView(getContext(), link.getText());
                routeLinkView.setOnClickListener(v -> {
                    listener.onLinkClicked(link);
                });

                linearLayout.addView(routeLinkView);
            }
        }


        View accessibilityLayout = this.findViewById(R.id.accessibilityLayout);
        VehicleAccessibility vehicleAccessibility = partialRoute.getVehicleAccessibility();
        // Only the first component of VehicleAccessibility supplies the icon type and the notice
        // text; without accessibility data the whole block is hidden.
        if (vehicleAccessibility != null) {
            accessibilityLayout.setVisibility(VISIBLE);
            ((ImageView) this.findViewById(R.id.accessibilityIcon)).setImageResource(VehicleAccessibilityKt.drawableId(vehicleAccessibility.component1().getIconType()));
            ((TextView) this.findViewById(R.id.accessibilityInfo)).setText(vehicleAccessibility.component1().getNotice());
        } else {
            accessibilityLayout.setVisibility(GONE);
        }
    }
}
