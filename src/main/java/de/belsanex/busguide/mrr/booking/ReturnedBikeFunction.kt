package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.mybike.MyBikeRequest
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * For a rental that has ended: the same rental as the user's booking list has it (with the final
 * price), or the held one when the list cannot be read or does not have it.
 */
class ReturnedBikeFunction(
    private val repository: BookingRepositoryImpl
) : Function<MyBike, Publisher<MyBike>> {
    override fun apply(bike: MyBike): Publisher<MyBike> {
        val token = repository.userSessionRepository.sessionTokenOptional
        if (!token.isPresent) {
            return Flowable.just(bike)
        }
        return repository.myBikeApi.getAllBookings(MyBikeRequest.create(token.get()))
            .map { bikes -> bikes.firstOrNull { it.id() == bike.id() } ?: bike }
            .onErrorReturnItem(bike)
            .toFlowable()
    }
}
