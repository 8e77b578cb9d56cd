/*
 * Supplies BusRadarPresenter instances for Dagger. get takes a repository from the provider and
 * constructs a new presenter on every call.
 */
package de.belsanex.busguide.radar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRadarPresenter_Factory implements Factory<BusRadarPresenter> {
  private final Provider<BusRadarRepository> repositoryProvider;

  public BusRadarPresenter_Factory(Provider<BusRadarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BusRadarPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static BusRadarPresenter provideInstance(
      Provider<BusRadarRepository> repositoryProvider) {
    return new BusRadarPresenter(repositoryProvider.get());
  }

  public static BusRadarPresenter_Factory create(
      Provider<BusRadarRepository> repositoryProvider) {
    return new BusRadarPresenter_Factory(repositoryProvider);
  }

  /**
   * Builds a presenter from a repository already at hand, bypassing any provider.
   */
  public static BusRadarPresenter newBusRadarPresenter(BusRadarRepository repository) {
    return new BusRadarPresenter(repository);
  }
}
