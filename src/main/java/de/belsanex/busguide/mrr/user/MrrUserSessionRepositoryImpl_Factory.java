/*
 * Lets Dagger build MrrUserSessionRepositoryImpl from providers of a Context, the session API and
 * a scheduler provider. Every get() resolves all three and calls the constructor, which reads the
 * stored token and wires the login and logout pipelines. Each call therefore yields a separate
 * repository with its own token relay and its own subscriptions.
 */
package de.belsanex.busguide.mrr.user;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrrUserSessionRepositoryImpl_Factory implements Factory<MrrUserSessionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MrrSessionApi> sessionApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MrrUserSessionRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<MrrSessionApi> sessionApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MrrUserSessionRepositoryImpl get() {
    // Delegates to provideInstance, so creating the instance from providers stays in one static
    // method.
    return
        provideInstance(contextProvider, sessionApiProvider, schedulerProvider);
  }

  public static MrrUserSessionRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MrrSessionApi> sessionApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MrrUserSessionRepositoryImpl_Factory(contextProvider, sessionApiProvider, schedulerProvider);
  }

  public static MrrUserSessionRepositoryImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<MrrSessionApi> sessionApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Providers are resolved in constructor order: context, then session API, then scheduler
    // provider.
    return new MrrUserSessionRepositoryImpl(contextProvider.get(), sessionApiProvider.get(), schedulerProvider.get());
  }

  public static MrrUserSessionRepositoryImpl newMrrUserSessionRepositoryImpl(
      Context context, MrrSessionApi sessionApi, SchedulerProvider schedulerProvider) {
    // Constructs directly for callers that already hold all three dependencies instead of their
    // providers.
    return new MrrUserSessionRepositoryImpl(context, sessionApi, schedulerProvider);
  }
}
