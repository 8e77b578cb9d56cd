package de.belsanex.lib.bikebox.domain.places

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 * The bike-box service. Every call carries the service's bearer token in the Authorization header.
 */
interface BikeBoxApi {

    @GET("places")
    fun getPlaces(@Header("Authorization") authorization: String): Observable<List<BikeBoxPlace>>

    @GET("places/{placeId}")
    fun getPlace(@Header("Authorization") authorization: String,
                 @Path("placeId") placeId: String): Observable<BikeBoxPlace>

    @GET("boxes/{boxId}")
    fun getBox(@Header("Authorization") authorization: String,
               @Path("boxId") boxId: String): Observable<BikeBox>

    @POST("orders/{orderId}/pin")
    fun requestNewPin(@Header("Authorization") authorization: String,
                      @Path("orderId") orderId: Int): Observable<NewPinResponse>
}

/**
 * True when the place's facility is made of single lockable boxes; other facilities are shared
 * parking rooms with numbered spaces.
 */
fun isTypeBox(place: BikeBoxPlace): Boolean =
        "BOX".equals(place.bikeParkingFacility.type, ignoreCase = true)
