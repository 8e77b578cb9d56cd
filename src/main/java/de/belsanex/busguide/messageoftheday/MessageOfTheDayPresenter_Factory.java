/*
 * Dagger factory for MessageOfTheDayPresenter that hands each new presenter a repository taken
 * from its provider. Every get builds a new presenter.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOfTheDayPresenter_Factory implements Factory<MessageOfTheDayPresenter> {
  private final Provider<MessageOfTheDayRepository> repositoryProvider;

  public MessageOfTheDayPresenter_Factory(Provider<MessageOfTheDayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MessageOfTheDayPresenter_Factory create(
      Provider<MessageOfTheDayRepository> repositoryProvider) {
    return new MessageOfTheDayPresenter_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already holds, skipping the provider.
   */
  public static MessageOfTheDayPresenter newMessageOfTheDayPresenter(
      MessageOfTheDayRepository repository) {
    return new MessageOfTheDayPresenter(repository);
  }

  /**
   * Static, so a component can build a presenter without a factory object; the repository is
   * fetched from the provider on each call.
   */
  public static MessageOfTheDayPresenter provideInstance(
      Provider<MessageOfTheDayRepository> repositoryProvider) {
    return new MessageOfTheDayPresenter(repositoryProvider.get());
  }

  @Override
  public MessageOfTheDayPresenter get() {
    return provideInstance(repositoryProvider);
  }
}
