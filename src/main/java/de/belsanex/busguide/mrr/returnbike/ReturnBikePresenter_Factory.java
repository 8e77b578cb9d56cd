/*
 * Builds ReturnBikePresenter instances for dependency injection from two repository providers. get
 * asks each provider again on every call, so whether repositories are shared depends on how those
 * providers are scoped. The static helpers build a presenter either from providers or from plain
 * instances.
 */
package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnBikePresenter_Factory implements Factory<ReturnBikePresenter> {
  private final Provider<RentalBikeRepository> rentalBikeRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  public ReturnBikePresenter_Factory(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.rentalBikeRepositoryProvider = rentalBikeRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public ReturnBikePresenter get() {
    // Delegates to provideInstance, so each get returns a new presenter.
    return provideInstance(rentalBikeRepositoryProvider, bookingRepositoryProvider);
  }

  public static ReturnBikePresenter_Factory create(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new ReturnBikePresenter_Factory(rentalBikeRepositoryProvider, bookingRepositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold both repositories.
   */
  public static ReturnBikePresenter newReturnBikePresenter(
      RentalBikeRepository rentalBikeRepository, BookingRepository bookingRepository) {
    return new ReturnBikePresenter(rentalBikeRepository, bookingRepository);
  }

  public static ReturnBikePresenter provideInstance(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    // The providers are resolved in constructor argument order, rental bikes first.
    return new ReturnBikePresenter(rentalBikeRepositoryProvider.get(), bookingRepositoryProvider.get());
  }
}
