/*
 * Stacks one bar per partial route, and between two consecutive legs that are neither walkway nor
 * bike it inserts a waiting-time bar for the gap. All bar heights use the pixels-per-millisecond
 * scale passed in by the parent column. A running linePosition tracks the bottom of the stack so
 * each line name is placed beside the vertical middle of its bar. The same pass builds a spoken
 * content description of the legs and the waiting times. bind only adds children to the inflated
 * containers, so each call stacks more bars on the same instance.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.TransportTypeUtils
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.TransportType
import de.belsanex.busguide.utils.AccessibilityUtil

class VerticalRouteInfoView(context: Context) : RelativeLayout(context) {
    /**
     * A leg whose bar is shorter than this many pixels has its logo hidden.
     */
    private val minimumBarHeightWithLogo: Float = resources.getDimensionPixelSize(R.dimen.vertical_route_bar_width).toFloat()

    init {
        View.inflate(context, R.layout.vertical_route_info, this)
    }

    private fun createWaitingTimeBarView(): VerticalBarView {
        return VerticalBarView(context).apply {
            setWaitingTime()
        }
    }


    /**
     * The next leg is found through indexOf plus one, so the caller must make sure this is not the
     * last leg. The gap runs from this leg's last station to the next leg's first station,
     * preferring expected dates. It returns null only for a gap of exactly zero. If a date is
     * missing, the route comes back without its waiting time set.
     */
    private fun createWaitingTimePartialRoute(partialRoute: PartialRoute, partialRoutes: List<PartialRoute>): PartialRoute? {
        val waitingTimeRoute = PartialRoute()
        waitingTimeRoute.type = TransportType.WaitingTime.value

        val nextRoute = partialRoutes[partialRoutes.indexOf(partialRoute) + 1]
        val fromStation = partialRoute.lastStation
        val toStation = nextRoute.firstStation
        if (fromStation != null && toStation != null) {
            val from = fromStation.expectedDate ?: fromStation.date
            val to = toStation.expectedDate ?: toStation.date
            if (from != null && to != null) {
                waitingTimeRoute.waitingTime = (to.time - from.time).toFloat()

                if (waitingTimeRoute.waitingTime == 0f) {
                    return null
                }
            }

        }
        return waitingTimeRoute
    }

    /**
     * Returns false for the last leg, and otherwise true only when neither this leg nor the next
     * is a walkway or bike. So for bus, walk, tram, no waiting bar goes on either side of the
     * walk.
     */
    private fun needAddedWaitingTime(partialRoute: PartialRoute, partialRoutes: List<PartialRoute>): Boolean {
        val size = partialRoutes.size
        val partialRouteIndex = partialRoutes.indexOf(partialRoute)
        return if (partialRouteIndex >= size - 1) {
            false
        } else !(partialRoute.isWalkway || partialRoute.isBike) &&
                !(partialRoutes[partialRouteIndex + 1].isWalkway || partialRoutes[partialRouteIndex + 1].isBike)

    }

    fun bind(partialRoutes: List<PartialRoute>, pixelsPerMillisecond: Float) {
        val contentDescription = StringBuilder()

        var linePosition = 0
        for (partialRoute in partialRoutes) {
            VerticalBarView(context).apply {
                setPartialRoute(partialRoute)

                val height = partialRoute.duration * pixelsPerMillisecond
                if (height < minimumBarHeightWithLogo) {
                    hideLogo()
                }
                // Each bar is rounded up on its own, so the summed bars can come out a few pixels
                // taller than the parent's ceiling of the whole span.
                val itemHeight = Math.ceil(height.toDouble()).toInt()
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)

                // After this, linePosition marks the bar's bottom, so the name goes at its middle.
                // With bars of 40 and 60 px, the second name sits at 100 − 30 = 70.
                linePosition += itemHeight
                this@VerticalRouteInfoView.findViewById<LinearLayout>(R.id.routeBarContainer)!!.addView(this)

                val lineColor = TransportTypeUtils.getColorForPartialRoute(partialRoute.type, context)
                val lineName = if (TextUtils.isEmpty(partialRoute.shortName)) partialRoute.lineName else partialRoute.shortName
                this@VerticalRouteInfoView.findViewById<VerticalRouteLineName>(R.id.lineNameContainer)!!.add(lineName, lineColor, linePosition - itemHeight / 2)
            }

            var waitingTimeRoute: PartialRoute? = null
            if (needAddedWaitingTime(partialRoute, partialRoutes)) {
                waitingTimeRoute = createWaitingTimePartialRoute(partialRoute, partialRoutes)

                if (waitingTimeRoute != null) {
                    val container = findViewById<LinearLayout>(R.id.routeBarContainer)!!

                    val waitingTimeView = createWaitingTimeBarView()
                    val waitingTimeHeight = Math.ceil((waitingTimeRoute.waitingTime * pixelsPerMillisecond).toDouble()).toInt()
                    waitingTimeView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, waitingTimeHeight)
                    // The waiting bar also advances linePosition, so the names of later legs stay
                    // centred on their own bars.
                    linePosition += waitingTimeHeight
                    container.addView(waitingTimeView)
                }
            }

            contentDescription.append(" ").append(TransportType.getString(context, partialRoute.type)).append(" ")
            // Walkway and interchange legs are announced by transport type only, without a line
            // name.
            if (!partialRoute.isWalkwayOrInterchange) {
                contentDescription.append(partialRoute.shortName)
            }

            if (waitingTimeRoute != null) {
                // The waiting time is converted from ms to whole minutes, and the sign is dropped
                // before formatting.
                contentDescription.append(" Umstiegszeit ").append(AccessibilityUtil.getContentDescription(Math.abs((waitingTimeRoute.waitingTime / 60000).toLong())))
            }

        }
        setContentDescription(contentDescription.toString())
    }
}
