/*
 * Draws a time scale: a label at each quarter hour after a start time, plus the current time in
 * red over a white box, with every position set by minutes since that start. bind must run before
 * the first draw, because onDraw reads the lateinit start time. Each emission of the given
 * Flowable refreshes the current time and triggers a redraw. The caller owns the returned
 * Disposable and must dispose it to stop these updates.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.font.getTypeface
import de.belsanex.lib.newticket.utils.Empty
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

class LeftColumnView : View {

    private val paint = Paint()
    private val bkgPaint = Paint()
    private val formatter = DateTimeFormat.forPattern("HH:mm")
    private val paddingStart = resources.getDimension(R.dimen.vertical_route_left_column_padding_start)
    private val paddingCurrentTime = resources.getDimension(R.dimen.vertical_route_left_column_padding_current_time)
    private var currentTime = DateTime()

    private val currentTimePaint: Paint

    private lateinit var min: DateTime
    private var quarterCount = 0
    /**
     * Pixels per minute; a quarter hour spans 15 times this.
     */
    private var minutesHeight = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint.color = Color.BLACK
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.textSize = resources.getDimension(R.dimen.vertical_route_left_column_text_size)

        val typeface = context.getTypeface("")
        paint.typeface = typeface

        currentTimePaint = Paint(paint)
        currentTimePaint.color = Color.RED
        currentTimePaint.textSize = resources.getDimension(R.dimen.vertical_route_left_column_current_time)
        currentTimePaint.typeface = typeface

        bkgPaint.color = Color.WHITE
        bkgPaint.style = Paint.Style.FILL

        setWillNotDraw(false)
    }


    private fun getTextBackgroundSize(x: Float, y: Float, text: String, paint: Paint): Rect {
        val fontMetrics = paint.fontMetrics
        // The half-extent is the whole text width plus paddingStart, so the box reaches that far
        // on both sides of x. Vertically it spans from the font's top to its bottom around the
        // baseline y.
        val textHalfWidth = paint.measureText(text) + paddingStart

        return Rect(
                (x - textHalfWidth).toInt(),
                (y + fontMetrics.top).toInt(),
                (x + textHalfWidth).toInt(),
                (y + fontMetrics.bottom).toInt()
        )
    }

    fun bind(min: DateTime, quarterCount: Int, minutesHeight: Int, time: Flowable<Empty>): Disposable {
        currentTime = DateTime()
        this.min = min
        this.quarterCount = quarterCount
        this.minutesHeight = minutesHeight

        return time.subscribe {
            currentTime = DateTime()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // Labels go on quarters 1 to quarterCount-1, so quarter 0 and the last boundary get none.
        // For example, minutesHeight 4 and quarterCount 4 give labels for min+15, +30 and +45
        // minutes at y 60, 120 and 180, each plus the descent.
        for (i in 1 until quarterCount) {
            canvas?.drawText(formatter.print(min.plus(Minutes.minutes(i * 15))), paddingStart, (minutesHeight * 15).toFloat() * i + paint.descent(), paint)
        }


        val text = formatter.print(currentTime)

        val x = paddingCurrentTime
        // The y position is minutes since min times minutesHeight, so a current time earlier than
        // min gives a negative y above the view.
        val y = minutesHeight.toFloat() * Minutes.minutesBetween(min, currentTime).minutes + paint.descent()
        val backgroundRect = getTextBackgroundSize(x, y, text, currentTimePaint)
        canvas?.drawRect(backgroundRect, bkgPaint)
        canvas?.drawText(text, x, y, currentTimePaint)
    }
}
