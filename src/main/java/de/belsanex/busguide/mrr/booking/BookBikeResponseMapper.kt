/*
 * Wraps a booking response's body, which may be null, in an idle State, dropping the status code
 * and headers.
 */
package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Function
import retrofit2.Response

object BookBikeResponseMapper : Function<Response<MyBike>, State<MyBike>> {
    override fun apply(response: Response<MyBike>): State<MyBike> = State.idle(response.body())
}
