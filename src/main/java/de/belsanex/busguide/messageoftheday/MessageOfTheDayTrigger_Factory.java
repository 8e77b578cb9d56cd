/*
 * Dagger factory for MessageOfTheDayTrigger, handing it a repository taken from its provider; each
 * get builds a new trigger.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOfTheDayTrigger_Factory implements Factory<MessageOfTheDayTrigger> {
  private final Provider<MessageOfTheDayRepository> repositoryProvider;

  public MessageOfTheDayTrigger_Factory(Provider<MessageOfTheDayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MessageOfTheDayTrigger_Factory create(
      Provider<MessageOfTheDayRepository> repositoryProvider) {
    return new MessageOfTheDayTrigger_Factory(repositoryProvider);
  }

  /**
   * Builds from a repository the caller already holds, without a provider.
   */
  public static MessageOfTheDayTrigger newMessageOfTheDayTrigger(
      MessageOfTheDayRepository repository) {
    return new MessageOfTheDayTrigger(repository);
  }

  /**
   * Static, so a component can build a trigger without a factory object; the repository is
   * resolved on each call.
   */
  public static MessageOfTheDayTrigger provideInstance(
      Provider<MessageOfTheDayRepository> repositoryProvider) {
    return new MessageOfTheDayTrigger(repositoryProvider.get());
  }

  @Override
  public MessageOfTheDayTrigger get() {
    return provideInstance(repositoryProvider);
  }
}
