/*
 * Fills a MapLayerListFragment's presenter and errorPresenter fields from two providers. create
 * only wraps the providers. injectMembers pulls one value from each provider and passes it to a
 * static setter that assigns the field directly, so both fields must be reachable from this
 * package.
 */
package de.belsanex.busguide.map.maplayer;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapLayerListFragment_MembersInjector implements MembersInjector<MapLayerListFragment> {
  private final Provider<MapLayerPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public MapLayerListFragment_MembersInjector(
      Provider<MapLayerPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<MapLayerListFragment> create(
      Provider<MapLayerPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new MapLayerListFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(MapLayerListFragment instance) {
    // The presenter is set before the error presenter, and each call asks both providers again.
    // Whether repeated injections receive the same objects depends on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  /**
   * Static, so a caller holding a presenter can set it without any provider; the value, null
   * included, is stored as given.
   */
  public static void injectPresenter(
      MapLayerListFragment instance, MapLayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      MapLayerListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
