// Stand-in for the Kotlin Android Extensions' synthetic properties of layout list_item_subscription_footer
// (stubs/, see README): each view of the layout found by its id.
package kotlinx.android.synthetic.main.list_item_subscription_footer.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.trafficinformation.subscription.widget.WeekdayView

val View.add: TextView get() = findViewById<TextView>(R.id.add)!!
val View.save: Button get() = findViewById<Button>(R.id.save)!!
val View.weekdayView: WeekdayView get() = findViewById<WeekdayView>(R.id.weekdayView)!!
