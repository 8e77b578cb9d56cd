package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.PaymentResponse;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;
import de.belsanex.lib.newticket.utils.Empty;

import r.e_2;

/**
 * Holds the purchase flow state; the void methods feed inputs into it, and getState reports
 * progress.
 */
public interface TicketPurchaseRepository {

    e_2<State<Integer>> checkVoucher();

    void devalueMultiTicket();

    e_2<State<Empty>> devalueState();

    e_2<TicketPurchaseRepositoryImpl.ShopState> getState();

    void handleDeviceData(String deviceData);

    void handleNonce(State<String> nonceState);

    void handlePaymentResponse(PaymentResponse responseState);

    void reset();

    void validateOrBuyTickets();

    e_2<State<UpdateOrderResponse>> cancel();
}
