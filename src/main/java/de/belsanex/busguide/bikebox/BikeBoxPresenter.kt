/*
 * Connects one view at a time to the repository's place stream. setView stores the view and
 * replaces any earlier subscription to repository.getPlace() with a new one; destroy ends that
 * subscription and drops the view. An idle state that holds a place goes to showData, an error
 * goes to showError, and loading states are ignored.
 */
package de.belsanex.busguide.bikebox

import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository
import de.belsanex.lib.newticket.utils.RxStateUtils
import rx.Subscription
import rx.subscriptions.Subscriptions
import solid.optional.Optional

/**
 * Hands the bike-box place the repository has loaded (see BikeBoxRepository.loadPlace) to the view,
 * or the error that kept it from loading.
 */
class BikeBoxPresenter(private val repository: BikeBoxRepository) {

    /**
     * Starts already unsubscribed, so the first setView can call unsubscribe without a null check.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()
    private var view: View? = null

    fun setView(view: View) {
        this.view = view
        // The old subscription ends first, so a second setView does not leave two streams feeding
        // views.
        subscription.unsubscribe()
        subscription = repository.getPlace()
            .subscribe(object : RxStateUtils.StateObserver<BikeBoxPlace>() {
                override fun onLoading(data: Optional<BikeBoxPlace>) {
                }

                override fun onIdle(data: Optional<BikeBoxPlace>) {
                    if (data.isPresent) {
                        // The view is read at emission time through ?., so nothing is shown once
                        // destroy has set it to null.
                        this@BikeBoxPresenter.view?.showData(data.get())
                    }
                }

                override fun onError(error: Throwable, data: Optional<BikeBoxPlace>) {
                    this@BikeBoxPresenter.view?.showError(error)
                }
            })
    }

    fun destroy() {
        subscription.unsubscribe()
        view = null
    }

    interface View {
        fun showData(bikeBoxPlace: BikeBoxPlace)

        fun showError(throwable: Throwable)

        fun showLoading(shouldShowLoading: Boolean)

        fun showNoInternetError()

        fun showPlaceNotFoundError()

        fun showTimeoutError()
    }
}
