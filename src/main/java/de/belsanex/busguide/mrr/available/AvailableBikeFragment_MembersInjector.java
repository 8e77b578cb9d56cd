/*
 * Dagger member injector for AvailableBikeFragment. injectMembers takes one instance from each
 * provider and writes it into the fragment's presenter and errorPresenter fields; create is a
 * static factory equal to the constructor.
 */
package de.belsanex.busguide.mrr.available;

import dagger.MembersInjector;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import javax.inject.Provider;

public final class AvailableBikeFragment_MembersInjector
    implements MembersInjector<AvailableBikeFragment> {
  private final Provider<AvailableBikePresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public AvailableBikeFragment_MembersInjector(
      Provider<AvailableBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<AvailableBikeFragment> create(
      Provider<AvailableBikePresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new AvailableBikeFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(AvailableBikeFragment instance) {
    // The providers are asked on every call, so whether instances are shared depends on their
    // Dagger scope.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  /**
   * These direct field writes need the fragment's fields to be non-private and in this package.
   */
  public static void injectPresenter(
      AvailableBikeFragment instance, AvailableBikePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      AvailableBikeFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
