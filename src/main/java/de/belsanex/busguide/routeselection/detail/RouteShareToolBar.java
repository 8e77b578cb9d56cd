/*
 * A toolbar variant that replaces the parent's layout with one that holds share and start
 * controls, and lets callers attach a click handler to each.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public class RouteShareToolBar extends AppToolbar {

    public RouteShareToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteShareToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initConfig(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar_share, this);
        setOrientation(LinearLayout.VERTICAL);
        findViewById(R.id.share).setVisibility(VISIBLE);
    }

    /**
     * Each setter looks the view up again and replaces any handler set on it before.
     */
    public void setOnShareRouteClick(OnClickListener clickListener) {
        findViewById(R.id.share).setOnClickListener(clickListener);
    }

    public void setOnStartRouteClick(OnClickListener clickListener) {
        findViewById(R.id.start).setOnClickListener(clickListener);
    }

}
