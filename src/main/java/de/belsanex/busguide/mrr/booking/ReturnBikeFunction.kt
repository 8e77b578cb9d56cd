package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.returnbike.ReturnRequest
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Returns the held bike at the given place for the session token it is applied to. The returned
 * rental (with its end and price) becomes the held bike.
 */
class ReturnBikeFunction(
    private val repository: BookingRepositoryImpl,
    private val placeId: String
) : Function<String, Publisher<State<MyBike>>> {
    override fun apply(token: String): Publisher<State<MyBike>> {
        val bike: MyBike = repository.myBike.value!!.get()
        return repository.api.returnBike(ReturnRequest.create(bike.bike(), placeId, token))
            .compose(repository.schedulerProvider.applySchedulers())
            .doOnSuccess(BookBikeResponseConsumer(repository))
            .map(BookBikeResponseMapper)
            .onErrorReturn { State.error(it) }
            .toFlowable()
            .startWith(State.loading())
    }
}
