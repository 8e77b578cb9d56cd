/*
 * get() forwards to provideInstance, which resolves the provider on every call and passes the
 * result to proxyProvideRegionRepository. The static pair lets a caller that holds the module and
 * provider skip building a factory.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.RegionRepository;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository2;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds RegionRepository to the RegionRepository2 from the provider, routed through
 * RepositoryModule.
 */
public final class RegionRepositoryFactory implements Factory<RegionRepository> {
  private final RepositoryModule module;

  /**
   * This provider is the source of the object returned; its scope decides whether repeated get()
   * calls share one instance.
   */
  private final Provider<RegionRepository2> provider;

  public RegionRepositoryFactory(
      RepositoryModule module, Provider<RegionRepository2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RegionRepository get() {
    return provideInstance(module, provider);
  }

  public static RegionRepository provideInstance(
      RepositoryModule module, Provider<RegionRepository2> provider) {
    return proxyProvideRegionRepository(module, provider.get());
  }

  public static RegionRepositoryFactory create(
      RepositoryModule module, Provider<RegionRepository2> provider) {
    return new RegionRepositoryFactory(module, provider);
  }

  public static RegionRepository proxyProvideRegionRepository(
      RepositoryModule instance, RegionRepository2 regionRepositoryImpl) {
    // The module call's result is discarded. The argument is returned after a null check that
    // throws NullPointerException with the message below.
    instance.provideRegionRepository(regionRepositoryImpl);
    return Preconditions.checkNotNull(
        regionRepositoryImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
