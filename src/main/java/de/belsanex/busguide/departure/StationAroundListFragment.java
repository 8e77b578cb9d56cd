/*
 * Drives the nearby-stops screen. onViewCreated injects the presenters, binds the views, sets the
 * toolbar and list, wires pull-to-refresh to load and makes itself the presenter's view before the
 * first load. load chooses the source: the stops around a given place straight away, or the stops
 * around the user only once the location permission is granted. If the permission is missing, load
 * asks for it and continues in onRequestPermissionsResult. The presenter reports back through
 * showLoading, showStationsAround and showError. A click on a stop, or on the search button, opens
 * a new fragment in the same tab container.
 */
package de.belsanex.busguide.departure;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

/**
 * The departure tab's main screen: the stops around the user (once the location may be used) or,
 * given a place that is no stop (argument "DATA"), around that place, nearest first; pull to
 * refresh. A stop opens its departures; the toolbar's button searches a stop by name, whose choice
 * opens its departures too.
 */
public class StationAroundListFragment extends TabFragment implements StationNearbyPresenter.View, StationNearbyAdapter.Listener {

    /**
     * Request code that onRequestPermissionsResult uses to pick out the answer to the location
     * request.
     */
    private static final int REQUEST_LOCATION = 311;

    AppToolbar toolbar;
    RecyclerView list;
    EmptyView emptyView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set by the view component's inject call in onViewCreated, which runs before either presenter
     * is used.
     */
    StationNearbyPresenter presenter;
    DefaultErrorPresenter errorPresenter;

    /**
     * The place from argument "DATA"; null means the stops around the user are loaded instead.
     */
    private Station place;
    private Unbinder unbinder;
    /**
     * Created with the fragment, so the list outlives a recreated view and keeps its rows until
     * setList is called again.
     */
    private final StationNearbyAdapter adapter = new StationNearbyAdapter(this);
    private final SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stations_around, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view component injection on the next line must come before any use of presenter or
        // errorPresenter below.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        // Missing arguments, or arguments with no "DATA", both leave place null.
        place = getArguments() != null ? (Station) getArguments().getSerializable("DATA") : null;
        toolbar.setTitle(place != null ? place.getFullName() : getString(R.string.stations_around_title));
        TabFragmentContainer container = getTabFragmentContainer();
        // Without a container, or as the tab's main fragment, the branding logo stays and no back
        // button is shown.
        if (container != null && !container.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setActionButton(getString(R.string.hint_search), v -> onSearchClicked());

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new DividerItemDecoration(getContext()));
        list.setAdapter(adapter);
        // Each pull-to-refresh calls load again, so a refresh may ask for the permission again if
        // it is still missing.
        refreshLayoutExtension.bind(swipeRefreshLayout, this::load);
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        // The view is attached before the first load so that the presenter's first State reaches
        // this fragment.
        presenter.setView(this);

        // The first load runs once per created view.
        load();
    }

    /**
     * Around a place at once; around the user only with the location permission, asked for
     * first.
     */
    private void load() {
        if (place != null) {
            presenter.loadAround(place);
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.load(true);
        } else {
            // Requested through the fragment, not the activity, so the answer comes back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // emptyView is null once unbinder.unbind() has run, so an answer that arrives after the
        // view is gone is ignored.
        if (requestCode != REQUEST_LOCATION || emptyView == null) return;
        // An empty result array, as when the request is cancelled, is treated the same as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.load(true);
        } else {
            // Without the permission the empty view leads to the app's settings.
            showLoading(false);
            emptyView.setPermissionView(getActivity());
            emptyView.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStationsAround(List<Station> stationsAround) {
        // The text is reset on every result, replacing the permission view that a denial may have
        // put there.
        emptyView.setEmptyView(getString(R.string.stations_around_empty));
        emptyView.setVisibility(stationsAround.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(stationsAround.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setList(stationsAround);
    }

    @Override
    public void showLoading(boolean loading) {
        refreshLayoutExtension.showLoading(loading);
    }

    @Override
    public void showError(Throwable error) {
        errorPresenter.handleError(error);
    }

    @Override
    public void onStationClicked(Station station) {
        TabFragmentContainer container = getTabFragmentContainer();
        // Without a container there is nowhere to open the departures, so the click does nothing.
        if (container == null) return;
        Bundle args = new Bundle();
        args.putSerializable("DATA", station);
        container.openFragment(DepartureMonitorFragment.class, args);
    }

    private void onSearchClicked() {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container == null) return;
        Bundle args = new Bundle();
        // Tells the search screen to offer stops only.
        args.putBoolean("SHOW_ONLY_STATIONS", true);
        container.openFragment(SearchStationWithNameFragment.class, args);
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before the views are unbound, so no late result reaches
        // unbound views.
        super.onDestroyView();
        presenter.destroy();
        errorPresenter.destroy();
        unbinder.unbind();
    }
}
