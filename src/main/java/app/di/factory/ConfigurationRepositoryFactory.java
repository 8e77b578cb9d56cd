/*
 * Supplies the ConfigurationState binding by taking a ConfigurationRepositoryImpl from the
 * provider and returning it as that interface. Control runs from get() through provideInstance to
 * the proxy, which runs the module binding and then null-checks. The provider is asked again on
 * each call, so whether callers share one instance depends on that provider.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.ConfigurationState;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationRepositoryFactory implements Factory<ConfigurationState> {
  private final RepositoryModule module;

  private final Provider<ConfigurationRepositoryImpl> repositoryProvider;

  public ConfigurationRepositoryFactory(RepositoryModule module,
      Provider<ConfigurationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ConfigurationRepositoryFactory create(RepositoryModule module,
      Provider<ConfigurationRepositoryImpl> repositoryProvider) {
    return new ConfigurationRepositoryFactory(module, repositoryProvider);
  }

  public static ConfigurationState provideInstance(RepositoryModule module,
      Provider<ConfigurationRepositoryImpl> repositoryProvider) {
    return proxyProvideConfigurationRepository(module, repositoryProvider.get());
  }

  public static ConfigurationState proxyProvideConfigurationRepository(RepositoryModule instance,
      ConfigurationRepositoryImpl configurationRepository) {
    // The module method returns its argument unchanged, so returning the argument below gives the
    // same object; the result of this call is not kept.
    instance.provideConfigurationRepository(configurationRepository);
    // A null implementation from the provider becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(configurationRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConfigurationState get() {
    return provideInstance(module, repositoryProvider);
  }
}
