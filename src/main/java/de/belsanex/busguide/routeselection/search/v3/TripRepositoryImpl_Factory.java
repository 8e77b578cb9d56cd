/*
 * Supplies TripRepositoryImpl objects for Dagger's Factory interface. The constructor stores six
 * providers, and get() hands them to provideInstance. provideInstance calls get() on each provider
 * and passes the results to the TripRepositoryImpl constructor. Each call therefore builds a new
 * repository, whose constructor sets up its own relays, trip state and cache subscription.
 * create() only wraps the providers, and newTripRepositoryImpl builds a repository from instances
 * the caller already holds.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.res.Resources;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.StationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.squareup.sqlbrite3.BriteDatabase;

public final class TripRepositoryImpl_Factory implements Factory<TripRepositoryImpl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StationRepository> stationRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<BriteDatabase> databaseProvider;

  /**
   * Supplies the cache that TripRepositoryImpl reads its starting trip from and writes each edited
   * trip to.
   */
  private final Provider<TripCacheProvider<Trip>> tripCacheProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TripRepositoryImpl_Factory(Provider<Resources> resourcesProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider, Provider<BriteDatabase> databaseProvider,
      Provider<TripCacheProvider<Trip>> tripCacheProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.stationRepositoryProvider = stationRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.tripCacheProvider = tripCacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TripRepositoryImpl get() {
    return provideInstance(
        resourcesProvider,
        stationRepositoryProvider,
        routeRepositoryProvider,
        databaseProvider,
        tripCacheProvider,
        schedulerProvider);
  }

  public static TripRepositoryImpl_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<BriteDatabase> databaseProvider,
      Provider<TripCacheProvider<Trip>> tripCacheProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TripRepositoryImpl_Factory(resourcesProvider, stationRepositoryProvider, routeRepositoryProvider, databaseProvider, tripCacheProvider, schedulerProvider);
  }

  /**
   * Direct construction for callers that already hold all six dependencies, with no providers
   * involved.
   */
  public static TripRepositoryImpl newTripRepositoryImpl(Resources resources,
      StationRepository stationRepository, RouteRepository routeRepository, BriteDatabase database,
      TripCacheProvider<Trip> cacheProvider, SchedulerProvider schedulerProvider) {
    return new TripRepositoryImpl(resources, stationRepository, routeRepository, database, cacheProvider, schedulerProvider);
  }

  /**
   * Resolves the providers in the constructor's parameter order. If one throws, construction stops
   * before a TripRepositoryImpl exists.
   */
  public static TripRepositoryImpl provideInstance(
      Provider<Resources> resourcesProvider,
      Provider<StationRepository> stationRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<BriteDatabase> databaseProvider,
      Provider<TripCacheProvider<Trip>> tripCacheProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TripRepositoryImpl(
        resourcesProvider.get(),
        stationRepositoryProvider.get(),
        routeRepositoryProvider.get(),
        databaseProvider.get(),
        tripCacheProvider.get(),
        schedulerProvider.get());
  }
}
