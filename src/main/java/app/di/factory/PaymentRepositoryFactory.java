/*
 * Supplies a PaymentMethodRepository by fetching a PaymentMethodRepositoryImpl from the provider
 * and passing it through RepositoryModule.providePaymentRepository. get() and provideInstance
 * resolve the provider and pass its object to proxyProvidePaymentRepository. The constructor and
 * create only store the module and provider.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepository;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepositoryImpl;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentRepositoryFactory implements Factory<PaymentMethodRepository> {
  private final RepositoryModule module;

  private final Provider<PaymentMethodRepositoryImpl> provider;

  public PaymentRepositoryFactory(
      RepositoryModule module, Provider<PaymentMethodRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider anew, so reuse of one instance rests on the provider's scope.
   */
  @Override
  public PaymentMethodRepository get() {
    return provideInstance(module, provider);
  }

  public static PaymentMethodRepository provideInstance(
      RepositoryModule module, Provider<PaymentMethodRepositoryImpl> provider) {
    return proxyProvidePaymentRepository(module, provider.get());
  }

  public static PaymentRepositoryFactory create(
      RepositoryModule module, Provider<PaymentMethodRepositoryImpl> provider) {
    return new PaymentRepositoryFactory(module, provider);
  }

  public static PaymentMethodRepository proxyProvidePaymentRepository(
      RepositoryModule instance, PaymentMethodRepositoryImpl paymentRepositoryImpl) {
    // Whatever the module returns is ignored: the impl passed in is what comes back, and a null
    // impl throws NullPointerException.
    instance.providePaymentRepository(paymentRepositoryImpl);
    return Preconditions.checkNotNull(
        paymentRepositoryImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
