/*
 * Lays out one route's detail as list rows. Position 0 is a placeholder header, position 1 is the
 * summary header, then comes one row per kept leg, then an optional return-trip row. Until
 * updateData is called the list is empty. Clicks go to the Listener with the route or leg that was
 * bound at bind time. Feature flags decide whether interchange legs are kept, whether the
 * return-trip row exists and whether a map tap does anything.
 */
package de.belsanex.busguide.routeselection.detail

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.belsanex.busguide.Features
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.textview.DummyHeader
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.setting.ride.RideSettingController

/**
 * The rows of one page of the route detail: a see-through header over the map (a tap opens the
 * map), the route's summary with its ticket, bike, car-sharing and warning actions, one row a leg
 * (interchanges only where the details show them) and, where offered, the return trip.
 */
class PartialRouteListAdapter(
    private val rideSettingController: RideSettingController,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every action of the list. Each route it is given is the one from the latest
     * updateData.
     */
    interface Listener {
        fun onOnBuyTicketClick(route: Route)

        fun onOnBuyBikeTicketClick(route: Route)

        fun onBuyBusOnDemandTicketClick(route: Route)

        fun onOnBuyCarSharingClick(mapObject: MapObject)

        fun onOnWarningClick(warnings: List<Warning>, partialRoutes: List<PartialRoute>, hintTitle: String)

        fun onOnPartialRouteClick(route: PartialRoute)

        fun showReturnTrip()

        fun onMapClicked(route: Route)
    }

    /**
     * While this is null, getItemCount returns 0 and onBindViewHolder binds nothing.
     */
    private var route: Route? = null
    private var partialRoutes: List<PartialRoute> = emptyList()

    fun updateData(route: Route) {
        this.route = route
        partialRoutes = route.partialRoutes
            .filter { Features.ROUTE_SELECTION.ROUTE_DETAILS.showInterChange || !it.isInterchange }
        // The full refresh is needed because the row count and row types may both change with a
        // new route.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (route == null) return 0
        // For example, 3 kept legs with the return trip on give 2 + 3 + 1 = 6 rows, the last at
        // position 5.
        return 2 + partialRoutes.size + if (Features.ROUTE_SELECTION.ROUTE_DETAILS.showReturnTrip) 1 else 0
    }

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_MAP
        position == 1 -> TYPE_HEADER
        // Rows are offset by the two headers. With 3 legs, positions 2 to 4 map to legs 0 to 2,
        // and position 5 falls through to the return trip.
        position - 2 < partialRoutes.size -> TYPE_PARTIAL_ROUTE
        else -> TYPE_RETURN_TRIP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view: View = when (viewType) {
            TYPE_MAP -> DummyHeader(context)
            TYPE_HEADER -> RouteDetailsListHeader(context)
            TYPE_PARTIAL_ROUTE -> PartialRouteInfoView(context)
            else -> parent.inflate(R.layout.list_item_return_trip)
        }
        // The placeholder header keeps its own layout params. Every other row spans the full width
        // and wraps its height.
        if (viewType != TYPE_MAP) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // A plain anonymous holder is enough because binding works only through itemView and
        // itemViewType.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val route = route ?: return
        val view = holder.itemView
        when (holder.itemViewType) {
            TYPE_MAP -> view.setOnClickListener {
                // The flag is read at tap time. The listener is set either way, so with showMap
                // off a tap does nothing.
                if (Features.ROUTE_SELECTION.ROUTE_DETAILS.showMap) listener.onMapClicked(route)
            }
            TYPE_HEADER -> bindHeader(view as RouteDetailsListHeader, route)
            TYPE_PARTIAL_ROUTE -> {
                val partialRoute = partialRoutes[position - 2]
                (view as PartialRouteInfoView).setPartialRoute(partialRoute, position - 2 == partialRoutes.size - 1)
                view.setOnClickListener { listener.onOnPartialRouteClick(partialRoute) }
            }
            else -> (view as TextView).setOnClickListener { listener.showReturnTrip() }
        }
    }

    private fun bindHeader(header: RouteDetailsListHeader, route: Route) {
        header.setListener(object : RouteDetailsListHeader.Listener {
            override fun onOnBuyTicketClick() = listener.onOnBuyTicketClick(route)

            override fun onOnBuyBikeTicketClick() = listener.onOnBuyBikeTicketClick(route)

            override fun onBuyBusOnDemandTicketClick() = listener.onBuyBusOnDemandTicketClick(route)

            // Nulls from the header become empty lists and an empty title, so the Listener always
            // gets non-null values.
            override fun onOnWarningClick(warnings: List<Warning>?, partialRoutes: List<PartialRoute>?, title: String?) =
                listener.onOnWarningClick(warnings ?: emptyList(), partialRoutes ?: emptyList(), title ?: "")

            override fun onOnBuyCarSharingClick() {
                // A car-sharing tap is ignored when the route has no carsharingInfo.
                route.carsharingInfo?.let { listener.onOnBuyCarSharingClick(it) }
            }
        })
        // isAdultTicket is read on every bind, so a changed ride setting shows once the header is
        // bound again.
        header.setRoute(route, rideSettingController.isAdultTicket)
    }

    /**
     * getItemViewType returns these values, and onCreateViewHolder and onBindViewHolder switch on
     * them to pick and fill each row.
     */
    companion object {
        private const val TYPE_MAP = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_PARTIAL_ROUTE = 2
        private const val TYPE_RETURN_TRIP = 3
    }
}
