/*
 * Dagger members injector for SplashActivity. injectMembers takes one ConfigRepository from the
 * provider and assigns it to the activity's package-visible field. injectConfigRepository makes
 * the same assignment with a value the caller supplies.
 */
package de.belsanex.busguide.core;

import de.belsanex.busguide.core.domain.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SplashActivity's injected field.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ConfigRepository> configRepositoryProvider) {
    return new SplashActivity_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectConfigRepository(SplashActivity instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
