package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Books the bike with the given number for the session token it is applied to. The booked bike
 * becomes the held bike and a load refreshes it; a failure becomes an error state.
 */
class BookBikeFunction(
    private val repository: BookingRepositoryImpl,
    private val number: String
) : Function<String, Publisher<State<MyBike>>> {
    override fun apply(token: String): Publisher<State<MyBike>> =
        repository.api.bookBike(BookingRequest.create(number, token))
            .compose(repository.schedulerProvider.applySchedulers())
            .doOnSuccess(BookBikeResponseConsumer(repository))
            .map(BookBikeResponseMapper)
            .doOnSuccess(BookBikeStateConsumer(repository))
            .onErrorReturn { State.error(it) }
            .toFlowable()
            .startWith(State.loading())
}
