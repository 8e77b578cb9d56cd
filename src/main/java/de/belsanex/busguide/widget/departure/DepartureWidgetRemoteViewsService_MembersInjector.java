/*
 * Fills the presenter field of a DepartureWidgetRemoteViewsService after the service object
 * exists. Each injectMembers call fetches a presenter from the provider and assigns it through
 * injectPresenter. injectPresenter can also be called directly with a presenter in hand. A later
 * call replaces the field with whatever the provider returns at that time.
 */
package de.belsanex.busguide.widget.departure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartureWidgetRemoteViewsService_MembersInjector
    implements MembersInjector<DepartureWidgetRemoteViewsService> {
  private final Provider<DepartureWidgetPresenter> presenterProvider;

  public DepartureWidgetRemoteViewsService_MembersInjector(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartureWidgetRemoteViewsService> create(
      Provider<DepartureWidgetPresenter> presenterProvider) {
    return new DepartureWidgetRemoteViewsService_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DepartureWidgetRemoteViewsService instance,
      DepartureWidgetPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DepartureWidgetRemoteViewsService instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
