package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.Moshi;

import app.di.b_2;

import j.a.a_2;

/**
 * Factory for FileCategoryCache; each get() returns a new cache object built from the current
 * Context and Moshi.
 */
@SuppressWarnings("all")
public final class CacheStoreFactory implements b_2<FileCategoryCache> {
  private final a_2<Context> context;

  private final a_2<Moshi> moshi;

  public CacheStoreFactory(a_2<Context> context, a_2<Moshi> moshi) {
    this.context = context;
    this.moshi = moshi;
  }

  public static CacheStoreFactory create(a_2<Context> context, a_2<Moshi> moshi) {
    return new CacheStoreFactory(context, moshi);
  }

  @Override
  public FileCategoryCache get() {
    return provideInstance(context, moshi);
  }

  public static FileCategoryCache provideInstance(a_2<Context> context,
      a_2<Moshi> moshi) {
    return new FileCategoryCache(context.get(), moshi.get());
  }
}
