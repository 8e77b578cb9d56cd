/*
 * Declares the customer ticket calls that list tickets, list tags, fetch barcode data and update
 * an order. Every call carries the Anonymous-Allowed header, so AuthenticationInterceptor can
 * attach an anonymous token when no session exists. The ticket list is wrapped in a Retrofit
 * Response, which gives callers access to its status and headers as well as the body.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.Barcode;
import de.belsanex.lib.newticket.domain.models.CustomerTag;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.UpdateOrderRequest;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Anonymous-Allowed header is declared per method, so a method added here without it gets no
 * anonymous token.
 */
public interface CustomerTicketApi {
    /**
     * tickets of the customer, allows access for anon users
     */
    @GET("ticket/customer/tickets")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<Response<List<OrderProduct>>> getTicketsNews(@Query("timestamp") String date);

    /**
     * gets all customer tags
     */
    @GET("ticket/customer/tags")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<List<CustomerTag>> getCustomerTags();

    /**
     * gets data to generate barcode of ticket
     */
    @GET("ticket/customer/orders/digitalbarcode")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<Barcode> getBarcode(@Query("id") String id);

    /**
     * updates order
     */
    @POST("ticket/customer/orders/update")
    @Headers("Anonymous-Allowed: true")
    rx.Observable<UpdateOrderResponse> updateOrder(@Body UpdateOrderRequest updateOrderRequest);
}
