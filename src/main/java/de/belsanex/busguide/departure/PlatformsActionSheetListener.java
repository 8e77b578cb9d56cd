/*
 * On any other-button click, whatever its title, opens the accessibility list screen with the
 * station's platforms and the station's full name as title.
 */
package de.belsanex.busguide.departure;

import android.os.Bundle;

import de.belsanex.busguide.accessibility.AccessibilityListFragment;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.map.mapobjects.ActionSheet;
import de.belsanex.busguide.routeselection.model.Station;

import java.io.Serializable;
import java.util.List;

class  PlatformsActionSheetListener implements ActionSheet.OnActionSheetListener {

    final IntermediateStationListForRideFragment fragment;
    final List platforms;
    final Station station;

    PlatformsActionSheetListener(IntermediateStationListForRideFragment fragment, List platforms, Station station) {
        this.fragment = fragment;
        this.platforms = platforms;
        this.station = station;
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, String buttonTitle) {
        // Does nothing when the fragment has no tab fragment container.
        final TabFragmentContainer fragmentContainer = fragment.getTabFragmentContainer();
        if (fragmentContainer == null)
            return;
        final Bundle arguments = new Bundle();
        // The cast requires the platforms list to be Serializable; any other list type throws
        // ClassCastException.
        arguments.putSerializable("CONTENT", (Serializable) platforms);
        arguments.putString("TITLE", station.getFullName());
        fragmentContainer.openFragment(AccessibilityListFragment.class, arguments);
    }

    /**
     * Dismissal needs no handling.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean byUser) {

    }

}
