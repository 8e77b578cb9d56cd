/*
 * Dagger member injector for MyRadboxTicketDetailFragment. Two of its four fields, presenter and
 * errorHandler, are declared in MyTicketDetailFragment, and the other two are declared in the
 * subclass. Each is written directly through the subclass instance, so all four must stay visible
 * from this package. injectMembers fills them in a fixed order: presenter, error handler, then the
 * two repositories. The presenter written here is the base MyTicketDetailPresenter; the fragment
 * builds its own bike-box presenter from the repositories instead of having it injected.
 */
package de.belsanex.busguide.ticket2.mytickets;

import app.error.ErrorHandler;
import app.presenter.MyTicketDetailPresenter;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in MyRadboxTicketDetailFragment.
 */
public final class MyRadboxTicketDetailFragment_MembersInjector implements MembersInjector<MyRadboxTicketDetailFragment> {
  private final Provider<MyTicketDetailPresenter> presenterProvider;
  private final Provider<ErrorHandler> errorHandlerProvider;
  private final Provider<TicketRepository2> myTicketsRepositoryProvider;
  private final Provider<BikeBoxRepository> bikeBoxRepositoryProvider;

  public MyRadboxTicketDetailFragment_MembersInjector(Provider<MyTicketDetailPresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<TicketRepository2> myTicketsRepositoryProvider, Provider<BikeBoxRepository> bikeBoxRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.bikeBoxRepositoryProvider = bikeBoxRepositoryProvider;
  }

  public static MembersInjector<MyRadboxTicketDetailFragment> create(Provider<MyTicketDetailPresenter> presenterProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<TicketRepository2> myTicketsRepositoryProvider, Provider<BikeBoxRepository> bikeBoxRepositoryProvider) {
    return new MyRadboxTicketDetailFragment_MembersInjector(presenterProvider, errorHandlerProvider, myTicketsRepositoryProvider, bikeBoxRepositoryProvider);
  }

  @Override
  public void injectMembers(MyRadboxTicketDetailFragment instance) {
    // The base-class fields are filled first. Nothing here depends on that order, because each
    // provider is read independently.
    injectPresenter(instance, presenterProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
    injectBikeBoxRepository(instance, bikeBoxRepositoryProvider.get());
  }

  /**
   * The field is inherited, so this works only because MyTicketDetailFragment leaves presenter
   * package-visible in the same package.
   */
  public static void injectPresenter(MyRadboxTicketDetailFragment instance, MyTicketDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorHandler(MyRadboxTicketDetailFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The fragment's onViewCreated hands this repository straight into the RadboxTicketPresenter
   * constructor.
   */
  public static void injectMyTicketsRepository(MyRadboxTicketDetailFragment instance, TicketRepository2 myTicketsRepository) {
    instance.myTicketsRepository = myTicketsRepository;
  }

  /**
   * A null provider value is stored as is and would reach the RadboxTicketPresenter constructor
   * unchecked.
   */
  public static void injectBikeBoxRepository(MyRadboxTicketDetailFragment instance, BikeBoxRepository bikeBoxRepository) {
    instance.bikeBoxRepository = bikeBoxRepository;
  }
}
