/*
 * Dagger Factory for CouponRepositoryImpl. The factory itself is a shared singleton, but get()
 * builds a new repository each time.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

public final class SimpleRepositoryFactory implements Factory<CouponRepositoryImpl> {
  private static final SimpleRepositoryFactory INSTANCE = new SimpleRepositoryFactory();

  public static SimpleRepositoryFactory create() {
    return INSTANCE;
  }

  public static CouponRepositoryImpl provideInstance() {
    return new CouponRepositoryImpl();
  }

  @Override
  public CouponRepositoryImpl get() {
    return provideInstance();
  }
}
