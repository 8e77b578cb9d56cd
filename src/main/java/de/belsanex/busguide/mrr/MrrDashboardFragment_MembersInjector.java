/*
 * Assigns the fragment's presenter and error presenter fields from their providers. injectMembers
 * resolves each provider once per call and writes the results through the static helpers. Those
 * helpers can also be called directly with ready instances. The fields are package-private, so
 * this class must share the fragment's package.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrDashboardFragment_MembersInjector
    implements MembersInjector<MrrDashboardFragment> {
  private final Provider<MrrDashBoardPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public MrrDashboardFragment_MembersInjector(
      Provider<MrrDashBoardPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  @Override
  public void injectMembers(MrrDashboardFragment instance) {
    // Presenter first, then error presenter; each call reads the providers anew.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static MembersInjector<MrrDashboardFragment> create(
      Provider<MrrDashBoardPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new MrrDashboardFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  public static void injectPresenter(
      MrrDashboardFragment instance, MrrDashBoardPresenter presenter) {
    // Overwrites any earlier value; nothing here checks for null.
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      MrrDashboardFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
