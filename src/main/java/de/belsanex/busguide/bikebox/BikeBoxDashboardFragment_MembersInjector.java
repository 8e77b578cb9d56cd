/*
 * Fills a bike-box dashboard fragment's three dependencies for Dagger: a dashboard presenter, an
 * account presenter and a disclaimer extension. The providers are stored at construction but only
 * queried inside injectMembers, which pulls one value from each and writes it straight into the
 * fragment's fields. The static inject methods perform the same single assignment for a caller
 * that already holds the value.
 */
package de.belsanex.busguide.bikebox;

import de.belsanex.busguide.bikebox.disclaimer.BikeBoxDisclaimerExtension;

import app.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BikeBoxDashboardFragment_MembersInjector implements MembersInjector<BikeBoxDashboardFragment> {
  /**
   * Whether each injection gets a new instance or a shared one is decided by these providers, not
   * by this class.
   */
  private final Provider<BikeBoxDashboardPresenter> presenterProvider;
  private final Provider<AccountPresenter> ticketAccountPresenterProvider;
  private final Provider<BikeBoxDisclaimerExtension> disclaimerExtensionProvider;

  public BikeBoxDashboardFragment_MembersInjector(Provider<BikeBoxDashboardPresenter> presenterProvider, Provider<AccountPresenter> ticketAccountPresenterProvider, Provider<BikeBoxDisclaimerExtension> disclaimerExtensionProvider) {
    this.presenterProvider = presenterProvider;
    this.ticketAccountPresenterProvider = ticketAccountPresenterProvider;
    this.disclaimerExtensionProvider = disclaimerExtensionProvider;
  }

  public static MembersInjector<BikeBoxDashboardFragment> create(Provider<BikeBoxDashboardPresenter> presenterProvider, Provider<AccountPresenter> ticketAccountPresenterProvider, Provider<BikeBoxDisclaimerExtension> disclaimerExtensionProvider) {
    return new BikeBoxDashboardFragment_MembersInjector(presenterProvider, ticketAccountPresenterProvider, disclaimerExtensionProvider);
  }

  @Override
  public void injectMembers(BikeBoxDashboardFragment instance) {
    // Fields are set in this order, so if a provider throws, the fields after it stay unassigned.
    injectPresenter(instance, presenterProvider.get());
    injectTicketAccountPresenter(instance, ticketAccountPresenterProvider.get());
    injectDisclaimerExtension(instance, disclaimerExtensionProvider.get());
  }

  /**
   * The fragment fields are assigned directly, so they cannot be private, and a null argument is
   * stored without any check.
   */
  public static void injectPresenter(BikeBoxDashboardFragment instance, BikeBoxDashboardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTicketAccountPresenter(BikeBoxDashboardFragment instance, AccountPresenter ticketAccountPresenter) {
    instance.ticketAccountPresenter = ticketAccountPresenter;
  }

  public static void injectDisclaimerExtension(BikeBoxDashboardFragment instance, BikeBoxDisclaimerExtension disclaimerExtension) {
    instance.disclaimerExtension = disclaimerExtension;
  }
}
