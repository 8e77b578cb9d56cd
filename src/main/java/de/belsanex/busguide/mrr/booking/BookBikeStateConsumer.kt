/*
 * Once a booking state is idle and carries a bike, pushes the repository's load action so the held
 * bike is refreshed; other states are ignored.
 */
package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Consumer

class BookBikeStateConsumer(
    private val repository: BookingRepositoryImpl
) : Consumer<State<MyBike>> {
    override fun accept(state: State<MyBike>) {
        if (state.isIdle && state.data().isPresent) {
            repository.loadAction.accept(Unit)
        }
    }
}
