/*
 * Fills the three dependency fields of a TicketRegistrationFragment from providers that are handed
 * in once, through the constructor or create, and kept. Each injectMembers call asks every
 * provider for a value with get and writes it into the fragment through the static inject methods.
 * The order is fixed: login presenter, then personal data validator, then error handler. Each
 * static method can also be called on its own to set one field.
 */
package de.belsanex.busguide.ticket2.user;

import app.error.ErrorHandler;
import app.presenter.LoginPresenter;
import app.presenter.PersonalDataValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketRegistrationFragment.
 */
public final class TicketRegistrationFragment_MembersInjector implements MembersInjector<TicketRegistrationFragment> {
  /**
   * Providers are kept rather than their values, so every injectMembers call calls get again;
   * whether the same object comes back depends on the provider's binding.
   */
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<PersonalDataValidator> personalDataValidatorProvider;
  private final Provider<ErrorHandler> defaultErrorPresenterProvider;

  public TicketRegistrationFragment_MembersInjector(Provider<LoginPresenter> loginPresenterProvider, Provider<PersonalDataValidator> personalDataValidatorProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.personalDataValidatorProvider = personalDataValidatorProvider;
    this.defaultErrorPresenterProvider = defaultErrorPresenterProvider;
  }

  public static MembersInjector<TicketRegistrationFragment> create(Provider<LoginPresenter> loginPresenterProvider, Provider<PersonalDataValidator> personalDataValidatorProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    return new TicketRegistrationFragment_MembersInjector(loginPresenterProvider, personalDataValidatorProvider, defaultErrorPresenterProvider);
  }

  @Override
  public void injectMembers(TicketRegistrationFragment instance) {
    // If one get throws, the fields after it in this sequence stay unset.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectPersonalDataValidator(instance, personalDataValidatorProvider.get());
    injectDefaultErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  public static void injectLoginPresenter(TicketRegistrationFragment instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectPersonalDataValidator(TicketRegistrationFragment instance, PersonalDataValidator personalDataValidator) {
    instance.personalDataValidator = personalDataValidator;
  }

  /**
   * There is no null check, so a null argument is stored in the field as it is.
   */
  public static void injectDefaultErrorPresenter(TicketRegistrationFragment instance, ErrorHandler defaultErrorPresenter) {
    instance.defaultErrorPresenter = defaultErrorPresenter;
  }
}
