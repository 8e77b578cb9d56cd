// Part of the stand-in backend (stubs/server, see README): what the journey planner's route detail shows besides the
// journey itself, from data set "network" (a line's links and vehicles, the walking at an interchange stop, the fare
// table), added to the journeys that RoutingArea computes.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The detail fields of data set "network" as read with Gson (the rest of it is Network's). */
final class RouteDetails {

    static final class Link {
        String text;
        String url;
    }

    static final class Vehicle {
        String iconType;
        String notice;
    }

    static final class Line {
        String id;
        List<Link> links;
        Vehicle vehicle;
    }

    static final class Stop {
        String id;
        List<String> interchange;
    }

    static final class Ticket {
        String category;
        String name;
        Map<String, Double> adult;
        Map<String, Double> child;
        String url;
    }

    List<Line> lines;
    List<Stop> stops;
    String fareNet;
    List<Ticket> fareTable;
    Map<String, Object> rentalBikeFare;

    private static RouteDetails load() {
        return StubServer.data("network", RouteDetails.class);
    }

    /** A ride: the links of its line and the accessibility of the line's vehicles; its notices always come as lists. */
    static void ride(Map<String, Object> json, String lineId) {
        json.putIfAbsent("warningsNew", List.of());
        json.putIfAbsent("infosNew", List.of());
        for (Line line : load().lines) {
            if (line.id.equals(lineId)) {
                if (line.links != null) {
                    json.put("links", line.links);
                }
                if (line.vehicle != null) {
                    json.put("vehicleType", Map.of("accessibilityType", line.vehicle));
                }
            }
        }
    }

    /** An interchange: how one walks to the stop where the next ride starts. */
    static void interchange(Map<String, Object> json, String stopId) {
        for (Stop stop : load().stops) {
            if (stop.id.equals(stopId) && stop.interchange != null) {
                json.put("walkingTypes", stop.interchange);
            }
        }
    }

    /** A journey by public transport: every ticket of the fare table that has a price at the journey's level. */
    static void fares(Map<String, Object> route, String unit) {
        RouteDetails details = load();
        List<Map<String, Object>> fares = new ArrayList<>();
        for (Ticket ticket : details.fareTable) {
            Double adult = ticket.adult.get(unit);
            if (adult == null) {
                continue;
            }
            Map<String, Object> fare = new LinkedHashMap<>();
            fare.put("name", ticket.name);
            fare.put("net", details.fareNet);
            fare.put("category", ticket.category);
            fare.put("unitsAdult", unit);
            fare.put("unitsChild", ticket.child.containsKey(unit) ? unit : null);
            fare.put("fareAdult", adult);
            fare.put("fareChild", ticket.child.getOrDefault(unit, 0.0));
            if (ticket.url != null) {
                Link link = new Link();
                link.text = ticket.name;
                link.url = ticket.url;
                fare.put("link", link);
            }
            fares.add(fare);
        }
        route.put("fares", fares);
    }

    /** A journey with a rental bike: the price of the bike, which the journey offers to book. */
    static void rentalBike(Map<String, Object> route, boolean rentalBike) {
        if (rentalBike) {
            route.put("priceNextBike", load().rentalBikeFare);
        }
    }
}
