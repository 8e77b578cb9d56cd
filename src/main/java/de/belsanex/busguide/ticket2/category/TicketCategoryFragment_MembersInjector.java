/*
 * Fills a TicketCategoryFragment's presenter and errorHandler from two providers held since
 * construction; create() is a static shorthand for the constructor.
 */
package de.belsanex.busguide.ticket2.category;

import app.error.ErrorHandler;
import app.presenter.CategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketCategoryFragment.
 */
public final class TicketCategoryFragment_MembersInjector implements MembersInjector<TicketCategoryFragment> {
  /**
   * Kept for the injector's lifetime; get() is called on every injectMembers, so a fragment
   * injected again receives whatever the provider yields at that moment.
   */
  private final Provider<CategoryPresenter> presenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;

  public TicketCategoryFragment_MembersInjector(Provider<CategoryPresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<TicketCategoryFragment> create(Provider<CategoryPresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new TicketCategoryFragment_MembersInjector(presenterProvider, errorHandlerProvider);
  }

  @Override
  public void injectMembers(TicketCategoryFragment instance) {
    // Presenter first, then errorHandler, each from one get() per call; the fragment uses neither
    // until inject returns in onViewCreated.
    injectPresenter(instance, presenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * A plain field write with no null check; the value is stored exactly as given.
   */
  public static void injectPresenter(TicketCategoryFragment instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(TicketCategoryFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
