/*
 * Builds BookingDetailPresenter instances for Dagger from a booking repository and a my-bike
 * repository. get() delegates to provideInstance, which pulls one value from each provider at call
 * time and passes them to the constructor in that order. newBookingDetailPresenter does the same
 * from ready instances.
 */
package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.mrr.mybike.MyBikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingDetailPresenter_Factory implements Factory<BookingDetailPresenter> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<MyBikeRepository> myBikeRepositoryProvider;

  public BookingDetailPresenter_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.myBikeRepositoryProvider = myBikeRepositoryProvider;
  }

  @Override
  public BookingDetailPresenter get() {
    // Each call resolves the providers anew, so whether two presenters share repositories depends
    // on how those providers are scoped.
    return provideInstance(bookingRepositoryProvider, myBikeRepositoryProvider);
  }

  public static BookingDetailPresenter_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider) {
    return new BookingDetailPresenter_Factory(bookingRepositoryProvider,
        myBikeRepositoryProvider);
  }

  public static BookingDetailPresenter provideInstance(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider) {
    // The booking provider is read before the bike one, so a failure there stops construction
    // before the bike provider is touched.
    return new BookingDetailPresenter(bookingRepositoryProvider.get(), myBikeRepositoryProvider.get());
  }

  public static BookingDetailPresenter newBookingDetailPresenter(
      BookingRepository bookingRepository, MyBikeRepository myBikeRepository) {
    return new BookingDetailPresenter(bookingRepository, myBikeRepository);
  }
}
