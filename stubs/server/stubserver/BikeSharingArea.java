// Part of the stand-in backend (stubs/server, see README): rental-bike stations and the bike-sharing booking.
package stubserver;

import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Data set "bikesharing": the stations, their bikes and the users of the bike-sharing service, and what the runs
 * change in it (sessions, rentals; written back with setData, so resetData() starts over).
 * <ul>
 * <li>GET routing.api.example/v4/rentalbikes/?latitude=&amp;longitude=: the stations within {@code radius} metres,
 * nearest first, with their distance and free bikes.</li>
 * <li>a journey of the routing area with a rental-bike leg (rentalBikeLeg): the leg passes the station nearest its
 * start, and the journey offers the free bikes of the three stations nearest that start, and the fares.</li>
 * <li>POST routing.api.example/v4/booking/nextbike/login {mobile, pin}: a new session key (loginkey).</li>
 * <li>POST .../bikes {loginkey, stationID}, .../bookBike {loginkey, bikeNumber}, .../returnBike {loginkey,
 * bikeNumber, placeID}, .../bookings and .../bookings/all {loginkey}, .../openlock {loginkey, bikeNumber,
 * rentalNumber}, .../parkbike {loginkey, rentalNumber}.</li>
 * <li>POST api.nextbike.net/api/register.json?apikey&amp;mobile&amp;email&amp;firstname&amp;lastname: a new user with
 * a session key, or an error object for a mobile number that has an account.</li>
 * </ul>
 * Refusals answer 400 with {errorCode, message}: 7000 wrong mobile number or PIN, 7001 unknown session, 7002 a
 * missing or unknown bike, station or rental, 7003 a user who may not rent, 7005 a bike that is not free or a user
 * who has a bike already, 7006 a locked user, 7007 a return of an electric-lock bike (it is returned by locking it
 * at a station).
 */
final class BikeSharingArea implements Router.Area {

    static final String DATA = "bikesharing";
    private static final String PREFIX = "/v4/booking/nextbike/";

    static final class Data {
        int radius;
        int pricePerHalfHour;
        int nextRental;
        List<Map<String, Object>> fares = new ArrayList<>();
        List<Station> stations = new ArrayList<>();
        List<Bike> bikes = new ArrayList<>();
        List<User> users = new ArrayList<>();
        Map<String, String> sessions = new LinkedHashMap<>();
        List<Rental> rentals = new ArrayList<>();
    }

    static final class Station {
        String number;
        String name;
        double latitude;
        double longitude;
        String externalLink;
    }

    static final class Bike {
        String number;
        String station;
        String bikeTypeGroupName;
        boolean electricLock;
        int code;
    }

    static final class User {
        String mobile;
        String pin;
        String email;
        boolean locked;
        boolean customer;
    }

    /** A rental as the app reads it (MyBike), with its user. */
    static final class Rental {
        int id;
        String bike;
        int code;
        Double price;
        String bikeTypeGroupName;
        String start;
        String end;
        boolean onBreak;
        boolean electricLock;
        String lock_types;
        String mobile;
    }

