/*
 * Dagger factory that builds MockLocationProvider instances from a SchedulerProvider supplied
 * through a Provider.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockLocationProvider_Factory implements Factory<MockLocationProvider> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public MockLocationProvider_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MockLocationProvider get() {
    // The scheduler provider is resolved again on each call, and each call constructs a new
    // MockLocationProvider.
    return provideInstance(schedulerProvider);
  }

  public static MockLocationProvider provideInstance(Provider<SchedulerProvider> schedulerProvider) {
    return new MockLocationProvider(schedulerProvider.get());
  }

  public static MockLocationProvider_Factory create(Provider<SchedulerProvider> schedulerProvider) {
    return new MockLocationProvider_Factory(schedulerProvider);
  }

  /**
   * For callers that already hold a resolved SchedulerProvider and need no Provider wrapper.
   */
  public static MockLocationProvider newMockLocationProvider(SchedulerProvider schedulerProvider) {
    return new MockLocationProvider(schedulerProvider);
  }
}
