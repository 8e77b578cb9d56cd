/*
 * Dagger factory that builds WalkwayNavigationPresenter from a Provider of A2bRepository. get
 * delegates to provideInstance, which calls the provider on every call and passes the result to
 * the constructor, so each get yields a new presenter. create wraps a provider in a factory, and
 * newWalkwayNavigationPresenter builds a presenter from a repository already at hand.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.routeselection.a2b.A2bRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkwayNavigationPresenter_Factory implements Factory<WalkwayNavigationPresenter> {
  private final Provider<A2bRepository> repositoryProvider;

  public WalkwayNavigationPresenter_Factory(Provider<A2bRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalkwayNavigationPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static WalkwayNavigationPresenter_Factory create(Provider<A2bRepository> repositoryProvider) {
    return new WalkwayNavigationPresenter_Factory(repositoryProvider);
  }

  public static WalkwayNavigationPresenter provideInstance(Provider<A2bRepository> repositoryProvider) {
    return new WalkwayNavigationPresenter(repositoryProvider.get());
  }

  public static WalkwayNavigationPresenter newWalkwayNavigationPresenter(A2bRepository repository) {
    return new WalkwayNavigationPresenter(repository);
  }
}
