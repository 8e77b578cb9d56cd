package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Predicate
import solid.optional.Optional

/**
 * A held rental counts as returned once it has an end.
 */
object ReturnedBikePredicate : Predicate<Optional<MyBike>> {
    override fun test(bike: Optional<MyBike>): Boolean = bike.isPresent && bike.get().end() != null
}
