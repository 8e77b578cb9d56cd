/*
 * Screen for choosing a start, destination or via station: an expandable list of station groups
 * under a header with current-location, search, map and add-favorite actions. onCreateView
 * inflates the layout. onViewCreated then injects the presenters and repository, sets up the
 * toolbar, header, adapter and click handling, and registers the fragment with the station
 * presenter. Each onResume, and each delete or rename of a favorite, reloads through the station
 * presenter, which hands groups back through showStations. Picking any station passes it to the
 * trip presenter together with the fragment arguments and returns to the route search screen.
 */
package de.belsanex.busguide.routeselection.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.SimpleListFragment;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.departure.StationAroundListFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import java.util.List;

/**
 * Fragment for selection of a station for the start/destination/via route position.
 * Expects start station (true or false) via argument of the fragment.
 * Presents saved favorites, current location item and search possibility.
 */
public class SelectStationWithExpandFragment extends TabFragment
    implements SelectStationListHeader.OnSearchHeaderClickListener,
    StationAdapter.OnStationInfoClickListener,
    SimpleListFragment.OnSimpleListItemClickListener<Station>,
    StationExpandableAdapter.EditStationDelegate, SelectStationPresenter.View {
  /**
   * Created in onViewCreated; holds the grouped stations shown in listView and toggles the
   * favorites edit mode.
   */
  private StationExpandableAdapter adapter;
  private ExpandableListView listView;

  /**
   * Filled, like the two fields below, by the inject call in onViewCreated, so none of them can be
   * used before the view exists.
   */
  SelectStationPresenter stationPresenter;

  TripPresenter tripPresenter;

  RouteRepository routeRepository;

  @Override
  public void onAddStationClicked() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    // Without a container the fragment is not hosted in a tab, so the tap is ignored; the other
    // handlers below use the same guard.
    if (tabFragmentContainer == null) {
      return;
    }
    tabFragmentContainer.openFragment(SelectStationAsFavoriteFragment.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_expandable_list, container, false);
  }

  @Override
  public void onCurrentLocationClicked() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer == null) {
      return;
    }
    // Stores a station built from the current location for the slot named in the arguments, before
    // switching back to the route search screen.
    tripPresenter.selectStation(getArguments(), Station.createFromCurrentLocation(getResources()));
    tabFragmentContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), null);
  }

  @Override
  public void onCurrentLocationInfoClicked() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer == null) {
      return;
    }
    // Hands this fragment's arguments, such as SET_START_STATION, on to the location-based list.
    tabFragmentContainer.openFragment(SearchStationWithLocationListFragment.class, getArguments());
  }

  @Override
  public void onDeleteStationClicked(Station station) {
    stationPresenter.deleteMyDestination(station);
    // Reloads right after the delete so the list reflects the presenter's updated favorites.
    loadData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenters are injected anew in onViewCreated, so they are torn down together with the view.
    stationPresenter.destroy();
    tripPresenter.destroy();
  }

  @Override
  public void onEditStationClicked(Station station) {
    // The rename is stored and the list reloaded only when the dialog's callback fires with the
    // new name.
    new AddFavoriteDialog(getContext(), station, name -> {
      stationPresenter.updateMyDestination(station, name);
      loadData();
    }).show();
  }

  @Override
  public void onInfoClicked(Station station) {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer == null) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("DATA", station);
    // Every type other than a stop opens the stations-around list, and only stops open the
    // departure monitor; the station travels under the key DATA.
    if (!StationType.Stop.getValue().equals(station.getType())) {
      tabFragmentContainer.openFragment(StationAroundListFragment.class, bundle);
    } else {
      tabFragmentContainer.openFragment(DepartureMonitorFragment.class, bundle);
    }
  }

  @Override
  public void onMapClicked() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer == null) {
      return;
    }
    // Copies the arguments so FROM_ROUTE_TAB is added to the map's bundle without changing this
    // fragment's own arguments.
    Bundle bundle = new Bundle(getArguments());
    bundle.putBoolean("FROM_ROUTE_TAB", true);
    tabFragmentContainer.openFragment(MapFragment.class, bundle);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume runs after onViewCreated, so the presenter is already injected and bound; reloading
    // here also refreshes the list when the user returns from the favorite or search screens.
    loadData();
  }

  @Override
  public void onSearchClicked() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer == null) {
      return;
    }
    Bundle arguments = getArguments();
    // Unlike onMapClicked, this writes the flag into this fragment's own argument bundle, which is
    // then handed on.
    arguments.putBoolean("SHOW_ONLY_STATIONS", false);
    tabFragmentContainer.openFragment(SearchStationWithNameFragment.class, arguments);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((BaseActivity) getActivity()).activityComponent()
        .viewComponent(new ViewModule(view))
        .inject(this);

    // A missing key yields false, so the title then falls back to destination.
    boolean setStartStation = getArguments().getBoolean("SET_START_STATION");
    AppToolbar toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);
    // A route request with an intermediate point takes precedence and the title reads via whatever
    // SET_START_STATION says; otherwise true gives start and false gives destination.
    boolean hasVia = routeRepository.getRouteRequest().intermediate() != null;
    toolbar.setTitle(getString(hasVia ? R.string.title_via : setStartStation ? R.string.title_start
        : R.string.title_destination));
    toolbar.setBackButton(getOnBackClickListener());
    // The edit button only toggles the adapter's edit mode; adapter is assigned a few lines below,
    // before any click can arrive.
    toolbar.setActionButton(getActivity().getString(R.string.button_title_edit_favs), v -> {
      adapter.changeEditMode(v);
    });
    listView = view.findViewById(R.id.expandableListView);
    SelectStationListHeader header = new SelectStationListHeader(getContext(), this);
    // The header is added before setAdapter, which older ListView versions require.
    listView.addHeaderView(header);
    header.setSubTitleVisibility(false);
    adapter = new StationExpandableAdapter(getActivity(), this, this);
    listView.setAdapter(adapter);
    // A child row click selects that station just as onItemClick does; returning true marks the
    // click as handled even when no container exists.
    listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
      TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
      if (tabFragmentContainer == null) {
        return true;
      }
      Station item = (Station) adapter.getChild(groupPosition, childPosition);
      tripPresenter.selectStation(getArguments(), item);
      tabFragmentContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), null);
      return true;
    });
    //prevents expanding/collapsing lists on click
    listView.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    // Registered last, once adapter and listView exist, because showStations writes to both.
    stationPresenter.setView(this);
  }

  @Override
  public void showStations(List<StationListHolder> holders) {
    // Every group is expanded after each data change, and because group clicks are consumed above,
    // the sections stay open.
    adapter.setData(holders);
    int count = adapter.getGroupCount();
    for (int position = 0; position < count; position++) {
      listView.expandGroup(position);
    }
  }

  @Override
  public void onItemClick(Station item, int position) {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer == null) {
      return;
    }
    tripPresenter.selectStation(getArguments(), item);
    tabFragmentContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), null);
  }

  private void loadData() {
    // The reload path used by onResume and after each favorite delete or rename.
    stationPresenter.load();
  }
}
