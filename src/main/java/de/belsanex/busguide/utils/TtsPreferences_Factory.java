/*
 * Dagger factory that supplies TtsPreferences built from a PreferencesRepository. Every get() asks
 * the provider for a repository and constructs a fresh TtsPreferences, with no caching at this
 * level. newTtsPreferences builds one directly from a repository already in hand.
 */
package de.belsanex.busguide.utils;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TtsPreferences_Factory implements Factory<TtsPreferences> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public TtsPreferences_Factory(Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static TtsPreferences_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new TtsPreferences_Factory(preferencesRepositoryProvider);
  }

  public static TtsPreferences newTtsPreferences(PreferencesRepository preferencesRepository) {
    return new TtsPreferences(preferencesRepository);
  }

  /**
   * The repository is fetched from the provider on each call, so the provider's own scoping
   * decides whether instances share one repository.
   */
  public static TtsPreferences provideInstance(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new TtsPreferences(preferencesRepositoryProvider.get());
  }

  @Override
  public TtsPreferences get() {
    return provideInstance(preferencesRepositoryProvider);
  }
}
