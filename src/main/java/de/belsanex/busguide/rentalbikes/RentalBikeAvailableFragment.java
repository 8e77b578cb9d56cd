/*
 * Tab screen listing a route's rental bike availabilities. instance() stores the Route in the
 * fragment arguments; onViewCreated injects userSessionRepository, sets up the toolbar and list,
 * reads the route back and, if there is one, wires an AvailabilityAdapter whose delegate opens a
 * station availability fragment, a dashboard or a price list activity. It also passes
 * MrrRegisterDialogController a callback that switches a MainActivity host to its rental bike
 * view.
 */
package de.belsanex.busguide.rentalbikes;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.MrrRegisterDialogController;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.availability.AvailabilityAdapter;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import app.util.cache.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

import solid.optional.Optional;
import solid.stream.Stream;

public class RentalBikeAvailableFragment extends TabFragment {

  @Inject
  MrrUserSessionRepository userSessionRepository;
  private static final String ROUTE = "ROUTE";
  private Route route;

  /**
   * The route goes into the arguments, so a fragment that the system recreates has it too.
   */
  public static RentalBikeAvailableFragment instance(final Route route) {
    final RentalBikeAvailableFragment fragment = new RentalBikeAvailableFragment();
    final Bundle args = new Bundle();
    args.putSerializable(ROUTE, route);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.activity_bike_availability, container, false);
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    ((BaseActivity) getActivity()).activityComponent()
      .viewComponent(new ViewModule(view))
      .inject(this);

    // Injection has already filled userSessionRepository by this point, which the click delegate
    // set below relies on.
    AppToolbar toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);
    toolbar.setBackButton(getOnBackClickListener());

    RecyclerView recyclerView = view.findViewById(de.ivanto.bogestra.R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

    // The route is read from the arguments, so a recreated fragment gets it back; with no route
    // the list keeps no adapter and no delegate is set.
    setRoute((Route) getArguments().getSerializable(ROUTE));
    if (route == null) {
      return;
    }

    AvailabilityAdapter adapter = new AvailabilityAdapter(route.getRentalBikeAvailabilities());
    recyclerView.setAdapter(adapter);

    // The price action is offered when either fare list has entries.
    adapter.setHasPrice(CollectionUtils.isNotEmpty(route.getFaresNextBike()) ||
      CollectionUtils.isNotEmpty(route.getFaresDasDies()));
    adapter.setDelegate(new AvailabilityAdapter.Delegate() {
      @Override
      public void onAvailabilityLinkClicked() {
        // Without a tab container there is nowhere to open a fragment, so the click does nothing.
        final TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer == null) {
          return;
        }

        // If isLoggedIn is true, opens the availability screen for the route's first station;
        // otherwise opens the dashboard.
        if (userSessionRepository.isLoggedIn()) {
          final Bundle args = new Bundle();

          final List<PartialRoute> partialRoutes = route.getPartialRoutes();
          // Missing partial routes, like a missing matching station below, end the click without
          // opening anything.
          if (partialRoutes == null) {
            return;
          }

          // first station of the route that belongs to the metropolradruhr bike system
          final Optional<Station> firstStation = Stream.stream(partialRoutes)
            .map(PartialRoute::getStations)
            .filter(it -> it != null)
            .flatMap(Stream::stream)
            .filter(it -> "metropolradruhr".equals(it.getType()))
            .first();
          // Partial routes with null station lists are skipped before flattening, and the first
          // matching station in route order is the one used.
          if (!firstStation.isPresent()) {
            return;
          }

          // Id and name are passed to AvailableBikeFragment under the keys STATION_ID and
          // STATION_TITLE.
          args.putString("STATION_ID", firstStation.get().getId());
          args.putString("STATION_TITLE", firstStation.get().getName());

          tabFragmentContainer.openFragment(AvailableBikeFragment.class, args);
          return;
        }

        tabFragmentContainer.openFragment(MrrDashboardFragment.class);
      }

      @Override
      public void onPriceListClicked() {
        // NextBike fares come first: when both lists have entries only the NextBike price list
        // opens, and when neither does nothing happens.
        if (CollectionUtils.isNotEmpty(route.getFaresNextBike())) {
          NextBikePriceListActivity.start(getActivity(), route);
        } else if (CollectionUtils.isNotEmpty(route.getFaresDasDies())) {
          DasDiesPriceListActivity.start(getActivity(), route);
        }
      }
    });

    MrrRegisterDialogController.showIfNeeded(getContext(),
      () -> {
        // The callback acts only when the host is a MainActivity; a missing or different activity
        // is ignored.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
          ((MainActivity) getActivity()).showMrrRentalBikeView();
        }
      });
  }

  /**
   * Only stores the route and does not rebuild the list; onViewCreated also overwrites it from the
   * arguments.
   */
  public void setRoute(final Route route) {
    this.route = route;
  }
}
