package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.rx.SchedulerProvider;

/**
 * Debug source of simulated locations for route guidance. RouteService holds it lazily and never
 * reads it, so it offers nothing beyond its construction.
 */
public class MockLocationProvider {

    private final SchedulerProvider schedulerProvider;

    public MockLocationProvider(SchedulerProvider schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }
}
