/*
 * Dagger uses this to inject the fare list fragment: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and writes it into the fragment through
 * injectPresenter.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fare list's presenter from its provider.
 */
public final class FareDetailListFragment_MembersInjector implements MembersInjector<FareDetailListFragment> {
  private final Provider<FarePresenter> presenterProvider;

  public FareDetailListFragment_MembersInjector(Provider<FarePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FareDetailListFragment> create(Provider<FarePresenter> presenterProvider) {
    return new FareDetailListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FareDetailListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FareDetailListFragment instance, FarePresenter presenter) {
    // The field is assigned directly, so the fragment's presenter field must be visible in this
    // package and cannot be private.
    instance.presenter = presenter;
  }
}
