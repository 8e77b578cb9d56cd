/*
 * Supplies AppPreferences by fetching a PreferencesRepositoryImpl from the provider and passing it
 * through RepositoryModule.providePreferencesRepository. The static helpers let the same steps run
 * without a factory instance: provideInstance resolves the provider, and
 * proxyProvidePreferencesRepository calls the module.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryImpl;
import de.belsanex.lib.newticket.domain.repositories.AppPreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesRepositoryFactory implements Factory<AppPreferences> {
  private final RepositoryModule module;

  private final Provider<PreferencesRepositoryImpl> provider;

  public PreferencesRepositoryFactory(
      RepositoryModule module, Provider<PreferencesRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached here; every call triggers provider.get().
   */
  @Override
  public AppPreferences get() {
    return provideInstance(module, provider);
  }

  public static AppPreferences provideInstance(
      RepositoryModule module, Provider<PreferencesRepositoryImpl> provider) {
    return proxyProvidePreferencesRepository(module, provider.get());
  }

  public static PreferencesRepositoryFactory create(
      RepositoryModule module, Provider<PreferencesRepositoryImpl> provider) {
    return new PreferencesRepositoryFactory(module, provider);
  }

  public static AppPreferences proxyProvidePreferencesRepository(
      RepositoryModule instance, PreferencesRepositoryImpl preferencesRepositoryImpl) {
    // The returned AppPreferences is the impl argument itself, not the module's result. A null
    // impl therefore fails with NullPointerException only after the module call has already run.
    instance.providePreferencesRepository(preferencesRepositoryImpl);
    return Preconditions.checkNotNull(
        preferencesRepositoryImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
