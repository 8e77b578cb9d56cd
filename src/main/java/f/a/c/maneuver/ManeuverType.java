/*
 * Fixed set of maneuver kinds, from no action through turns to arrival.
 */
package f.a.c.maneuver;

public enum ManeuverType {
    Nothing, StraightAhead, TurnRight, TurnRightHalf, TurnLeft, TurnLeftHalf, TurnAround, DestinationReached
}
