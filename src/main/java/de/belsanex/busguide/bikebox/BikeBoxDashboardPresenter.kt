package de.belsanex.busguide.bikebox

import android.app.Activity
import android.content.Intent
import de.belsanex.busguide.R
import de.belsanex.busguide.ticket2.TicketDetailActivity
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository
import de.belsanex.lib.newticket.utils.RxStateUtils
import rx.Subscription
import rx.subscriptions.Subscriptions
import solid.optional.Optional

/**
 * The bike-box places for the dashboard, and the way from a place to its booking: the place is
 * selected for the bike-box ticket, whose page in the ticket shop offers its boxes, periods and terms.
 */
class BikeBoxDashboardPresenter(private val repository: BikeBoxRepository) {

    private var subscription: Subscription = Subscriptions.unsubscribed()
    private var view: View? = null

    fun setView(view: View) {
        this.view = view
        subscription.unsubscribe()
        subscription = repository.getData()
            .subscribe(object : RxStateUtils.StateObserver<List<BikeBoxPlace>>() {
                override fun onLoading(data: Optional<List<BikeBoxPlace>>) {
                    this@BikeBoxDashboardPresenter.view?.showLoading(true)
                }

                override fun onIdle(data: Optional<List<BikeBoxPlace>>) {
                    this@BikeBoxDashboardPresenter.view?.showLoading(false)
                    this@BikeBoxDashboardPresenter.view?.showPlaces(data.or(emptyList()))
                }

                override fun onError(error: Throwable, data: Optional<List<BikeBoxPlace>>) {
                    this@BikeBoxDashboardPresenter.view?.showLoading(false)
                    this@BikeBoxDashboardPresenter.view?.showError(error)
                }
            })
    }

    fun reload() {
        repository.reload()
    }

    /**
     * Selects the place and opens the bike-box ticket in the shop for a result with the ticket
     * request code (101), so a purchase leads to the bought ticket.
     */
    fun showDetail(activity: Activity, place: BikeBoxPlace) {
        repository.select(place)
        val intent = Intent(activity, TicketDetailActivity::class.java)
        intent.putExtra("sku", activity.getString(R.string.bike_box_ticket_sku))
        activity.startActivityForResult(intent, TICKET_REQUEST_CODE)
    }

    fun destroy() {
        subscription.unsubscribe()
        view = null
    }

    interface View {
        fun showLoading(isLoading: Boolean)

        fun showPlaces(places: List<BikeBoxPlace>)

        fun showError(throwable: Throwable)
    }

    companion object {
        /** MainActivity's request code for ticket flows. */
        const val TICKET_REQUEST_CODE = 101
    }
}
