/*
 * Turns the form's callbacks into changes of the shared route request and into tab navigation. The
 * route repository's request is the one state the form shares with the other pages: each handler
 * reads it fresh, builds a changed request with the with-calls and stores it back with setRequest.
 * The fragment supplies the Context for notice dialogs and the TabFragmentContainer that opens the
 * station picker, the date page and the result list. Without a container those pages are not
 * opened, but request changes still happen.
 */
package de.belsanex.busguide.routeselection.search;

import android.os.Bundle;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRequest;
import de.belsanex.busguide.utils.StyledDialogUtil;

/**
 * Drives the search form of the older planner (SearchRouteView) through the route request: the
 * buttons show the request's stations and date, the pickers and the date page change it, and a
 * search with two different stations opens the result list.
 */
public class SearchRouteViewListener implements SearchRouteView.SearchRouteViewDelegate {

    /**
     * Source of the Context for notices and of the tab container, which is looked up again on each
     * navigation.
     */
    private final TabFragment fragment;
    private final StationRepository stationRepository;
    /**
     * Holds the request that the buttons show and that the handlers replace.
     */
    private final RouteRepository routeRepository;

    public SearchRouteViewListener(TabFragment fragment, StationRepository stationRepository, RouteRepository routeRepository) {
        this.fragment = fragment;
        this.stationRepository = stationRepository;
        this.routeRepository = routeRepository;
    }

    @Override
    public void initStationSelectionButtons(StationSelectionButton startStationButton,
                                            StationSelectionButton destinationStationButton,
                                            DateSelectionButton dateButton) {
        // Read on each call, so the buttons show whatever the pickers or the date page stored
        // last.
        RouteRequest request = routeRepository.getRouteRequest();
        startStationButton.setStation(request.departure());
        destinationStationButton.setStation(request.destination());
        // Without a date in the request the search leaves now.
        dateButton.setDate(request.tripDate() != null ? request.tripDate()
                : TripDateUtils.createFromCurrentDate(TripDate.Type.Departure));
    }

    @Override
    public void onStartStationButtonClicked() {
        openStationPicker(true);
    }

    @Override
    public void onDestinationStationButtonClicked() {
        openStationPicker(false);
    }

    @Override
    public void onSwapButtonClicked(StationSelectionButton startStationButton,
                                    StationSelectionButton destinationStationButton) {
        // Kept before the start button is overwritten; without it both buttons would end up with
        // the destination. With start A and destination B, the buttons end as B and A.
        Station start = startStationButton.getStation();
        startStationButton.setStation(destinationStationButton.getStation());
        destinationStationButton.setStation(start);
        // Built from the buttons after the swap, so the stored request matches what the form
        // shows.
        routeRepository.setRequest(routeRepository.getRouteRequest()
                .withDeparture(startStationButton.getStation())
                .withDestination(destinationStationButton.getStation()));
    }

    /**
     * The same checks as the planner of design 3, in the same order; a failed one shows its
     * notice and nothing is searched.
     */
    @Override
    public void onSearchRouteButtonClicked(Station start, Station destination) {
        if (start == null) {
            StyledDialogUtil.displayNoticeDialog(fragment.getContext(), R.string.error_no_departure);
        } else if (destination == null) {
            StyledDialogUtil.displayNoticeDialog(fragment.getContext(), R.string.error_no_destination);
        } else if (start.equals(destination)) {
            StyledDialogUtil.displayNoticeDialog(fragment.getContext(), R.string.error_departure_destination_equals);
        } else {
            // Reached only when all three checks pass; both stations are recorded as used before
            // the request changes and the list opens.
            stationRepository.useStation(start);
            stationRepository.useStation(destination);
            routeRepository.setRequest(routeRepository.getRouteRequest()
                    .withDeparture(start)
                    .withDestination(destination));
            // With no container the request is still updated, but no list is shown.
            TabFragmentContainer container = fragment.getTabFragmentContainer();
            if (container != null) {
                container.openFragment(RouteListFragment.class);
            }
        }
    }

    @Override
    public void onSelectDateButtonClicked() {
        TabFragmentContainer container = fragment.getTabFragmentContainer();
        if (container != null) {
            container.openFragment(SelectTripDateFragment.class);
        }
    }

    private void openStationPicker(boolean start) {
        TabFragmentContainer container = fragment.getTabFragmentContainer();
        // With no container nothing opens and no arguments are built.
        if (container == null) {
            return;
        }
        Bundle args = new Bundle();
        // True from the start button, false from the destination button.
        args.putBoolean("SET_START_STATION", start);
        container.openFragment(SelectStationFragment.class, args);
    }
}
