/*
 * Fills RentalBikeAvailableFragment's userSessionRepository field for Dagger: injectMembers takes
 * a repository from the provider on each call and assigns it through injectUserSessionRepository.
 * create() wraps a provider in a new injector.
 */
package de.belsanex.busguide.rentalbikes;

import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentalBikeAvailableFragment_MembersInjector
    implements MembersInjector<RentalBikeAvailableFragment> {
  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  public RentalBikeAvailableFragment_MembersInjector(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  public static MembersInjector<RentalBikeAvailableFragment> create(
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider) {
    return new RentalBikeAvailableFragment_MembersInjector(userSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(RentalBikeAvailableFragment instance) {
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
  }

  public static void injectUserSessionRepository(
      RentalBikeAvailableFragment instance, MrrUserSessionRepository userSessionRepository) {
    // A direct field write, so the fragment's field cannot be private for this to compile.
    instance.userSessionRepository = userSessionRepository;
  }
}
