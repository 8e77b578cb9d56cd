/*
 * Unwraps an optional held bike into the bike itself; pass only present values.
 */
package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Function
import solid.optional.Optional

object ReturnedBikeMapper : Function<Optional<MyBike>, MyBike> {
    override fun apply(bike: Optional<MyBike>): MyBike = bike.get()
}
