/*
 * Follows a traveler along a route made of legs (partial routes) and turns GPS fixes and bus or
 * station matches into trip events for its listeners. setRoute loads the legs from the repository,
 * optionally puts a walking leg in front, and fixes the departure and destination stations. The
 * delegate and the status listener must be set first, because that path calls them. Each location
 * update goes from onLocationChange through a nearest-station check per leg into the four-argument
 * handleLocationChanged, which uses a 70 m arrival and a 110 m leave threshold. Progress lives in
 * the arrived and left flags of legs and stations, which setRouteStatus rewrites around the latest
 * matched station, and in currentRoute and bus.
 */
package de.belsanex.busguide.navigation;

import android.content.res.Resources;
import android.location.Location;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.navigation.bluetooth.StationMatch;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.utils.ApacheUtils;
import de.belsanex.navigation.beans.MatchedLocation;
import de.belsanex.navigation.beans.NavigationCommand;
import de.belsanex.navigation.beans.TrackPoint;

import app.util.cache.CollectionUtils;
import f.a.c.listener.NavigationListener;
import f.a.c.maneuver.NavigationState;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class RouteController implements NavigationListener {

    /**
     * Radius in meters, as returned by Location.distanceTo, within which a station counts as
     * reached.
     */
    private final static int APPROACH = 70;
    /**
     * A reached station counts as left only beyond this many meters; the 40 m gap to APPROACH
     * keeps a position hovering near 70 m from firing arrive and leave events in turn.
     */
    private final static int DISTANCE = 110;

    private final NavigationRepository navigationRepository;
    private final Resources resources;

    /**
     * Dereferenced without null checks in most paths, so it must be set before setRoute or any
     * location or bus update.
     */
    private RouteController.OnRouteStatusChangeListener onRouteStatusChangeListener;
    /**
     * Null-checked in the info refresh, destination and walking-distance paths, but dereferenced
     * directly in findStationMatch and onBusChanged.
     */
    private RouteController.OnRouteInfoChangeListener onRouteInfoChangeListener;
    /**
     * initRoute calls onWaitForGps on it, so it must be set before setRoute.
     */
    private RouteController.LocationControllerDelegate locationControllerDelegate;

    /**
     * Both are assigned by initRoute and keep their previous values when the repository has no
     * route or a route without legs.
     */
    private Station departure;
    private Station destination;
    /**
     * The legs in travel order; null until setRoute and emptied in place by clear.
     */
    private List<PartialRoute> partialRoutes;

    // remember the current state
    private PartialRoute currentRoute;
    /**
     * Last bus passed to findStationMatch or onBusChanged; findStationMatch compares against it to
     * spot a newly arrived bus and hands it on when the destination is the next stop.
     */
    private Bus bus;

    /**
     * When true, findStationMatch sends no onBusArrived to the status listener; its other
     * callbacks still fire.
     */
    private boolean fromBusRadar;

    public RouteController(Resources resources, NavigationRepository navigationRepository) {
        this.resources = resources;
        this.navigationRepository = navigationRepository;
    }

    /**
     * check if last station has been reached
     */
    private boolean checkOnDestination(Location location) {
        // With no destination set yet, nothing can be reached.
        if (null == destination) {
            return false;
        }
        // No flag is kept here. Example: a fix 65 m away returns true and fires onDestination, and
        // a following fix at 68 m fires it again.
        float distance = destination.getLocation().distanceTo(location);
        if (distance <= APPROACH) { // arrived at destination
            onDestination(destination);
            return true;
        }
        return false;
    }

    private PartialRoute getCurrentRoute(String stopID) {
        PartialRoute currentRoute = null;
        for (PartialRoute partialRoute : partialRoutes) {
            if (partialRoute.isWalkwayOrInterchange()) {
                continue;
            }
            List<Station> stations = partialRoute.getStations();
            for (Station station : stations) {
                if (isStation(station, stopID)) {
                    currentRoute = partialRoute;
                    break;
                }
            }
            if (currentRoute != null) {
                break;
            }
        }
        return currentRoute;
    }

    /**
     * Linear scan that keeps the strictly closest station, so the first of several equally distant
     * stations wins; a leg without stations yields null.
     */
    private Station getNearestStation(PartialRoute partialRoute, Location location) {
        Station currentStation = null;
        float minDistance = Float.MAX_VALUE;
        // pick the station closest to the location
        List<Station> stations = partialRoute.getStations();
        for (Station station : stations) {
            float distance = station.getLocation().distanceTo(location);
            if (distance < minDistance) {
                currentStation = station;
                minDistance = distance;
            }
        }
        return currentStation;
    }

    /**
     * Two stations are evaluated per leg and fix. The one getPreviousStation returns for the
     * nearest station runs first, then the nearest itself, so leaving the earlier stop is handled
     * before arriving at the nearer one within the same fix.
     */
    private void handleLocationChanged(PartialRoute partialRoute, PartialRoute previousRoute, Location location) {
        //use distances to the stops to find out where we are
        Station currentStation = getNearestStation(partialRoute, location);
        Station nextStation = partialRoute.getPreviousStation(currentStation);
        float distance = currentStation.getLocation().distanceTo(location);
        // When getPreviousStation returns null, only the nearest station is evaluated.
        if (null != nextStation) {
            handleLocationChanged(partialRoute, previousRoute, nextStation, location);
        }
        handleLocationChanged(partialRoute, previousRoute, currentStation, location);
    }

    private boolean handleNextStopChanged(PartialRoute partialRoute, Station currentStation, Station nextStation) {
        if (partialRoute.isWalkwayOrInterchange()) {
            Timber.d("handleNextStopChanged walkway %s", partialRoute);
            if (partialRoute.getLastStation().equals(nextStation)) {
                setPartialRoutesArrived(partialRoute, true);
            }
            return false;
        }

        final Station firstStation = partialRoute.getFirstStation();
        final Station lastStation = partialRoute.getLastStation();

        if (firstStation != null && lastStation != null) {
            Timber.i("onDeparture: firstStation %s, lastStation %s, type %d, shortName %s, lineDirection %s, destinationId %s",
                    firstStation,
                    lastStation,
                    partialRoute.getType(),
                    partialRoute.getShortName(),
                    partialRoute.getLineDirection(),
                    partialRoute.getDestinationID());
            onRouteStatusChangeListener.onDeparture(firstStation, lastStation, partialRoute.getType(), partialRoute.getShortName(), partialRoute.getLineDirection(), partialRoute.getDestinationID());
        }

        final List<Station> stations = partialRoute.getStations();
        Timber.d("handleNextStopChanged partialRoute %s: currentStation %s, nextStation %s, lastStation %s", partialRoute, currentStation, nextStation, lastStation);
        for (Station station : stations) {
            if (station.equals(currentStation) && !station.isArrived()) {
                final boolean isLastStation = nextStation.equals(lastStation);
                Timber.i("onLeftIntermediateStation: nextStation %s, isLastStation %b", nextStation, isLastStation);
                onRouteStatusChangeListener.onLeftIntermediateStation(nextStation, isLastStation);
                if (isLastStation) {
                    onRouteStatusChangeListener.onDestinationIsNextStop(lastStation.getFullName(), bus);
                    locationControllerDelegate.onWaitForGps();
                }
                station.setArrived(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the route from the repository and returns its leg list, setting departure and
     * destination along the way. A missing route yields a new empty list, and a route without legs
     * returns its own empty list with both stations left untouched.
     */
    private List<PartialRoute> initRoute(boolean addWalkwayAtStart) {
        final Route route = navigationRepository.getRoute();
        if (null == route) {
            return new ArrayList<>(0);
        }
        final List<PartialRoute> partialRouteList = route.getPartialRoutes();
        final int routeCount = partialRouteList.size();
        if (routeCount == 0) {
            return partialRouteList;
        }

        final PartialRoute firstPartialRoute = partialRouteList.get(0);
        final boolean walkwayAtStart = firstPartialRoute.isWalkwayOrInterchange() || firstPartialRoute.isBike();
        // Departure is the first station of the first leg, stepping past a leading walkway,
        // interchange or bike leg unless that is the only leg. Example: legs [walk, bus 12, walk]
        // give position 1, so departure is the first bus stop; a route of just [walk] gives 0.
        int departurePos = walkwayAtStart ? 1 : 0;
        if (routeCount == 1) {
            departurePos = 0;
        }
        departure = (partialRouteList.size() == 1 && departurePos == 1) ? route.getFirstStation() : partialRouteList.get(departurePos).getFirstStation();
        destination = route.getLastStation();

        // A generated walking leg goes in front only on request and only when the route does not
        // already start with a walkway, interchange or bike leg. Example: [bus 12, walk] becomes
        // [walk, bus 12, walk], and the new leg runs from a generated start station to a clone of
        // the departure.
        if (addWalkwayAtStart && !walkwayAtStart && CollectionUtils.isNotEmpty(partialRouteList) && !partialRouteList.get(0).isWalkwayOrInterchange()) {
            final PartialRoute partialRoute = new PartialRoute();
            partialRoute.setType(TransportType.Walkway.getValue());
            partialRoute.setClazz("walkway");
            final List<Station> stations = new ArrayList<>(2);
            stations.add(Station.createWalkwayStartStation(resources));
            stations.add(ApacheUtils.clone(departure));
            partialRoute.setStations(stations);
            // Inserted at index 0 so the walk comes first, then the list is written back to the
            // route through setPartialRoutes.
            partialRouteList.add(0, partialRoute);
            // update route
            route.setPartialRoutes(partialRouteList);
        }

        Timber.i("Start route from %s to %s", departure, destination);

        if (CollectionUtils.isNotEmpty(partialRouteList)) {
            // The delegate is asked to wait for a GPS fix only when there is at least one leg to
            // follow.
            locationControllerDelegate.onWaitForGps();
        }

        return partialRouteList;
    }

    private boolean isStation(Station station, String stationID) {
        if (station == null) {
            return false;
        } else {
            String stationName = station.getName();

            return stationID != null && stationName != null && (stationID.equals(stationName) || stationID.contains(stationName) || stationName.contains(stationID));
        }
    }

    /**
     * The status listener is required here; the info listener, if set, first receives null as the
     * remaining legs and then its own destination callback.
     */
    private void onDestination(Station station) {
        onRouteStatusChangeListener.onDestination(station);
        if (onRouteInfoChangeListener != null) {
            onRouteInfoChangeListener.onRouteInfoChanged(null);
            onRouteInfoChangeListener.onDestination();
        }
    }

    /**
     * Pushes the legs that still have an unreached station; nothing is sent while no info listener
     * is set.
     */
    private void onRouteInfoChanged() {
        if (onRouteInfoChangeListener != null) {
            onRouteInfoChangeListener.onRouteInfoChanged(getCurrentRouteInfo());
        }
    }

    /**
     * Sets the leg flag and, through setStationArrived, both the arrived and the left flags of
     * each of its stations to the same value.
     */
    private void setPartialRoutesArrived(PartialRoute partialRoute, boolean wasArrived) {
        final List<Station> stations = partialRoute.getStations();
        partialRoute.setArrived(wasArrived);
        for (Station station : stations) {
            setStationArrived(station, wasArrived);
        }
    }

    /**
     * Rewrites progress around one matched station: legs before its leg become fully arrived and
     * left, its own leg is updated station by station, and the loop stops there. Returns true only
     * when the matched leg was not yet arrived, which callers treat as a leg change.
     */
    private boolean setRouteStatus(Station currentStation) {
        currentRoute = null;
        // currentRoute is cleared first, so an unknown station leaves it null. Only the inner loop
        // breaks, so when the station occurs in two legs, such as a transfer stop that ends one
        // leg and starts the next, the later leg wins.
        for (PartialRoute partialRoute : partialRoutes) {
            final List<Station> stations = partialRoute.getStations();
            for (Station station : stations) {
                if (station.equals(currentStation)) {
                    currentRoute = partialRoute;
                    break;
                }
            }
        }

        if (currentRoute == null) {
            return false;
        }

        final int currentRouteIndex = partialRoutes.indexOf(currentRoute);
        final int currentStationIndex = currentRoute.getStations().indexOf(currentStation);
        boolean routeChanged = false;
        for (int i = 0, cnt = partialRoutes.size(); i < cnt; i++) {
            final PartialRoute partialRoute = partialRoutes.get(i);
            if (i < currentRouteIndex) {
                setPartialRoutesArrived(partialRoute, true);
            } else if (i > currentRouteIndex) {
                setPartialRoutesArrived(partialRoute, false);
            } else {

                final List<Station> stations = partialRoute.getStations();
                // Read before the flag is set: true means this leg is entered for the first time.
                routeChanged = !currentRoute.isArrived();
                partialRoute.setArrived(true);
                int lastArrivedStationIndex = 0;
                for (int j = 0, jCount = stations.size(); j < jCount; j++) {
                    final Station station = stations.get(j);
                    // The flag is read before this pass overwrites it, so lastArrivedStationIndex
                    // ends as the highest index that was reached beforehand, or 0 if none was.
                    if (station.isArrived()) {
                        lastArrivedStationIndex = j;
                    }
                    if (j < currentStationIndex) {
                        setStationArrived(station, true);
                    } else if (j > currentStationIndex) {
                        setStationArrived(station, false);
                    }
                }

                // A station reached earlier that lies after the matched one means travel went
                // backward along the leg. Example: stations A, B, C, D with A to C arrived and a
                // new match at B give 2 > 1, so onBusDirectionChanged fires and B is reset to not
                // arrived.
                if (lastArrivedStationIndex > currentStationIndex) {
                    Timber.d("Found route direction changed!");
                    currentStation = stations.get(currentStationIndex);
                    onRouteStatusChangeListener.onBusDirectionChanged();
                    setStationArrived(currentStation, false);
                }

                // The loop ends at the current leg, so legs after it keep their flags.
                break;
            }

        }
        return routeChanged;
    }

    /**
     * Arrived and left are set together here, so stations passed over in bulk count as both
     * reached and departed, unlike the step-by-step path in handleLocationChanged.
     */
    private void setStationArrived(Station station, boolean arrived) {
        station.setArrived(arrived);
        station.setLeft(arrived);
    }

    /**
     * Empties the leg list in place, so hasRoute turns false and location updates return early;
     * departure, destination and the listeners stay set.
     */
    public void clear() {
        if (partialRoutes != null) {
            partialRoutes.clear();
        }
    }

    /**
     * continue from the first station of the given partial route.
     */
    public void continuePartialRoute(PartialRoute partialRoute) {
        // indexOf relies on equals; a leg not in the list is ignored and no info update is sent.
        final int routePos = partialRoutes.indexOf(partialRoute);
        if (routePos < 0) {
            return;
        }
        // Progress is reset to the leg's first station; the leg-change result is dropped, so no
        // bus or stop event is sent.
        setRouteStatus(partialRoutes.get(routePos).getFirstStation());
        onRouteInfoChanged();
    }

    /**
     * The boolean in stationPair says whether the match counts as arrived at the station. If not,
     * only the leg is looked up by line short name and the bus reported; if so, progress is
     * rewritten to that station and stop events follow.
     */
    public void findStationMatch(Pair<Station, Boolean> stationPair, Pair<StationMatch, Bus> stationMatchBusPair) {
        final Station currentStation = stationPair.first;
        boolean routeChanged;
        boolean wasArrived = stationPair.second;
        final Bus bus = stationMatchBusPair.second;
        if (!wasArrived) {
            final StationMatch stationMatch = stationMatchBusPair.first;
            PartialRoute matchedRoute = null;
            // find the partial route served by the matched line
            for (PartialRoute partialRoute : partialRoutes) {
                // Exact comparison with the match's short name; the first leg with that name
                // becomes currentRoute, while a miss leaves currentRoute unchanged.
                if (partialRoute.getShortName() != null && partialRoute.getShortName().equals(stationMatch.getEfaShortName())) {
                    currentRoute = partialRoute;
                    matchedRoute = partialRoute;
                    break;
                }
            }

            if (matchedRoute != null) {
                // A bus equal to the stored one is not announced again. Example: two matches in a
                // row for the same bus send onBusArrived once.
                if (!fromBusRadar && !bus.equals(this.bus)) {
                    onRouteStatusChangeListener.onBusArrived(bus);
                }
                onRouteStatusChangeListener.findCurrentBus(bus);
                onRouteInfoChangeListener.onBusArrived(bus, true);
            }
            // Stored even when no leg matched, so the next comparison uses this bus.
            this.bus = bus;
            return;
        }

        this.bus = bus;
        // mark the route progress up to the matched station
        routeChanged = setRouteStatus(currentStation);

        // The destination check comes first, so reaching the final stop sends
        // onDestinationIsNextStop even on a leg change; otherwise an intermediate stop is reported
        // only when the leg did not just change.
        if (currentStation.equals(destination)) {
            onRouteStatusChangeListener.onDestinationIsNextStop(destination.getFullName(), bus);
        } else if (!routeChanged) {
            onRouteStatusChangeListener.onIntermediateStation(currentStation);
        }

        // A leg change counts as boarding a new bus and is announced unless the controller was
        // started from the bus radar.
        if (routeChanged) {
            if (!fromBusRadar) {
                onRouteStatusChangeListener.onBusArrived(bus);
            }
        }

        // Both listeners hear about the bus on every arrived match, with isCurrentBus passed as
        // true.
        onRouteStatusChangeListener.findCurrentBus(bus);
        onRouteInfoChangeListener.onBusArrived(bus, true);
    }

    /**
     * Builds a new list of the legs with at least one station not yet arrived; legs without
     * stations are left out, and a null leg list gives an empty result.
     */
    public List<PartialRoute> getCurrentRouteInfo() {
        final List<PartialRoute> currentRoutes = new ArrayList<>();
        if (partialRoutes == null) {
            return currentRoutes;
        }
        boolean notArrived;
        for (PartialRoute partialRoute : partialRoutes) {
            // route status
            final List<Station> stations = partialRoute.getStations();
            notArrived = false;
            for (Station station : stations) {
                if (!station.isArrived()) {
                    notArrived = true;
                    break;
                }
            }
            if (notArrived) {
                currentRoutes.add(partialRoute);
            }
        }
        return currentRoutes;
    }

    /**
     * getter departure
     */
    public Station getDeparture() {
        return departure;
    }

    /**
     * getter destination
     */
    public Station getDestination() {
        return destination;
    }

    /**
     * Needs both a route in the repository and a non-empty leg list, so it turns false after clear
     * even while the repository still holds the route.
     */
    public boolean hasRoute() {
        return navigationRepository.getRoute() != null && CollectionUtils.isNotEmpty(partialRoutes);
    }

    public void onBusChanged(Bus bus, boolean alreadyArrived) {
        // A null bus is ignored and leaves the stored bus unchanged.
        if (bus == null) {
            Timber.d("onBusChanged: bus is null.");
            return;
        }

        this.bus = bus;
        // check whether the bus serves the current partial route
        boolean isCurrentBus = false;
        // Only a transit leg with both names present can match; walkway, interchange and bike legs
        // never do.
        if (currentRoute != null && !currentRoute.isWalkwayOrInterchange() && !currentRoute.isBike()
                && currentRoute.getShortName() != null && bus.getShortLineNumber() != null) {
            String routeLineName = currentRoute.getShortName().trim();
            String busLineName = bus.getShortLineNumber().trim();
            // Trimmed names match when either contains the other. Example: leg "S1" and bus "S1 "
            // match after trimming, and leg "12" also matches bus "1", since "12" contains "1".
            isCurrentBus = routeLineName.length() > 0 && busLineName.length() > 0 && (routeLineName.contains(busLineName) || busLineName.contains(routeLineName));
            Timber.d("currentRoute, getShortName %s, getLineName %s, getShortLineNumber %s, isCurrentBus %s",
                    currentRoute.getShortName(),
                    currentRoute.getLineName(),
                    bus.getShortLineNumber(),
                    isCurrentBus);
        }
        // alreadyArrived keeps the status listener from hearing about a bus that was announced
        // before.
        if (isCurrentBus && !alreadyArrived) {
            onRouteStatusChangeListener.onBusArrived(bus);
        }

        // The info listener is told about every non-null bus, with the match result, before the
        // remaining legs are pushed.
        onRouteInfoChangeListener.onBusArrived(bus, isCurrentBus);
        onRouteInfoChanged();
    }

    @Override
    public void onBearingChanged(double bearing) {
        // nothing do to
    }

    @Override
    public void onDestinationReached(Location currentPosition) {
        // The navigation engine reports the end of its track: the walk is reported finished first,
        // then the position runs through the normal location path, which may fire further station
        // events.
        onRouteStatusChangeListener.onWalkwayDestination();
        onLocationChange(currentPosition);
    }

    @Override
    public void onDistanceToRouteEndChanged(double distanceToRouteEnd) {
        // nothing to do
    }

    @Override
    public void onDistanceToTrackChanged(double distanceToTracks) {
        // nothing to do
    }

    @Override
    public void onDistanceToWaypointChanged(double distanceToWaypoint) {
        // nothing to do
    }

    @Override
    public void onLinearDistanceToRouteEndChanged(double linearDistanceToRouteEnd) {
        // Forwards the straight-line distance to the end of the walking track, if an info listener
        // is set.
        if (onRouteInfoChangeListener != null) {
            onRouteInfoChangeListener.onWalkwayLocationChanged(linearDistanceToRouteEnd);
        }
    }

    @Override
    public void onMatchedLocationChanged(MatchedLocation matchedLocation) {
        // nothing to do
    }

    @Override
    public void onNextCommandChanged(NavigationCommand navigationCommand) {
        // nothing to do
    }

    @Override
    public void onRerouting() {
        // nothing to do
    }

    @Override
    public void onStartStopFound(TrackPoint startTrackPoint, TrackPoint stopTrackPoint) {
        // nothing to do
    }

    @Override
    public void onStateChanged(NavigationState navigationState) {
        // nothing to do
    }

    /**
     * Entry point for each GPS fix, with a fixed order: with no legs it returns, reaching the
     * destination skips all station processing, then the first leg's distance is refreshed, each
     * leg is evaluated with its predecessor, and finally the remaining legs are pushed.
     */
    public void onLocationChange(Location location) {
        Timber.d("onLocationChange %s", location);

        if (CollectionUtils.isEmpty(partialRoutes)) {
            Timber.w("partialRoutes is empty!!!");
            return;
        }
        // Within APPROACH of the destination, no events per leg and no info refresh happen for
        // this fix.
        if (checkOnDestination(location)) {
            Timber.d("On destination....");
            return;
        }

        PartialRoute firstPartialRoute = partialRoutes.get(0);
        // Only a leading walk, interchange or on-demand leg gets its distance updated, measured in
        // a straight line to its last station in meters.
        if (firstPartialRoute.isWalkwayOrInterchange() || firstPartialRoute.isBusOnDemand()) {
            final Station lastStation = firstPartialRoute.getLastStation();
            firstPartialRoute.setDistance(lastStation.getLocation().distanceTo(location));
        }

        for (int i = 0, cnt = partialRoutes.size(); i < cnt; i++) {
            final PartialRoute partialRoute = partialRoutes.get(i);
            PartialRoute previousRoute = null;
            // The first leg has no predecessor; a null previousRoute selects the plain transfer
            // event and skips the walkway transfer event.
            if (i > 0) {
                previousRoute = partialRoutes.get(i - 1);
            }
            handleLocationChanged(partialRoute, previousRoute, location);
        }

        onRouteInfoChanged();
    }

    public void setLocationControllerDelegate(RouteController.LocationControllerDelegate locationControllerDelegate) {
        this.locationControllerDelegate = locationControllerDelegate;
    }

    public void setOnRouteInfoChangeListener(RouteController.OnRouteInfoChangeListener onRouteInfoChangeListener) {
        // The new listener receives the current legs at once, which is null before setRoute; a
        // null argument throws here because it is dereferenced.
        this.onRouteInfoChangeListener = onRouteInfoChangeListener;
        this.onRouteInfoChangeListener.onRouteInfoChanged(partialRoutes);
    }

    public void setOnRouteStatusChangeListener(RouteController.OnRouteStatusChangeListener onRouteStatusChangeListener) {
        this.onRouteStatusChangeListener = onRouteStatusChangeListener;
    }

    public void setRoute(boolean addWalkwayAtStart, boolean fromBusRadar) {
        // fromBusRadar and the legs are set before the status listener is asked to walk to the
        // departure that initRoute has just resolved, or left at its earlier value when the route
        // had no legs.
        this.fromBusRadar = fromBusRadar;
        this.partialRoutes = initRoute(addWalkwayAtStart);
        onRouteStatusChangeListener.walkToFirstStation(this.departure);
        Timber.d("init partial routes %s", partialRoutes);
    }

    /**
     * Decides for one station whether this fix reaches it (within APPROACH) or leaves it (at least
     * DISTANCE away once reached and not yet left); between 70 and 110 m nothing changes.
     */
    private void handleLocationChanged(PartialRoute partialRoute, PartialRoute previousRoute, Station station, Location location) {
        final float distance = station.getLocation().distanceTo(location);
        boolean arrived, left;
        final Station firstStation = partialRoute.getFirstStation();
        final Station lastStation = partialRoute.getLastStation();

        if (distance <= APPROACH) {
            arrived = true;
            // Transit legs rewrite the whole progress around this station on each fix within
            // range, even when it was already reached; walkway legs do this only in the
            // walkway-start branch below.
            if (!partialRoute.isWalkwayOrInterchange()) {
                setRouteStatus(station);
            }
            // Arrival events fire only for a station not yet marked arrived.
            if (!station.isArrived()) {
                Timber.d("Set partialRoute Arrived %s", partialRoute);
                partialRoute.setArrived(true);

                if (station.equals(firstStation)) {
                    // The departure as a leg's first station means the trip itself begins: a
                    // walkway, interchange or bike leg is reported as a walkway destination, a
                    // transit leg as departure.
                    if (station.equals(departure)) {
                        if (partialRoute.isWalkwayOrInterchange() || partialRoute.isBike()) {
                            Timber.i("onWalkwayDestination");
                            onRouteStatusChangeListener.onWalkwayDestination();
                        } else {
                            Timber.i("onDeparture: firstStation %s, lastStation %s, type %d, shortName %s, lineDirection %s, destinationId %s",
                                    firstStation,
                                    lastStation,
                                    partialRoute.getType(),
                                    partialRoute.getShortName(),
                                    partialRoute.getLineDirection(),
                                    partialRoute.getDestinationID());
                            onRouteStatusChangeListener.onDeparture(firstStation, lastStation, partialRoute.getType(), partialRoute.getShortName(), partialRoute.getLineDirection(), partialRoute.getDestinationID());
                        }
                    } else if (partialRoute.isWalkwayOrInterchange()) {
                        if (previousRoute != null) {
                            Timber.i("onWalkwayTransferStation: firstStation %s, lastStation %s",
                                    firstStation,
                                    lastStation);
                            onRouteStatusChangeListener.onWalkwayTransferStation(firstStation, lastStation);
                        }
                        Timber.i("onWalkwayStarted");
                        onRouteStatusChangeListener.onWalkwayStarted(partialRoute);
                        station.setArrived(true);
                        setRouteStatus(station);
                        return;
                    } else {
                        // Without a previous leg the plain transfer is sent. A non-empty message on
                        // the previous leg selects the transfer without line change.
                        if (previousRoute == null || TextUtils.isEmpty(previousRoute.getMessage())) {
                            Timber.i("onTransferStation: firstStation %s, lastStation %s, type %d, shortName %s, lineDirection %s, destinationId %s",
                                    firstStation,
                                    lastStation,
                                    partialRoute.getType(),
                                    partialRoute.getShortName(),
                                    partialRoute.getLineDirection(),
                                    partialRoute.getDestinationID());
                            onRouteStatusChangeListener.onTransferStation(firstStation, lastStation, partialRoute.getType(), partialRoute.getShortName(), partialRoute.getLineDirection(), partialRoute.getDestinationID());
                        } else {
                            Timber.i("onTransferStation: firstStation %s, lastStation %s, type %d, shortName %s, lineDirection %s, destinationId %s, without line change",
                                    firstStation,
                                    lastStation,
                                    partialRoute.getType(),
                                    partialRoute.getShortName(),
                                    partialRoute.getLineDirection(),
                                    partialRoute.getDestinationID());
                            onRouteStatusChangeListener.onTransferStationWithoutChange(firstStation, lastStation, partialRoute.getType(), partialRoute.getShortName(), partialRoute.getLineDirection(), partialRoute.getDestinationID());
                        }
                    }
                } else if (station.equals(lastStation)) {
                    if (station.equals(destination)) {
                        Timber.i("onDestination: %s", station);
                        onDestination(destination);
                    } else {
                        arrived = false;
                    }
                } else {
                    Timber.i("onIntermediateStation: %s", station);
                    onRouteStatusChangeListener.onIntermediateStation(station);
                }
                station.setArrived(arrived);
                // A fresh arrival ends processing for this fix, so a station cannot be reached and
                // left in the same update.
                if (arrived) { // station arrived
                    return;
                }
            }
        } else {
            arrived = false;
        }

        // Example: reached at 50 m, a fix at 90 m changes nothing and one at 115 m counts as
        // leaving; the leg is marked arrived as well.
        if (station.isArrived() && !station.isLeft() && distance >= DISTANCE) { // hysteresis
            Timber.d("setLeft %s", station);
            partialRoute.setArrived(true);

            // Leaving the departure or a leg's first station sets left, so onDepartureLeft is not
            // repeated on later fixes.
            if (station.equals(departure)) {
                Timber.i("onDepartureLeft: %s", station);
                onRouteStatusChangeListener.onDepartureLeft(station);
                left = true;
            } else if (station.equals(firstStation))  {
                Timber.i("onDepartureLeft: %s", station);
                onRouteStatusChangeListener.onDepartureLeft(station);
                left = true;
            } else if (station.equals(lastStation)) {
                Timber.i("onLeftLastStation: %s", lastStation);
                left = false;
            } else if (station.equals(destination)) {
                Timber.i("onLeftDestination: %s", destination);
                left = false;
            } else if (partialRoute.isWalkwayOrInterchange()) {
                left = false;
                Timber.w("Arrival Status not found: %s", station);
            } else {
                // For an intermediate stop the next stop is announced only when the leg has no
                // message. Either way the station counts as left once a next station exists; one
                // without a successor stays not left.
                left = false;
                final Station nextStation = partialRoute.getNextStation(station);
                if (nextStation != null) {
                    final boolean isLastStation = nextStation.equals(lastStation);
                    if (TextUtils.isEmpty(partialRoute.getMessage())) {
                        Timber.i("onLeftIntermediateStation: nextStation %s, isLastStation %b", nextStation, isLastStation);
                        onRouteStatusChangeListener.onLeftIntermediateStation(nextStation, isLastStation);
                    } else {
                        Timber.i("onLeftIntermediateStation: nextStation %s, isLastStation true, line change true", nextStation);
                    }
                    left = true;
                }
            }
            station.setLeft(left);
        }
    }

    /**
     * Receives the trip events derived above; the departure and transfer callbacks carry the leg's
     * end stations, type, line short name, direction and destination id.
     */
    public interface OnRouteStatusChangeListener {

        void onDeparture(Station firstStation, Station lastStation, int type, String shortName, String lineDirection, String destinationId);

        void onDepartureLeft(Station departure);

        void onDestination(Station destination);

        void onIntermediateStation(Station intermediateStation);

        void onLeftIntermediateStation(Station nextStation, boolean isLastStation);

        void onTransferStation(Station firstStation, Station lastStation, int type, String shortName, String lineDirection, String destinationId);

        void onTransferStationWithoutChange(Station firstStation, Station lastStation, int type, String shortName, String lineDirection, String destinationId);

        void onDestinationIsNextStop(String name, Bus currentBus);

        void walkToFirstStation(Station departure);

        void onWalkwayDestination();

        void onWalkwayStarted(PartialRoute partialRoute);

        void onWalkwayTransferStation(Station departure, Station target);

        void onRouteUpdated(Station station);

        void onBusArrived(Bus bus);

        void findCurrentBus(Bus bus);

        void onBusDirectionChanged();

    }

    /**
     * Receives the legs still ahead (null once the destination is reached), bus reports with the
     * line match result, and the straight-line walking distance.
     */
    public interface OnRouteInfoChangeListener {
        void onRouteInfoChanged(List<PartialRoute> currentRoute);

        void onDestination();

        void onBusArrived(Bus bus, boolean isCurrentBus);

        void onBusLeaved();

        void onWalkwayLocationChanged(double linearDistanceToRouteEnd);
    }

    /**
     * onWaitForGps is called by initRoute when the route has legs.
     */
    public interface LocationControllerDelegate {
        void onWaitForGps();

        void onShutdownGPS();
    }
}
