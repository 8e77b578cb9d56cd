/*
 * Contract for the shop cart purchase flow. Observable streams report voucher, devaluation, shop
 * and cancel states. Void methods feed in device data, payment nonces and payment responses, or
 * trigger validation, purchase, devaluation and reset.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.PaymentResponse;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;
import de.belsanex.lib.newticket.utils.Empty;

import rx.Observable;

public interface TicketPurchaseRepository {

    Observable<State<Integer>> checkVoucher();

    void devalueMultiTicket();

    Observable<State<Empty>> devalueState();

    Observable<ShopCartPurchase.ShopState> getState();

    void handleDeviceData(String deviceData);

    void handleNonce(State<String> nonceState);

    void handlePaymentResponse(PaymentResponse responseState);

    void reset();

    void validateOrBuyTickets();

    Observable<State<UpdateOrderResponse>> cancel();
}
