/*
 * Fills the three Inject fields of RentalBikeFragment from Dagger providers. create stores the
 * providers. injectMembers asks each provider for an instance at the moment of the call and
 * assigns it through the static inject methods, which can also be called directly with instances
 * that already exist. The fields are package-private, which is why these setters live in the same
 * package.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalBikeFragment_MembersInjector implements MembersInjector<RentalBikeFragment> {
  private final Provider<RentalBikePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  public RentalBikeFragment_MembersInjector(
      Provider<RentalBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
  }

  public static MembersInjector<RentalBikeFragment> create(
      Provider<RentalBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider) {
    return new RentalBikeFragment_MembersInjector(
        presenterProvider, errorPresenterProvider, locationSettingPresenterProvider);
  }

  /**
   * Each call draws values from the providers in the order presenter, error presenter, location
   * setting presenter; whether the same instance comes back depends on each provider.
   */
  @Override
  public void injectMembers(RentalBikeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
  }

  public static void injectPresenter(
      RentalBikeFragment instance, RentalBikePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      RentalBikeFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectLocationSettingPresenter(
      RentalBikeFragment instance,
      LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }
}
