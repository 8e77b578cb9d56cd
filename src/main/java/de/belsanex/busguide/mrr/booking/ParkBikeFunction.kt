package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Parks (pauses) the held rental for the session token it is applied to, then loads the bike again
 * so its break state shows.
 */
class ParkBikeFunction(
    private val repository: BookingRepositoryImpl
) : Function<String, Publisher<State<Unit>>> {
    override fun apply(token: String): Publisher<State<Unit>> {
        val bike: MyBike = repository.myBike.value!!.get()
        return repository.myBikeApi.parkBike(ParkingRequest.create(token, bike.id()))
            .compose(repository.schedulerProvider.applySchedulers())
            .map { State.idle(Unit) }
            .doOnSuccess { repository.loadAction.accept(Unit) }
            .onErrorReturn { State.error(it) }
            .toFlowable()
            .startWith(State.loading())
    }
}
