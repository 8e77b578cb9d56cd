package de.belsanex.busguide.routeselection.model

import java.io.Serializable

/**
 * Accessibility of the vehicle serving a leg: the icon to show and the notice text.
 */
data class VehicleAccessibilityType(
    val iconType: AccessibilityIconType,
    val notice: String
) : Serializable
