/*
 * Fills the four presenter fields of a SearchStationWithNameFragment from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers asks each provider for a
 * value in a fixed order and writes it through the static inject methods, which can also be called
 * alone to set one field. The fields are package-private on the fragment, so the static writers
 * work only from within this package.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import app.presenter.StationPresenter;

import javax.inject.Provider;

public final class SearchStationWithNameFragment_MembersInjector implements MembersInjector<SearchStationWithNameFragment>
{
	/**
	 * Providers are asked only when injectMembers runs, so whether each fragment gets a new or a
	 * shared presenter depends on each provider's own scope.
	 */
	private final Provider<StationPresenter> selectionPresenterProvider;
	private final Provider<TripPresenter> tripPresenterProvider;
	private final Provider<SearchStationPresenter> searchStationPresenterProvider;
	private final Provider<DefaultErrorPresenter> errorPresenterProvider;

	public SearchStationWithNameFragment_MembersInjector(Provider<StationPresenter> selectionPresenterProvider,
														 Provider<TripPresenter> tripPresenterProvider,
														 Provider<SearchStationPresenter> searchStationPresenterProvider,
														 Provider<DefaultErrorPresenter> errorPresenterProvider)
	{
		this.selectionPresenterProvider = selectionPresenterProvider;
		this.tripPresenterProvider = tripPresenterProvider;
		this.searchStationPresenterProvider = searchStationPresenterProvider;
		this.errorPresenterProvider = errorPresenterProvider;
	}

	public static MembersInjector<SearchStationWithNameFragment> create(Provider<StationPresenter> selectionPresenterProvider,
															Provider<TripPresenter> tripPresenterProvider,
															Provider<SearchStationPresenter> searchStationPresenterProvider,
															Provider<DefaultErrorPresenter> errorPresenterProvider)
	{
		return new SearchStationWithNameFragment_MembersInjector(
				selectionPresenterProvider,
				tripPresenterProvider,
				searchStationPresenterProvider,
				errorPresenterProvider);
	}

	@Override
	public void injectMembers(SearchStationWithNameFragment instance)
	{
		// get() is called on every run, so injecting two fragments calls each provider twice.
		injectSelectionPresenter(instance, selectionPresenterProvider.get());
		injectTripPresenter(instance, tripPresenterProvider.get());
		injectSearchStationPresenter(instance, searchStationPresenterProvider.get());
		injectErrorPresenter(instance, errorPresenterProvider.get());
	}

	/**
	 * Writes straight into the field with no check, so a null passed here is stored as it is.
	 */
	public static void injectSelectionPresenter(SearchStationWithNameFragment instance, StationPresenter selectionPresenter)
	{
		instance.selectionPresenter = selectionPresenter;
	}

	public static void injectTripPresenter(SearchStationWithNameFragment instance, TripPresenter tripPresenter)
	{
		instance.tripPresenter = tripPresenter;
	}

	public static void injectSearchStationPresenter(SearchStationWithNameFragment instance, SearchStationPresenter searchStationPresenter)
	{
		instance.searchStationPresenter = searchStationPresenter;
	}

	public static void injectErrorPresenter(SearchStationWithNameFragment instance, DefaultErrorPresenter errorPresenter)
	{
		instance.errorPresenter = errorPresenter;
	}
}
