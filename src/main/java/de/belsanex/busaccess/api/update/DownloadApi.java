/*
 * Fetches one named file from bluetooth/ as a raw response body, emitted once.
 */
package de.belsanex.busaccess.api.update;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadApi {
    @GET("bluetooth/")
    Single<ResponseBody> getFile(@Query("filename") String filename);
}
