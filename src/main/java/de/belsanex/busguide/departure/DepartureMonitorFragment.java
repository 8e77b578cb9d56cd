/*
 * Departure monitor for one stop. It loads the stop's departures through DepartureRepository as a
 * stream of loading, error and idle states and keeps the last loaded DepartureResponse. That
 * response feeds both the list and the action sheet, which offers accessibility only when a
 * departure's trip lists this stop with platform data. Tapping a departure loads its trip, hands
 * it to RouteDetailRepository and opens the first ride leg, while trip choices in the sheet go to
 * TripPresenter before the route search opens. All loads share one CompositeDisposable, so a new
 * load also cancels pending trip loads.
 */
package de.belsanex.busguide.departure;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.accessibility.AccessibilityListFragment;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.waning.WarningsFragment;
import de.belsanex.busguide.map.mapobjects.ActionSheet;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.model.AccessibilityPlatform;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.utils.ActionSheetUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.util.cache.CollectionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The departures of a stop (argument "DATA", a Station) from now: timetable time and delay, line,
 * destination, platform and a warning mark; pull to refresh. A departure opens the stops of its
 * trip, from where the ride can be handed to route guidance; its warning mark opens the warnings.
 * The toolbar's button opens the stop's action sheet: plan a trip from, via or to it, and the
 * accessibility of its platforms when the departures told them.
 */
public class DepartureMonitorFragment extends TabFragment implements DepartureAdapter.Listener, ActionSheet.OnActionSheetListener {

    /**
     * Looked up with findViewById in onViewCreated, after injection.
     */
    AppToolbar toolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    EmptyView emptyView;

    /**
     * Used only after the inject call in onViewCreated.
     */
    DepartureRepository repository;
    RouteDetailRepository routeDetailRepository;
    TripPresenter tripPresenter;
    DefaultErrorPresenter errorPresenter;

    private Station station;
    /**
     * Holds the last idle response, or null before the first one and when it carried no data; an
     * error keeps the previous one. stationWithAccessibility and the accessibility screen read it.
     */
    private DepartureResponse response;
    private final DepartureAdapter adapter = new DepartureAdapter(this);
    private final SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_departure_monitor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        toolbar = view.findViewById(R.id.toolbar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.emptyView);

