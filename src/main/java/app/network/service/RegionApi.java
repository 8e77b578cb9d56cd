/*
 * Declares the call that lists the tariff regions.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.Region;

import java.util.List;

import retrofit2.http.GET;

public interface RegionApi {
    @GET("ticket/tarifzone/regions/")
    rx.Observable<List<Region>> getRegions();
}
