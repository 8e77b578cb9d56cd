package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Predicate
import solid.optional.Optional

/**
 * Lets through only a held bike; clear() puts an empty value that subscribers do not see.
 */
object MyBikePresentPredicate : Predicate<Optional<MyBike>> {
    override fun test(bike: Optional<MyBike>): Boolean = bike.isPresent
}
