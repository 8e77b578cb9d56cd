/*
 * Dagger factory that builds a new ShopCartPurchase from thirteen providers. get delegates to the
 * static provideInstance, which calls get on every provider and passes the results to the
 * constructor in a fixed order. create is the static way to build the factory itself. When
 * changing the wiring, go by the declared Provider types.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;

import dagger.internal.Factory;

import app.network.service.PaymentApi;
import app.network.service.TicketPurchaseApi;

import app.schedulers.SchedulerTransformer;

import javax.inject.Provider;

public final class TicketRepositoryFactory implements Factory<ShopCartPurchase> {
  /**
   * Each dependency is held as a Provider, so none is obtained until get or provideInstance runs.
   */
  private final Provider<ShopCart> ticketStore;
  private final Provider<TicketOptionsState> ticketApi;
  private final Provider<TicketRepository2> sessionStore;
  private final Provider<PaymentMethodRepository> paymentMethods;
  private final Provider<AuthRepository> loginState;
  private final Provider<AccountRepository> accounts;
  private final Provider<ConfigurationState> paymentStorage;
  private final Provider<CouponRepository> ticketPrices;
  private final Provider<SchedulerTransformer> schedulers;
  private final Provider<TicketPurchaseApi> ticketConfig;
  private final Provider<PaymentApi> ticketLoader;
  private final Provider<AppPreferences> preferences;
  private final Provider<BikeBoxRepository> bikeBoxes;

  public TicketRepositoryFactory(Provider<ShopCart> ticketStore,
      Provider<TicketOptionsState> ticketApi, Provider<TicketRepository2> sessionStore,
      Provider<PaymentMethodRepository> paymentMethods, Provider<AuthRepository> loginState,
      Provider<AccountRepository> accounts, Provider<ConfigurationState> paymentStorage,
      Provider<CouponRepository> ticketPrices, Provider<SchedulerTransformer> schedulers,
      Provider<TicketPurchaseApi> ticketConfig, Provider<PaymentApi> ticketLoader,
      Provider<AppPreferences> preferences, Provider<BikeBoxRepository> bikeBoxes) {
    this.ticketStore = ticketStore;
    this.ticketApi = ticketApi;
    this.sessionStore = sessionStore;
    this.paymentMethods = paymentMethods;
    this.loginState = loginState;
    this.accounts = accounts;
    this.paymentStorage = paymentStorage;
    this.ticketPrices = ticketPrices;
    this.schedulers = schedulers;
    this.ticketConfig = ticketConfig;
    this.ticketLoader = ticketLoader;
    this.preferences = preferences;
    this.bikeBoxes = bikeBoxes;
  }

  @Override
  public ShopCartPurchase get() {
    // Each call produces a separate ShopCartPurchase; whether its dependencies are shared is
    // decided by the providers, not here.
    return provideInstance(ticketStore, ticketApi, sessionStore, paymentMethods, loginState,
        accounts, paymentStorage, ticketPrices, schedulers, ticketConfig, ticketLoader, preferences,
        bikeBoxes);
  }

  /**
   * Only wraps the providers; nothing is resolved until get or provideInstance is called.
   */
  public static TicketRepositoryFactory create(Provider<ShopCart> ticketStore,
      Provider<TicketOptionsState> ticketApi, Provider<TicketRepository2> sessionStore,
      Provider<PaymentMethodRepository> paymentMethods, Provider<AuthRepository> loginState,
      Provider<AccountRepository> accounts, Provider<ConfigurationState> paymentStorage,
      Provider<CouponRepository> ticketPrices, Provider<SchedulerTransformer> schedulers,
      Provider<TicketPurchaseApi> ticketConfig, Provider<PaymentApi> ticketLoader,
      Provider<AppPreferences> preferences, Provider<BikeBoxRepository> bikeBoxes) {
    return new TicketRepositoryFactory(ticketStore, ticketApi, sessionStore, paymentMethods,
        loginState, accounts, paymentStorage, ticketPrices, schedulers, ticketConfig, ticketLoader,
        preferences, bikeBoxes);
  }

  public static ShopCartPurchase provideInstance(Provider<ShopCart> ticketStore,
      Provider<TicketOptionsState> ticketApi, Provider<TicketRepository2> sessionStore,
      Provider<PaymentMethodRepository> paymentMethods, Provider<AuthRepository> loginState,
      Provider<AccountRepository> accounts, Provider<ConfigurationState> paymentStorage,
      Provider<CouponRepository> ticketPrices, Provider<SchedulerTransformer> schedulers,
      Provider<TicketPurchaseApi> ticketConfig, Provider<PaymentApi> ticketLoader,
      Provider<AppPreferences> preferences, Provider<BikeBoxRepository> bikeBoxes) {
    // Arguments are positional in the order ticketStore, ticketApi, sessionStore, paymentMethods,
    // loginState, accounts, paymentStorage, ticketPrices, schedulers, ticketConfig, ticketLoader,
    // preferences, bikeBoxes. This order must follow the ShopCartPurchase constructor. Adding a
    // dependency means changing the fields, the constructor, create, get and provideInstance
    // together.
    return new ShopCartPurchase(ticketStore.get(), ticketApi.get(), sessionStore.get(),
        paymentMethods.get(), loginState.get(), accounts.get(), paymentStorage.get(),
        ticketPrices.get(), schedulers.get(), ticketConfig.get(), ticketLoader.get(),
        preferences.get(), bikeBoxes.get());
  }
}
