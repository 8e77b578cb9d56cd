package kotlinx.android.synthetic.main.list_item_vertical_route_route_column.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.list.vertical.RouteColumnView

// The views of layout list_item_vertical_route_route_column, as the Kotlin Android Extensions give them to a view
// (looked up in that view).

val View.durationTv: TextView
    get() = findViewById<TextView>(R.id.durationTv)!!

val View.priceTv: TextView
    get() = findViewById<TextView>(R.id.priceTv)!!

val View.changesTv: TextView
    get() = findViewById<TextView>(R.id.changesTv)!!

val View.warningIcon: ImageView
    get() = findViewById<ImageView>(R.id.warningIcon)!!

val View.infoIcon: ImageView
    get() = findViewById<ImageView>(R.id.infoIcon)!!

val View.infoLayout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.infoLayout)!!

val View.routeColumn: RouteColumnView
    get() = findViewById<RouteColumnView>(R.id.routeColumn)!!
