/*
 * Requests a new bike box PIN for the currently selected ticket and reports loading, the result or
 * an error to an attached View. setView must be called before requestNewPin for any callback to
 * reach the screen, because each callback checks the view for null and drops the update otherwise.
 * destroy cancels the running request and detaches the view.
 */
package app.presenter

import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository
import de.belsanex.lib.bikebox.domain.places.NewPinResponse
import de.belsanex.lib.newticket.domain.models.OrderProduct
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2
import de.belsanex.lib.newticket.utils.RxStateUtils
import rx.Subscription
import rx.functions.Func1
import rx.subscriptions.Subscriptions
import solid.optional.Optional

class RadboxTicketPresenter(
    var repository: TicketRepository2,
    var bikeBoxRepository: BikeBoxRepository
) {

    /**
     * Starts as an already unsubscribed subscription, so destroy works without a null check even
     * before any request has been made.
     */
    private var newPinSubscription: Subscription = Subscriptions.unsubscribed()
    private var view: View? = null

    fun destroy() {
        newPinSubscription.unsubscribe()
        view = null
    }

    fun requestNewPin() {
        // take(1) reads only the current selection, so later ticket changes start no new request.
        newPinSubscription = repository.selectedTicket.take(1)
            .filter(OrderIdFilter)
            .flatMap {
                return@flatMap bikeBoxRepository.requestNewPin(it.get().orderId()!!)
            }
            .subscribe(object : RxStateUtils.CompletableStateObserver<NewPinResponse>() {
                override fun onIdle(data: Optional<NewPinResponse>) {
                    view?.let {
                        it.showLoading(false)

                        if (data.isPresent) {
                            it.showNewPin(data.get())
                        }
                    }
                }

                override fun onError(throwable: Throwable, oldData: Optional<NewPinResponse>) {
                    view?.apply {
                        showLoading(false)
                        showErrorView(throwable)
                    }
                }

                override fun onLoading(oldData: Optional<NewPinResponse>) {
                    view?.let { it.showLoading(true) }
                }
            })
    }

    fun setView(view: RadboxTicketPresenter.View) {
        this.view = view
    }

    private object OrderIdFilter : Func1<Optional<OrderProduct>, Boolean> {
        override fun call(data: Optional<OrderProduct>): Boolean {
            return data.isPresent && data.get().orderId() != null
        }
    }

    interface View {
        fun showLoading(isLoading: Boolean)
        fun showErrorView(exception: Throwable?)
        fun showNewPin(pinResponse: NewPinResponse?)
    }
}
