/*
 * Declares the tariff zone calls: all zones, zone relations by price level with an optional zone,
 * and the current zone for a location.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TarifZoneApi {
    @GET("ticket/tarifzone")
    rx.Observable<List<TarifZone>> getTarifZones();

    /**
     * The overload without a zone sends only priceLevel to the same path.
     */
    @GET("ticket/tarifzone/relations")
    rx.Observable<List<TarifZoneRelation>> getRelationsTarifZone(@Query("priceLevel") String priceLevel);

    @GET("ticket/tarifzone/relations")
    rx.Observable<List<TarifZoneRelation>> getRelationsTarifZone(@Query("zone") String zone, @Query("priceLevel") String priceLevel);

    /**
     * Sends the latitude and longitude as query values.
     */
    @GET("ticket/tarifzone/current")
    rx.Observable<TarifStation> getCurrentTarifZone(@Query("lat") double lat, @Query("lng") double lng);
}
