/*
 * Dagger Factory for the SRS Retrofit.Builder. get goes through provideInstance to the module
 * method, which takes no dependencies, and each call returns a new builder.
 */
package de.belsanex.busguide.core.srs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final SrsWebServiceModule module;

  public SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory(SrsWebServiceModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module);
  }

  public static SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory create(
      SrsWebServiceModule module) {
    return new SrsWebServiceModule_ProvideSrsRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideInstance(SrsWebServiceModule module) {
    return proxyProvideSrsRetrofitBuilder(module);
  }

  /**
   * Rejects a null builder with a NullPointerException carrying the message below.
   */
  public static Retrofit.Builder proxyProvideSrsRetrofitBuilder(SrsWebServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideSrsRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
