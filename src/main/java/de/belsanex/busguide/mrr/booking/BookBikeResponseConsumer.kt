/*
 * Stores the bike from a booking response in the repository; a response without a body leaves the
 * held bike unchanged.
 */
package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Consumer
import retrofit2.Response

class BookBikeResponseConsumer(
    private val repository: BookingRepositoryImpl
) : Consumer<Response<MyBike>> {
    override fun accept(response: Response<MyBike>) {
        if (response.body() != null) {
            repository.setMyBike(response.body()!!)
        }
    }
}
