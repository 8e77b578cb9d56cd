/*
 * Merges the user's saved destinations and used stations from the repository into two labelled
 * sections for a view. load replaces any earlier subscription, destroy disposes of the current
 * one, and the delete and update calls go straight to the repository.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

public class SelectStationPresenter extends BasePresenter<SelectStationPresenter.View>
{

	public interface View extends BasePresenter.BaseView
	{

		void showStations( List<StationListHolder> stations );
	}


	private final Context context;
	private final StationRepository repository;

	/**
	 * Starts as an empty disposable, so destroy or load can call dispose before any subscription
	 * exists without a null check.
	 */
	private Disposable disposable = Disposables.empty();


	public SelectStationPresenter( Context context, StationRepository repository )
	{
		this.context = context;
		this.repository = repository;
	}


	public void deleteMyDestination( Station station )
	{
		repository.deleteMyDestination( station );
	}


	@Override
	public void destroy()
	{
		super.destroy();
		disposable.dispose();
	}


	public void load()
	{
		disposable.dispose();
		// combineLatest emits only after both sources have emitted once, and then rebuilds both
		// sections on each later emission from either one.
		disposable = Flowable.combineLatest( repository.getMyDestinationStations().toFlowable(), repository.getUsedStations().toFlowable(), ( myDestinations, usedStations ) ->
		{
			List<StationListHolder> stationListHolders = new ArrayList<>();
			// Sections come in a fixed order: saved destinations first, then last searches.
			stationListHolders.add( new StationListHolder( context.getString( R.string.title_my_destination ), myDestinations, false ) );
			stationListHolders.add( new StationListHolder( context.getString( R.string.title_last_search ), usedStations, true ) );
			return stationListHolders;
		} ).subscribe( view::showStations, Throwable::printStackTrace );
	}


	public void updateMyDestination( Station station, String name )
	{
		repository.updateMyDestination( station, name );
	}
}
