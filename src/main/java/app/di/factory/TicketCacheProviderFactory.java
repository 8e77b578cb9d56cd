/*
 * Supplies a TicketCache by fetching a FileTicketCache from the provider and passing it through
 * RepositoryModule.provideTicketCacheProvider. get() forwards to provideInstance, which resolves
 * the provider and calls proxyProvideTicketCacheProvider.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.TicketCache;
import de.belsanex.lib.newticket.domain.repositories.FileTicketCache;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketCacheProviderFactory implements Factory<TicketCache> {
  private final RepositoryModule module;

  private final Provider<FileTicketCache> provider;

  public TicketCacheProviderFactory(
      RepositoryModule module, Provider<FileTicketCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked on every call, so one shared cache exists only if its scope makes it so.
   */
  @Override
  public TicketCache get() {
    return provideInstance(module, provider);
  }

  public static TicketCache provideInstance(
      RepositoryModule module, Provider<FileTicketCache> provider) {
    return proxyProvideTicketCacheProvider(module, provider.get());
  }

  public static TicketCacheProviderFactory create(
      RepositoryModule module, Provider<FileTicketCache> provider) {
    return new TicketCacheProviderFactory(module, provider);
  }

  public static TicketCache proxyProvideTicketCacheProvider(
      RepositoryModule instance, FileTicketCache fileTicketCache) {
    // The module's return value is dropped. The FileTicketCache argument is returned, and a null
    // one throws NullPointerException.
    instance.provideTicketCacheProvider(fileTicketCache);
    return Preconditions.checkNotNull(
        fileTicketCache,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
