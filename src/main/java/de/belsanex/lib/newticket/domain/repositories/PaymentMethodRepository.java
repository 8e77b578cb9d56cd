/*
 * Declares payment method choice: a pending method is set and then committed, plus streams for the
 * last used method, the full state and the offered methods.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.PaymentMethod;

import java.util.List;

import rx.Observable;

public interface PaymentMethodRepository {
  void commitNewPaymentMethod();

  Observable<PaymentMethod> getLastUsedPayment();

  Observable<PaymentMethodRepositoryImpl.PaymentState> getPaymentMethodState();

  Observable<List<PaymentMethod>> getPayments();

  boolean setNewPaymentMethod(PaymentMethod method);
}
