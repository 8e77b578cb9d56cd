/*
 * Supplies a CategoryCache by fetching a FileCategoryCache from the provider and passing it
 * through RepositoryModule.provideTicketCategoryCacheProvider. get() forwards to the static
 * provideInstance, which resolves the provider and hands the cache to
 * proxyProvideTicketCategoryCacheProvider.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.CategoryCache;
import de.belsanex.lib.newticket.domain.repositories.FileCategoryCache;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketCategoryCacheProviderFactory implements Factory<CategoryCache> {
  private final RepositoryModule module;

  private final Provider<FileCategoryCache> provider;

  public TicketCategoryCacheProviderFactory(
      RepositoryModule module, Provider<FileCategoryCache> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call resolves the provider again, so whether callers share one cache depends on the
   * provider's scope.
   */
  @Override
  public CategoryCache get() {
    return provideInstance(module, provider);
  }

  public static CategoryCache provideInstance(
      RepositoryModule module, Provider<FileCategoryCache> provider) {
    return proxyProvideTicketCategoryCacheProvider(module, provider.get());
  }

  public static TicketCategoryCacheProviderFactory create(
      RepositoryModule module, Provider<FileCategoryCache> provider) {
    return new TicketCategoryCacheProviderFactory(module, provider);
  }

  public static CategoryCache proxyProvideTicketCategoryCacheProvider(
      RepositoryModule instance, FileCategoryCache fileCategoryCache) {
    // Whatever this call returns is ignored. The FileCategoryCache argument is what comes back,
    // and a null one throws NullPointerException.
    instance.provideTicketCategoryCacheProvider(fileCategoryCache);
    return Preconditions.checkNotNull(
        fileCategoryCache,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
