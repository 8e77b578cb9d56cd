package de.belsanex.busguide.core.misc;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.model.TransportType;

/**
 * Shows the icon of a means of transport, given by the numeric code of routeselection's
 * TransportType, and names it for accessibility.
 */
public class TransportTypeImageView extends AppCompatImageView {

    public TransportTypeImageView(Context context) {
        super(context);
    }

    public TransportTypeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransportTypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An unknown code shows the bus icon (see TransportTypeUtils) with an empty description.
     */
    public void setType(int type) {
        setImageResource(TransportTypeUtils.getIconForPartialRoute(type));
        setContentDescription(TransportType.getString(getContext(), type));
    }
}
