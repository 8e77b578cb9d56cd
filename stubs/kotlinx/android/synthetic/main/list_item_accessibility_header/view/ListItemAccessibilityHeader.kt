// Stand-in for the Kotlin Android Extensions' synthetic properties of layout list_item_accessibility_header
// (stubs/, see README): each view of the layout found by its id.
package kotlinx.android.synthetic.main.list_item_accessibility_header.view

import android.view.View
import android.widget.TextView
import de.belsanex.busguide.R

val View.header: TextView get() = findViewById<TextView>(R.id.header)!!
