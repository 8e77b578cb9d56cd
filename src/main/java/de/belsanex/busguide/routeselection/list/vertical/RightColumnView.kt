/*
 * Draws the grid behind a time scale: a divider at each inner quarter-hour boundary and a red line
 * at the current time, both placed by minutes since a start time. bind sets the scale and must
 * come before drawing. Each Flowable emission refreshes the current time and redraws the view. The
 * caller owns the returned Disposable.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.lib.newticket.utils.Empty
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.Minutes

class RightColumnView : View {

    private val paint = Paint()

    private lateinit var min: DateTime
    private var currentTime: DateTime = DateTime()
    private var quarterCount: Int = 0
    private var minutesHeight: Int = 0
    private var quarterHeight = 0
    /**
     * Copied from the divider paint, so the red line keeps the same stroke width.
     */
    private lateinit var currentTimePaint: Paint

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = ContextCompat.getColor(context, R.color.divider_color)
        paint.strokeWidth = resources.getDimension(R.dimen.stroke_width)
        paint.isAntiAlias = true

        currentTimePaint = Paint(paint)
        currentTimePaint.color = Color.RED

        setWillNotDraw(false)
    }

    fun bind(min: DateTime, quarterCount: Int, minutesHeight: Int, time: Flowable<Empty>): Disposable {
        currentTime = DateTime()
        this.min = min
        this.quarterCount = quarterCount
        this.minutesHeight = minutesHeight
        // Cached quarter spacing; for example, minutesHeight 4 gives a line every 60 pixels.
        quarterHeight = 15 * minutesHeight

        return time.subscribe {
            currentTime = DateTime()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 1 until quarterCount) {
            val y = quarterHeight.toFloat() * i
            canvas?.drawLine(0f, y, width.toFloat(), y, paint)

        }

        // Uses the same minute-to-pixel mapping as the quarter lines, so the red line falls
        // between them. A time before min lands above the view.
        val y = minutesHeight.toFloat() * Minutes.minutesBetween(min, currentTime).minutes
        canvas?.drawLine(0f, y, width.toFloat(), y, currentTimePaint)
    }
}
