package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;
import android.util.AttributeSet;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

/**
 * Toolbar of the line filter screen. Its action button is the "done" button; the screen saves
 * when it is left, so it hides that button.
 */
public class FilterToolbar extends AppToolbar {

    public FilterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideDoneButton() {
        hideActionButton();
    }
}
