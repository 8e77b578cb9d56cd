/*
 * Dagger factory for CheckLineRepositoryImpl. get asks the provider for a CheckLineApi on every
 * call and passes it to newInstance, so each call yields a new repository. create and newInstance
 * are static entry points for wiring code.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CheckLineRepositoryImpl_Factory implements Factory<CheckLineRepositoryImpl> {
  private final Provider<CheckLineApi> apiProvider;

  public CheckLineRepositoryImpl_Factory(Provider<CheckLineApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckLineRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static CheckLineRepositoryImpl_Factory create(Provider<CheckLineApi> apiProvider) {
    return new CheckLineRepositoryImpl_Factory(apiProvider);
  }

  public static CheckLineRepositoryImpl newInstance(CheckLineApi api) {
    return new CheckLineRepositoryImpl(api);
  }
}
