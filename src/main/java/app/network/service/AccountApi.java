/*
 * Declares the Retrofit calls that read and update the customer account at ticket/customer/.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.Account;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface AccountApi {
    @PUT("ticket/customer/")
    rx.Observable<Void> updateAccount(@Body Account customer);

    @GET("ticket/customer/")
    rx.Observable<Account> getAccount();
}