    /** A refusal: the error code and the message the app shows. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private interface Action {
        Object run(Data data, Map<String, Object> request) throws Refused;
    }

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/rentalbikes/", this::stations);
        router.post("routing.api.example", PREFIX + "login", exchange -> answer(exchange, this::login));
        router.post("routing.api.example", PREFIX + "bikes", exchange -> answer(exchange, this::bikes));
        router.post("routing.api.example", PREFIX + "bookBike", exchange -> answer(exchange, this::book));
        router.post("routing.api.example", PREFIX + "returnBike", exchange -> answer(exchange, this::giveBack));
        router.post("routing.api.example", PREFIX + "bookings", exchange -> answer(exchange, (d, r) -> rentals(d, r, false)));
        router.post("routing.api.example", PREFIX + "bookings/all", exchange -> answer(exchange, (d, r) -> rentals(d, r, true)));
        router.post("routing.api.example", PREFIX + "openlock", exchange -> answer(exchange, (d, r) -> lock(d, r, false)));
        router.post("routing.api.example", PREFIX + "parkbike", exchange -> answer(exchange, (d, r) -> lock(d, r, true)));
        router.post("api.nextbike.net", "/api/register.json", this::register);
    }

    private void stations(Exchange exchange) throws IOException {
        double latitude = Double.parseDouble(exchange.query("latitude"));
        double longitude = Double.parseDouble(exchange.query("longitude"));
        Data data = StubServer.data(DATA, Data.class);
        List<Map<String, Object>> near = new ArrayList<>();
        for (Station station : data.stations) {
            int distance = (int) Math.round(metres(latitude, longitude, station.latitude, station.longitude));
            if (distance > data.radius) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", station.number);
            row.put("id", "metropolradruhr:" + station.number);
            row.put("name", station.name);
            row.put("latitude", station.latitude);
            row.put("longitude", station.longitude);
            row.put("distance", distance);
            row.put("externalLink", station.externalLink);
            row.put("available", freeBikes(data, station.number).size());
            near.add(row);
        }
        near.sort(Comparator.comparingInt(row -> (Integer) row.get("distance")));
        exchange.json(near);
    }

    /** Called by the routing area for each journey it answers, with the journey and its legs (partialRoutes). */
    @SuppressWarnings("unchecked")
    static void rentalBikeLeg(Map<String, Object> route, List<Map<String, Object>> legs) {
        Data data = StubServer.data(DATA, Data.class);
        for (Map<String, Object> leg : legs) {
            if (!Integer.valueOf(102).equals(leg.get("type"))) {
                continue;
            }
            List<Map<String, Object>> stations = (List<Map<String, Object>>) leg.get("stations");
            double latitude = (Double) stations.get(0).get("latitude");
            double longitude = (Double) stations.get(0).get("longitude");
            List<Station> near = new ArrayList<>(data.stations);
            near.sort(Comparator.comparingDouble(station -> metres(latitude, longitude, station.latitude, station.longitude)));
            List<Map<String, Object>> availabilities = new ArrayList<>();
            for (Station station : near.subList(0, Math.min(3, near.size()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", station.name);
                row.put("available", freeBikes(data, station.number).size());
                availabilities.add(row);
            }
            if (!near.isEmpty()) {
                Map<String, Object> station = new LinkedHashMap<>();
                station.put("id", "metropolradruhr:" + near.get(0).number);
                station.put("name", near.get(0).name);
                station.put("type", "metropolradruhr");
                station.put("latitude", near.get(0).latitude);
                station.put("longitude", near.get(0).longitude);
                stations.add(1, station);
            }
            route.put("rentalBikeAvailabilities", availabilities);
            route.put("faresNextBike", data.fares);
        }
    }

    private Object login(Data data, Map<String, Object> request) throws Refused {
        for (User user : data.users) {
            if (user.mobile.equals(request.get("mobile")) && user.pin.equals(request.get("pin"))) {
                if (user.locked) {
                    throw new Refused(7006, "Ihr Konto ist gesperrt.");
                }
                String key = "key-" + user.mobile + "-" + (data.sessions.size() + 1);
                data.sessions.put(key, user.mobile);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("loginkey", key);
                return answer;
            }
        }
        throw new Refused(7000, "Mobilfunknummer oder PIN ist falsch.");
    }

    private Object bikes(Data data, Map<String, Object> request) throws Refused {
        user(data, request);
        String station = text(request, "stationID");
        List<Map<String, Object>> bikes = new ArrayList<>();
        for (Bike bike : freeBikes(data, station)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("number", bike.number);
            row.put("active", true);
            row.put("state", "ok");
            row.put("bikeTypeGroupName", bike.bikeTypeGroupName);
            bikes.add(row);
        }
        return bikes;
    }

    private Object book(Data data, Map<String, Object> request) throws Refused {
        User user = user(data, request);
        if (!user.customer) {
            throw new Refused(7003, "Bitte hinterlegen Sie zuerst Ihre Kundendaten.");
        }
        Bike bike = bike(data, text(request, "bikeNumber"));
        if (bike.station == null) {
            throw new Refused(7005, "Das Rad " + bike.number + " ist bereits ausgeliehen.");
        }
        for (Rental rental : data.rentals) {
            if (rental.end == null && rental.mobile.equals(user.mobile)) {
                throw new Refused(7005, "Sie haben bereits ein Rad ausgeliehen.");
            }
        }
        bike.station = null;
        Rental rental = new Rental();
        rental.id = ++data.nextRental;
        rental.bike = bike.number;
        rental.code = bike.code;
        rental.bikeTypeGroupName = bike.bikeTypeGroupName;
        rental.start = format(new Date());
        rental.electricLock = bike.electricLock;
        rental.lock_types = bike.electricLock ? "frame_lock" : "cable_lock";
        rental.mobile = user.mobile;
        data.rentals.add(rental);
        return rental;
    }

    private Object giveBack(Data data, Map<String, Object> request) throws Refused {
        User user = user(data, request);
        Rental rental = openRental(data, user, text(request, "bikeNumber"), null);
        if (rental.electricLock) {
            throw new Refused(7007, "Räder mit elektronischem Schloss geben Sie durch Schließen des Schlosses an einer Station zurück.");
        }
        Station station = null;
        for (Station candidate : data.stations) {
            if (candidate.number.equals(request.get("placeID"))) {
                station = candidate;
            }
        }
        if (station == null) {
            throw new Refused(7002, "Die Station " + request.get("placeID") + " gibt es nicht.");
        }
        Date end = new Date();
        long halfHours = Math.max(1, (end.getTime() - parse(rental.start) + 1_799_999) / 1_800_000);
        rental.end = format(end);
        rental.price = (double) (halfHours * data.pricePerHalfHour);
        rental.onBreak = false;
        bike(data, rental.bike).station = station.number;
        return rental;
    }

    private Object rentals(Data data, Map<String, Object> request, boolean all) throws Refused {
        User user = user(data, request);
        List<Rental> rentals = new ArrayList<>();
        for (Rental rental : data.rentals) {
            if (rental.mobile.equals(user.mobile) && (all || rental.end == null)) {
                rentals.add(rental);
            }
        }
        return rentals;
    }

    /** Parks (breaks) the rental, or opens its lock again (which ends a break). */
    private Object lock(Data data, Map<String, Object> request, boolean park) throws Refused {
        User user = user(data, request);
        Object number = request.get("rentalNumber");
        Integer id = number instanceof Number ? ((Number) number).intValue() : null;
        Rental rental = openRental(data, user, park ? null : text(request, "bikeNumber"), id);
        if (!rental.electricLock) {
            throw new Refused(7002, "Das Rad " + rental.bike + " hat kein elektronisches Schloss.");
        }
        rental.onBreak = park;
        return new JsonPrimitive("ok");
    }

    private void register(Exchange exchange) throws IOException {
        Map<String, String> query = exchange.query();
        if (query.get("apikey") == null || query.get("apikey").isEmpty()) {
            exchange.json(401, "{\"error\":{\"code\":401,\"message\":\"api key missing\"}}");
            return;
        }
        synchronized (BikeSharingArea.class) {
            Data data = StubServer.data(DATA, Data.class);
            String mobile = query.get("mobile");
            Map<String, Object> answer = new LinkedHashMap<>();
            for (User user : data.users) {
                if (user.mobile.equals(mobile)) {
                    Map<String, Object> error = new LinkedHashMap<>();
                    error.put("code", 1);
                    error.put("message", "mobile number is registered already");
                    answer.put("error", error);
                    exchange.json(answer);
                    return;
                }
            }
            User user = new User();
            user.mobile = mobile;
            user.email = query.get("email");
            user.pin = String.format(Locale.ROOT, "%06d", Math.floorMod(mobile.hashCode(), 1_000_000));
            user.customer = true;
            data.users.add(user);
            String key = "key-" + mobile + "-" + (data.sessions.size() + 1);
            data.sessions.put(key, mobile);
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("loginkey", key);
            created.put("mobile", mobile);
            answer.put("user", created);
            StubServer.setData(DATA, Exchange.GSON.toJson(data));
            exchange.json(answer);
        }
    }

    /** Runs an action on the data set under its lock; a changed data set is kept. */
    @SuppressWarnings("unchecked")
    private void answer(Exchange exchange, Action action) throws IOException {
        Map<String, Object> request = exchange.body(Map.class);
        synchronized (BikeSharingArea.class) {
            Data data = StubServer.data(DATA, Data.class);
            String read = Exchange.GSON.toJson(data);
            Object answer;
            try {
                answer = action.run(data, request == null ? new LinkedHashMap<>() : request);
            } catch (Refused refused) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("errorCode", refused.code);
                error.put("message", refused.getMessage());
                exchange.json(400, error);
                return;
            }
            if (!read.equals(Exchange.GSON.toJson(data))) {
                StubServer.setData(DATA, Exchange.GSON.toJson(data));
            }
            exchange.json(answer);
        }
    }

    private static User user(Data data, Map<String, Object> request) throws Refused {
        String mobile = data.sessions.get(request.get("loginkey"));
        if (mobile == null) {
            throw new Refused(7001, "Ihre Sitzung ist abgelaufen. Bitte melden Sie sich erneut an.");
        }
        for (User user : data.users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        throw new Refused(7001, "Ihre Sitzung ist abgelaufen. Bitte melden Sie sich erneut an.");
    }

    private static Bike bike(Data data, String number) throws Refused {
        for (Bike bike : data.bikes) {
            if (bike.number.equals(number)) {
                return bike;
            }
        }
        throw new Refused(7002, "Das Rad " + number + " gibt es nicht.");
    }

    /** The user's open rental of the given bike or with the given id. */
    private static Rental openRental(Data data, User user, String bike, Integer id) throws Refused {
        for (Rental rental : data.rentals) {
            if (rental.end == null && rental.mobile.equals(user.mobile)
                    && (bike == null || rental.bike.equals(bike)) && (id == null || rental.id == id)) {
                return rental;
            }
        }
        throw new Refused(7002, "Diese Ausleihe gibt es nicht.");
    }

    private static List<Bike> freeBikes(Data data, String station) {
        List<Bike> free = new ArrayList<>();
        for (Bike bike : data.bikes) {
            if (station.equals(bike.station)) {
                free.add(bike);
            }
        }
        return free;
    }

    private static String text(Map<String, Object> request, String name) throws Refused {
        Object value = request.get(name);
        if (value == null || value.toString().isEmpty()) {
            throw new Refused(7002, name + " fehlt.");
        }
        return value.toString();
    }

    static double metres(double latA, double lngA, double latB, double lngB) {
        double dLat = Math.toRadians(latB - latA);
        double dLng = Math.toRadians(lngB - lngA);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latA)) * Math.cos(Math.toRadians(latB)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String format(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format.format(date);
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
