/*
 * Handles the station action sheet by comparing the tapped button's title with the fragment's
 * localized strings. The accessibility entry opens the platform list screen, and the start-route
 * entry builds the shortened route through the fragment and starts it.
 */
package de.belsanex.busguide.departure;

import android.os.Bundle;
import android.support.v4.util.Pair;

import de.belsanex.busguide.R;
import de.belsanex.busguide.accessibility.AccessibilityListFragment;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.map.mapobjects.ActionSheet;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;

class  StationActionSheetListener implements ActionSheet.OnActionSheetListener {

    final IntermediateStationListForRideFragment fragment;
    final List platforms;
    final Station station;

    StationActionSheetListener(IntermediateStationListForRideFragment fragment, List platforms, Station station) {
        this.fragment = fragment;
        this.platforms = platforms;
        this.station = station;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, String buttonTitle) {
        // Button titles must come from the same string resources, because any other title does
        // nothing. fragment.getString needs the fragment to be attached.
        if (buttonTitle.equals(fragment.getString(R.string.accessibility_info))) {
            final TabFragmentContainer fragmentContainer = fragment.getTabFragmentContainer();
            if (fragmentContainer == null)
                return;
            final Bundle arguments = new Bundle();
            arguments.putSerializable("CONTENT", (Serializable) platforms);
            arguments.putString("TITLE", station.getFullName());
            fragmentContainer.openFragment(AccessibilityListFragment.class, arguments);
        } else if (buttonTitle.equals(fragment.getString(R.string.start_route))) {
            // startRoute runs its own battery check, so on this path the check happens twice.
            fragment.batteryOptimizationExtension.checkBatteryOptimization(
              fragment,
              () -> {
                  final Pair<Route, String> routeData = this.fragment.initRoute(this.station);
                  // initRoute returns null when there is no tab fragment container; in that case
                  // no route starts and the callback returns null.
                  if(null == routeData) return null;
                  this.fragment.startRoute(routeData.first);
                  return Unit.INSTANCE;
              });
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean byUser) {

    }

}
