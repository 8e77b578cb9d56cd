/*
 * Dagger factory that builds a new AccountRepositoryImpl2 from a Context and a Moshi instance each
 * time it is asked.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class ContextMoshiFactory implements Factory<AccountRepositoryImpl2> {
  private final Provider<Context> context;
  private final Provider<Moshi> moshi;

  public ContextMoshiFactory(Provider<Context> context, Provider<Moshi> moshi) {
    this.context = context;
    this.moshi = moshi;
  }

  @Override
  public AccountRepositoryImpl2 get() {
    return provideInstance(context, moshi);
  }

  public static ContextMoshiFactory create(Provider<Context> context, Provider<Moshi> moshi) {
    return new ContextMoshiFactory(context, moshi);
  }

  public static AccountRepositoryImpl2 provideInstance(Provider<Context> context, Provider<Moshi> moshi) {
    // Both providers are read on every call, so whether Context and Moshi are shared depends on
    // how those providers are scoped.
    return new AccountRepositoryImpl2(context.get(), moshi.get());
  }
}
