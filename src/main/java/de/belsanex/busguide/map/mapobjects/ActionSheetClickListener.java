/*
 * Acts on a tap in a station's action sheet. Showing departures opens the departure monitor in the
 * current tab. Adding a favourite first asks for a name in a dialog and passes it to the trip
 * presenter. Choosing start, intermediate stop or destination sets the station on the trip
 * presenter and then opens the route search. Closing the sheet triggers no action.
 */
package de.belsanex.busguide.map.mapobjects;

import android.os.Bundle;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.AddFavoriteDialog;
import de.belsanex.busguide.routeselection.search.RouteInfoController;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

/**
 * Handles the buttons of a station's action sheet (see ActionSheetUtil): its departures, saving it
 * as a favourite, or using it as start, intermediate stop or destination of a route search.
 * Buttons are matched by their title. The popups of the map call it directly, with no sheet.
 */
public class ActionSheetClickListener implements ActionSheet.OnActionSheetListener {

    /**
     * The fragment supplies the tab container, its arguments and the string resources the titles
     * are compared with.
     */
    private final TabFragment fragment;
    private final TripPresenter tripPresenter;
    private final Station station;

    public ActionSheetClickListener(TabFragment fragment, TripPresenter tripPresenter, Station station) {
        this.fragment = fragment;
        this.tripPresenter = tripPresenter;
        this.station = station;
    }

    /**
     * Closing the sheet needs no action; all work happens in onOtherButtonClick.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, String title) {
        final TabFragmentContainer container = fragment.getTabFragmentContainer();
        // Without a container nothing can be opened, so the tap is ignored.
        if (container == null || title == null) {
            return;
        }
        final Bundle args = fragment.getArguments();
        // Inside the route tab the search opens in this tab; elsewhere the activity switches to it.
        final boolean fromRouteTab = args != null && args.containsKey("FROM_ROUTE_TAB");

        if (title.equals(fragment.getString(R.string.action_sheet_show_departures))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("DATA", station);
            container.openFragment(DepartureMonitorFragment.class, bundle);
        } else if (title.equals(fragment.getString(R.string.action_sheet_add_favorite))) {
            // The favourite is stored only once the dialog returns a name, and then the tab goes
            // back one step.
            new AddFavoriteDialog(fragment.getContext(), station, favoriteName -> {
                station.setFavoriteName(favoriteName);
                tripPresenter.insertMyDestination(station, favoriteName);
                container.popBackStack();
            }).show();
        } else {
            // Made for each route choice. It stores start and destination, while an intermediate
            // stop is only set on the presenter.
            final RouteInfoController routeInfoController = new RouteInfoController(fragment.getContext());
            if (title.equals(fragment.getString(R.string.action_sheet_select_as_start))) {
                tripPresenter.setDeparture(station);
                routeInfoController.saveStartStation(station);
            } else if (title.equals(fragment.getString(R.string.action_sheet_select_as_intermediate))) {
                tripPresenter.setIntermediate(station);
            } else if (title.equals(fragment.getString(R.string.action_sheet_select_as_destination))) {
                tripPresenter.setDestination(station);
                routeInfoController.saveDestinationStation(station);
            } else {
                // A title matching none of the resources opens no search.
                return;
            }
            if (fromRouteTab) {
                container.openFragment(TabProviderKt.getSearchRouteFragment());
            } else {
                ((MainActivity) fragment.getActivity()).openSearchRouteFragment();
            }
        }
    }
}
