/*
 * A horizontal row inflated from a fixed layout, whose information text view shows the string
 * passed to the constructor; this class offers no way to change that text afterwards.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;

public class RouteLinkView extends LinearLayout {

    public RouteLinkView(Context context, String info) {
        super(context);
        initConfig(context, info);
    }

    private void initConfig(Context context, String info) {
        LayoutInflater.from(context).inflate(R.layout.layout_route_link, this);
        setOrientation(LinearLayout.HORIZONTAL);
        ((TextView) findViewById(R.id.information)).setText(info);
    }

}
