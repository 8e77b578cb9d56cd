package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The line names beside the timeline's bars, each centred on the height given for it.
 */
class VerticalRouteLineName : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * y is the centre of the name's bar in pixels from the top; a null or empty name adds nothing.
     */
    fun add(name: String?, color: Int, y: Int) {
        if (name.isNullOrEmpty()) return
        val text = TextView(context).apply {
            this.text = name
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            maxLines = 1
        }
        text.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = Math.max(0, y - text.measuredHeight / 2)
            leftMargin = 4
        })
    }
}
