/*
 * Holds one vehicle accessibility type as a Serializable value object.
 */
package de.belsanex.busguide.routeselection.model

import java.io.Serializable

data class VehicleAccessibility(
    val accessibilityType: VehicleAccessibilityType
) : Serializable
