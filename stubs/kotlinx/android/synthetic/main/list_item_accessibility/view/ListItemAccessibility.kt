// Stand-in for the Kotlin Android Extensions' synthetic properties of layout list_item_accessibility (stubs/, see
// README): each view of the layout found by its id.
package kotlinx.android.synthetic.main.list_item_accessibility.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.belsanex.busguide.R

val View.icon: ImageView get() = findViewById<ImageView>(R.id.icon)!!
val View.title: TextView get() = findViewById<TextView>(R.id.title)!!
val View.lines: TextView get() = findViewById<TextView>(R.id.lines)!!
val View.accessibilityDescription: TextView get() = findViewById<TextView>(R.id.accessibilityDescription)!!
val View.platformAccessibilityDescription: TextView get() = findViewById<TextView>(R.id.platformAccessibilityDescription)!!
val View.vehicleAccessibilityDescription: TextView get() = findViewById<TextView>(R.id.vehicleAccessibilityDescription)!!
val View.taktilDescription: TextView get() = findViewById<TextView>(R.id.taktilDescription)!!
