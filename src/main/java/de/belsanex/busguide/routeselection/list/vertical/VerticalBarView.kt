package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import de.belsanex.busguide.routeselection.BarViewBackgroundView
import de.belsanex.busguide.routeselection.TransportTypeUtils
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.TransportType

/**
 * One leg of the timeline: a vertical bar in the leg's colour with its transport icon on top; a
 * wait between legs gets the waiting colour and icon.
 */
class VerticalBarView(context: Context) : FrameLayout(context) {

    private val bar = BarViewBackgroundView(context)
    private val logo = ImageView(context)

    init {
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(logo, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
    }

    fun setPartialRoute(partialRoute: PartialRoute) = show(partialRoute.type, true)

    fun setWaitingTime() = show(TransportType.WaitingTime.value, false)

    fun hideLogo() {
        logo.visibility = GONE
    }

    private fun show(type: Int, highlight: Boolean) {
        bar.setColor(TransportTypeUtils.getColorForPartialRoute(type, context), highlight)
        logo.setImageResource(TransportTypeUtils.getIconForPartialRoute(type))
    }
}
