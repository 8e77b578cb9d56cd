// Part of the stand-in backend (stubs/server, see README): the departures of a stop and the trip of a departure's
// line, computed from the timetable of data set "network"; the stops' accessibility from data set "accessibility".
package stubserver;

import java.io.IOException;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * GET https://routing.api.example/v4/...
 * <ul>
 * <li>departures?stationID&amp;date&amp;dateType: the next 20 departures of the stop whose timetable time, or the
 * time the line's delay makes of it, is at or after date, in timetable order; each with line, destination, platform,
 * the line's warnings, the forecast (expectedDepartureDate) of a line running late, and the trip from this stop on
 * (route) with the accessibility of its stops. A run does not depart from its last stop.</li>
 * <li>busride?originID&amp;destinationID&amp;shortLineName&amp;date: the trip of that line towards destinationID
 * from originID, whose timetable or forecast time there is closest to date; 404 if the line does not go there.</li>
 * </ul>
 */
final class DepartureArea implements Router.Area {

    private static final String HOST = "routing.api.example";
    private static final int LIMIT = 20;

    /** Data set "accessibility": per stop id, general notes (info) and platforms as the app reads them. */
    static final class Accessibility {
        Map<String, StopAccessibility> stops = Collections.emptyMap();
    }

    static final class StopAccessibility {
        String info;
        List<Map<String, Object>> platforms;
    }

    @Override
    public void register(Router router) {
        router.get(HOST, "/v4/departures", this::departures);
        router.get(HOST, "/v4/busride", this::trip);
    }

    private void departures(Exchange exchange) throws IOException {
        Network network = Network.load();
        Accessibility accessibility = StubServer.data("accessibility", Accessibility.class);
        String stop = exchange.query("stationID");
        ZonedDateTime from = Network.parseDate(exchange.query("date"));
        List<Object[]> found = new ArrayList<>();
        for (Network.Run run : network.runsAround(from)) {
            int i = run.indexOf(stop);
            if (i >= 0 && i < run.calls.size() - 1 && !run.time(i).plusMinutes(run.line.delay).isBefore(from)) {
                found.add(new Object[] {run, i});
            }
        }
        found.sort(Comparator.comparing(f -> ((Network.Run) f[0]).time((Integer) f[1])));
        List<Map<String, Object>> departures = new ArrayList<>();
        for (Object[] f : found.subList(0, Math.min(LIMIT, found.size()))) {
            Network.Run run = (Network.Run) f[0];
            int i = (Integer) f[1];
            Map<String, Object> departure = new LinkedHashMap<>();
            departure.put("departureDate", Network.date(run.time(i)));
            if (run.line.delay > 0) {
                departure.put("expectedDepartureDate", Network.date(run.time(i).plusMinutes(run.line.delay)));
            }
            departure.put("realDepartureDate", Network.date(run.time(i).plusMinutes(run.line.delay)));
            departure.put("destination", run.direction(network));
            departure.put("destinationID", run.calls.get(run.calls.size() - 1).stop);
            departure.put("shortName", run.line.shortName);
            departure.put("type", run.line.type);
            departure.put("platform", run.platform(i));
            departure.put("warnings", notices(run.line.warnings));
            departure.put("route", route(network, accessibility, run, i));
            departures.add(departure);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("departures", departures);
        exchange.json(answer);
    }

    private void trip(Exchange exchange) throws IOException {
        Network network = Network.load();
        String origin = exchange.query("originID");
        String destination = exchange.query("destinationID");
        String line = exchange.query("shortLineName");
        ZonedDateTime date = Network.parseDate(exchange.query("date"));
        Network.Run best = null;
        long bestOff = Long.MAX_VALUE;
        for (Network.Run run : network.runsAround(date)) {
            int i = run.indexOf(origin);
            if (!run.line.shortName.equals(line) || i < 0 || i == run.calls.size() - 1
                    || !run.calls.get(run.calls.size() - 1).stop.equals(destination)) {
                continue;
            }
            long off = Math.min(Math.abs(Duration.between(run.time(i), date).toMinutes()),
                    Math.abs(Duration.between(run.time(i).plusMinutes(run.line.delay), date).toMinutes()));
            if (off < bestOff) {
                best = run;
                bestOff = off;
            }
        }
        if (best == null) {
            exchange.json(404, "{\"error\":\"the line does not go there\"}");
            return;
        }
        exchange.json(route(network, StubServer.data("accessibility", Accessibility.class), best, best.indexOf(origin)));
    }

    /** A line's notices; none is an empty list, as the backend sends it. */
    private static List<Network.Notice> notices(List<Network.Notice> notices) {
        return notices != null ? notices : new ArrayList<>();
    }

    /** The route of one run from its from-th stop to its end, as the routing backend sends a journey. */
    private static Map<String, Object> route(Network network, Accessibility accessibility, Network.Run run, int from) {
        int last = run.calls.size() - 1;
        int delay = run.line.delay;
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("type", run.line.type);
        leg.put("lineName", run.line.name);
        leg.put("shortName", run.line.shortName);
        leg.put("lineDirection", run.direction(network));
        leg.put("destinationID", run.calls.get(last).stop);
        List<Map<String, Object>> stations = new ArrayList<>();
        double[] points = new double[(last - from + 1) * 2];
        for (int i = from; i <= last; i++) {
            Network.Stop stop = network.stop(run.calls.get(i).stop);
            Map<String, Object> station = RoutingArea.station(stop);
            station.put("date", Network.date(run.time(i)));
            if (delay > 0) {
                station.put("expectedDate", Network.date(run.time(i).plusMinutes(delay)));
            }
            station.put("platform", run.platform(i));
            StopAccessibility a = accessibility.stops.get(stop.id);
            if (a != null) {
                station.put("generalAccessibilityInfo", a.info);
                station.put("accessibilityPlatforms", a.platforms);
            }
            stations.add(station);
            points[(i - from) * 2] = stop.latitude;
            points[(i - from) * 2 + 1] = stop.longitude;
        }
        leg.put("stations", stations);
        leg.put("encodedPath", Network.polyline(points));
        leg.put("warningsNew", notices(run.line.warnings));
        leg.put("infosNew", notices(run.line.infos));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("departureDate", Network.date(run.time(from)));
        route.put("arrivalDate", Network.date(run.time(last)));
        if (delay > 0) {
            route.put("expectedDepartureDate", Network.date(run.time(from).plusMinutes(delay)));
            route.put("expectedArrivalDate", Network.date(run.time(last).plusMinutes(delay)));
        }
        route.put("changes", 0);
        long minutes = Duration.between(run.time(from), run.time(last)).toMinutes();
        route.put("duration", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
        List<Map<String, Object>> legs = new ArrayList<>();
        legs.add(leg);
        route.put("partialRoutes", legs);
        return route;
    }
}
