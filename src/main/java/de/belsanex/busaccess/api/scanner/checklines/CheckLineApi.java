/*
 * Declares a Retrofit GET on bluetooth/checkLine/ that sends a protocol plus IBIS and EFA line
 * names, destination names and destination IDs as query parameters, and emits a single response.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckLineApi {

    @GET("bluetooth/checkLine/")
    Single<CheckLineResponse> checkLine(
            @Query("protocol") String protocol,
            @Query("ibisLineName") String ibisLineName,
            @Query("ibisDestinationName") String ibisDestinationName,
            @Query("ibisDestinationId") String ibisDestinationId,
            @Query("efaLineName") String efaLineName,
            @Query("efaDestinationName") String efaDestinationName,
            @Query("efaDestinationId") String efaDestinationId);
}
