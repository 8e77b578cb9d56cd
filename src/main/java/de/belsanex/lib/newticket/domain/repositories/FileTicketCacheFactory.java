/*
 * Dagger Factory that builds a FileTicketCache from injected Context and Moshi providers.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileTicketCacheFactory implements Factory<FileTicketCache> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public FileTicketCacheFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static FileTicketCacheFactory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new FileTicketCacheFactory(contextProvider, moshiProvider);
  }

  public static FileTicketCache provideInstance(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    // Both providers are queried on every call, so each get() creates a new FileTicketCache
    // instead of reusing one.
    return new FileTicketCache(contextProvider.get(), moshiProvider.get());
  }

  @Override
  public FileTicketCache get() {
    return provideInstance(contextProvider, moshiProvider);
  }
}
