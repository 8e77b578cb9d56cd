/*
 * Sets a tinted back arrow as the toolbar's navigation icon, with a description for screen
 * readers.
 */
package de.belsanex.busguide.utils

import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.Toolbar
import de.belsanex.busguide.R

/**
 * Gives the toolbar the back arrow, which calls onBack.
 */
fun Toolbar.init(onBack: () -> Unit) {
    // Wrapping lets DrawableCompat tint the arrow on older Android versions as well.
    val icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)!!)
    DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.toolbar_item_color_normal))
    navigationIcon = icon
    setNavigationContentDescription(R.string.content_description_navigation_back)
    setNavigationOnClickListener { onBack() }
}
