/*
 * Action-sheet listener bound to one station. Pressing any non-cancel button opens the
 * accessibility list for that station in the fragment's tab container, and dismissing the sheet
 * does nothing.
 */
package de.belsanex.busguide.routeselection.detail;

import android.os.Bundle;

import de.belsanex.busguide.accessibility.AccessibilityListFragment;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.map.mapobjects.ActionSheet;
import de.belsanex.busguide.routeselection.model.Station;

import java.io.Serializable;

class StationActionSheetListener implements ActionSheet.OnActionSheetListener {
    final IntermediateStationListFragment fragment;
    final Station station;

    StationActionSheetListener(IntermediateStationListFragment fragment, Station station) {
        this.fragment = fragment;
        this.station = station;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
        // NOP
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, String otherButtonTitle) {
        TabFragmentContainer tabFragmentContainer = fragment.getTabFragmentContainer();
        // Without a tab container the click is ignored and nothing opens.
        if (tabFragmentContainer == null) {
            return;
        }

        Bundle args = new Bundle();
        // The cast requires the platform list's runtime type to be Serializable; a list of another
        // type throws ClassCastException here.
        args.putSerializable("CONTENT", (Serializable) station.getAccessibilityPlatforms());
        args.putString("TITLE", station.getFullName());
        tabFragmentContainer.openFragment(AccessibilityListFragment.class, args);
    }
}
