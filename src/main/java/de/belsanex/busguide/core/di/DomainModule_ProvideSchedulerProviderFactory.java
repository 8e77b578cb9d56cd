/*
 * Factory for SchedulerProvider that holds only the module. Each get() returns whatever
 * SchedulerProvider.DEFAULT holds, so unlike the other factories it builds nothing per call; a
 * null value would surface as NullPointerException.
 */
package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final DomainModule module;

  public DomainModule_ProvideSchedulerProviderFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static DomainModule_ProvideSchedulerProviderFactory create(DomainModule module) {
    return new DomainModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideInstance(DomainModule module) {
    return proxyProvideSchedulerProvider(module);
  }

  public static SchedulerProvider proxyProvideSchedulerProvider(DomainModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
