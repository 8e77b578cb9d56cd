// Part of the stand-in backend (stubs/server, see README): the shared stops, places, lines and timetable (data set
// "network", format at the top of data/network.json) with what every area computes from them.
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The data set "network" as read with Gson, and the runs, distances and paths derived from it. */
final class Network {

    static final ZoneId ZONE = ZoneId.of("Europe/Berlin");
    /** The wire format of dates of the routing backend. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    static final class Stop {
        String id;
        String name;
        String locality;
        double latitude;
        double longitude;
        boolean accessible;
        String zone;
        String wabe;
        String layer;
    }

    static final class Place {
        String id;
        String type;
        String name;
        String locality;
        double latitude;
        double longitude;
    }

    static final class Call {
        String stop;
        int minutes;
        List<String> platforms;
    }

    static final class Notice {
        String title;
        String text;
    }

    static final class Line {
        String id;
        String name;
        String shortName;
        int type;
        String first;
        String last;
        int every;
        int delay;
        List<Call> stops;
        List<Notice> warnings;
        List<Notice> infos;
    }

    static final class Fare {
        String unit;
        int zones;
        double adult;
        double child;
    }

    static final class Rules {
        Map<String, Integer> walk;
        int maxWalk;
        int transfer;
    }

    List<Stop> stops;
    List<Place> places;
    List<Line> lines;
    List<Fare> fares;
    Rules rules;

    /** One trip of a line in one direction: its stops in the order served and the minute each is reached. */
    static final class Run {
        final Line line;
        final boolean back;
        final ZonedDateTime start;
        final List<Call> calls = new ArrayList<>();

        Run(Line line, boolean back, ZonedDateTime start) {
            this.line = line;
            this.back = back;
            this.start = start;
            calls.addAll(line.stops);
            if (back) {
                Collections.reverse(calls);
            }
        }

        /** Planned time at the i-th stop of the run. */
        ZonedDateTime time(int i) {
            int minutes = back ? line.stops.get(line.stops.size() - 1).minutes - calls.get(i).minutes : calls.get(i).minutes;
            return start.plusMinutes(minutes);
        }

        String platform(int i) {
            List<String> platforms = calls.get(i).platforms;
            return platforms == null || platforms.isEmpty() ? null : platforms.get(back && platforms.size() > 1 ? 1 : 0);
        }

        /** Where the run goes: the name of its last stop. */
        String direction(Network network) {
            return network.stop(calls.get(calls.size() - 1).stop).name;
        }

        int indexOf(String stopId) {
            for (int i = 0; i < calls.size(); i++) {
                if (calls.get(i).stop.equals(stopId)) {
                    return i;
                }
            }
            return -1;
        }
    }

    static Network load() {
        return StubServer.data("network", Network.class);
    }

    Stop stop(String id) {
        for (Stop stop : stops) {
            if (stop.id.equals(id)) {
                return stop;
            }
        }
        return null;
    }

    Line line(String id) {
        for (Line line : lines) {
            if (line.id.equals(id)) {
                return line;
            }
        }
        return null;
    }

    /** The runs of every line, both directions, that start on the given day. */
    List<Run> runs(LocalDate day) {
        List<Run> runs = new ArrayList<>();
        for (Line line : lines) {
            LocalTime last = LocalTime.parse(line.last);
            for (LocalTime t = LocalTime.parse(line.first); !t.isAfter(last); t = t.plusMinutes(line.every)) {
                ZonedDateTime start = ZonedDateTime.of(day, t, ZONE);
                runs.add(new Run(line, false, start));
                runs.add(new Run(line, true, start));
                if (t.plusMinutes(line.every).isBefore(t)) {
                    break;
                }
            }
        }
        return runs;
    }

    /** The runs that start on the day before, the day of and the day after the given time. */
    List<Run> runsAround(ZonedDateTime time) {
        LocalDate day = time.withZoneSameInstant(ZONE).toLocalDate();
        List<Run> runs = new ArrayList<>(runs(day.minusDays(1)));
        runs.addAll(runs(day));
        runs.addAll(runs(day.plusDays(1)));
        return runs;
    }

    /** The stops within maxMeters of a point, nearest first. */
    List<Stop> near(double latitude, double longitude, double maxMeters) {
        List<Stop> near = new ArrayList<>();
        for (Stop stop : stops) {
            if (distance(latitude, longitude, stop.latitude, stop.longitude) <= maxMeters) {
                near.add(stop);
            }
        }
        near.sort(Comparator.comparingDouble(stop -> distance(latitude, longitude, stop.latitude, stop.longitude)));
        return near;
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String date(ZonedDateTime time) {
        return DATE.format(time.withZoneSameInstant(ZONE));
    }

    /** A date of a request; a '+' that reached the query unencoded was decoded as a space. */
    static ZonedDateTime parseDate(String text) {
        return text == null ? ZonedDateTime.now(ZONE) : ZonedDateTime.parse(text.trim().replace(' ', '+'), DATE);
    }

    /** Points (latitude, longitude pairs) as a Google encoded polyline. */
    static String polyline(double... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (int i = 0; i + 1 < points.length; i += 2) {
            long lat = Math.round(points[i] * 1e5);
            long lon = Math.round(points[i + 1] * 1e5);
            encode(lat - lastLat, out);
            encode(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
