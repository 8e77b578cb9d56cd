/*
 * Turns calls such as reload, loadPlace and loadBox into reactive loads of bike-box places, place
 * details and booking periods. Each trigger is a relay whose emissions are flat-mapped through a
 * loader function, and the results come out as State streams. The current place selection and
 * term-acceptance flag are plain fields that select() resets together with the ticket options. PIN
 * renewal first obtains an OAuth token, then calls the API and writes the new PIN into the stored
 * tickets.
 */
package de.belsanex.lib.bikebox.domain.places

import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import de.belsanex.lib.bikebox.domain.oauth.OAuthRepository
import de.belsanex.lib.bikebox.domain.oauth.toHeader
import app.location.data.LocationRepository
import app.schedulers.SchedulerTransformer
import de.belsanex.lib.newticket.domain.models.State
import de.belsanex.lib.newticket.domain.models.Ticket
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2
import de.belsanex.lib.newticket.domain.repositories.TicketRepository
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState
import de.belsanex.lib.newticket.utils.Empty
import rx.Observable
import solid.optional.Optional

class BikeBoxRepositoryImpl(internal val api: BikeBoxApi,
                            internal val oAuthRepository: OAuthRepository,
                            private val locationRepository: LocationRepository,
                            private val ticketTagRepository: TicketOptionsState,
                            private val myTicketsRepository: TicketRepository2,
                            internal val ticketRepository: TicketRepository,
                            internal val schedulerProvider: SchedulerTransformer) : BikeBoxRepository {
    private var selectedPlace: Optional<BikeBoxPlace> = Optional.empty()
    private var checkTerm: Optional<Boolean> = Optional.empty()
    private val reloadTrigger = PublishRelay.create<Empty>()
    /**
     * A BehaviorRelay so that a subscriber to getData receives the most recent places state
     * immediately, even after the load has finished.
     */
    private val placesState = BehaviorRelay.create<State<List<BikeBoxPlace>>>()
    /**
     * reloadPlace re-emits the last cached id from this relay, so it only makes sense after
     * loadPlace has been called once.
     */
    private val loadPlaceTrigger = BehaviorRelay.create<String>()
    private val loadBoxTrigger = BehaviorRelay.create<Pair<String, Int>>()
    private val placeState: Observable<State<BikeBoxPlace>>
    private val boxState: Observable<State<List<BookPeriodViewModule>>>
    private val reorderState = BehaviorRelay.create<Pair<Ticket, BikeBox>>()

    init {

        /*
        getting locations
         */
        reloadTrigger.startWith(Empty.EMPTY)
                .flatMap(placesLoader(this))
                .share()
                .doOnNext { placesState.call(it) }
                .subscribe()

        /*
        getting location info
        */
        placeState = loadPlaceTrigger.flatMap(placeLoader(this)).share()

        /*
        getting periods
         */
        boxState = loadBoxTrigger.flatMap(boxLoader(this))
    }

    /**
     * Uses the spherical law of cosines on a sphere with radius 6366000 m, taking inputs in
     * degrees. For example, (0,0) to (0,90) gives an acos argument of 0, so the angle is π/2 and
     * the result is about 10,000 km.
     */
    private fun meterDistanceBetweenPoints(latA: Double, lngA: Double, latB: Double, lngB: Double): Double {
        val earthRadiusMeters = 6366000
        val degreesPerRadian = 57.29577951308232.toFloat().toDouble()
        val latArc = latA / degreesPerRadian
        val lngArc = lngA / degreesPerRadian
        val latBArc = latB / degreesPerRadian
        val lngBArc = lngB / degreesPerRadian

        val value = Math.acos(Math.cos(latArc) * Math.cos(lngArc) * Math.cos(latBArc) * Math.cos(lngBArc) +
                Math.cos(latArc) * Math.sin(lngArc) * Math.cos(latBArc) * Math.sin(lngBArc) +
                Math.sin(latArc) * Math.sin(latBArc))
        return earthRadiusMeters * value
    }

    override fun checkTerm() = checkTerm

    override fun getData(): Observable<State<List<BikeBoxPlace>>> = placesState

    override fun getPlace(): Observable<State<BikeBoxPlace>> = placeState

    override fun loadBox(boxId: String, productId: Int) {
        loadBoxTrigger.call(Pair(boxId, productId))
    }

    override fun loadPlace(placeId: String) {
        loadPlaceTrigger.call(placeId)
    }

    override fun reload() {
        reloadTrigger.call(Empty.EMPTY)
    }

    override fun reloadBox() {
        loadBoxTrigger.call(loadBoxTrigger.value)
    }

    override fun reloadPlace() {
        loadPlaceTrigger.call(loadPlaceTrigger.value)
    }

    override fun reorderState(): Observable<Pair<Ticket, BikeBox>> = reorderState

    /**
     * The pin and checksum are written to stored tickets in doOnNext, before mapping, so this
     * happens only on a successful response. Errors become a State through newPinErrorMapper, and
     * the loading state is emitted before the request starts.
     */
    override fun requestNewPin(orderId: Int) = oAuthRepository.requestAuthorizationToken()
            .flatMap { api.requestNewPin(it.toHeader(), orderId) }
            .doOnNext { myTicketsRepository.updatePinAndChecksum(orderId, it.pin, it.checksum) }
            .map(newPinMapper)
            .onErrorReturn(newPinErrorMapper)
            .compose(schedulerProvider.applySchedulers())
            .startWith(State.loading())!!

    override fun resetToken() {
        oAuthRepository.resetToken()
    }

    /**
     * Clears the bike box, book period and term flag so that choices made for a previously
     * selected place do not carry over.
     */
    override fun select(place: BikeBoxPlace) {
        selectedPlace = Optional.of(place)
        ticketTagRepository.setBikeBox(null)
        ticketTagRepository.setBookPeriod(null)
        checkTerm = Optional.empty()
    }

    override fun selectedBox() = boxState.compose(schedulerProvider.applySchedulers())!!

    override fun selectedPlace() = selectedPlace

    override fun checkTerm(checked: Boolean) {
        checkTerm = Optional.of(checked)
    }


}
