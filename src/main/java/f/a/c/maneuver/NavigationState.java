/*
 * Enumerates four navigation states, declared from WaitForGPS to NavigationFinished.
 */
package f.a.c.maneuver;

public enum NavigationState {
    WaitForGPS, WaitForRoute, RouteNavigation, NavigationFinished
}
