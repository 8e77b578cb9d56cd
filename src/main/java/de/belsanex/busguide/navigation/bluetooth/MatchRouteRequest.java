/*
 * Request body for MatchRouteApi, built in MatchRouteRepositoryImpl from the route plus the app's
 * bundle identifier and version; all three fields are set once in the constructor and only read
 * afterwards.
 */
package de.belsanex.busguide.navigation.bluetooth;

import de.belsanex.busguide.routeselection.model.Route;

import java.io.Serializable;

public class MatchRouteRequest implements Serializable {
    private Route route;
    private String bundleIdentifier;
    private String appVersion;

    public MatchRouteRequest(Route route, String bundleId, String appVersion) {
        this.route = route;
        this.bundleIdentifier = bundleId;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBundleIdentifier() {
        return bundleIdentifier;
    }

    public Route getRoute() {
        return route;
    }
}
