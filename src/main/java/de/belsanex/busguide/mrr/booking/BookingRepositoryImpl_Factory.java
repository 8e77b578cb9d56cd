/*
 * Produces BookingRepositoryImpl for Dagger from five dependencies: the booking API, the my-bike
 * API, the user session repository, the my-bike repository and a scheduler provider. create wraps
 * the five providers, and get() passes them to provideInstance, which resolves each provider once
 * and calls the constructor. newBookingRepositoryImpl skips providers for callers that already
 * hold the objects. All three paths use the same fixed argument order, so adding a dependency
 * means changing every signature and call here together.
 */
package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingRepositoryImpl_Factory implements Factory<BookingRepositoryImpl> {
  /**
   * Providers are kept rather than values, so each get() looks its dependencies up again instead
   * of reusing the first ones.
   */
  private final Provider<BookingApi> apiProvider;

  private final Provider<MyBikeApi> myBikeApiProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MyBikeRepository> myBikeRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BookingRepositoryImpl_Factory(Provider<BookingApi> apiProvider,
      Provider<MyBikeApi> myBikeApiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.myBikeApiProvider = myBikeApiProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.myBikeRepositoryProvider = myBikeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BookingRepositoryImpl get() {
    // No caching happens here: a new repository is built on every call unless the component scopes
    // this binding.
    return provideInstance(apiProvider, myBikeApiProvider, userSessionRepositoryProvider, myBikeRepositoryProvider, schedulerProvider);
  }

  public static BookingRepositoryImpl_Factory create(Provider<BookingApi> apiProvider,
      Provider<MyBikeApi> myBikeApiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BookingRepositoryImpl_Factory(apiProvider, myBikeApiProvider, userSessionRepositoryProvider, myBikeRepositoryProvider, schedulerProvider);
  }

  public static BookingRepositoryImpl provideInstance(Provider<BookingApi> apiProvider,
      Provider<MyBikeApi> myBikeApiProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<MyBikeRepository> myBikeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // All five providers are resolved before construction, in parameter order.
    return new BookingRepositoryImpl(apiProvider.get(), myBikeApiProvider.get(), userSessionRepositoryProvider.get(), myBikeRepositoryProvider.get(), schedulerProvider.get());
  }

  public static BookingRepositoryImpl newBookingRepositoryImpl(BookingApi api, MyBikeApi myBikeApi,
      MrrUserSessionRepository userSessionRepository, MyBikeRepository myBikeRepository,
      SchedulerProvider schedulerProvider) {
    return new BookingRepositoryImpl(api, myBikeApi, userSessionRepository, myBikeRepository, schedulerProvider);
  }
}
