/*
 * Lists stations near the user's location, loaded by StationNearbyPresenter behind a fine-location
 * permission check generated by PermissionsDispatcher. The fragment arguments decide what tapping
 * a station does. In favorite mode it asks for a name with AddFavoriteDialog and stores the
 * station as a destination; otherwise it hands the station to TripPresenter and opens the route
 * search tab. Injection and view binding happen in onViewCreated, and every presenter is destroyed
 * in onDestroyView. A denied permission replaces the list with a permission view; a later
 * permission or setting change hides that view again and reloads.
 */
package de.belsanex.busguide.routeselection.search;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.StationNearbyPresenter;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.util.cache.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions public class SearchStationWithLocationListFragment extends TabFragment
                                                                       implements
                                                                       StationNearbyPresenter.View,
                                                                       StationDepartureAdapter.Listener,
                                                                       LocationSettingPresenter.View {
  @Inject protected StationNearbyPresenter presenter;
  @Inject DefaultErrorPresenter errorPresenter;
  @Inject LocationSettingPresenter locationSettingPresenter;
  @Inject TripPresenter tripPresenter;

  @BindView(R.id.toolbar) AppToolbar toolbar;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.list) RecyclerView list;
  @BindView(R.id.empty_view) EmptyView emptyView;

  /**
   * Created with the fragment, not the view, so its items survive view recreation. This is what
   * the item-count check in onViewCreated relies on.
   */
  private StationDepartureAdapter adapter = new StationDepartureAdapter();
	private boolean addFavoriteStations;
  private SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
  private Unbinder unbinder;
  /**
   * A non-null value switches both the presenter's load and the adapter's display mode.
   */
  protected String tafKey;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    // Without arguments, favorite mode stays off and tafKey stays null.
    if (bundle == null) return;

		addFavoriteStations = bundle.getBoolean("ADD_FAVORITE_STATIONS");
    if (bundle.containsKey("USE_TAF_TICKET")) {
      tafKey = bundle.getString("USE_TAF_TICKET");
    }
	}

  /**
   * Call this through loadDataWithPermissionCheck so the location permission is checked first. The
   * null check covers calls made before injection.
   */
  @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
  void loadData() {
    if (presenter != null) {
      presenter.load(this.tafKey != null);
    }
  }

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_recycler_view_with_refresh, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The cast assumes a BaseActivity host. Fields are injected before ButterKnife binds the
    // views, and the Unbinder is kept so onDestroyView can release the bindings.
    BaseActivity activity = (BaseActivity) getActivity();
    activity.activityComponent()
        .viewComponent(new ViewModule(view))
        .inject(this);
    unbinder = ButterKnife.bind(this, view);

    toolbar.setTitle(getString(R.string.title_station_list));
    toolbar.setBackButton(getOnBackClickListener());

    // Pull-to-refresh runs the same permission-checked load as the first display.
    refreshLayoutExtension.bind(swipeRefreshLayout,
        () -> SearchStationWithLocationListFragmentPermissionsDispatcher.loadDataWithPermissionCheck(
            SearchStationWithLocationListFragment.this));

    adapter.setListener(this);
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    list.addItemDecoration(new DividerItemDecoration(getContext()));
    list.setAdapter(adapter);

    // The views are attached before the first load below, so its results and errors reach this
    // fragment.
    presenter.setView(this);
    errorPresenter.bind(error -> StyledDialogUtil.displayErrorDialog(getContext(), error));
    locationSettingPresenter.setView(this);

    // Skips the load when the adapter already holds stations, for example when the view is rebuilt
    // from the back stack.
    if (adapter.getItemCount() == 0) {
      SearchStationWithLocationListFragmentPermissionsDispatcher.loadDataWithPermissionCheck(this);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // All four presenters are torn down with the view, and the view bindings are released last.
    presenter.destroy();
    errorPresenter.destroy();
    tripPresenter.destroy();
    locationSettingPresenter.destroy();
    unbinder.unbind();
  }

  @Override public void showStationsAround(List<Station> stationsAround) {
    // An empty result shows the no-station message and hides the list. The adapter still receives
    // the list, so its contents always match the last result.
    if (CollectionUtils.isEmpty(stationsAround)) {
      emptyView.setEmptyView(getString(R.string.title_no_station));
      list.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      list.setVisibility(View.VISIBLE);
    }
    adapter.setList(stationsAround, tafKey != null);
  }

  @Override public void onStationClicked(Station station) {
    final TabFragmentContainer tabContainer = getTabFragmentContainer();
    // Without a tab container a tap is ignored.
    if (tabContainer == null) return;

		if (addFavoriteStations) {
			new AddFavoriteDialog(getContext(), station, name -> {
				// An empty name saves nothing and keeps this screen open. A non-empty name is set
				// on the station, stored, and closes the screen.
				if (!TextUtils.isEmpty(name)) {
					station.setFavoriteName(name);
          presenter.insertMyDestination(station, name);
					tabContainer.onBackPressed();
				}
			}).show();
		} else {
			// The fragment's own arguments go along with the station, so TripPresenter gets the
			// same context this list was opened with.
			tripPresenter.selectStation(getArguments(), station);

			tabContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), null);
		}
  }

  @Override public void onDepartureInfoClicked(Station station) {
    final TabFragmentContainer tabContainer = getTabFragmentContainer();
    if (tabContainer == null) return;

    Bundle params = new Bundle();
    // The departure monitor receives the station under the key "DATA".
    params.putSerializable("DATA", station);
    tabContainer.openFragment(DepartureMonitorFragment.class, params);
  }

  @Override public void showLoading(boolean loading) {
    refreshLayoutExtension.showLoading(loading);
  }

  @Override public void showError(Throwable error) {
    errorPresenter.handleError(error);
  }

  // *******************************************************************************************//
  // Handling of location permission
  // *******************************************************************************************//
  @Override public void onLocationPermissionOrSettingChanged() {
    // Each view is null-checked because this can be called when no view is bound.
    if (emptyView != null) {
      emptyView.setVisibility(View.GONE);
    }
    if (list != null) {
      list.setVisibility(View.VISIBLE);
    }
    SearchStationWithLocationListFragmentPermissionsDispatcher.loadDataWithPermissionCheck(this);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the result to the generated dispatcher, which then calls either loadData or
    // showDeniedForLocation.
    SearchStationWithLocationListFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
        requestCode, grantResults);
  }

  /**
   * A plain denial and "never ask again" both end here. Loading stops and the list is replaced by
   * the permission view.
   */
  @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
  @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
  void showDeniedForLocation() {
    showLoading(false);
    if (emptyView != null && getActivity() != null) {
      emptyView.setPermissionView(getActivity());
    }
    if (list != null) {
      list.setVisibility(View.GONE);
    }
  }
}
