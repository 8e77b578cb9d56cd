/*
 * Holds one provider per injected field of LinePlanFragment; injectMembers takes one value from
 * each and writes the presenter, then fabric, then the error presenter. Each static inject method
 * writes one field on its own, so a caller can set a single field without an injector. The fields
 * must be visible from this package.
 */
package de.belsanex.busguide.netplan;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LinePlanFragment's presenter, fabric and error presenter.
 */
public final class LinePlanFragment_MembersInjector implements MembersInjector<LinePlanFragment> {
  private final Provider<LinePlanPresenter> presenterProvider;

  private final Provider<FabricPresenter> fabricProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public LinePlanFragment_MembersInjector(Provider<LinePlanPresenter> presenterProvider,
      Provider<FabricPresenter> fabricProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.fabricProvider = fabricProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  /**
   * Same as the constructor; create is the factory entry that returns the injector as its
   * interface type.
   */
  public static MembersInjector<LinePlanFragment> create(Provider<LinePlanPresenter> presenterProvider,
      Provider<FabricPresenter> fabricProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new LinePlanFragment_MembersInjector(presenterProvider, fabricProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(LinePlanFragment instance) {
    // Each get() runs once per injection, so how many instances exist depends on each provider.
    injectPresenter(instance, presenterProvider.get());
    injectFabric(instance, fabricProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectPresenter(LinePlanFragment instance, LinePlanPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFabric(LinePlanFragment instance, FabricPresenter fabric) {
    instance.fabric = fabric;
  }

  public static void injectErrorPresenter(LinePlanFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
