/*
 * Supplies CouponRepository by taking one CouponRepositoryImpl from the provider and returning it
 * as the interface. Calls flow get() → provideInstance → proxyProvideCouponRepository, and the
 * proxy null-checks before returning. Each get() asks the provider anew; nothing is cached here.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.CouponRepository;
import de.belsanex.lib.newticket.domain.repositories.CouponRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<CouponRepository> {
  private final RepositoryModule module;

  private final Provider<CouponRepositoryImpl> repositoryProvider;

  public CouponRepositoryFactory(RepositoryModule module,
      Provider<CouponRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CouponRepositoryFactory create(RepositoryModule module,
      Provider<CouponRepositoryImpl> repositoryProvider) {
    return new CouponRepositoryFactory(module, repositoryProvider);
  }

  public static CouponRepository provideInstance(RepositoryModule module,
      Provider<CouponRepositoryImpl> repositoryProvider) {
    return proxyProvideCouponRepository(module, repositoryProvider.get());
  }

  public static CouponRepository proxyProvideCouponRepository(RepositoryModule instance,
      CouponRepositoryImpl couponRepository) {
    // The module method returns its argument unchanged, so returning couponRepository below gives
    // the same object.
    instance.provideCouponRepository(couponRepository);
    // A null coupon repository from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(couponRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CouponRepository get() {
    return provideInstance(module, repositoryProvider);
  }
}
