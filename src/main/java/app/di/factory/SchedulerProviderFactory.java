/*
 * Supplies a SchedulerTransformer straight from RepositoryModule.provideSchedulerProvider, with no
 * other dependency; get(), provideInstance and proxyProvideSchedulerProvider form a chain of plain
 * forwards.
 */
package app.di.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.schedulers.SchedulerTransformer;

public final class SchedulerProviderFactory implements Factory<SchedulerTransformer> {
  private final RepositoryModule module;

  public SchedulerProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public SchedulerTransformer get() {
    return provideInstance(module);
  }

  public static SchedulerTransformer provideInstance(RepositoryModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static SchedulerProviderFactory create(RepositoryModule module) {
    return new SchedulerProviderFactory(module);
  }

  /**
   * Here the module's own result is returned, and a null result throws NullPointerException. Each
   * get() calls the module again.
   */
  public static SchedulerTransformer proxyProvideSchedulerProvider(
      RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSchedulerProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
