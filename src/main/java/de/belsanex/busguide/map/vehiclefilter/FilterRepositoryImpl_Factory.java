/*
 * Dagger factory that builds FilterRepositoryImpl from four providers. get() pulls a fresh value
 * from each provider and constructs a new repository on every call, so the factory adds no caching
 * of its own. create and newFilterRepositoryImpl offer the same construction statically: one from
 * providers, the other from ready values.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepositoryImpl_Factory implements Factory<FilterRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<String> filenameProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public FilterRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider,
      Provider<String> filenameProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.filenameProvider = filenameProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  public static FilterRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider,
      Provider<String> filenameProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FilterRepositoryImpl_Factory(contextProvider, moshiProvider, filenameProvider, preferencesRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold the dependencies, bypassing the providers.
   */
  public static FilterRepositoryImpl newFilterRepositoryImpl(Context context, Moshi moshi,
      String filename, PreferencesRepository preferencesRepository) {
    return new FilterRepositoryImpl(context, moshi, filename, preferencesRepository);
  }

  /**
   * Calls each provider's get() in constructor argument order: context, moshi, filename, then
   * preferences.
   */
  public static FilterRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider,
      Provider<String> filenameProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new FilterRepositoryImpl(contextProvider.get(), moshiProvider.get(), filenameProvider.get(), preferencesRepositoryProvider.get());
  }

  @Override
  public FilterRepositoryImpl get() {
    // Delegates to provideInstance with the stored providers, so two calls give two distinct
    // repositories.
    return provideInstance(contextProvider, moshiProvider, filenameProvider, preferencesRepositoryProvider);
  }
}
