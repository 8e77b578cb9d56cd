package app.network.service;

import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TarifZoneApi {
    @GET("ticket/tarifzone")
    r.e_2<List<TarifZone>> getTarifZones();

    @GET("ticket/tarifzone/relations")
    r.e_2<List<TarifZoneRelation>> getRelationsTarifZone(@Query("priceLevel") String priceLevel);

    @GET("ticket/tarifzone/relations")
    r.e_2<List<TarifZoneRelation>> getRelationsTarifZone(@Query("zone") String zone, @Query("priceLevel") String priceLevel);

    /**
     * Doubles are sent as their String.valueOf text in the query.
     */
    @GET("ticket/tarifzone/current")
    r.e_2<TarifStation> getCurrentTarifZone(@Query("lat") double lat, @Query("lng") double lng);
}
