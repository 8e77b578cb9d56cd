package de.belsanex.busguide.routeselection.model;

import de.belsanex.busguide.departure.waning.Warning;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a route search: the connections found, warnings that concern the whole request, and
 * the session and request ids a follow-up (earlier/later) names.
 */
public class RoutesRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Route> routes;
    private List<Warning> warnings;
    private String requestID;
    private String sessionID;

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
