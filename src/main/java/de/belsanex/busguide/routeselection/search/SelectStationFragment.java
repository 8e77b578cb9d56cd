/*
 * Lists stored stations under a header of quick actions and lets the user pick one as the start or
 * destination of a trip. The SET_START_STATION argument picks the toolbar and header titles. The
 * history presenter pushes stations into showStations once setView is called. Any chosen station,
 * whether a row or the current location, goes to the trip presenter together with this fragment's
 * arguments, and then the route search tab opens. The header's location-list and map actions pass
 * this fragment's arguments on, while name search starts with a new bundle.
 */
package de.belsanex.busguide.routeselection.search;

import android.os.Bundle;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.SimpleListFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import java.util.List;

public class SelectStationFragment extends SimpleListFragment<Station> implements
		SelectStationListHeader.OnSearchHeaderClickListener,
		StationAdapter.OnStationInfoClickListener,
		SimpleListFragment.OnSimpleListItemClickListener<Station>,
		StationHistoryPresenter.View
{

	StationHistoryPresenter stationHistoryPresenter;
	TripPresenter tripPresenter;

	/**
	 * With isFrom true the subheading is the last searches, otherwise the user's destinations;
	 * subclasses override this.
	 */
	protected String getListHeaderTitle(boolean isFrom)
	{
		return getString(isFrom ? R.string.title_last_search : R.string.title_my_destination);
	}

	protected String getToolbarTitle(boolean isFrom)
	{
		return getString(isFrom ? R.string.title_start : R.string.title_destination);
	}

	@Override
	public void onDestroy()
	{
		// The null check lets onDestroy run even if onViewCreated never injected the presenter.
		if (stationHistoryPresenter != null) {
			stationHistoryPresenter.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The trip presenter ends with the view, while the history presenter lasts until
		// onDestroy.
		tripPresenter.destroy();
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
	public void onCurrentLocationClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		tripPresenter.selectStation( getArguments(), Station.createFromCurrentLocation( getResources() ) );
		tabFragmentContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), null);
	}

	@Override
	public void onCurrentLocationInfoClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		// Hands over this fragment's own bundle object, not a copy.
		tabFragmentContainer.openFragment( SearchStationWithLocationListFragment.class, getArguments() );
	}

	@Override
	public void onMapClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		// Copies the arguments so that adding FROM_ROUTE_TAB leaves this fragment's bundle
		// untouched; with no arguments it starts from an empty bundle.
		Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
		args.putBoolean("FROM_ROUTE_TAB", true);
		tabFragmentContainer.openFragment(MapFragment.class, args);
	}

	@Override
	public void onSearchClicked()
	{
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		Bundle args = new Bundle();
		// Only this flag is passed; this fragment's arguments, such as SET_START_STATION, are not
		// carried over.
		args.putBoolean("SHOW_ONLY_STATIONS", false);
		tabFragmentContainer.openFragment(SearchStationWithNameFragment.class, args);
	}

	@Override
	protected AbstractBaseAdapter<Station> initAdapter()
	{
		return new StationAdapter( getActivity(), this );
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		( (BaseActivity) getActivity() ).activityComponent().viewComponent( new ViewModule( view ) ).inject( this );

		Bundle arguments = getArguments();
		// Missing arguments count as destination mode, e.g. null arguments give isFrom false and
		// the destination title.
		boolean isFrom = arguments != null && arguments.getBoolean("SET_START_STATION");
		setToolbarTitle( view, getToolbarTitle( isFrom ) );
		SelectStationListHeader header = new SelectStationListHeader( getContext(), this );
		header.setSubTitle( getListHeaderTitle( isFrom ) );

        addHeaderView( view, header );
		setListAdapter( view );
		setOnSimpleListItemClickListener(view, this);
		// Attached last, after the adapter is set, so that stations pushed by the presenter find a
		// list to fill.
		stationHistoryPresenter.setView( this );
	}


	@Override
	public void showStations( List<Station> stations )
	{
		( (StationAdapter) getListAdapter() ).setData( stations );
	}

	@Override
	public void onItemClick(Station item, int position) {
		TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

		if (tabFragmentContainer == null) {
			return;
		}

		tripPresenter.selectStation( getArguments(), item );
		tabFragmentContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), null);
	}
}
