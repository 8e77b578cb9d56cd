package de.belsanex.lib.bikebox.domain.places

import de.belsanex.lib.bikebox.domain.oauth.toHeader
import de.belsanex.lib.newticket.domain.models.State
import de.belsanex.lib.newticket.utils.Empty
import rx.Observable
import rx.functions.Func1

/**
 * Loads all bike-box places: loading first, then idle with the places or error. A failure stays in
 * the state, so the reload stream goes on.
 */
fun placesLoader(repository: BikeBoxRepositoryImpl): Func1<Empty, Observable<State<List<BikeBoxPlace>>>> =
    Func1 {
        repository.oAuthRepository.requestAuthorizationToken()
            .flatMap { repository.api.getPlaces(it.toHeader()) }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(repository.schedulerProvider.applySchedulers<State<List<BikeBoxPlace>>>())
            .startWith(State.loading())
    }

/**
 * Loads one place with its facility and boxes.
 */
fun placeLoader(repository: BikeBoxRepositoryImpl): Func1<String, Observable<State<BikeBoxPlace>>> =
    Func1 { placeId ->
        repository.oAuthRepository.requestAuthorizationToken()
            .flatMap { repository.api.getPlace(it.toHeader(), placeId) }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(repository.schedulerProvider.applySchedulers<State<BikeBoxPlace>>())
            .startWith(State.loading())
    }

/**
 * Loads a box (first) for the bike-box ticket (second): each period it can be booked for, with
 * that ticket's price for the period.
 */
fun boxLoader(repository: BikeBoxRepositoryImpl): Func1<Pair<String, Int>, Observable<State<List<BookPeriodViewModule>>>> =
    Func1 { boxAndProduct ->
        repository.oAuthRepository.requestAuthorizationToken()
            .flatMap { repository.api.getBox(it.toHeader(), boxAndProduct.first) }
            .zipWith(repository.ticketRepository.getTicketById(boxAndProduct.second).take(1)) { box, ticket ->
                box.bikeBoxType.bookingPeriods.map { period ->
                    BookPeriodViewModule(period, repository.ticketRepository.getTicketPrice(ticket, period)?.price())
                }
            }
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .startWith(State.loading())
    }

val newPinMapper: Func1<NewPinResponse, State<NewPinResponse>> = Func1 { State.idle(it) }

val newPinErrorMapper: Func1<Throwable, State<NewPinResponse>> = Func1 { State.error(it) }
