/*
 * Dagger factory for NavigationSettingPreferences; each get pulls a PreferencesRepository from the
 * stored Provider and wraps it in a new NavigationSettingPreferences instance.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationSettingPreferences_Factory implements Factory<NavigationSettingPreferences> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public NavigationSettingPreferences_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public NavigationSettingPreferences get() {
    // The repository is fetched from the provider on every call rather than cached, so the result
    // depends on how that provider is scoped.
    return provideInstance(preferencesRepositoryProvider);
  }

  public static NavigationSettingPreferences provideInstance(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NavigationSettingPreferences(preferencesRepositoryProvider.get());
  }

  /**
   * Creates a new factory around the given provider; unlike the dependency-free factory, there is
   * no shared instance.
   */
  public static NavigationSettingPreferences_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new NavigationSettingPreferences_Factory(preferencesRepositoryProvider);
  }

  /**
   * Builds directly from an already-resolved repository and bypasses the provider.
   */
  public static NavigationSettingPreferences newNavigationSettingPreferences(
      PreferencesRepository preferencesRepository) {
    return new NavigationSettingPreferences(preferencesRepository);
  }
}
