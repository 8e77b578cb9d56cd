/*
 * Supplies a PasswordRepository by fetching a PasswordRepositoryImpl from the provider and passing
 * it through RepositoryModule.providePasswordRepository. get() forwards to the static
 * provideInstance, which resolves the provider and hands the object to
 * proxyProvidePasswordRepository.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.PasswordRepository;
import de.belsanex.lib.newticket.domain.repositories.PasswordRepositoryImpl;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRepositoryFactory implements Factory<PasswordRepository> {
  private final RepositoryModule module;

  private final Provider<PasswordRepositoryImpl> provider;

  public PasswordRepositoryFactory(
      RepositoryModule module, Provider<PasswordRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked again on every call, so whether callers share one instance depends on
   * the provider's scope.
   */
  @Override
  public PasswordRepository get() {
    return provideInstance(module, provider);
  }

  public static PasswordRepository provideInstance(
      RepositoryModule module, Provider<PasswordRepositoryImpl> provider) {
    return proxyProvidePasswordRepository(module, provider.get());
  }

  public static PasswordRepositoryFactory create(
      RepositoryModule module, Provider<PasswordRepositoryImpl> provider) {
    return new PasswordRepositoryFactory(module, provider);
  }

  public static PasswordRepository proxyProvidePasswordRepository(
      RepositoryModule instance, PasswordRepositoryImpl passwordRepositoryImpl) {
    // The module's return value is dropped and the provider's own object is returned instead; a
    // null from the provider throws NullPointerException with this message.
    instance.providePasswordRepository(passwordRepositoryImpl);
    return Preconditions.checkNotNull(
        passwordRepositoryImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
