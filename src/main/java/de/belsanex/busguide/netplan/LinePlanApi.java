/*
 * Retrofit endpoints for the plan list and for a plan's file by id; @Streaming leaves the file
 * body unbuffered for the caller to read.
 */
package de.belsanex.busguide.netplan;

import java.util.List;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface LinePlanApi {

    @GET("lineplans")
    Single<List<LinePlan>> getLinePlans();

    /**
     * The plan's PDF file.
     */
    @Streaming
    @GET("files/{id}")
    Single<ResponseBody> getLinePlanFile(@Path("id") String id);
}
