/*
 * Dagger members injector for SearchRouteFragment. It keeps one Provider per injected field.
 * injectMembers asks each provider for a value and writes it straight into the fragment's
 * package-visible field, and the static inject methods let each field be set on its own.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRouteFragment_MembersInjector
		implements MembersInjector<SearchRouteFragment> {
	private final Provider<StationRepository> stationRepositoryProvider;

	private final Provider<FabricPresenter> fabricProvider;

	private final Provider<RouteRepository> routeRepositoryProvider;

	public SearchRouteFragment_MembersInjector(
			Provider<StationRepository> stationRepositoryProvider,
			Provider<FabricPresenter> fabricProvider,
			Provider<RouteRepository> routeRepositoryProvider) {
		this.stationRepositoryProvider = stationRepositoryProvider;
		this.fabricProvider = fabricProvider;
		this.routeRepositoryProvider = routeRepositoryProvider;
	}

	/**
	 * Only wraps the three providers; no values are requested until injectMembers runs.
	 */
	public static MembersInjector<SearchRouteFragment> create(
			Provider<StationRepository> stationRepositoryProvider,
			Provider<FabricPresenter> fabricProvider,
			Provider<RouteRepository> routeRepositoryProvider) {
		return new SearchRouteFragment_MembersInjector(stationRepositoryProvider, fabricProvider, routeRepositoryProvider);
	}

	/**
	 * Fields are filled in the order station repository, fabric, route repository. Whether a get()
	 * call returns a shared instance depends on the scope of the binding.
	 */
	@Override
	public void injectMembers(SearchRouteFragment instance) {
		injectStationRepository(instance, stationRepositoryProvider.get());
		injectFabric(instance, fabricProvider.get());
		injectRouteRepository(instance, routeRepositoryProvider.get());
	}

	/**
	 * These static setters assign the fields directly, which works only because the fields are
	 * non-private and this class is in the same package.
	 */
	public static void injectStationRepository(SearchRouteFragment instance,
			StationRepository stationRepository) {
		instance.stationRepository = stationRepository;
	}

	public static void injectFabric(SearchRouteFragment instance,
			FabricPresenter fabric) {
		instance.fabric = fabric;
	}

	public static void injectRouteRepository(SearchRouteFragment instance,
			RouteRepository routeRepository) {
		instance.routeRepository = routeRepository;
	}
}
