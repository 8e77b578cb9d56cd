package de.belsanex.lib.bikebox.domain.places

import de.belsanex.lib.newticket.domain.models.State
import de.belsanex.lib.newticket.domain.models.Ticket
import rx.Observable
import solid.optional.Optional

/**
 * The bike-box places, the place and box the user picked for a bike-box ticket, the terms answer,
 * and new pins for bought boxes.
 */
interface BikeBoxRepository {

    fun checkTerm(): Optional<Boolean>

    fun checkTerm(checked: Boolean)

    fun getData(): Observable<State<List<BikeBoxPlace>>>

    fun getPlace(): Observable<State<BikeBoxPlace>>

    fun loadBox(boxId: String, productId: Int)

    fun loadPlace(placeId: String)

    fun reload()

    fun reloadBox()

    fun reloadPlace()

    fun reorderState(): Observable<Pair<Ticket, BikeBox>>

    fun requestNewPin(orderId: Int): Observable<State<NewPinResponse>>

    fun resetToken()

    fun select(place: BikeBoxPlace)

    fun selectedBox(): Observable<State<List<BookPeriodViewModule>>>

    fun selectedPlace(): Optional<BikeBoxPlace>
}
