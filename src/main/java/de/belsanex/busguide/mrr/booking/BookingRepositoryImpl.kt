/*
 * Holds the user's current bike in a relay and offers booking, parking, lock and return calls,
 * each of which first fetches a session token and then runs a function object given this
 * repository. The myBike relay is the shared state: setMyBike and clear write to it, while
 * myBike() and returnedBike() stream from it. Pushing loadAction re-reads the bike list and swaps
 * the held bike for its fresh copy with the same id.
 */
package de.belsanex.busguide.mrr.booking

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.mrr.mybike.MyBike
import de.belsanex.busguide.mrr.mybike.MyBikeApi
import de.belsanex.busguide.mrr.mybike.MyBikeRepository
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import solid.optional.Optional

@SuppressLint("CheckResult")
class BookingRepositoryImpl(
    internal val api: BookingApi,
    internal val myBikeApi: MyBikeApi,
    internal val userSessionRepository: MrrUserSessionRepository,
    private val myBikeRepository: MyBikeRepository,
    internal val schedulerProvider: SchedulerProvider
) : BookingRepository {

    /**
     * Replays the latest value to new subscribers; it is created without a default, so value stays
     * null until setMyBike or clear runs.
     */
    internal val myBike: BehaviorRelay<Optional<MyBike>> = BehaviorRelay.create()
    internal val loadAction: PublishRelay<Unit> = PublishRelay.create()

    init {
        // On every load request, refresh the current bike from the user's bike list
        loadAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { myBikeRepository.myBikes }
            .filter { it.isIdle && it.data().isPresent }
            .map { it.data().get() }
            .filter { !it.isEmpty() }
            .subscribe( object : Consumer<List<MyBike>> {
                override fun accept(bikes: List<MyBike>) {
                    // Only a bike with the held bike's id can replace it, so this refreshes the
                    // held bike but never picks a new one; with nothing held, the target id is
                    // null.
                    val bike = bikes.firstOrNull { candidate -> candidate.id() == myBike.value?.orNull()?.id() }

                    if (bike != null) {
                        setMyBike(bike)
                    }
                }
            } )
    }

    /**
     * Callers must make sure a bike has been set; before any set, value is null and the !! throws,
     * which also applies to isElectricLock.
     */
    override fun isParking(): Boolean = myBike.value!!.get().onBreak()

    override fun isElectricLock(): Boolean = myBike.value!!.get().electricLock()

    override fun bookBike(number: String): Flowable<State<MyBike>> =
        userSessionRepository
            .getSessionToken()
            .flatMap(BookBikeFunction(this, number))


    override fun parkBike(): Flowable<State<Unit>> =
        userSessionRepository
            .getSessionToken()
            .flatMap(ParkBikeFunction(this))

    override fun openLock(): Flowable<State<Unit>> =
        userSessionRepository
            .getSessionToken()
            .flatMap(OpenLockFunction(this))

    override fun myBike(): Flowable<Optional<MyBike>> =
        myBike
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(MyBikePresentPredicate)

    override fun setMyBike(bike: MyBike) {
        myBike.accept(Optional.of(bike))
    }

    /**
     * Emits an empty Optional rather than nothing, so the load refresh above no longer matches any
     * bike until setMyBike runs again.
     */
    override fun clear() {
        myBike.accept(Optional.empty())
    }

    override fun returnBike(placeId: String): Flowable<State<MyBike>> =
        userSessionRepository
            .getSessionToken()
            .flatMap(ReturnBikeFunction(this, placeId))

    /**
     * Every relay emission passes through the predicate, mapper and function in turn, and
     * schedulerProvider's schedulers are applied to the whole chain.
     */
    override fun returnedBike(): Flowable<MyBike> =
        myBike
            .toFlowable(BackpressureStrategy.LATEST)
            .filter(ReturnedBikePredicate)
            .map(ReturnedBikeMapper)
            .flatMap(ReturnedBikeFunction(this))
            .compose(schedulerProvider.applySchedulers())

    override fun reload() {
        myBikeRepository.reload()
    }
}
