package de.belsanex.busguide.routeselection;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.TransportType;

import java.util.List;

/**
 * The legs of a journey side by side, one BarView each, every bar as wide as its share of the
 * journey's time. Its content description names the legs in order.
 */
public class RouteBarView extends LinearLayout {

    public RouteBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public RouteBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A leg without two dated stations counts as one minute, so each leg keeps a visible bar.
     */
    public void setPartialRoutes(List<PartialRoute> partialRoutes) {
        removeAllViews();
        StringBuilder description = new StringBuilder();
        if (partialRoutes == null) {
            setContentDescription("");
            return;
        }
        for (PartialRoute partialRoute : partialRoutes) {
            BarView barView = new BarView(getContext());
            barView.setPartialRoute(partialRoute, true);
            float minutes = Math.max(1f, partialRoute.getDuration() / 60000f);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, minutes);
            params.setMargins(2, 0, 2, 0);
            addView(barView, params);

            description.append(' ').append(TransportType.getString(getContext(), partialRoute.getType()));
            if (!partialRoute.isWalkwayOrInterchange() && !TextUtils.isEmpty(partialRoute.getShortName())) {
                description.append(' ').append(partialRoute.getShortName());
            }
        }
        setContentDescription(description.toString());
    }
}
