/*
 * Dagger-style factory that builds a FileCategoryCache from a Context provider and a Moshi
 * provider.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CacheStoreFactory implements Factory<FileCategoryCache> {
  private final Provider<Context> context;

  private final Provider<Moshi> moshi;

  public CacheStoreFactory(Provider<Context> context, Provider<Moshi> moshi) {
    this.context = context;
    this.moshi = moshi;
  }

  public static CacheStoreFactory create(Provider<Context> context, Provider<Moshi> moshi) {
    return new CacheStoreFactory(context, moshi);
  }

  @Override
  public FileCategoryCache get() {
    return provideInstance(context, moshi);
  }

  /**
   * Both providers are queried on every call, so each get returns a new FileCategoryCache, and no
   * instance is kept or reused here.
   */
  public static FileCategoryCache provideInstance(Provider<Context> context,
      Provider<Moshi> moshi) {
    return new FileCategoryCache(context.get(), moshi.get());
  }
}
