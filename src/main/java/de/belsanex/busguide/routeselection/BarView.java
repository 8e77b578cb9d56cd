/*
 * Draws one leg of a route as a vertical bar with a transport icon and a line label, colored by
 * transport type. setPartialRoute and setWaitingTime both call setBackground and
 * setTransportImage, which get the color and icon from TransportTypeUtils for the same type value.
 * hideLogo and setTitleVisibility change only the layout and can be called on their own after
 * construction.
 */
package de.belsanex.busguide.routeselection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.TransportType;

public class BarView extends LinearLayout {

    BarViewBackgroundView view;
    ImageView transportImageView;
    TextView lineNumberTextView;

    public BarView(Context context) {
        super(context);

        initConfig(context);
    }

    private void initConfig(Context context) {

        inflate(context, R.layout.layout_bar_view, this);

        setOrientation(LinearLayout.VERTICAL);

        view = findViewById(de.ivanto.bogestra.R.id.bar);
        transportImageView = findViewById(de.ivanto.bogestra.R.id.transportImageView);
        lineNumberTextView = findViewById(R.id.lineNumberTextView);
    }

    private void setBackground(int transportType, String lineNumber, boolean highlight) {
        // One color tints both the bar and the line label, so the two always match the transport
        // type.
        int color = TransportTypeUtils.getColorForPartialRoute(transportType, getContext());
        view.setColor(color, highlight);

        // The label view may be absent from the inflated layout; in that case only the bar is
        // colored.
        if (lineNumberTextView == null) {
            return;
        }

        lineNumberTextView.setText(lineNumber);
        lineNumberTextView.setTextColor(color);
    }

    private void setTransportImage(int transportType) {
        final int resource = TransportTypeUtils.getIconForPartialRoute(transportType);

        transportImageView.setImageResource(resource);
    }

    public void hideLogo() {
        transportImageView.setVisibility(View.GONE);
    }

    public void setPartialRoute(PartialRoute partialRoute, boolean highlighted) {
        int type = partialRoute.getType();
        // The short name is used when present; an empty or null short name falls back to the full
        // line name.
        String lineNumber = TextUtils.isEmpty(partialRoute.getShortName()) ? partialRoute.getLineName() : partialRoute.getShortName();
        setBackground(type, lineNumber, highlighted);
        setTransportImage(type);
    }

    public void setTitleVisibility(boolean visibility) {
        // Only false has an effect: it sets the bar to the reduced height, with top and bottom
        // margins of that same height. Passing true later does not restore the earlier size.
        if (!visibility) {
            LinearLayout.LayoutParams barViewItemParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int barViewHeightWithoutImage = getResources().getDimensionPixelSize(R.dimen.partial_route_bar_height_without_image);
            barViewItemParams.height = barViewHeightWithoutImage;
            barViewItemParams.setMargins(0, barViewHeightWithoutImage, 0, barViewHeightWithoutImage);
        }
    }

    public void setWaitingTime() {
        // Waiting time uses its own transport type value for color and icon, with an empty label
        // and no highlight.
        int type = TransportType.WaitingTime.getValue();
        setBackground(type, "", false);
        setTransportImage(type);
    }
}
