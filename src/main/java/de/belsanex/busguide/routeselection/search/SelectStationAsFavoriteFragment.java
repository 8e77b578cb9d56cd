/*
 * Reuses the station picker to add a favorite instead of choosing a trip station. The headings and
 * toolbar text are fixed whatever the direction, rows hide their info icon, and tapping a row or
 * the current-location entry asks for a name, stores the station under it through the history
 * presenter and leaves the picker. The other header actions close this picker and open the
 * location list, the map or the name search with ADD_FAVORITE_STATIONS set, so that those screens
 * save favorites as well.
 */
package de.belsanex.busguide.routeselection.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.routeselection.model.Station;

public class SelectStationAsFavoriteFragment extends SelectStationFragment
{

	/**
	 * Declared again with the same name as the parent's field; code in this class reads this one.
	 */
	StationHistoryPresenter stationHistoryPresenter;


	@Override
	protected String getListHeaderTitle(boolean isFrom)
	{
		return getString( R.string.title_last_search );
	}

	@Override
	protected String getToolbarTitle(boolean isFrom)
	{
		return getString(R.string.button_title_select_favorite);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The parent destroys its own presenter field in onDestroy; this call covers the field
		// declared in this class, at view teardown.
		stationHistoryPresenter.destroy();
	}


	@Override
	protected AbstractBaseAdapter<Station> initAdapter() {
		StationAdapter stationAdapter = new StationAdapter(getActivity(), this);

		// Rows here are picked only to become favorites, so the per-row info icon is hidden.
		stationAdapter.hideInfoIcon(true);

		return stationAdapter;
	}


	@Override
	public void onCurrentLocationClicked()
	{
		// A station made for the current position; the name picked in the dialog is set on it
		// before it is stored.
		Station currentLocation = Station.createFromCurrentLocation(getResources());

		new AddFavoriteDialog(getContext(), currentLocation, name -> {
			// A blank name saves nothing and keeps the picker open.
			if (!TextUtils.isEmpty(name)) {
				currentLocation.setFavoriteName(name);
				stationHistoryPresenter.insertMyDestination(currentLocation, name);
				popBackStack();
			}
		}).show();
	}


	@Override
	public void onCurrentLocationInfoClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		// The picker is popped before the location list opens, so that it is not left beneath it.
		popBackStack();
		Bundle args = new Bundle();
		args.putBoolean("ADD_FAVORITE_STATIONS", true);
		tabFragmentContainer.openFragment(SearchStationWithLocationListFragment.class, args );
	}


	@Override
	public void onInfoClicked(final Station station)
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		Bundle args = new Bundle();
		args.putSerializable( "DATA", station );
		tabFragmentContainer.openFragment( DepartureMonitorFragment.class, args );
	}


	@Override
	public void onMapClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		popBackStack();
		Bundle args = new Bundle();
		args.putBoolean("FROM_ROUTE_TAB", true);
		args.putBoolean("ADD_FAVORITE_STATIONS", true);
		tabFragmentContainer.openFragment(MapFragment.class, args);
	}


	@Override
	public void onSearchClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		popBackStack();
		Bundle args = new Bundle();
		// SHOW_ONLY_STATIONS false together with ADD_FAVORITE_STATIONS true sends the name search
		// into its favorite-saving branch.
		args.putBoolean("SHOW_ONLY_STATIONS", false);
		args.putBoolean("ADD_FAVORITE_STATIONS", true);
		tabFragmentContainer.openFragment(SearchStationWithNameFragment.class, args);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		( (BaseActivity) getActivity() ).activityComponent().viewComponent( new ViewModule( view ) ).inject( this );
		// Injection is done before the parent's setup runs.
		super.onViewCreated( view, savedInstanceState );
	}

	@Override
	public void onItemClick(Station item, int position) {
		// A null item, such as a tap that maps to no station, is ignored.
		if (item == null) {
			return;
		}

		new AddFavoriteDialog(getContext(), item, name -> {
			if (!TextUtils.isEmpty(name)) {
				item.setFavoriteName(name);
				stationHistoryPresenter.insertMyDestination(item, name);
				popBackStack();
			}
		}).show();
	}
}
