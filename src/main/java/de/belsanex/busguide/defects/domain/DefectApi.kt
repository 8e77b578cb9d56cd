/*
 * Retrofit interface posting a defect to defects/publish, with its fields as query parameters and
 * optionally one multipart file part; each Completable completes on success.
 */
package de.belsanex.busguide.defects.domain

import io.reactivex.Completable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface DefectApi {

    @Multipart
    @POST("defects/publish")
    fun sendDefect(@QueryMap map: HashMap<String, String?>, @Part file: MultipartBody.Part?): Completable

    @POST("defects/publish")
    fun sendDefect(@QueryMap map: HashMap<String, String?>): Completable
}
