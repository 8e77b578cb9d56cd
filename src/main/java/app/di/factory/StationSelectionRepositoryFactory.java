/*
 * Supplies a StationStore by fetching a MemoryStationStore from the provider and passing it
 * through RepositoryModule.provideStationSelectionRepository. get() forwards to provideInstance,
 * which resolves the provider and hands the store to proxyProvideStationSelectionRepository.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.StationStore;
import de.belsanex.lib.newticket.domain.repositories.MemoryStationStore;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationSelectionRepositoryFactory implements Factory<StationStore> {
  private final RepositoryModule module;

  private final Provider<MemoryStationStore> provider;

  public StationSelectionRepositoryFactory(
      RepositoryModule module, Provider<MemoryStationStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is consulted on every call; whether callers see the same store depends on its
   * scope.
   */
  @Override
  public StationStore get() {
    return provideInstance(module, provider);
  }

  public static StationStore provideInstance(
      RepositoryModule module, Provider<MemoryStationStore> provider) {
    return proxyProvideStationSelectionRepository(module, provider.get());
  }

  public static StationSelectionRepositoryFactory create(
      RepositoryModule module, Provider<MemoryStationStore> provider) {
    return new StationSelectionRepositoryFactory(module, provider);
  }

  public static StationStore proxyProvideStationSelectionRepository(
      RepositoryModule instance, MemoryStationStore memoryStationStore) {
    // This call's return value is not used. The MemoryStationStore argument itself is returned,
    // and a null one throws NullPointerException.
    instance.provideStationSelectionRepository(memoryStationStore);
    return Preconditions.checkNotNull(
        memoryStationStore,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
