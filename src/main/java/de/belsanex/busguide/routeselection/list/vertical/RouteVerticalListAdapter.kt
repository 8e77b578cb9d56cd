/*
 * Feeds a horizontal RecyclerView whose columns share one time axis. updateData derives the chart
 * window from all routes, then a per-minute pixel height, the column widths and a flat list: the
 * left axis column, one column per route, and the right axis column. The bind methods push those
 * shared values into each column view and forward header, warning and route clicks to listener, so
 * listener must be set before binding. Every column's ticker subscription is kept both in the
 * CompositeDisposable and in the view's tag, so a recycled view can drop its old one.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.common.base.Optional
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.detail.util.RouteUtil
import de.belsanex.busguide.routeselection.list.RouteListAdapter
import de.belsanex.busguide.routeselection.list.WarningListener
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RoutesRequest
import de.belsanex.busguide.setting.ride.RideSettingController
import kotlinx.android.synthetic.main.list_item_vertical_route_route_column.view.*
import org.joda.time.DateTime
import org.joda.time.Minutes
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.abs

/**
 * Formats a minute count, for example 45 as "45min", 120 as "2Std." and 135 as "2Std. 15min". Any
 * value below 60 takes the first branch.
 */
fun Int.toDelayString(): String {
    return when {
        this < 60 -> String.format(Locale.GERMANY, "%dmin", abs(this))
        this % 60 == 0 -> String.format(Locale.GERMANY, "%dStd.", abs(this / 60))
        else -> String.format(Locale.GERMANY, "%dStd. %dmin", abs(this / 60), abs(this % 60))
    }
}

