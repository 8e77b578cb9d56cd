package kotlinx.android.synthetic.main.layout_vertical_departure_info.view

import android.view.View
import android.widget.TextView

import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.DelayInfoTextView

// The views of layout layout_vertical_departure_info, as the Kotlin Android Extensions give them to a view (looked up in
// that view).

val View.date: TextView
    get() = findViewById<TextView>(R.id.date)!!

val View.delay: DelayInfoTextView
    get() = findViewById<DelayInfoTextView>(R.id.delay)!!
