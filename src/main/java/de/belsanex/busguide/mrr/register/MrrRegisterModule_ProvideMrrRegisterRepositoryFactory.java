/*
 * Hands out the register repository through Dagger's Factory contract. get asks the provider for a
 * MrrRegisterRepositoryImpl and passes it through the module's provideMrrRegisterRepository, which
 * returns it typed as the interface. A null result throws a NullPointerException.
 */
package de.belsanex.busguide.mrr.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MrrRegisterModule_ProvideMrrRegisterRepositoryFactory
    implements Factory<MrrRegisterRepository> {
  private final MrrRegisterModule module;

  private final Provider<MrrRegisterRepositoryImpl> repositoryProvider;

  public MrrRegisterModule_ProvideMrrRegisterRepositoryFactory(
      MrrRegisterModule module, Provider<MrrRegisterRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MrrRegisterModule_ProvideMrrRegisterRepositoryFactory create(
      MrrRegisterModule module, Provider<MrrRegisterRepositoryImpl> repositoryProvider) {
    return new MrrRegisterModule_ProvideMrrRegisterRepositoryFactory(module, repositoryProvider);
  }

  public static MrrRegisterRepository proxyProvideMrrRegisterRepository(
      MrrRegisterModule instance, MrrRegisterRepositoryImpl repository) {
    // Null-checks the module's return value, so a null implementation fails here rather than later
    // at a caller.
    return Preconditions.checkNotNull(
        instance.provideMrrRegisterRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MrrRegisterRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static MrrRegisterRepository provideInstance(MrrRegisterModule module,
      Provider<MrrRegisterRepositoryImpl> repositoryProvider) {
    // The implementation provider is asked on every get. Whether the same instance comes back
    // depends only on that provider.
    return proxyProvideMrrRegisterRepository(module, repositoryProvider.get());
  }
}