class RouteVerticalListAdapter(
    private val timeRepository: CurrentTimeRepository,
    private var rideSettingController: RideSettingController
) : RecyclerView.Adapter<RouteVerticalListAdapter.ViewHolder>() {

    /**
     * Holds the ticker subscription of every bound column until destroy disposes them all
     * together.
     */
    private val disposables = CompositeDisposable()

    lateinit var listener: RouteListAdapter.Delegate

    /**
     * The position in this list is the adapter position, and the data type alone picks the view
     * type.
     */
    private var flatData: List<Item<*>> = emptyList()

    private lateinit var min: DateTime
    private lateinit var max: DateTime

    /**
     * These layout values are written only by updateData and read by the bind methods, so
     * updateData has to run before any row is bound.
     */
    private var durationInMinutes: Int = 0
    private var minutesHeight: Int = 0
    private var quarterCount: Int = 0
    private var routeColumnWidth: Int = 0
    private var viewHeight: Int = 0

    // region View Holder

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    // endregion

    // region Data

    data class Item<out T : ViewModel>(val id: UUID = UUID.randomUUID(), val data: T)

    sealed class ViewModel {
        object LeftColumn : ViewModel()
        data class Item(val route: Route) : ViewModel()
        object RightColumn : ViewModel()
    }

    /**
     * Derives the shared axis from the earliest departure and the latest arrival, preferring
     * expected times. It then fits the column height into parentHeight minus headerHeight, unless
     * that would make a minute shorter than minMinuteHeight.
     */
    fun updateData(
        request: RoutesRequest,
        parentHeight: Int,
        headerHeight: Int,
        arrowColumnWidth: Int,
        routeColumnWidth: Int,
        displayWidth: Int,
        minMinuteHeight: Int
    ) {

        // Sort

        val sortedRoutes = request.routes
                .map { Optional.fromNullable(it.expectedDepartureDate).or(it.departureDate) }
                .sortedBy { it }

        // request.routes must not be empty, because first() throws on an empty list.
        val d1 = sortedRoutes.first()

        val sortedReverse = request.routes
                .map { Optional.fromNullable(it.expectedArrivalDate).or(it.arrivalDate) }
                .sortedByDescending { it }

        val d2 = sortedReverse.first()

        // Data for size calculations

        // Dates in 15 minute ticks
        min = roundDate(d1, false).minus(Minutes.minutes(15))
        // Both ends get a quarter of margin beyond the rounded times. An earliest departure at
        // 10:07 gives 10:00 and then 9:45, and a latest arrival at 11:52 gives 12:00 and then
        // 12:15. That is 150 minutes, or 10 quarters.
        max = roundDate(d2, true).plus(Minutes.minutes(15))

        durationInMinutes = Minutes.minutesBetween(min, max).minutes

        val columnHeightRemaining = (parentHeight - headerHeight).toDouble()

        // Ceiling keeps the whole window at least as tall as the space. With 900 px left and 150
        // minutes, each minute gets 6 px.
        minutesHeight = Math.ceil(columnHeightRemaining / durationInMinutes).toInt()

        var columnHeight = Math.ceil(durationInMinutes * minutesHeight.toDouble()).toInt()

        if (columnHeight < columnHeightRemaining) {

            minutesHeight = Math.ceil(columnHeightRemaining / durationInMinutes).toInt()
            columnHeight = columnHeightRemaining.toInt()
        }

        // Below the floor, the column grows past the available space. With a floor of 8 px, 150
        // minutes needs 1200 px.
        if (minutesHeight < minMinuteHeight) {

            minutesHeight = minMinuteHeight
            columnHeight = Math.ceil(durationInMinutes * minutesHeight.toDouble()).toInt()
        }

        // Every column uses this same height, header included, so the time axes line up across
        // columns.
        viewHeight = columnHeight + headerHeight

        // Both min and max sit on quarter boundaries, so the duration divides evenly by 15.
        quarterCount = durationInMinutes / 15

        val possibleColumnCount = request.routes.size

        // Columns are widened only when all of them fit with room to spare. For example, 1080 px
        // with 2×60 px arrows and 3 routes of 200 px each gives ceil(960/3) = 320 px per column.
        if (displayWidth > (possibleColumnCount * routeColumnWidth) + (2 * arrowColumnWidth)) {

            this.routeColumnWidth = Math.ceil((displayWidth - (2 * arrowColumnWidth)).toDouble()
                    / possibleColumnCount.toDouble()).toInt()
        } else {

            this.routeColumnWidth = routeColumnWidth
        }

        flatData = listOf(Item(data = ViewModel.LeftColumn)) +
                request.routes.map { Item(data = ViewModel.Item(it)) } +
                Item(data = ViewModel.RightColumn)

        notifyDataSetChanged()
    }

    // endregion

    // region Adapter

    override fun getItemCount(): Int = flatData.size

    /**
     * These numbers must match the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (flatData[position].data) {

        is ViewModel.LeftColumn -> 0
        is ViewModel.RightColumn -> 1
        is ViewModel.Item -> 2
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        when (val data = flatData[position].data) {

            is ViewModel.LeftColumn -> bindLeftColumnRow(holder.view)
            is ViewModel.RightColumn -> bindRightColumnRow(holder.view)
            is ViewModel.Item -> bindItemRow(holder.view, data)
        }

    /**
     * Any view type other than the three from getItemViewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(

                    when (viewType) {

                        0 -> R.layout.list_item_vertical_route_left_column
                        1 -> R.layout.list_item_vertical_route_right_column
                        2 -> R.layout.list_item_vertical_route_route_column
                        else -> throw IllegalStateException("Unknown viewType $viewType")
                    }
            ))

    /**
     * Each bound view holds one subscription, all released here, so the owner must call this when
     * the list goes away.
     */
    fun destroy() = disposables.dispose()

    // endregion

    // region Binding

    private fun bindLeftColumnRow(view: View) {

        // Reassigning the params makes the view request a new layout with the computed height.
        view.layoutParams.apply {

            height = viewHeight

        }.also { view.layoutParams = it }

        (view.getTag(R.id.leftColumn) as? Disposable)?.let { disposables.remove(it) }

        // CompositeDisposable.remove disposes the subscription found in the tag, and the new one
        // is then stored under the same tag.
        view.setTag(R.id.leftColumn, view.findViewById<LeftColumnView>(R.id.leftColumn)!!
                .bind(
                        min,
                        quarterCount,
                        minutesHeight,
                        timeRepository.status
                )
                .addTo(disposables))

        // The left header asks the listener for earlier routes.
        view.findViewById<LinearLayout>(R.id.leftHeader)!!
                .setOnClickListener {

                    listener.onLoadPrevRoutes()
                }
    }

    private fun bindRightColumnRow(view: View) {

        view.layoutParams.apply {

            height = viewHeight

        }.also { view.layoutParams = it }

        (view.getTag(R.id.rightColumn) as? Disposable)?.let { disposables.remove(it) }

        view.setTag(R.id.rightColumn, view.findViewById<RightColumnView>(R.id.rightColumn)!!
                .bind(
                        min,
                        quarterCount,
                        minutesHeight,
                        timeRepository.status
                )
                .addTo(disposables))

        view.findViewById<LinearLayout>(R.id.rightHeader)!!
                .setOnClickListener {

                    // The right header asks for later routes, mirroring the left column.
                    listener.onLoadNextRoutes()
                }
    }

    private fun bindItemRow(view: View, data: ViewModel.Item) {

        view.layoutParams.apply {

            // Only route columns get the computed width, while the axis columns keep their layout
            // width.
            width = routeColumnWidth
            height = viewHeight

        }.also { view.layoutParams = it }

        val adultTicket = rideSettingController.isAdultTicket()
        val route = data.route

        // Uses scheduled times, not expected ones. The integer division truncates to minutes, so
        // 95 minutes becomes "1Std. 35min".
        view.durationTv.text = ((route.arrivalDate.time - route.departureDate.time) / 60000).toInt().toDelayString()

        // Whether the price shows depends only on the fare, but the shown sum also adds the normal
        // prices of both optional extras. A fare of 2.80 plus an extra of 1.00 shows "3,80 €".
        val isShowPriceInRouteList = route.hasEfaPrice() && route.getFarePrice(adultTicket) > 0

        var realPrice = route.getFarePrice(adultTicket)

        route.priceDasDies?.let { realPrice += it.normalPrice }

        route.priceNextBike?.let { realPrice += it.normalPrice }

        if (isShowPriceInRouteList) {
            view.priceTv.text = String.format(Locale.GERMANY, "%.2f €", realPrice)
            view.priceTv.visibility = VISIBLE
        }
        else {

            // INVISIBLE rather than GONE keeps the layout the same whether or not a price is
            // shown.
            view.priceTv.visibility = INVISIBLE
        }

        view.changesTv.text = "${route.changes} Umst."

        val warningInfo = RouteUtil.getWarningInfo(route)
        // The warnings count adds the util's warning list to the route's own warnings, while infos
        // come only from the util, and each icon is hidden when its count is zero.
        val warningsSize = warningInfo.second.first.size + (route.warnings?.size ?: 0)
        val infosSize = warningInfo.second.second.size

        view.warningIcon.visibility = if (warningsSize == 0) GONE else VISIBLE
        view.infoIcon.visibility = if (infosSize == 0) GONE else VISIBLE

        // A recycled view drops its previous subscription before it is bound again.
        (view.getTag(R.id.routeColumn) as? Disposable)?.let { disposables.remove(it) }

        // The new ticker subscription is stored both in the tag, for the next rebind, and in the
        // composite, for destroy.
        view.setTag(R.id.routeColumn, view.routeColumn
                .bind(
                        route,
                        quarterCount,
                        min, max,
                        minutesHeight,
                        timeRepository.status
                )
                .addTo(disposables))

        // Warning onclick

        val warningListener = WarningListener(
                view.resources,
                route,
                object : WarningListener.Delegate {

                    override fun onOnWarningClick(warnings: List<Warning>, partialRoutes: List<PartialRoute>, title: String) =
                            listener.onOnWarningClick(warnings, partialRoutes, title)
                }
        )

        // Tapping the info area opens the warnings through WarningListener, which hands them on to
        // the adapter's listener.
        view.infoLayout.setOnClickListener(warningListener)

        // Route onclick

        view.setOnClickListener { listener.onRouteClicked(route) }
    }

    // endregion

    // region Utility

    private fun roundDate(date: Date, roundUp: Boolean): DateTime {

        // Uses the default time zone. With down-rounding, 10:07:45 becomes 10:00:00, and with
        // up-rounding it becomes 10:15:00. A time already on a quarter still moves up a full 15
        // minutes, so 10:15 becomes 10:30. Seconds are cleared after the minute shift.
        val calendar = Calendar.getInstance()
        calendar.time = date

        val quarterModulus = calendar.get(Calendar.MINUTE) % 15

        calendar.add(Calendar.MINUTE, if (roundUp) 15 - quarterModulus else -quarterModulus)

        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return DateTime(calendar.time)
    }

    // endregion
}
