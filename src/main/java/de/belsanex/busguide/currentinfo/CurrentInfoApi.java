/*
 * Retrofit interface that fetches the list of current infos for one category as a single response,
 * with the category filled into the path.
 */
package de.belsanex.busguide.currentinfo;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CurrentInfoApi {

    @GET("trafficInfo/infos/{category}")
    Single<List<CurrentInfo>> getData(@Path("category") String category);
}
