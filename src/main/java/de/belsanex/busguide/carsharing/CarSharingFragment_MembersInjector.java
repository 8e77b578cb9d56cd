/*
 * Dagger members injector for CarSharingFragment. injectMembers takes one value from each provider
 * and assigns it directly to the fragment's package-visible field. The static inject methods make
 * the same assignment with a value the caller supplies, without an injector instance.
 */
package de.belsanex.busguide.carsharing;

import dagger.MembersInjector;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import javax.inject.Provider;

/**
 * Fills CarSharingFragment's repository and error presenter, in that order, each from its own provider.
 */
public final class CarSharingFragment_MembersInjector implements MembersInjector<CarSharingFragment> {
  /**
   * The fragment's fields are assigned directly, so they must stay visible to this package.
   */
  private final Provider<CarSharingRepository> repositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public CarSharingFragment_MembersInjector(Provider<CarSharingRepository> repositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<CarSharingFragment> create(Provider<CarSharingRepository> repositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new CarSharingFragment_MembersInjector(repositoryProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(CarSharingFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectRepository(CarSharingFragment instance, CarSharingRepository repository) {
    // Overwrites whatever the field held, with no null check on the value.
    instance.repository = repository;
  }

  public static void injectErrorPresenter(CarSharingFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
