package app.resources2;

import de.belsanex.busguide.R;

/**
 * Color ids of the navigation module.
 */
public final class ColorIds {
	public static final int navigation_finish_flag = R.color.navigation_finish_flag;
	public static final int navigation_polyline_color = R.color.navigation_polyline_color;
}
