/*
 * Shows a name search for stations. Text typed into the search top bar goes to a search presenter,
 * which calls showLoading, showStations and showError back on this view. A tapped result is routed
 * by the flags read in onCreate: a TAF key hands the station straight back, favorite mode asks for
 * a name and saves it, station-only mode opens departures, and otherwise the station feeds trip
 * planning. Presenters are injected in onViewCreated before ButterKnife binds the views, and
 * onDestroyView destroys the search, error and trip presenters and then unbinds.
 */
package de.belsanex.busguide.routeselection.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.utils.KeyboardUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.util.cache.CollectionUtils;
import app.presenter.StationPresenter;

import java.util.List;

public class SearchStationWithNameFragment extends TabFragment implements StationDepartureAdapter.Listener, SearchStationPresenter.View
{
	View loading;
	SearchTopBar topBar;
	RecyclerView list;
	EmptyView emptyView;

	StationPresenter selectionPresenter;
	TripPresenter tripPresenter;
	SearchStationPresenter searchStationPresenter;
	DefaultErrorPresenter errorPresenter;

	private Unbinder unbinder;
	private boolean showOnlyStations;
	private boolean addFavoriteStations;
	/**
	 * Non-null only when the arguments carry "USE_TAF_TICKET"; its presence switches both click
	 * handling and the adapter rows into ticket-selection mode.
	 */
	private String tafKey;
	private StationDepartureAdapter adapter = new StationDepartureAdapter();


	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		Bundle arguments = getArguments();

		// Without arguments the three flags keep their defaults (false, false, null), so a station
		// tap takes the trip-planning branch.
		if (arguments == null) {
			return;
		}

		showOnlyStations = arguments.getBoolean("SHOW_ONLY_STATIONS");
		addFavoriteStations = arguments.getBoolean("ADD_FAVORITE_STATIONS");
		tafKey = arguments.getString( "USE_TAF_TICKET" );
	}


	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		return inflater.inflate( R.layout.fragment_search_station_with_name, container, false );
	}


	@Override
	public void onDepartureInfoClicked( Station station )
	{
		// In ticket-selection mode the info tap does nothing; departures are offered only
		// otherwise.
		if ( tafKey != null ) return;
		TabFragmentContainer navigator = getTabFragmentContainer();

		if (navigator == null) {
			return;
		}

		Bundle args = new Bundle();
		args.putSerializable( "DATA", station );
		navigator.openFragment( DepartureMonitorFragment.class, args );
	}


	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		searchStationPresenter.destroy();
		errorPresenter.destroy();
		tripPresenter.destroy();
		// unbind throws on a second call, so this relies on one onDestroyView per bound view.
		unbinder.unbind();
	}


	@Override
	public void onPause()
	{
		super.onPause();
		KeyboardUtil.hide( getContext(), getView() );
	}


	@Override
	public void onStationClicked( Station station )
	{
		TabFragmentContainer navigator = getTabFragmentContainer();

		if (navigator == null) {
			return;
		}

		// The branches are checked in priority order: a TAF key wins over favorite mode, which
		// wins over station-only mode. For example, arguments with both ADD_FAVORITE_STATIONS and
		// SHOW_ONLY_STATIONS true open the favorite dialog.
		if ( tafKey != null )
		{
			// return station directly and ignore other fields
			selectionPresenter.setStation( tafKey, station.getId(), station.getName(),
					station.getLocality(), station.getWabe(), station.getZone(), station.getLayer());
			// Back is sent to the navigator twice here, whereas the favorite branch presses back
			// once through the activity.
			navigator.onBackPressed();
			navigator.onBackPressed();
		}
		else if ( addFavoriteStations )
		{
			new AddFavoriteDialog( getContext(), station, name -> {
				// A null or empty name saves nothing and leaves the screen open.
				if (!TextUtils.isEmpty(name)) {
					this.searchStationPresenter.insertMyDestination(station, name );
					// The dialog callback can run after the fragment has lost its activity, hence
					// the null check.
					if (getActivity() != null) {
						getActivity().onBackPressed();
					}
				}
			} ).show();
		}
		else if ( showOnlyStations )
		{
			Bundle args = new Bundle();
			args.putSerializable( "DATA", station );
			navigator.openFragment( DepartureMonitorFragment.class, args );
		}
		else
		{
			// The fragment's own arguments are passed along unchanged with the station, and the
			// trip presenter decides what they mean.
			tripPresenter.selectStation(getArguments(), station);
			navigator.openMainFragment( TabProviderKt.getSearchRouteFragment(), null);
		}
	}


	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );
		( (BaseActivity) getActivity() ).activityComponent().viewComponent( new ViewModule( view ) ).inject( this );

		// Binding must come before topBar and list are used below; the returned Unbinder is kept
		// for onDestroyView.
		unbinder = ButterKnife.bind( this, view );
		topBar.setOnSearchTopCancelListener( getOnBackClickListener() );
		topBar.showKeyboard();
		adapter.setDistanceVisibility( false );
		adapter.setListener( this );
		list.setLayoutManager( new LinearLayoutManager( getContext() ) );
		list.addItemDecoration( new DividerItemDecoration( getContext() ) );
		list.setAdapter( adapter );

		errorPresenter.bind( message -> StyledDialogUtil.displayErrorDialog( getContext(), message ) );
		// The search presenter subscribes to the top bar's text changes, and the last flag tells
		// it whether ticket-selection mode is on. setView follows so that results reach
		// showStations.
		searchStationPresenter.bind( topBar.onTextChanged(), showOnlyStations, tafKey != null );
		searchStationPresenter.setView( this );
	}


	@Override
	public void showError( Throwable throwable )
	{
		errorPresenter.handleError( throwable );
	}


	@Override
	public void showLoading( boolean loading )
	{
		this.loading.setVisibility( loading ? View.VISIBLE : View.GONE );
	}


	@Override
	public void showStations( List<Station> stations )
	{
		// A null or empty result shows the no-result message and hides the list; the adapter is
		// not updated in this case.
		if ( CollectionUtils.isEmpty( stations ) )
		{
			emptyView.setEmptyView( getString( R.string.title_no_result ) );
			list.setVisibility( View.GONE );
		}
		else
		{
			emptyView.setVisibility( View.GONE );
			list.setVisibility( View.VISIBLE );
			// The flag tells the adapter whether the rows are in ticket-selection mode.
			adapter.setList( stations, tafKey != null );
		}
	}
}
