/*
 * Sets EulaActivity's ConfigRepository field from a provider. The provider is stored when the
 * injector is built, and is asked for a value only when injectMembers runs.
 */
package de.belsanex.busguide.eula;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EulaActivity's injected field.
 */
public final class EulaActivity_MembersInjector implements MembersInjector<EulaActivity> {
  /**
   * The only provider kept, matching EulaActivity's only injected field.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  public EulaActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<EulaActivity> create(Provider<ConfigRepository> configRepositoryProvider) {
    return new EulaActivity_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(EulaActivity instance) {
    // A new get() is fetched on each call.
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectConfigRepository(EulaActivity instance, ConfigRepository configRepository) {
    // Assigns the value directly, null included; the field is package-visible, so this class can
    // reach it.
    instance.configRepository = configRepository;
  }
}
