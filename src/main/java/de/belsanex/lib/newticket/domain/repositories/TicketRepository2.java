/*
 * Contract for the user's purchased tickets. It covers lookups by order id, the current single and
 * multi selection, and ticket lists wrapped in State. It also covers commands to select, reload,
 * refresh a barcode, store PIN and checksum data, and update an order. Lookups return Optional, so
 * a missing ticket arrives as a value rather than an error.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;
import de.belsanex.lib.newticket.utils.Empty;

import java.util.List;

import rx.Observable;

import solid.optional.Optional;

public interface TicketRepository2 {
    Observable<Optional<OrderProduct>> getPurchasedTicket(Integer orderId);
    Observable<Optional<OrderProduct>> getOrderProduct(Integer orderId);
    Observable<Optional<OrderProduct>> getSelectedTicket();
    Observable<Optional<OrderProduct>> getSelectedMultiTicket();

    Observable<State<List<OrderProduct>>> getMyExpiredTickets();
    Observable<State<List<OrderProduct>>> getMyValidTickets();
    Observable<State<List<OrderProduct>>> getMyTickets();

    void selectTicket(OrderProduct ticket);
    void selectMultiTicket(OrderProduct ticket);

    void updatePinAndChecksum(Integer barcode, String verificationCode, String checksum);

    void reload();

    Observable<Empty> reloadBarcode(OrderProduct ticket);

    Observable<State<UpdateOrderResponse>> updateOrder(int id, int customerNumber);
}
