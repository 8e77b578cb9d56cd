/*
 * Builds RentalBikePresenter for Dagger from a permission helper provider and a repository
 * provider. get delegates to provideInstance, which reads both providers at that moment and calls
 * the constructor, so each get returns a new presenter. create builds the factory from providers,
 * and newRentalBikePresenter builds the presenter from instances that already exist.
 */
package de.belsanex.busguide.rentalbikes;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentalBikePresenter_Factory implements Factory<RentalBikePresenter> {
  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RentalBikeRepository> rentalBikeRepositoryProvider;

  public RentalBikePresenter_Factory(
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider) {
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.rentalBikeRepositoryProvider = rentalBikeRepositoryProvider;
  }

  @Override
  public RentalBikePresenter get() {
    return provideInstance(rxPermissionsProvider, rentalBikeRepositoryProvider);
  }

  public static RentalBikePresenter provideInstance(
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider) {
    // The constructor builds the shared state stream but subscribes to nothing; loading starts
    // only when setView is called.
    return new RentalBikePresenter(
        rxPermissionsProvider.get(), rentalBikeRepositoryProvider.get());
  }

  public static RentalBikePresenter_Factory create(
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider) {
    return new RentalBikePresenter_Factory(rxPermissionsProvider, rentalBikeRepositoryProvider);
  }

  public static RentalBikePresenter newRentalBikePresenter(
      RxPermissions rxPermissions, RentalBikeRepository rentalBikeRepository) {
    return new RentalBikePresenter(rxPermissions, rentalBikeRepository);
  }
}
