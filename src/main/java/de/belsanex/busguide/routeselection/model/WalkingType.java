package de.belsanex.busguide.routeselection.model;

/**
 * What a footpath inside an interchange passes, in the order of the path; the server sends the
 * constant names.
 */
public enum WalkingType {
    STAIRS_UP,
    STAIRS_DOWN,
    ESCALATOR_UP,
    ESCALATOR_DOWN,
    ELEVATOR_UP,
    ELEVATOR_DOWN,
    RAMP_UP,
    RAMP_DOWN
}
