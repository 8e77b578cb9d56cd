/*
 * Fills the two @Inject fields of MrrLoginFragment from Dagger providers. injectMembers calls
 * get() on each provider every time it runs, so whether fragments share a presenter depends on how
 * those providers behave. The static inject methods each set a single field directly and need no
 * injector instance.
 */
package de.belsanex.busguide.mrr.user;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrLoginFragment_MembersInjector implements MembersInjector<MrrLoginFragment> {
  private final Provider<MrrUserSessionPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public MrrLoginFragment_MembersInjector(
      Provider<MrrUserSessionPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<MrrLoginFragment> create(
      Provider<MrrUserSessionPresenter> presenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new MrrLoginFragment_MembersInjector(presenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(MrrLoginFragment instance) {
    // The presenter is set before the error presenter; neither assignment depends on the other.
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectPresenter(
      MrrLoginFragment instance, MrrUserSessionPresenter presenter) {
    // The field is written directly from this package, which is why the fragment's injected fields
    // cannot be private.
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(
      MrrLoginFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
