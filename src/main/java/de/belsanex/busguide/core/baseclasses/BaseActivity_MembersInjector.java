/*
 * Fills BaseActivity's message-of-the-day presenter from a Provider when an activity is injected.
 */
package de.belsanex.busguide.core.baseclasses;

import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseActivity's presenter field; the injectors of its subclasses call the static method.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider;

  public BaseActivity_MembersInjector(Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider) {
    this.messageOfTheDayPresenterProvider = messageOfTheDayPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<MessageOfTheDayPresenter> messageOfTheDayPresenterProvider) {
    return new BaseActivity_MembersInjector(messageOfTheDayPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Takes a value from the provider at each injection, so a provider that makes new instances
    // gives each activity its own presenter.
    injectMessageOfTheDayPresenter(instance, messageOfTheDayPresenterProvider.get());
  }

  public static void injectMessageOfTheDayPresenter(BaseActivity instance, MessageOfTheDayPresenter messageOfTheDayPresenter) {
    // Writes the field directly, so it has to stay visible to this package and cannot be final.
    instance.messageOfTheDayPresenter = messageOfTheDayPresenter;
  }
}
