/*
 * Fills the presenter field of an existing DepartureWidgetProvider. injectMembers takes one
 * presenter from the provider per call and hands it to injectPresenter, which writes the field
 * directly. The field therefore stays unset until injection runs, and a second call replaces it.
 */
package de.belsanex.busguide.widget.departure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureWidgetProvider_MembersInjector
    implements MembersInjector<DepartureWidgetProvider> {
  private final Provider<DepartureWidgetPresenter> presenterProvider;

  public DepartureWidgetProvider_MembersInjector(Provider<DepartureWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartureWidgetProvider> create(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    return new DepartureWidgetProvider_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DepartureWidgetProvider instance, DepartureWidgetPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DepartureWidgetProvider instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
