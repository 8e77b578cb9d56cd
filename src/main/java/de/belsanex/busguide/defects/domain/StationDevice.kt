package de.belsanex.busguide.defects.domain

/** A device of a station (lift, escalator, ...) that a defect can be reported for. */
class StationDevice
