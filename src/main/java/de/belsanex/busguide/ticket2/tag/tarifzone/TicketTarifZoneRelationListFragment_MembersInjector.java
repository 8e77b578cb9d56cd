/*
 * Dagger member injector for TicketTarifZoneRelationListFragment, writing TarifZonePresenter2 and
 * ErrorHandler from their providers into the fragment's package-visible fields. It is the
 * counterpart of the zone list injector, differing only in the presenter type.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import app.error.ErrorHandler;
import app.presenter.TarifZonePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketTarifZoneRelationListFragment.
 */
public final class TicketTarifZoneRelationListFragment_MembersInjector implements MembersInjector<TicketTarifZoneRelationListFragment> {
  private final Provider<TarifZonePresenter2> presenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public TicketTarifZoneRelationListFragment_MembersInjector(Provider<TarifZonePresenter2> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<TicketTarifZoneRelationListFragment> create(Provider<TarifZonePresenter2> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new TicketTarifZoneRelationListFragment_MembersInjector(presenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(TicketTarifZoneRelationListFragment instance) {
    // Both fields are written before onViewCreated goes on to bind the error handler and call
    // presenter.setView, which read them.
    injectPresenter(instance, presenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static, so the same write can be done without building an injector, with a presenter the
   * caller already has.
   */
  public static void injectPresenter(TicketTarifZoneRelationListFragment instance, TarifZonePresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(TicketTarifZoneRelationListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
