// Part of the stand-in backend (stubs/server, see README): the Bluetooth bus access's backends.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * On the routing backend (https://routing.api.example/v4/): GET bluetooth/updates/[?lastUpdated=yyyy-MM-dd'T'HH:mm:ss]
 * lists data set bus_access's databases as {name, needUpdate}, needUpdate when changed after lastUpdated (or none was
 * sent); GET bluetooth/?filename=NAME sends a listed database's file (data/bluetooth/NAME; 404 if not listed or not
 * there); GET bluetooth/checkLine/ answers {success}: whether the bus's line and destination (ibisLineName,
 * ibisDestinationName) are the timetable's (efaLineName, efaDestinationName), compared without case, spaces and
 * punctuation, a destination also matching when one name holds the other (the timetable may put the town first).
 *
 * <p>The request API (POST serviceRequest, stopRequest, doorsignalRequest with {deviceMac}, answered {status}): on the
 * relay server (http://routing.server.example:42424/) status is true when the relay knows the bus and the bus takes
 * that request; on the bus's on-board unit (http://vehicle-unit.example:8080/, where the runs point the app's
 * busaccess.wifiUnit) true for the unit's own bus, while data set bus_access's wifiUnit names none the unit is not
 * there (503).
 */
final class BusAccessArea implements Router.Area {

    static final class BusAccess {
        List<Database> databases = new ArrayList<>();
        List<RelayBus> buses = new ArrayList<>();
        String wifiUnit;
    }

    static final class Database {
        String name;
        String updated;
    }

    static final class RelayBus {
        String mac;
        List<String> requests = new ArrayList<>();
    }

    static final class Request {
        String deviceMac;
    }

    private static final String RELAY = "routing.server.example";
    private static final String UNIT = "vehicle-unit.example";

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/bluetooth/updates/", this::updates);
        router.get("routing.api.example", "/v4/bluetooth/checkLine/", this::checkLine);
        router.get("routing.api.example", "/v4/bluetooth/", this::download);
        for (String request : new String[] {"stop", "service", "doorsignal"}) {
            router.post(RELAY, "/" + request + "Request", exchange -> relay(exchange, request));
            router.post(UNIT, "/" + request + "Request", this::unit);
        }
    }

    private static BusAccess data() {
        return StubServer.data("bus_access", BusAccess.class);
    }

    private void updates(Exchange exchange) throws IOException {
        String lastUpdated = exchange.query("lastUpdated");
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Database database : data().databases) {
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("name", database.name);
            update.put("needUpdate", lastUpdated == null || database.updated.compareTo(lastUpdated) > 0);
            answer.add(update);
        }
        exchange.json(answer);
    }

    private void download(Exchange exchange) throws IOException {
        String name = exchange.query("filename");
        for (Database database : data().databases) {
            File file = StubServer.file("data/bluetooth/" + database.name);
            if (database.name.equals(name) && file.isFile()) {
                exchange.send(200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                return;
            }
        }
        exchange.json(404, "{\"error\":\"no database " + name + "\"}");
    }

    private void checkLine(Exchange exchange) throws IOException {
        String busLine = plain(exchange.query("ibisLineName"));
        String busDestination = plain(exchange.query("ibisDestinationName"));
        String line = plain(exchange.query("efaLineName"));
        String destination = plain(exchange.query("efaDestinationName"));
        boolean success = !busLine.isEmpty() && busLine.equals(line) && !busDestination.isEmpty() && !destination.isEmpty()
                && (destination.contains(busDestination) || busDestination.contains(destination));
        exchange.json("{\"success\":" + success + "}");
    }

    private void relay(Exchange exchange, String request) throws IOException {
        String mac = exchange.body(Request.class).deviceMac;
        boolean status = false;
        for (RelayBus bus : data().buses) {
            status |= bus.mac.equalsIgnoreCase(String.valueOf(mac)) && bus.requests.contains(request);
        }
        exchange.json("{\"status\":" + status + "}");
    }

    private void unit(Exchange exchange) throws IOException {
        String unit = data().wifiUnit;
        if (unit == null) {
            exchange.json(503, "{\"error\":\"no on-board unit in reach\"}");
            return;
        }
        exchange.json("{\"status\":" + unit.equalsIgnoreCase(String.valueOf(exchange.body(Request.class).deviceMac)) + "}");
    }

    /** Lower case letters and digits only. */
    private static String plain(String text) {
        return text == null ? "" : text.toLowerCase(Locale.GERMANY).replaceAll("[^\\p{L}\\p{N}]", "");
    }
}
