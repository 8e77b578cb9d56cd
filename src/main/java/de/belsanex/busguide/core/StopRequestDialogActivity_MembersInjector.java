/*
 * Dagger members injector for StopRequestDialogActivity. injectMembers gets one presenter from the
 * provider and assigns it to the activity's package-visible busServicePresenter field.
 * injectBusServicePresenter makes the same assignment with a presenter the caller supplies.
 */
package de.belsanex.busguide.core;

import de.belsanex.busguide.busaccess.BusServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the stop request dialog's presenter.
 */
public final class StopRequestDialogActivity_MembersInjector implements MembersInjector<StopRequestDialogActivity> {
  private final Provider<BusServicePresenter> busServicePresenterProvider;

  public StopRequestDialogActivity_MembersInjector(
      Provider<BusServicePresenter> busServicePresenterProvider) {
    // The provider is kept, and get is called once on each injectMembers.
    this.busServicePresenterProvider = busServicePresenterProvider;
  }

  public static MembersInjector<StopRequestDialogActivity> create(
      Provider<BusServicePresenter> busServicePresenterProvider) {
    return new StopRequestDialogActivity_MembersInjector(busServicePresenterProvider);
  }

  @Override
  public void injectMembers(StopRequestDialogActivity instance) {
    injectBusServicePresenter(instance, busServicePresenterProvider.get());
  }

  public static void injectBusServicePresenter(StopRequestDialogActivity instance,
      BusServicePresenter busServicePresenter) {
    instance.busServicePresenter = busServicePresenter;
  }
}
