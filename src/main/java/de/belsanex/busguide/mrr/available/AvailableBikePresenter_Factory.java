/*
 * Builds AvailableBikePresenter instances for dependency injection from two repository providers.
 * get delegates to provideInstance, which resolves one repository from each provider and passes
 * both to the presenter constructor. create wraps the providers in a new factory, and
 * newAvailableBikePresenter builds a presenter directly when the caller already holds the
 * repositories.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.mrr.booking.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableBikePresenter_Factory
    implements Factory<AvailableBikePresenter> {
  private final Provider<AvailableBikeRepository> availableBikeRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  public AvailableBikePresenter_Factory(
      Provider<AvailableBikeRepository> availableBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.availableBikeRepositoryProvider = availableBikeRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public AvailableBikePresenter get() {
    // Each call asks both providers again, so whether presenters share repositories depends on the
    // providers, not on this factory.
    return provideInstance(
        availableBikeRepositoryProvider, bookingRepositoryProvider);
  }

  public static AvailableBikePresenter_Factory create(
      Provider<AvailableBikeRepository> availableBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new AvailableBikePresenter_Factory(
        availableBikeRepositoryProvider, bookingRepositoryProvider);
  }

  public static AvailableBikePresenter newAvailableBikePresenter(
      AvailableBikeRepository availableBikeRepository,
      BookingRepository bookingRepository) {
    return new AvailableBikePresenter(
        availableBikeRepository, bookingRepository);
  }

  /**
   * Providers are resolved in constructor argument order: the available-bike repository first,
   * then the booking repository.
   */
  public static AvailableBikePresenter provideInstance(
      Provider<AvailableBikeRepository> availableBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new AvailableBikePresenter(
        availableBikeRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}
