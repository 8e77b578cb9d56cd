/*
 * Shows the routes of the current request either as a divider-separated list (RouteListAdapter) or
 * as a horizontally scrolling column view (RouteVerticalListAdapter), with the choice stored in
 * preferences under VERTICAL_ROUTE_VIEW. onViewCreated injects dependencies, binds views, attaches
 * the fragment to RouteListPresenter and LocationSettingPresenter, and starts a load only when the
 * list adapter is still empty. Route data comes back through showRoutes and is written into both
 * adapters. Clicks on routes or warnings open detail fragments in the tab container. Injection and
 * view binding must both be done before any presenter callback arrives, and onDestroyView undoes
 * them.
 */
package de.belsanex.busguide.routeselection.list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.MyLinearLayoutManager;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.util.cache.CollectionUtils;

import java.util.List;

import timber.log.Timber;

public class RouteListFragment extends TabFragment
        implements RouteListAdapter.Delegate, RouteListPresenter.View, LocationSettingPresenter.View {
    /**
     * Preference key for the layout choice: true selects the horizontal column view, and
     * showVerticalView defaults to false, the plain list.
     */
    private static final String VERTICAL_ROUTE_VIEW = "VERTICAL_ROUTE_VIEW";
    private SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    private RouteListAdapter adapter = new RouteListAdapter();
    private DividerItemDecoration dividerItemDecoration;
    private MyLinearLayoutManager layoutManager;
    /**
     * Last known height of the area below the toolbar. It starts at 0 and is kept between loads,
     * so a view that is not yet laid out reuses the previous value.
     */
    private int parentHeight = 0;

    AppToolbar appToolbar;
    EmptyView emptyView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private Unbinder unbinder;
    RideSettingController rideSettingController;
    RouteListPresenter presenter;
    DefaultErrorPresenter errorPresenter;
    LocationSettingPresenter locationSettingPresenter;
    PreferencesRepository preferencesRepository;
    RouteVerticalListAdapter verticalListAdapter;
    FabricPresenter fabric;

    public RouteListFragment() {
    }

    /**
     * A null or empty result hides the list and shows a "no route info" message in the empty view.
     * Otherwise the empty view is hidden, the adult-ticket flag is refreshed, and both adapters
     * are filled through loadList.
     */
    private void addData(RouteDateMap routeDateMap) {
        if ((routeDateMap == null) || (CollectionUtils.isEmpty(routeDateMap.getList()))) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setEmptyView(getString(R.string.title_no_route_info));
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setAdultTicket(rideSettingController.isAdultTicket());
            loadList(routeDateMap);
        }
    }

    private void loadList(RouteDateMap map) {
        View view = getView();
        if (view == null) return;
        // Next/previous links are enabled only when the result carries both a request ID and a
        // session ID; if either is empty, the list adapter gets links=false.
        boolean links = !TextUtils.isEmpty(map.getRequestID()) && !TextUtils.isEmpty(map.getSessionID());
        adapter.setList(map.getList(), links);
        // Before layout the view height is 0, and then the previous parentHeight is kept. Example:
        // an 1800 px view with a 150 px toolbar gives parentHeight 1650.
        if (view.getHeight() != 0)
            parentHeight = view.getHeight() - appToolbar.getHeight();
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.vertical_route_header_height);
        int arrowColumnWidth = getResources().getDimensionPixelSize(R.dimen.vertical_route_arrow_column_width);
        int routeColumnWidth = getResources().getDimensionPixelSize(R.dimen.vertical_route_column_width);
        // The column view is sized from the screen width and dimension resources, not from the
        // RecyclerView, so it is updated with all its metrics even while the plain list is the one
        // displayed.
        int width = getResources().getDisplayMetrics().widthPixels;
        int minMinuteHeight = getResources().getDimensionPixelSize(R.dimen.vertical_route_min_minutes_height);
        verticalListAdapter.updateData(map, parentHeight, headerHeight, arrowColumnWidth, routeColumnWidth, width, minMinuteHeight);
    }

    private void loadMoreRoutes(boolean next) {
        presenter.loadRouteWithCommand(next);
    }

    void loadRoute() {
        presenter.loadRoute();
    }

    /**
     * When a load is due and any of departure, intermediate stop or destination is the current
     * location, the load goes through RouteListFragmentPermissionsDispatcher instead of calling
     * loadRoute directly. An IllegalStateException from that call is only logged, and no load
     * starts then.
     */
    private void loadRouteWithPermissionCheckIfNeeded(boolean load) {
        if (load) {
            if (presenter.needLocationPermission()) {
                try {
                    RouteListFragmentPermissionsDispatcher.loadRouteWithPermissionCheck(this);
                } catch (IllegalStateException e) {
                    Timber.e(e);
                }
            } else {
                loadRoute();
            }
        }
    }

    @Override
    public void log(String departure, String destination) {
        fabric.logRoutes(departure, destination);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_list, container, false);
    }

    /**
     * Presenters are detached before unbind() nulls the bound views, so no presenter callback
     * touches a cleared field; the column adapter is released last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        locationSettingPresenter.destroy();
        errorPresenter.destroy();
        unbinder.unbind();
        verticalListAdapter.destroy();
    }

    @Override
    public void onLoadNextRoutes() {
        loadMoreRoutes(true);
    }

    @Override
    public void onLoadPrevRoutes() {
        loadMoreRoutes(false);
    }

    /**
     * Puts the list back in place of the permission or setting empty view and retries the load
     * with the permission check.
     */
    @Override
    public void onLocationPermissionOrSettingChanged() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        loadRouteWithPermissionCheckIfNeeded(true);
    }

    @Override
    public void onOnWarningClick(List<Warning> warningList, List<PartialRoute> prList, String text) {
        if (getTabFragmentContainer() != null) {
            getTabFragmentContainer().openFragment(PartialRouteWarningFragment.instance(warningList, prList, text));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permissions dispatcher so it can continue the pending load or
        // take the denied path.
        RouteListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        // Re-reads the ticket setting on every resume, so a setting changed while the fragment was
        // paused shows in the list.
        super.onResume();
        adapter.setAdultTicket(rideSettingController.isAdultTicket());
    }

    @Override
    public void onRouteClicked(Route route) {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) return;
        Bundle args = new Bundle();
        // The selected route is stored in the repository first; the map fragment is then opened by
        // class alone, with no arguments passed.
        presenter.showRoute(route);
        tabFragmentContainer.openFragment(MapViewPagerFragment.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection has to come first: the presenters, preferences and adapters used below are all
        // injected fields, and the bound views come from ButterKnife right after.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity)getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        appToolbar.setTitle(getString(R.string.title_routes));
        appToolbar.setBackButton(getOnBackClickListener());

        dividerItemDecoration = new DividerItemDecoration(getContext());

        adapter.setDelegate(this);

        // Pull-to-refresh calls presenter.reload, and showLoading drives the spinner through the
        // same extension.
        refreshLayoutExtension
                .bind((SwipeRefreshLayout) view.findViewById(de.ivanto.bogestra.R.id.swipeRefreshLayout),
                        () -> presenter.reload());
        // setView subscribes the presenter to the repository's route stream at once, so the views
        // bound above must already exist.
        presenter.setView(this);
        locationSettingPresenter.setView(this);
        layoutManager = new MyLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Plain errors show a dialog; errors passed to the retry binding show a dialog whose retry
        // action reloads.
        errorPresenter.bind(s -> {
            StyledDialogUtil.displayErrorDialog(getContext(), s);
        });
        errorPresenter.bindRetry(s -> {
            StyledDialogUtil.displayErrorDialog(getContext(), s, true, () -> presenter.reload());
        });

        ImageView imageButton = view.findViewById(R.id.imageButton);
        // Each tap flips the stored layout. The new value is the inverse of the current
        // preference, the button is rotated 90° for the column view and 0° for the list, the
        // adapter is swapped, and the choice is saved.
        appToolbar.showImageActionButton(R.drawable.ic_vertical_view_24dp, "Vertikale Verbindungsübersicht", v -> {
            boolean vertical = !showVerticalView();
            if (vertical) {
                imageButton.setRotation(90f);
            } else {
                imageButton.setRotation(0);
            }
            showList(vertical);
            preferencesRepository.putBoolean(VERTICAL_ROUTE_VIEW, vertical);
        });

        // Restores the button rotation for a saved column-view choice before the first showList.
        if (showVerticalView()) {
            imageButton.setRotation(90f);
        }
        verticalListAdapter.listener = this;
        showList(showVerticalView());

        // The list adapter is a field, so it keeps its routes when the view is recreated; a load
        // starts only if it holds none.
        boolean load = adapter.getItemCount() == 0;
        loadRouteWithPermissionCheckIfNeeded(load);
    }

    /**
     * Column view uses horizontal orientation, no dividers and no pull-to-refresh. List view uses
     * vertical orientation with dividers and enables pull-to-refresh.
     */
    private void showList(boolean vertical) {
        if (vertical) {
            recyclerView.removeItemDecoration(dividerItemDecoration);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setAdapter(verticalListAdapter);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(adapter);
        }
        swipeRefreshLayout.setEnabled(!vertical);
    }

    /**
     * Stops the spinner, shows the permission prompt in the empty view and hides the list. Each
     * view is null-checked because the bindings null them once cleared.
     */
    void showDeniedForLocation() {
        showLoading(false);
        if (emptyView != null && getActivity() != null) {
            emptyView.setPermissionView(getActivity());
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    private boolean showVerticalView() {
        return preferencesRepository.getBoolean(VERTICAL_ROUTE_VIEW, false);
    }

    @Override
    public void showLoading(boolean visible) {
        refreshLayoutExtension.showLoading(visible);
    }

    @Override
    public void showRoutes(RouteDateMap routeDateMap) {
        addData(routeDateMap);
    }
}
