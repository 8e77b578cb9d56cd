/*
 * Declares the ticket product and purchase calls: loading the product list, validating an order,
 * buying, devaluing and checking vouchers. Every call that sends a BuyRequest or a voucher carries
 * the Anonymous-Allowed header, so it can proceed with an anonymous token.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.BuyRequest;
import de.belsanex.lib.newticket.domain.models.OrderResponse;
import de.belsanex.lib.newticket.domain.models.PurchaseResponse;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.VoucherRequest;
import de.belsanex.lib.newticket.domain.models.VoucherResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two getAllProducts overloads both hit ticket/product; one adds the lastUpdated filter.
 */
public interface TicketPurchaseApi {
    /**
     * gets all ticket products
     */
    @GET("ticket/product")
    rx.Observable<List<Ticket>> getAllProducts(@Query("lastUpdated") String date, @Query("newVersion") boolean newVersion);

    /**
     * gets all ticket products
     */
    @GET("ticket/product")
    rx.Observable<List<Ticket>> getAllProducts(@Query("newVersion") boolean newVersion);

    /**
     * purchase tickets, allows access for anon users
     */
    @POST("ticket/buy/order")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<PurchaseResponse> purchaseTickets(@Body BuyRequest buyRequest);


    /**
     * Posts the same BuyRequest type to ticket/buy/create and returns an OrderResponse rather than
     * a PurchaseResponse.
     */
    @POST("ticket/buy/create")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<OrderResponse> validateTickets(@Body BuyRequest buyRequest);

    /**
     * Posts a BuyRequest to the devalue path and returns a PurchaseResponse.
     */
    @POST("ticket/buy/devalue")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<PurchaseResponse> devalueMultiTickets(@Body BuyRequest buyRequest);

    /**
     * Posts a VoucherRequest to checkVoucherNew and returns a VoucherResponse.
     */
    @POST("ticket/checkVoucherNew")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<VoucherResponse> checkVoucher(@Body VoucherRequest voucherRequest);
}
