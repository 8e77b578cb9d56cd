/*
 * Lays out one route as a vertical column on a shared time scale: a departure block fills the
 * space from the chart start to the departure, a bar view covers the ride itself, and an arrival
 * block runs from the arrival to the chart end. All three are sized at minutesHeight pixels per
 * minute. bind must run before the first draw, because onDraw reads min, which only bind sets.
 * bind also subscribes to the given ticker so the red current-time line is repainted on each
 * emission, and the caller owns the returned Disposable.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.lib.newticket.utils.Empty

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import org.joda.time.DateTime
import org.joda.time.Minutes

import com.google.common.base.Optional

class RouteColumnView : LinearLayout {
    private var minutesHeight: Int = 0
    private var quarterCount: Int = 0

    private val paint = Paint()
    private lateinit var min: DateTime
    private var currentTime: DateTime = DateTime()
    private lateinit var currentTimePaint: Paint

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = ContextCompat.getColor(context, R.color.divider_color)
        paint.strokeWidth = resources.getDimension(R.dimen.stroke_width)
        paint.isAntiAlias = true

        // Copies the divider paint so the current-time line keeps the same stroke width and
        // anti-aliasing and differs only in colour.
        currentTimePaint = Paint(paint)
        currentTimePaint.color = Color.RED
        // A LinearLayout skips onDraw by default, so without this the quarter lines and the time
        // marker would never be painted.
        setWillNotDraw(false)
    }

    private fun createArrivalInfo(route: Route): ArrivalInfoView {
        return ArrivalInfoView(context).apply {
            bind(route)
        }
    }

    private fun createDepartureInfo(route: Route): DepartureInfoView {
        return DepartureInfoView(context).apply {
            bind(route)
        }
    }

    fun bind(route: Route, quarterCount: Int, min: DateTime, max: DateTime, minutesHeight: Int, time: Flowable<Empty>): Disposable {
        currentTime = DateTime()
        this.minutesHeight = minutesHeight
        this.quarterCount = quarterCount
        this.min = min
        // The adapter recycles this view, so children from an earlier bind are cleared before the
        // three blocks are added again.
        removeAllViews()

        val partialRoutes = route.partialRoutes
        // A route without partial routes leaves the column empty and returns a no-op Disposable,
        // so callers can store and dispose the result the same way in both cases.
        if (partialRoutes != null) {
            val pixelsPerMillisecond = minutesHeight / 60000f
            val departureDate = Optional.fromNullable(route.expectedDepartureDate).or(route.departureDate)
            val arrivalDate = Optional.fromNullable(route.expectedArrivalDate).or(route.arrivalDate)

            // Departure
            createDepartureInfo(route).apply {
                // Expected times win over scheduled ones. With minutesHeight 4 the scale is
                // 4/60000 px per ms, so with min at 10:00 and departure at 10:30, 1,800,000 ms
                // gives a 120 px block.
                val height = Math.ceil(((departureDate.time - min.millis) * pixelsPerMillisecond).toDouble()).toInt()
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                this@RouteColumnView.addView(this)
            }

            // Route Info
            VerticalRouteInfoView(context).apply {
                val height = Math.ceil(((arrivalDate.time - departureDate.time) * pixelsPerMillisecond).toDouble()).toInt()
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                bind(partialRoutes, pixelsPerMillisecond)
                this@RouteColumnView.addView(this)
            }

            // Arrival
            createArrivalInfo(route).apply {
                val height = Math.ceil((pixelsPerMillisecond * (max.millis - arrivalDate.time)).toDouble()).toInt()
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                this@RouteColumnView.addView(this)
            }

            // Each tick only refreshes currentTime and invalidates, so the child layout stays as
            // bound and only the marker moves.
            return time.subscribe {
                currentTime = DateTime()
                invalidate()
            }
        }
        return Disposables.empty()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val quarterHeight = minutesHeight * 15

        // Draws the inner quarter boundaries only. With quarterCount 8, lines go at 1 to 7 quarter
        // heights, and the top and bottom edges get none.
        for (i in 1 until quarterCount) {
            val quarter = i * quarterHeight.toFloat()
            canvas?.drawLine(0f, quarter, width.toFloat(), quarter, paint)
        }

        // minutesBetween truncates to whole minutes, so the marker moves in steps of minutesHeight
        // pixels. A current time before min gives a negative offset above the view.
        val current = minutesHeight * Minutes.minutesBetween(min, currentTime).minutes.toFloat()
        canvas?.drawLine(0f, current, width.toFloat(), current, currentTimePaint)
    }
}
