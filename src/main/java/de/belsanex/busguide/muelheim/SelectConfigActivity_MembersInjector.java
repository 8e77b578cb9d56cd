/*
 * Holds a provider for ConfigRepository; each injectMembers call takes one value from it and
 * writes it into the activity's configRepository field. The static injectConfigRepository does
 * that write alone, so a caller holding a repository can set the field without an injector. The
 * field must be visible from this package.
 */
package de.belsanex.busguide.muelheim;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SelectConfigActivity's injected field.
 */
public final class SelectConfigActivity_MembersInjector implements MembersInjector<SelectConfigActivity> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public SelectConfigActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<SelectConfigActivity> create(Provider<ConfigRepository> configRepositoryProvider) {
    return new SelectConfigActivity_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectConfigActivity instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectConfigRepository(SelectConfigActivity instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
