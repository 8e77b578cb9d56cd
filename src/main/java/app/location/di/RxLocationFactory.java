/*
 * Supplies an RxLocation by resolving the Context provider and handing the context to the module's
 * provideRxLocation. get() delegates to provideInstance, and the proxy rejects a null result.
 */
package app.location.di;

import android.content.Context;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxLocationFactory implements Factory<RxLocation> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public RxLocationFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxLocation get() {
    return provideInstance(module, contextProvider);
  }

  public static RxLocationFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new RxLocationFactory(module, contextProvider);
  }

  public static RxLocation provideInstance(LocationModule module,
      Provider<Context> contextProvider) {
    // The context is fetched on each call, and the module constructs a new RxLocation every time,
    // so this factory shares no instance between callers.
    return proxyProvideRxLocation(module, contextProvider.get());
  }

  public static RxLocation proxyProvideRxLocation(LocationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideRxLocation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
