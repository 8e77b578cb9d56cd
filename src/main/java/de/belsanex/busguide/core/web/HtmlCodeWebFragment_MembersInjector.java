/*
 * Dagger members injector that assigns HtmlCodeWebFragment.presenter. injectMembers asks the
 * Provider for a value on each call, while the static injectPresenter sets a given presenter
 * directly. Both write the field directly, so it cannot be private.
 */
package de.belsanex.busguide.core.web;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HtmlCodeWebFragment's presenter.
 */
public final class HtmlCodeWebFragment_MembersInjector implements MembersInjector<HtmlCodeWebFragment> {
  private final Provider<HtmlViewPresenter> presenterProvider;

  public HtmlCodeWebFragment_MembersInjector(Provider<HtmlViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HtmlCodeWebFragment> create(Provider<HtmlViewPresenter> presenterProvider) {
    return new HtmlCodeWebFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HtmlCodeWebFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HtmlCodeWebFragment instance, HtmlViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
