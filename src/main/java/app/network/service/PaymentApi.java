/*
 * Sends a GET to an absolute URL given at call time, with an X-Requested-With header, and parses
 * the result as a PaymentResponse.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.PaymentResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface PaymentApi {
    @GET
    @Headers("X-Requested-With: Webview")
    rx.Observable<PaymentResponse> directRequest(@Url String url);
}
