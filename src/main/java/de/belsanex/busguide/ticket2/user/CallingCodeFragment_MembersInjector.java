/*
 * Dagger member injector that sets CallingCodeFragment's presenter field from a CountryPresenter
 * provider; the fragment calls inject in onViewCreated, before presenter.setView uses that field.
 */
package de.belsanex.busguide.ticket2.user;

import app.presenter.CountryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in CallingCodeFragment.
 */
public final class CallingCodeFragment_MembersInjector implements MembersInjector<CallingCodeFragment> {
  private final Provider<CountryPresenter> presenterProvider;

  public CallingCodeFragment_MembersInjector(Provider<CountryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallingCodeFragment> create(Provider<CountryPresenter> presenterProvider) {
    return new CallingCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CallingCodeFragment instance) {
    // One provider call per injection, so a new view of the picker gets a presenter fetched at
    // that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CallingCodeFragment instance, CountryPresenter presenter) {
    instance.presenter = presenter;
  }
}
