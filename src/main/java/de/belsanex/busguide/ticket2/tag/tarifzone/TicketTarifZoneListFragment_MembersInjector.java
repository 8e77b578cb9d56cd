/*
 * Dagger member injector that sets the presenter and errorHandler fields of
 * TicketTarifZoneListFragment from two providers. The fragment requests it at the start of
 * onViewCreated, before it binds the error handler and hands itself to the presenter, so both
 * fields are set by then.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import app.error.ErrorHandler;
import app.presenter.TarifZonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketTarifZoneListFragment.
 */
public final class TicketTarifZoneListFragment_MembersInjector implements MembersInjector<TicketTarifZoneListFragment> {
  private final Provider<TarifZonePresenter> presenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public TicketTarifZoneListFragment_MembersInjector(Provider<TarifZonePresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<TicketTarifZoneListFragment> create(Provider<TarifZonePresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new TicketTarifZoneListFragment_MembersInjector(presenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(TicketTarifZoneListFragment instance) {
    // Each injectMembers call fetches values from the providers anew, so a view recreated after
    // onDestroyView gets whatever the providers give at that time.
    injectPresenter(instance, presenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectPresenter(TicketTarifZoneListFragment instance, TarifZonePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(TicketTarifZoneListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
