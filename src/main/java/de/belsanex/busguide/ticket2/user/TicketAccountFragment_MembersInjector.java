/*
 * Fills the five presenter, validator and error-handler fields of a TicketAccountFragment from
 * Dagger providers. The constructor, or create, stores one Provider per field. injectMembers then
 * calls get once on each provider and passes the result to the matching static inject method,
 * which assigns the package-private field. Whether get returns a new instance or a shared one
 * depends on how the component binds each type.
 */
package de.belsanex.busguide.ticket2.user;

import app.error.ErrorHandler;
import app.presenter.AccountPresenter;
import app.presenter.EditAccountPresenter;
import app.presenter.LoginPresenter;
import app.presenter.PersonalDataValidator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the fields directly, so they must not be private in TicketAccountFragment.
 */
public final class TicketAccountFragment_MembersInjector implements MembersInjector<TicketAccountFragment> {
  /**
   * There is one provider per injected field, in the order the fields are declared in the
   * fragment; injectMembers calls get on all five.
   */
  private final Provider<AccountPresenter> accountPresenterProvider;
  private final Provider<EditAccountPresenter> editAccountPresenterProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;
  private final Provider<PersonalDataValidator> personalDataValidatorProvider;
  private final Provider<ErrorHandler> defaultErrorPresenterProvider;

  public TicketAccountFragment_MembersInjector(Provider<AccountPresenter> accountPresenterProvider, Provider<EditAccountPresenter> editAccountPresenterProvider, Provider<LoginPresenter> loginPresenterProvider, Provider<PersonalDataValidator> personalDataValidatorProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    this.accountPresenterProvider = accountPresenterProvider;
    this.editAccountPresenterProvider = editAccountPresenterProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.personalDataValidatorProvider = personalDataValidatorProvider;
    this.defaultErrorPresenterProvider = defaultErrorPresenterProvider;
  }

  /**
   * Static factory that returns a new injector holding the same five providers on each call.
   */
  public static MembersInjector<TicketAccountFragment> create(Provider<AccountPresenter> accountPresenterProvider, Provider<EditAccountPresenter> editAccountPresenterProvider, Provider<LoginPresenter> loginPresenterProvider, Provider<PersonalDataValidator> personalDataValidatorProvider, Provider<ErrorHandler> defaultErrorPresenterProvider) {
    return new TicketAccountFragment_MembersInjector(accountPresenterProvider, editAccountPresenterProvider, loginPresenterProvider, personalDataValidatorProvider, defaultErrorPresenterProvider);
  }

  @Override
  public void injectMembers(TicketAccountFragment instance) {
    // The fields are set one after another, so a provider that throws leaves the fields after it
    // unset.
    injectAccountPresenter(instance, accountPresenterProvider.get());
    injectEditAccountPresenter(instance, editAccountPresenterProvider.get());
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectPersonalDataValidator(instance, personalDataValidatorProvider.get());
    injectDefaultErrorPresenter(instance, defaultErrorPresenterProvider.get());
  }

  /**
   * A plain field assignment with no null check: a null argument leaves the fragment's field null.
   * Each static method can also be called on its own to set one field.
   */
  public static void injectAccountPresenter(TicketAccountFragment instance, AccountPresenter accountPresenter) {
    instance.accountPresenter = accountPresenter;
  }

  public static void injectEditAccountPresenter(TicketAccountFragment instance, EditAccountPresenter editAccountPresenter) {
    instance.editAccountPresenter = editAccountPresenter;
  }

  public static void injectLoginPresenter(TicketAccountFragment instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectPersonalDataValidator(TicketAccountFragment instance, PersonalDataValidator personalDataValidator) {
    instance.personalDataValidator = personalDataValidator;
  }

  public static void injectDefaultErrorPresenter(TicketAccountFragment instance, ErrorHandler defaultErrorPresenter) {
    instance.defaultErrorPresenter = defaultErrorPresenter;
  }
}
