/*
 * Lists database updates from bluetooth/updates/, passing a lastUpdated date string as a query.
 */
package de.belsanex.busaccess.api.update;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {

    @GET("bluetooth/updates/")
    Single<List<DbUpdate>> getUpdates(@Query("lastUpdated") String date);

}
