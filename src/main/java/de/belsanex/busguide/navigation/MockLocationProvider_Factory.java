package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import app.di.b_2;

import j.a.a_2;

/**
 * Each get() reads the SchedulerProvider supplier again and builds a new MockLocationProvider.
 */
public final class MockLocationProvider_Factory implements b_2<MockLocationProvider> {
  private final a_2<SchedulerProvider> schedulerProvider;

  public MockLocationProvider_Factory(a_2<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MockLocationProvider get() {
    return provideInstance(schedulerProvider);
  }

  public static MockLocationProvider provideInstance(a_2<SchedulerProvider> schedulerProvider) {
    return new MockLocationProvider(schedulerProvider.get());
  }

  public static MockLocationProvider_Factory create(a_2<SchedulerProvider> schedulerProvider) {
    return new MockLocationProvider_Factory(schedulerProvider);
  }

  /**
   * For callers that already hold a SchedulerProvider and need no supplier.
   */
  public static MockLocationProvider newMockLocationProvider(SchedulerProvider schedulerProvider) {
    return new MockLocationProvider(schedulerProvider);
  }
}
