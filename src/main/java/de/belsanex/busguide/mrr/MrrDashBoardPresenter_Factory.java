/*
 * Builds dashboard presenters for dependency injection from four providers, one for each
 * repository the constructor takes. get() resolves every provider on each call, so each call
 * builds a new presenter from whatever those providers return. create wraps the providers into a
 * factory, and newMrrDashBoardPresenter takes already-resolved repositories.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrDashBoardPresenter_Factory implements Factory<MrrDashBoardPresenter> {
  /**
   * Holding providers rather than values defers resolution to each get() call.
   */
  private final Provider<RentalBikeRepository> rentalBikeRepositoryProvider;

  private final Provider<MyBikeRepository> myBikeRepositoryProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  public MrrDashBoardPresenter_Factory(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.rentalBikeRepositoryProvider = rentalBikeRepositoryProvider;
    this.myBikeRepositoryProvider = myBikeRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public MrrDashBoardPresenter get() {
    // get() and static callers share this single construction path.
    return provideInstance(
        rentalBikeRepositoryProvider,
        myBikeRepositoryProvider,
        userSessionRepositoryProvider,
        bookingRepositoryProvider);
  }

  public static MrrDashBoardPresenter_Factory create(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new MrrDashBoardPresenter_Factory(
        rentalBikeRepositoryProvider,
        myBikeRepositoryProvider,
        userSessionRepositoryProvider,
        bookingRepositoryProvider);
  }

  /** Proxies {@link MrrDashBoardPresenter#MrrDashBoardPresenter(RentalBikeRepository, MyBikeRepository, MrrUserSessionRepository, BookingRepository)}. */
  public static MrrDashBoardPresenter newMrrDashBoardPresenter(
      RentalBikeRepository rentalBikeRepository,
      MyBikeRepository myBikeRepository,
      MrrUserSessionRepository userSessionRepository,
      BookingRepository bookingRepository) {
    return new MrrDashBoardPresenter(
        rentalBikeRepository, myBikeRepository, userSessionRepository, bookingRepository);
  }

  /**
   * Provider values are read left to right in constructor-argument order: rental bikes, my bikes,
   * user session, booking.
   */
  public static MrrDashBoardPresenter provideInstance(
      Provider<RentalBikeRepository> rentalBikeRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider) {
    // No value is cached, so calling this twice builds two separate presenters.
    return new MrrDashBoardPresenter(
        rentalBikeRepositoryProvider.get(),
        myBikeRepositoryProvider.get(),
        userSessionRepositoryProvider.get(),
        bookingRepositoryProvider.get());
  }
}
