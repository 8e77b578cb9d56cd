/*
 * Supplies BusRadarRepositoryImpl instances for Dagger from three providers. get asks each
 * provider for a value and constructs a new repository every time. Each repository builds its own
 * relays and scan stream, so two instances do not share selection or list state. create wraps the
 * providers into a factory, and newBusRadarRepositoryImpl builds directly from ready values.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.route.RouteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRadarRepositoryImpl_Factory implements Factory<BusRadarRepositoryImpl> {
  private final Provider<BusRepository> busRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BusRadarRepositoryImpl_Factory(
      Provider<BusRepository> busRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.busRepositoryProvider = busRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BusRadarRepositoryImpl get() {
    return provideInstance(busRepositoryProvider, routeRepositoryProvider, schedulerProvider);
  }

  public static BusRadarRepositoryImpl provideInstance(
      Provider<BusRepository> busRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Providers are read in constructor parameter order: bus repository, route repository, then
    // scheduler provider.
    return new BusRadarRepositoryImpl(busRepositoryProvider.get(), routeRepositoryProvider.get(), schedulerProvider.get());
  }

  public static BusRadarRepositoryImpl_Factory create(
      Provider<BusRepository> busRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Stores the providers only; nothing is resolved until get is called.
    return new BusRadarRepositoryImpl_Factory(busRepositoryProvider, routeRepositoryProvider, schedulerProvider);
  }

  public static BusRadarRepositoryImpl newBusRadarRepositoryImpl(BusRepository busRepository,
      RouteRepository routeRepository, SchedulerProvider schedulerProvider) {
    // Skips the providers entirely, so the caller is responsible for passing the three
    // dependencies in this order.
    return new BusRadarRepositoryImpl(busRepository, routeRepository, schedulerProvider);
  }
}
