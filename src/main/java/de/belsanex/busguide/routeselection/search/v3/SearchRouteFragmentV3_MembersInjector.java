/*
 * Dagger members injector for SearchRouteFragmentV3. It holds one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the fragment's
 * presenter and fabric fields. Those fields therefore cannot be private. The static inject methods
 * make the same assignments without an injector instance.
 */
package de.belsanex.busguide.routeselection.search.v3;

import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRouteFragmentV3_MembersInjector implements MembersInjector<SearchRouteFragmentV3> {
  private final Provider<TripPresenter> presenterProvider;
  private final Provider<FabricPresenter> fabricProvider;

  public SearchRouteFragmentV3_MembersInjector(Provider<TripPresenter> presenterProvider, Provider<FabricPresenter> fabricProvider) {
    this.presenterProvider = presenterProvider;
    this.fabricProvider = fabricProvider;
  }

  public static MembersInjector<SearchRouteFragmentV3> create(Provider<TripPresenter> presenterProvider, Provider<FabricPresenter> fabricProvider) {
      return new SearchRouteFragmentV3_MembersInjector(presenterProvider, fabricProvider);
    }

  @Override
  public void injectMembers(SearchRouteFragmentV3 instance) {
    // get is called on every injection. Whether it returns a new or a shared object depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
    injectFabric(instance, fabricProvider.get());
  }

  public static void injectPresenter(SearchRouteFragmentV3 instance, TripPresenter presenter) {
    // The field is assigned directly, with no null check on the supplied presenter.
    instance.presenter = presenter;
  }

  public static void injectFabric(SearchRouteFragmentV3 instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }
}
