package de.belsanex.busguide.routeselection.model

/**
 * Icon of a vehicle's accessibility notice; VehicleAccessibilityKt maps each to its drawable.
 */
enum class AccessibilityIconType {
    WHEELCHAIR,
    NO_WHEELCHAIR,
    WHEELCHAIR_RAMP,
    WARNING
}
