/*
 * Declares the calls that load ticket categories, with or without a lastUpdated filter.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.TicketCategory;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {
    @GET("ticket/category/?sonderTicket=true&sonderTicket2020=true&sonderTicketSWK199=true")
    rx.Observable<List<TicketCategory>> getCategories();

    /**
     * The fixed query flags are always sent, and lastUpdated is added after them.
     */
    @GET("ticket/category/?sonderTicket=true&sonderTicket2020=true&sonderTicketSWK199=true")
    rx.Observable<List<TicketCategory>> getCategories(@Query("lastUpdated") String date);
}
