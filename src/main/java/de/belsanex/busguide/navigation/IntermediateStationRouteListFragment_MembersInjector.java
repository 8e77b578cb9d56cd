/*
 * injectMembers first sets the superclass field through that class's own injector, then this
 * class's field. Each provider is asked separately, so whether both fields get the same repository
 * depends on what the providers return.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment_MembersInjector;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's repository and, as for every subclass, the one of the station list it
 * extends: both fields are named repository, so each class's injector writes its own.
 */
public final class IntermediateStationRouteListFragment_MembersInjector implements MembersInjector<IntermediateStationRouteListFragment> {
  private final Provider<RouteDetailRepository> repositoryProvider;

  /**
   * Feeds this class's own field; repositoryProvider feeds the superclass field.
   */
  private final Provider<RouteDetailRepository> repositoryProvider2;

  public IntermediateStationRouteListFragment_MembersInjector(
      Provider<RouteDetailRepository> repositoryProvider,
      Provider<RouteDetailRepository> repositoryProvider2) {
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
  }

  public static MembersInjector<IntermediateStationRouteListFragment> create(
      Provider<RouteDetailRepository> repositoryProvider,
      Provider<RouteDetailRepository> repositoryProvider2) {
    return new IntermediateStationRouteListFragment_MembersInjector(repositoryProvider, repositoryProvider2);
  }

  @Override
  public void injectMembers(IntermediateStationRouteListFragment instance) {
    IntermediateStationListFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    // Runs after the superclass write; the two calls target different fields, so neither
    // overwrites the other.
    injectRepository(instance, repositoryProvider2.get());
  }

  public static void injectRepository(IntermediateStationRouteListFragment instance,
      RouteDetailRepository repository) {
    // Java picks the field by the static type IntermediateStationRouteListFragment, which is why
    // this write reaches this class's field.
    instance.repository = repository;
  }
}
