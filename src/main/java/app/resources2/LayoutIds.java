/*
 * Re-exports the navigation module's layout resource ids from the app's R class as constants, so
 * navigation code reaches them through this class.
 */
package app.resources2;

import de.belsanex.busguide.R;

/**
 * Layout ids of the navigation module.
 */
public final class LayoutIds {
	public static final int activity_navigation = R.layout.activity_navigation;
	public static final int fragment_bearing = R.layout.fragment_bearing;
	public static final int fragment_navigation = R.layout.fragment_navigation;
	public static final int layout_navigation_map_menu = R.layout.layout_navigation_map_menu;
}
