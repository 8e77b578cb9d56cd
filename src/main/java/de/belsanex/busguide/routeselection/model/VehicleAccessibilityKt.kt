/*
 * Maps each accessibility icon type to its drawable resource id; the when is an expression over an
 * enum, so an unmapped new constant fails to compile.
 */
@file:JvmName("VehicleAccessibilityKt")

package de.belsanex.busguide.routeselection.model

import de.belsanex.busguide.R

fun AccessibilityIconType.drawableId() = when (this) {
    AccessibilityIconType.WHEELCHAIR -> R.drawable.wheelchair
    AccessibilityIconType.NO_WHEELCHAIR -> R.drawable.no_wheelchair
    AccessibilityIconType.WHEELCHAIR_RAMP -> R.drawable.wheelchair_ramp
    AccessibilityIconType.WARNING -> R.drawable.wheelchair_warning
}