        // Its full name titles both the toolbar and the action sheet, and its id is matched
        // against the stops of the departures' trips.
        station = (Station) getArguments().getSerializable("DATA");
        toolbar.setTitle(station.getFullName());
        toolbar.hideBrandingLogo();
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setActionButton(getString(R.string.departure_station_actions), v -> showActionSheet());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // A pull to refresh runs the same load as the first one.
        refreshLayoutExtension.bind(swipeRefreshLayout, this::load);
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        load();
    }

    /**
     * The departures from this moment on.
     */
    private void load() {
        // Clearing also cancels any trip still loading from onDepartureClicked, since those loads
        // share this container.
        disposables.clear();
        disposables.add(repository.getDepartures(station, new DepartureDate().getDate()).subscribe(this::show));
    }

    private void show(State<DepartureResponse> state) {
        refreshLayoutExtension.showLoading(state.isLoading());
        if (state.isError()) {
            errorPresenter.handleError(state.error().get());
        } else if (state.isIdle()) {
            // Kept in a field so the action sheet can later search the same departures for this
            // stop's platform data.
            response = state.data().orNull();
            List<Departure> departures = response != null ? response.getDepartures() : Collections.emptyList();
            emptyView.setEmptyView(getString(R.string.title_no_departures));
            emptyView.setVisibility(departures.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setList(departures);
        }
    }

    /**
     * Loads the trip of the departure from this stop and shows its stops.
     */
    @Override
    public void onDepartureClicked(Departure departure) {
        // Added without clearing, so trip loads can overlap, and each one drives the same refresh
        // spinner.
        disposables.add(repository.getDepartureRoute(station, departure).subscribe(state -> {
            refreshLayoutExtension.showLoading(state.isLoading());
            // Looked up for each state, so if the container is gone by the time the trip arrives,
            // nothing opens.
            TabFragmentContainer container = getTabFragmentContainer();
            if (state.isError()) {
                errorPresenter.handleError(state.error().get());
            } else if (state.isIdle() && state.data().isPresent() && container != null) {
                Route route = state.data().get();
                routeDetailRepository.showRoute(route);
                // Opens the first leg that is a ride: for legs walk, bus, walk, the bus leg is
                // shown and the loop stops. A trip made only of walkways and interchanges opens
                // nothing, though showRoute has already run.
                for (PartialRoute partialRoute : route.getPartialRoutes()) {
                    if (!partialRoute.isWalkwayOrInterchange()) {
                        routeDetailRepository.showPartialRoute(partialRoute);
                        container.openFragment(IntermediateStationListForRideViewPagerFragment.class);
                        return;
                    }
                }
            }
        }));
    }

    @Override
    public void onWarningsClicked(Departure departure) {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container == null) return;
        Bundle args = new Bundle();
        // Copied into an ArrayList because a Bundle needs a Serializable value; the adapter shows
        // the warning mark only for a non-empty list.
        args.putSerializable("DATA", new ArrayList<>(departure.getWarnings()));
        args.putString("TITLE", getString(R.string.departure_warnings_title, departure.getShortName(), departure.getDestination()));
        container.openFragment(WarningsFragment.class, args);
    }

    /**
     * This stop as the departures' trips know it: with its platforms' accessibility.
     */
    private Station stationWithAccessibility() {
        // Scans every departure's trip, leg by leg and stop by stop, and returns the first stop
        // with this stop's id that has platform data. For example, if the first trip lists the
        // stop without platforms and the second lists it with two, the second trip's stop is
        // returned. Returns null without a response or without any match.
        if (response != null) {
            for (Departure departure : response.getDepartures()) {
                for (PartialRoute partialRoute : departure.getRoute().getPartialRoutes()) {
                    for (Station stop : partialRoute.getStations()) {
                        if (station.getId().equals(stop.getId()) && CollectionUtils.isNotEmpty(stop.getAccessibilityPlatforms())) {
                            return stop;
                        }
                    }
                }
            }
        }
        return null;
    }

    private void showActionSheet() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, so add
        // would throw.
        List<String> buttons = new ArrayList<>(Arrays.asList(ActionSheetUtil.createButtons(getResources())));
        // The accessibility button is offered only when the current response has platform data for
        // this stop.
        if (stationWithAccessibility() != null) {
            buttons.add(getString(R.string.accessibility_info));
        }
        ActionSheet.createBuilder(getContext(), getFragmentManager())
                .setCancelButtonTitle(getString(R.string.button_cancel))
                .setTitle(station.getFullName())
                .setOtherButtonTitles(buttons.toArray(new String[0]))
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, String title) {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container == null) return;
        // Buttons are told apart by their title text, so each title must match its string resource
        // exactly; accessibility is checked first and returns early.
        if (getString(R.string.accessibility_info).equals(title)) {
            Station stop = stationWithAccessibility();
            List<AccessibilityPlatform> platforms = stop.getAccessibilityPlatforms();
            Bundle args = new Bundle();
            // The cast needs the platform list to be Serializable at runtime.
            args.putSerializable("CONTENT", (Serializable) platforms);
            args.putString("TITLE", station.getFullName());
            args.putString("INFO", DepartureResponseExtKt.accessibilityInfo(response, station));
            container.openFragment(AccessibilityListFragment.class, args);
            return;
        }
        if (getString(R.string.action_sheet_select_as_start).equals(title)) {
            tripPresenter.setDeparture(station);
        } else if (getString(R.string.action_sheet_select_as_intermediate).equals(title)) {
            tripPresenter.setIntermediate(station);
        } else if (getString(R.string.action_sheet_select_as_destination).equals(title)) {
            tripPresenter.setDestination(station);
        } else {
            // Any other title leaves the screen as it is; only the three trip choices reach the
            // route search below, after their setter on tripPresenter has run.
            return;
        }
        ((MainActivity) getActivity()).openSearchRouteFragment();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing stops pending departure and trip loads before the views go, and both presenters
        // are released here.
        disposables.clear();
        errorPresenter.destroy();
        tripPresenter.destroy();
    }
}
