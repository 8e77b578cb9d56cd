package de.belsanex.busguide.utils;

import android.content.res.Resources;
import android.os.Bundle;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.config.Constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Button titles of the station action sheets. The listeners tell the buttons apart by these
 * titles, so both must use the same strings.
 */
public final class ActionSheetUtil {

    private ActionSheetUtil() {
    }

    /**
     * Use the station as start, intermediate stop or destination of a route search.
     */
    public static String[] createButtons(Resources resources) {
        return new String[]{
                resources.getString(R.string.action_sheet_select_as_start),
                resources.getString(R.string.action_sheet_select_as_intermediate),
                resources.getString(R.string.action_sheet_select_as_destination)};
    }

    /**
     * The buttons of a stop: its departures, then either "add as favourite" (when the screen was
     * opened to pick favourites) or the route search buttons, and the accessibility info last when
     * the stop has any.
     */
    public static String[] createDepartureButtons(Resources resources, Bundle arguments, boolean showAccessibility) {
        List<String> buttons = new ArrayList<>();
        buttons.add(resources.getString(R.string.action_sheet_show_departures));
        if (arguments != null && arguments.getBoolean(Constant.ADD_FAVORITE_STATIONS, false)) {
            buttons.add(resources.getString(R.string.action_sheet_add_favorite));
        } else {
            buttons.addAll(Arrays.asList(createButtons(resources)));
        }
        if (showAccessibility) {
            buttons.add(resources.getString(R.string.accessibility_info));
        }
        return buttons.toArray(new String[0]);
    }
}
