// Part of the stand-in backend (stubs/server, see README): the journey planner of the routing backend (stations by
// name and around a point, journeys and their earlier and later pages, walking and cycling paths) over data set
// "network".
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * GET https://routing.api.example/v4/...
 * <ul>
 * <li>stations?name=&amp;onlyStations|showStreets&amp;onlyKnown: stops (and places unless onlyStations or onlyKnown)
 * whose name or "locality name" holds the text, with matchQuality (100 same name, 80 name starts with it, 60 a word
 * starts with it, 40 elsewhere);</li>
 * <li>stations?latitude&amp;longitude&amp;distance&amp;onlyKnown: stops (and places unless onlyKnown) within distance
 * metres, nearest first, with distance;</li>
 * <li>routes: origin/via/destination as prefix+ID (a stop) or prefix+Latitude/Longitude (with Name, Type), date,
 * isArrival, dwellTime (minutes at the via place) and the ride settings (walkSpeed normal|fast, accessibleOnly,
 * bike, rentalBike, taxi, walk, avoidMainStreet): up to four journeys leaving at or after the date (arriving at or
 * before it with isArrival), each the earliest arrival over the timetable with changes where needed and walks
 * from a place to stops within reach; one journey by each chosen means besides (bike, rental bike, taxi, on foot)
 * where the distance suits it;</li>
 * <li>routesCommand?sessionID&amp;requestID&amp;command=earlier|later: the four journeys before the first or after
 * the last of the page that requestID names, for the search that sessionID names;</li>
 * <li>a2b_google?from_lat&amp;from_lon&amp;to_lat&amp;to_lon&amp;bikeAm&amp;bikePB: a path between two points
 * (along the streets' grid; bikeAm and bikePB take the other corner); no points when an end lies farther than
 * maxWalk from every stop, off the grid.</li>
 * </ul>
 */
final class RoutingArea implements Router.Area {

    private static final String HOST = "routing.api.example";
    private static final int PAGE = 4;

    @Override
    public void register(Router router) {
        router.get(HOST, "/v4/stations", this::stations);
        router.get(HOST, "/v4/routes", this::routes);
        router.get(HOST, "/v4/routesCommand", this::routesCommand);
        router.get(HOST, "/v4/a2b_google", this::path);
    }

    // ---- stations

    private void stations(Exchange exchange) throws IOException {
        Network network = Network.load();
        Map<String, String> q = exchange.query();
        boolean stopsOnly = "true".equals(q.get("onlyKnown")) || "true".equals(q.get("onlyStations"));
        List<Map<String, Object>> found = new ArrayList<>();
        if (q.containsKey("name")) {
            String text = q.get("name").trim().toLowerCase(Locale.GERMAN);
            for (Network.Stop stop : network.stops) {
                addMatch(found, station(stop), text);
            }
            for (Network.Place place : stopsOnly ? new ArrayList<Network.Place>() : network.places) {
                addMatch(found, station(place), text);
            }
            found.sort(Comparator.comparingInt(s -> -(Integer) s.get("matchQuality")));
        } else {
            double lat = Double.parseDouble(q.get("latitude"));
            double lon = Double.parseDouble(q.get("longitude"));
            double max = q.containsKey("distance") ? Double.parseDouble(q.get("distance")) : 1500;
            List<Map<String, Object>> all = new ArrayList<>();
            network.stops.forEach(stop -> all.add(station(stop)));
            if (!stopsOnly) {
                network.places.forEach(place -> all.add(station(place)));
            }
            for (Map<String, Object> s : all) {
                double d = Network.distance(lat, lon, (Double) s.get("latitude"), (Double) s.get("longitude"));
                if (d <= max) {
                    s.put("distance", (int) Math.round(d));
                    found.add(s);
                }
            }
            found.sort(Comparator.comparingInt(s -> (Integer) s.get("distance")));
        }
        exchange.json(found);
    }

    private static void addMatch(List<Map<String, Object>> found, Map<String, Object> station, String text) {
        String name = ((String) station.get("name")).toLowerCase(Locale.GERMAN);
        String full = (station.get("locality") + " " + name).toLowerCase(Locale.GERMAN);
        int quality = name.equals(text) ? 100 : name.startsWith(text) ? 80
                : (" " + full.replace('-', ' ')).contains(" " + text) ? 60 : full.contains(text) ? 40 : 0;
        if (quality > 0 && !text.isEmpty()) {
            station.put("matchQuality", quality);
            found.add(station);
        }
    }

    static Map<String, Object> station(Network.Stop stop) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", stop.id);
        s.put("type", "stop");
        s.put("name", stop.name);
        s.put("locality", stop.locality);
        s.put("latitude", stop.latitude);
        s.put("longitude", stop.longitude);
        s.put("accessible", stop.accessible);
        s.put("zone", stop.zone);
        s.put("wabe", stop.wabe);
        s.put("layer", stop.layer);
        return s;
    }

    private static Map<String, Object> station(Network.Place place) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", place.id);
        s.put("type", place.type);
        s.put("name", place.name);
        s.put("locality", place.locality);
        s.put("latitude", place.latitude);
        s.put("longitude", place.longitude);
        return s;
    }

    // ---- journeys

    /** Where a journey starts, changes at (via) or ends: a stop, or a point with the stops in walking reach. */
    private static final class End {
        Map<String, Object> json;
        Network.Stop stop;
        double lat;
        double lon;
    }

    /** One leg: a ride of a run from one of its stops to a later one, or a walk (bike, taxi...) between two ends. */
    private static final class Leg {
        int type;
        Network.Run run;
        int from;
        int to;
        Map<String, Object> start;
        Map<String, Object> end;
        ZonedDateTime departure;
        ZonedDateTime arrival;
        String path;
        String pathAm;
    }

    private static final class Journey {
        final List<Leg> legs = new ArrayList<>();

        ZonedDateTime departure() {
            return legs.get(0).departure;
        }

        ZonedDateTime arrival() {
            return legs.get(legs.size() - 1).arrival;
        }
    }

    /** One elementary hop of a run, between its i-th stop and the next. */
    private static final class Hop {
        final Network.Run run;
        final int i;
        final long dep;
        final long arr;

        Hop(Network.Run run, int i) {
            this.run = run;
            this.i = i;
            dep = run.time(i).toEpochSecond();
            arr = run.time(i + 1).toEpochSecond();
        }
    }

    /** A search: its ends, settings and the network's hops around its time. */
    private static final class Search {
        final Network network = Network.load();
        final Map<String, String> q;
        final End origin;
        final End via;
        final End destination;
        final int dwell;
        final int speed;
        final boolean accessibleOnly;
        List<Hop> hops;

        Search(Map<String, String> q) {
            this.q = q;
            origin = end(q, "origin");
            via = end(q, "via");
            destination = end(q, "destination");
            dwell = q.containsKey("dwellTime") ? Integer.parseInt(q.get("dwellTime")) : 0;
            speed = network.rules.walk.getOrDefault(q.getOrDefault("walkSpeed", "normal"), network.rules.walk.get("normal"));
            accessibleOnly = "true".equals(q.get("accessibleOnly"));
        }

        private End end(Map<String, String> q, String prefix) {
            End end = new End();
            if (q.containsKey(prefix + "ID") && network.stop(q.get(prefix + "ID")) != null) {
                end.stop = network.stop(q.get(prefix + "ID"));
                end.json = station(end.stop);
                end.lat = end.stop.latitude;
                end.lon = end.stop.longitude;
            } else if (q.containsKey(prefix + "Latitude")) {
                end.lat = Double.parseDouble(q.get(prefix + "Latitude"));
                end.lon = Double.parseDouble(q.get(prefix + "Longitude"));
                end.json = new LinkedHashMap<>();
                end.json.put("id", q.getOrDefault(prefix + "ID", String.format(Locale.US, "coord:%.6f:%.6f", end.lat, end.lon)));
                end.json.put("type", q.getOrDefault(prefix + "Type", "coord"));
                end.json.put("name", q.getOrDefault(prefix + "Name", ""));
                end.json.put("latitude", end.lat);
                end.json.put("longitude", end.lon);
            } else {
                return null;
            }
            return end;
        }

        void prepare(ZonedDateTime around) {
            hops = new ArrayList<>();
            for (Network.Run run : network.runsAround(around)) {
                for (int i = 0; i + 1 < run.calls.size(); i++) {
                    hops.add(new Hop(run, i));
                }
            }
            hops.sort(Comparator.comparingLong(h -> h.dep));
        }

        /** Stops reachable from (or to) an end on foot, with the minutes it takes. */
        Map<String, Integer> reach(End end) {
            Map<String, Integer> reach = new HashMap<>();
            if (end.stop != null) {
                reach.put(end.stop.id, 0);
            } else {
                for (Network.Stop stop : network.near(end.lat, end.lon, network.rules.maxWalk)) {
                    reach.put(stop.id, walkMinutes(Network.distance(end.lat, end.lon, stop.latitude, stop.longitude)));
                }
            }
            return reach;
        }

        int walkMinutes(double metres) {
            return (int) Math.max(1, Math.ceil(metres * 1.25 / speed));
        }

        /** The journey over the whole trip (via the via place, staying dwell minutes) that arrives first. */
        Journey earliest(ZonedDateTime from) {
            if (via == null) {
                return earliest(origin, destination, from);
            }
            Journey first = earliest(origin, via, from);
            if (first == null) {
                return null;
            }
            Journey second = earliest(via, destination, first.arrival().plusMinutes(dwell));
            if (second == null) {
                return null;
            }
            first.legs.addAll(second.legs);
            return first;
        }

        /** Connection scan: the earliest arrival at b leaving a at or after the time, with at least one ride. */
        Journey earliest(End a, End b, ZonedDateTime from) {
            Map<String, Integer> access = reach(a);
            Map<String, Integer> egress = reach(b);
            long t = from.toEpochSecond();
            int transfer = network.rules.transfer * 60;
            Map<String, Long> arrival = new HashMap<>();
            Map<String, Hop> reachedBy = new HashMap<>();
            Map<Network.Run, Hop> boarded = new HashMap<>();
            access.forEach((stop, minutes) -> arrival.put(stop, t + minutes * 60L));
            long best = Long.MAX_VALUE;
            for (Hop hop : hops) {
                if (hop.dep < t) {
                    continue;
                }
                if (hop.dep > best) {
                    break;
                }
                String fromStop = hop.run.calls.get(hop.i).stop;
                String toStop = hop.run.calls.get(hop.i + 1).stop;
                if (!boarded.containsKey(hop.run)) {
                    Long at = arrival.get(fromStop);
                    if (at == null || at + (reachedBy.containsKey(fromStop) ? transfer : 0) > hop.dep
                            || accessibleOnly && !network.stop(fromStop).accessible) {
                        continue;
                    }
                    boarded.put(hop.run, hop);
                }
                if (accessibleOnly && !network.stop(toStop).accessible) {
                    continue;
                }
                Long known = arrival.get(toStop);
                if (known == null || hop.arr < known) {
                    arrival.put(toStop, hop.arr);
                    reachedBy.put(toStop, hop);
                    if (egress.containsKey(toStop)) {
                        best = Math.min(best, hop.arr + egress.get(toStop) * 60L);
                    }
                }
            }
            String target = null;
            long bestArrival = Long.MAX_VALUE;
            for (Map.Entry<String, Integer> e : egress.entrySet()) {
                if (reachedBy.containsKey(e.getKey()) && arrival.get(e.getKey()) + e.getValue() * 60L < bestArrival) {
                    bestArrival = arrival.get(e.getKey()) + e.getValue() * 60L;
                    target = e.getKey();
                }
            }
            if (target == null) {
                return null;
            }
            Journey journey = new Journey();
            List<Leg> rides = new ArrayList<>();
            String stop = target;
            while (reachedBy.containsKey(stop)) {
                Hop last = reachedBy.get(stop);
                Hop first = boarded.get(last.run);
                Leg ride = new Leg();
                ride.type = last.run.line.type;
                ride.run = last.run;
                ride.from = first.i;
                ride.to = last.i + 1;
                ride.departure = last.run.time(ride.from);
                ride.arrival = last.run.time(ride.to);
                rides.add(0, ride);
                stop = last.run.calls.get(first.i).stop;
            }
            Network.Stop firstStop = network.stop(stop);
            if (a.stop == null) {
                journey.legs.add(walk(a.json, station(firstStop), rides.get(0).departure.minusMinutes(access.get(stop)),
                        rides.get(0).departure));
            }
            for (int i = 0; i < rides.size(); i++) {
                if (i > 0) {
                    Leg previous = rides.get(i - 1);
                    Leg change = walk(station(network.stop(previous.run.calls.get(previous.to).stop)),
                            station(network.stop(rides.get(i).run.calls.get(rides.get(i).from).stop)),
                            previous.arrival, previous.arrival.plusMinutes(network.rules.transfer));
                    change.type = 105;
                    journey.legs.add(change);
                }
                journey.legs.add(rides.get(i));
            }
            if (b.stop == null) {
                Leg last = rides.get(rides.size() - 1);
                journey.legs.add(walk(station(network.stop(target)), b.json, last.arrival,
                        last.arrival.plusMinutes(egress.get(target))));
            }
            return journey;
        }

        /** Up to max journeys in time order from the given time, while the condition holds; a journey that a later
         * one arriving as early beats is left out. */
        List<Journey> scan(ZonedDateTime from, java.util.function.Predicate<Journey> keep, int max) {
            prepare(from);
            List<Journey> found = new ArrayList<>();
            for (int guard = 0; guard < 80 && found.size() <= max; guard++) {
                Journey journey = earliest(from);
                if (journey == null) {
                    break;
                }
                Journey previous = found.isEmpty() ? null : found.get(found.size() - 1);
                if (previous != null && !journey.arrival().isAfter(previous.arrival())) {
                    found.remove(found.size() - 1);
                }
                if (!keep.test(journey)) {
                    break;
                }
                found.add(journey);
                from = journey.departure().plusMinutes(1);
            }
            return found.size() > max ? found.subList(0, max) : found;
        }

        List<Journey> departingFrom(ZonedDateTime time) {
            return scan(time, j -> true, PAGE);
        }

        List<Journey> before(ZonedDateTime time, boolean byArrival) {
            List<Journey> found = scan(time.minusHours(4),
                    j -> byArrival ? !j.arrival().isAfter(time) : j.departure().isBefore(time), 200);
            return found.subList(Math.max(0, found.size() - PAGE), found.size());
        }

        /** A journey by other means (bike, rental bike, taxi, on foot) straight from origin to destination. */
        Journey direct(int type, ZonedDateTime time, boolean byArrival) {
            double metres = Network.distance(origin.lat, origin.lon, destination.lat, destination.lon) * 1.3;
            double perMinute = type == 100 ? speed : type == 104 ? 500 : 250;
            double limit = type == 100 ? 2500 : type == 104 ? 30000 : 15000;
            if (metres > limit || metres < 1) {
                return null;
            }
            int minutes = (int) Math.ceil(metres / perMinute) + (type == 104 ? 5 : 0);
            ZonedDateTime start = byArrival ? time.minusMinutes(minutes) : time;
            Leg leg = walk(origin.json, destination.json, start, start.plusMinutes(minutes));
            leg.type = type;
            leg.path = Network.polyline(origin.lat, origin.lon, origin.lat, destination.lon, destination.lat, destination.lon);
            if (type == 101 || type == 102) {
                leg.pathAm = Network.polyline(origin.lat, origin.lon, destination.lat, origin.lon, destination.lat, destination.lon);
            }
            Journey journey = new Journey();
            journey.legs.add(leg);
            return journey;
        }

        Map<String, Object> answer(List<Journey> journeys, String sessionID) {
            List<Map<String, Object>> routes = new ArrayList<>();
            for (Journey journey : journeys) {
                routes.add(route(journey));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("routes", routes);
            answer.put("sessionID", sessionID);
            List<Journey> timed = new ArrayList<>();
            journeys.stream().filter(j -> j.legs.stream().anyMatch(l -> l.run != null)).forEach(timed::add);
            answer.put("requestID", timed.isEmpty() ? "" : timed.get(0).departure().toEpochSecond() + ":"
                    + timed.get(timed.size() - 1).departure().toEpochSecond());
            return answer;
        }

        Map<String, Object> route(Journey journey) {
            Map<String, Object> route = new LinkedHashMap<>();
            List<Map<String, Object>> legs = new ArrayList<>();
            int rides = 0;
            Set<String> zones = new HashSet<>();
            Leg firstRide = null;
            Leg lastRide = null;
            for (Leg leg : journey.legs) {
                legs.add(leg.run != null ? ride(leg) : walkJson(leg));
                if (leg.run != null) {
                    rides++;
                    firstRide = firstRide == null ? leg : firstRide;
                    lastRide = leg;
                    for (int i = leg.from; i <= leg.to; i++) {
                        zones.add(network.stop(leg.run.calls.get(i).stop).zone);
                    }
                }
            }
            route.put("departureDate", Network.date(journey.departure()));
            route.put("arrivalDate", Network.date(journey.arrival()));
            if (firstRide != null && firstRide == journey.legs.get(0) && firstRide.run.line.delay > 0) {
                route.put("expectedDepartureDate", Network.date(journey.departure().plusMinutes(firstRide.run.line.delay)));
            }
            if (lastRide != null && lastRide == journey.legs.get(journey.legs.size() - 1) && lastRide.run.line.delay > 0) {
                route.put("expectedArrivalDate", Network.date(journey.arrival().plusMinutes(lastRide.run.line.delay)));
            }
            route.put("changes", Math.max(0, rides - 1));
            long minutes = java.time.Duration.between(journey.departure(), journey.arrival()).toMinutes();
            route.put("duration", String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60));
            if (rides > 0) {
                for (Network.Fare fare : network.fares) {
                    if (fare.zones >= zones.size()) {
                        route.put("unit", fare.unit);
                        route.put("fareAdult", fare.adult);
                        route.put("fareChild", fare.child);
                        RouteDetails.fares(route, fare.unit);
                        break;
                    }
                }
            }
            RouteDetails.rentalBike(route, journey.legs.stream().anyMatch(leg -> leg.type == 102));
            route.put("partialRoutes", legs);
            return route;
        }

        private Map<String, Object> ride(Leg leg) {
            Network.Run run = leg.run;
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("type", leg.type);
            json.put("lineName", run.line.name);
            json.put("shortName", run.line.shortName);
            json.put("lineDirection", run.direction(network));
            json.put("destinationID", run.calls.get(run.calls.size() - 1).stop);
            List<Map<String, Object>> stations = new ArrayList<>();
            double[] points = new double[(leg.to - leg.from + 1) * 2];
            for (int i = leg.from; i <= leg.to; i++) {
                Network.Stop stop = network.stop(run.calls.get(i).stop);
                Map<String, Object> s = station(stop);
                s.put("date", Network.date(run.time(i)));
                if (run.line.delay > 0) {
                    s.put("expectedDate", Network.date(run.time(i).plusMinutes(run.line.delay)));
                }
                s.put("platform", run.platform(i));
                stations.add(s);
                points[(i - leg.from) * 2] = stop.latitude;
                points[(i - leg.from) * 2 + 1] = stop.longitude;
            }
            json.put("stations", stations);
            json.put("encodedPath", Network.polyline(points));
            if (run.line.warnings != null) {
                json.put("warningsNew", run.line.warnings);
            }
            if (run.line.infos != null) {
                json.put("infosNew", run.line.infos);
            }
            RouteDetails.ride(json, run.line.id);
            return json;
        }

        private Map<String, Object> walkJson(Leg leg) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("type", leg.type);
            Map<String, Object> start = new LinkedHashMap<>(leg.start);
            start.put("date", Network.date(leg.departure));
            Map<String, Object> end = new LinkedHashMap<>(leg.end);
            end.put("date", Network.date(leg.arrival));
            List<Map<String, Object>> stations = new ArrayList<>();
            stations.add(start);
            stations.add(end);
            json.put("stations", stations);
            json.put("walkDuration", (int) java.time.Duration.between(leg.departure, leg.arrival).toMinutes());
            json.put("encodedPath", leg.path != null ? leg.path : Network.polyline((Double) leg.start.get("latitude"),
                    (Double) leg.start.get("longitude"), (Double) leg.end.get("latitude"), (Double) leg.end.get("longitude")));
            if (leg.pathAm != null) {
                json.put("encodedPathAm", leg.pathAm);
                json.put("encodedPathPB", leg.pathAm);
            }
            if (leg.type == 105) {
                RouteDetails.interchange(json, (String) leg.end.get("id"));
            }
            return json;
        }
    }

    private static Leg walk(Map<String, Object> start, Map<String, Object> end, ZonedDateTime departure, ZonedDateTime arrival) {
        Leg leg = new Leg();
        leg.type = 100;
        leg.start = start;
        leg.end = end;
        leg.departure = departure;
        leg.arrival = arrival;
        return leg;
    }

    private void routes(Exchange exchange) throws IOException {
        Map<String, String> q = new TreeMap<>(exchange.query());
        Search search = new Search(q);
        if (search.origin == null || search.destination == null) {
            exchange.json(400, "{\"error\":\"origin and destination are needed\"}");
            return;
        }
        ZonedDateTime time = Network.parseDate(q.get("date"));
        boolean byArrival = "true".equals(q.get("isArrival"));
        List<Journey> journeys = new ArrayList<>(byArrival ? search.before(time, true) : search.departingFrom(time));
        if (search.via == null) {
            int[] types = {101, 102, 104, 100};
            String[] keys = {"bike", "rentalBike", "taxi", "walk"};
            for (int i = 0; i < types.length; i++) {
                Journey direct = "true".equals(q.get(keys[i])) ? search.direct(types[i], time, byArrival) : null;
                if (direct != null) {
                    journeys.add(direct);
                }
            }
        }
        q.remove("date");
        q.remove("isArrival");
        String session = Base64.getUrlEncoder().encodeToString(Exchange.GSON.toJson(q).getBytes(StandardCharsets.UTF_8));
        exchange.json(search.answer(journeys, session));
    }

    @SuppressWarnings("unchecked")
    private void routesCommand(Exchange exchange) throws IOException {
        String sessionID = exchange.query("sessionID");
        String requestID = exchange.query("requestID");
        if (sessionID == null || requestID == null || !requestID.contains(":")) {
            exchange.json(400, "{\"error\":\"unknown session\"}");
            return;
        }
        Map<String, String> q = Exchange.GSON.fromJson(new String(Base64.getUrlDecoder().decode(sessionID),
                StandardCharsets.UTF_8), Map.class);
        Search search = new Search(q);
        String[] window = requestID.split(":");
        ZonedDateTime first = java.time.Instant.ofEpochSecond(Long.parseLong(window[0])).atZone(Network.ZONE);
        ZonedDateTime last = java.time.Instant.ofEpochSecond(Long.parseLong(window[1])).atZone(Network.ZONE);
        List<Journey> journeys = "earlier".equals(exchange.query("command"))
                ? search.before(first, false) : search.departingFrom(last.plusMinutes(1));
        exchange.json(search.answer(journeys, sessionID));
    }

    // ---- paths

    private void path(Exchange exchange) throws IOException {
        double fromLat = Double.parseDouble(exchange.query("from_lat"));
        double fromLon = Double.parseDouble(exchange.query("from_lon"));
        double toLat = Double.parseDouble(exchange.query("to_lat"));
        double toLon = Double.parseDouble(exchange.query("to_lon"));
        boolean other = "true".equals(exchange.query("bikeAm")) || "true".equals(exchange.query("bikePB"));
        Network network = Network.load();
        boolean onGrid = !network.near(fromLat, fromLon, network.rules.maxWalk).isEmpty()
                && !network.near(toLat, toLon, network.rules.maxWalk).isEmpty();
        Map<String, String> answer = new HashMap<>();
        answer.put("points", !onGrid ? "" : other ? Network.polyline(fromLat, fromLon, toLat, fromLon, toLat, toLon)
                : Network.polyline(fromLat, fromLon, fromLat, toLon, toLat, toLon));
        exchange.json(answer);
    }
}
