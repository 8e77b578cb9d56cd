/*
 * Builds BusServicePresenter instances from javax.inject Providers for the repository and the
 * FabricPresenter. get() delegates to the static provideInstance, which resolves both Providers
 * and constructs a new presenter on each call. newBusServicePresenter takes the dependencies
 * directly, and create only wraps the Providers without resolving them.
 */
package de.belsanex.busguide.busaccess;

import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusServicePresenter_Factory implements Factory<BusServicePresenter> {
  private final Provider<BusRepository> repositoryProvider;

  private final Provider<FabricPresenter> fabricPresenterProvider;

  public BusServicePresenter_Factory(
      Provider<BusRepository> repositoryProvider,
      Provider<FabricPresenter> fabricPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fabricPresenterProvider = fabricPresenterProvider;
  }

  /**
   * Returns a new presenter on each call, so any sharing depends on how the caller scopes this
   * factory.
   */
  @Override
  public BusServicePresenter get() {
    return provideInstance(repositoryProvider, fabricPresenterProvider);
  }

  public static BusServicePresenter_Factory create(
      Provider<BusRepository> repositoryProvider,
      Provider<FabricPresenter> fabricPresenterProvider) {
    return new BusServicePresenter_Factory(repositoryProvider, fabricPresenterProvider);
  }

  public static BusServicePresenter provideInstance(
      Provider<BusRepository> repositoryProvider,
      Provider<FabricPresenter> fabricPresenterProvider) {
    return new BusServicePresenter(repositoryProvider.get(), fabricPresenterProvider.get());
  }

  public static BusServicePresenter newBusServicePresenter(BusRepository repository,
      FabricPresenter fabricPresenter) {
    return new BusServicePresenter(repository, fabricPresenter);
  }
}
