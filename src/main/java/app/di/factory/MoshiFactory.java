/*
 * Supplies Moshi by passing a Moshi from moshiProvider into NetworkModule.provideMoshi and
 * returning the module's result after a null check. The input and the output share the Moshi type.
 */
package app.di.factory;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  public MoshiFactory(NetworkModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  public static MoshiFactory create(NetworkModule module, Provider<Moshi> moshiProvider) {
    return new MoshiFactory(module, moshiProvider);
  }

  public static Moshi provideInstance(NetworkModule module, Provider<Moshi> moshiProvider) {
    return proxyProvideMoshi(module, moshiProvider.get());
  }

  public static Moshi proxyProvideMoshi(NetworkModule instance, Moshi moshi) {
    // What callers get is whatever the module returns for the incoming Moshi; a null throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideMoshi(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Moshi get() {
    return provideInstance(module, moshiProvider);
  }
}
