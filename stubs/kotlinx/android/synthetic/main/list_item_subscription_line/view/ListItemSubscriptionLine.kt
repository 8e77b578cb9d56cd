// Stand-in for the Kotlin Android Extensions' synthetic properties of layout list_item_subscription_line
// (stubs/, see README): each view of the layout found by its id.
package kotlinx.android.synthetic.main.list_item_subscription_line.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import de.belsanex.busguide.R

val View.icon: ImageView get() = findViewById<ImageView>(R.id.icon)!!
val View.line: TextView get() = findViewById<TextView>(R.id.line)!!
val View.agency: TextView get() = findViewById<TextView>(R.id.agency)!!
val View.check: CheckBox get() = findViewById<CheckBox>(R.id.check)!!
val View.delete: Button get() = findViewById<Button>(R.id.delete)!!
