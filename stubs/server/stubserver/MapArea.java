// Part of the stand-in backend (stubs/server, see README): the map's objects, filters, layers, availability, files and tiles.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * From data set "map" (data/map.json):
 * <ul>
 * <li>GET https://routing.api.example/v4/mapobjects?latitude=&longitude=&distance=&services=a,b: the objects of the
 * asked services (types) within distance metres of the point, as the data set holds them; no services, no objects.</li>
 * <li>GET .../v4/mapobjects/available: the filters (services); GET .../v4/mapLayer: the map layers.</li>
 * <li>GET .../v4/mapobjects/availability?id=: {"availability": n}, the free vehicles of a sharing station (also an
 * attached one); 404 for an unknown id.</li>
 * <li>GET https://routing.transit.example/v4/files?filename= (and routing.example): a file of data/files.</li>
 * <li>GET https://tiles.example/v4/osmlineplans/tiles?x=&y=&zoom=[&lines=a;;b][&selectedLine=]: a 512 px tile with
 * the stops of the asked lines (all without lines), the selected line's stops in red; GET
 * https://tile.thunderforest.com/transport/{z}/{x}/{y}@2x.png: a 512 px map tile with every stop.</li>
 * </ul>
 */
final class MapArea implements Router.Area {

    private static final String API = "routing.api.example";
    private static final double EARTH_RADIUS = 6371000;
    private static final int TILE = 512;
    /** What the data keeps for the server alone. */
    private static final List<String> PRIVATE = Arrays.asList("stock", "lines");

    @Override
    public void register(Router router) {
        router.get(API, "/v4/mapobjects", this::objects);
        router.get(API, "/v4/mapobjects/available", exchange -> exchange.json(map().get("filters")));
        router.get(API, "/v4/mapobjects/availability", this::availability);
        router.get(API, "/v4/mapLayer", exchange -> exchange.json(map().get("layers")));
        router.get("routing.transit.example", "/v4/files", this::file);
        router.get("routing.example", "/v4/files", this::file);
        router.get("tiles.example", "/v4/osmlineplans/tiles", this::linePlanTile);
        // Unlike Thunderforest, which needs an apikey query parameter and renders a full transport
        // map, this stub ignores the query and answers any {z}/{x}/{tile} path with a drawn tile
        // of stop dots.
        router.get("tile.thunderforest.com", "/transport/{z}/{x}/{tile}", this::mapTile);
    }

    private static JsonObject map() {
        return Exchange.GSON.fromJson(StubServer.data("map"), JsonObject.class);
    }

    private void objects(Exchange exchange) throws IOException {
        double latitude = Double.parseDouble(exchange.query("latitude"));
        double longitude = Double.parseDouble(exchange.query("longitude"));
        double radius = Double.parseDouble(exchange.query("distance"));
        String services = exchange.query("services");
        Set<String> types = new HashSet<>(Arrays.asList(services == null ? new String[0] : services.split(",")));
        JsonArray answer = new JsonArray();
        for (JsonElement element : map().getAsJsonArray("objects")) {
            JsonObject object = element.getAsJsonObject();
            double distance = distance(latitude, longitude, object.get("latitude").getAsDouble(), object.get("longitude").getAsDouble());
            if (types.contains(object.get("type").getAsString()) && distance <= radius) {
                answer.add(strip(object));
            }
        }
        exchange.json(answer);
    }

    private static JsonObject strip(JsonObject object) {
        JsonObject copy = object.deepCopy();
        PRIVATE.forEach(copy::remove);
        if (copy.has("attachedStations")) {
            JsonArray attached = new JsonArray();
            copy.getAsJsonArray("attachedStations").forEach(station -> attached.add(strip(station.getAsJsonObject())));
            copy.add("attachedStations", attached);
        }
        return copy;
    }

    private void availability(Exchange exchange) throws IOException {
        JsonObject station = find(map().getAsJsonArray("objects"), exchange.query("id"));
        if (station == null || !station.has("stock")) {
            exchange.json(404, "{\"error\":\"no such station\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("availability", station.get("stock").getAsInt());
        exchange.json(answer);
    }

    private static JsonObject find(JsonArray objects, String id) {
        for (JsonElement element : objects) {
            JsonObject object = element.getAsJsonObject();
            if (object.get("id").getAsString().equals(id)) {
                return object;
            }
            if (object.has("attachedStations")) {
                JsonObject attached = find(object.getAsJsonArray("attachedStations"), id);
                if (attached != null) {
                    return attached;
                }
            }
        }
        return null;
    }

    private void file(Exchange exchange) throws IOException {
        String name = exchange.query("filename");
        File file = name == null || name.contains("/") ? null : StubServer.file("data/files/" + name);
        if (file == null || !file.isFile()) {
            exchange.json(404, "{\"error\":\"no such file\"}");
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        exchange.send(200, type, Files.readAllBytes(file.toPath()));
    }

    private void linePlanTile(Exchange exchange) throws IOException {
        String lines = exchange.query("lines");
        Set<String> asked = lines == null ? null : new HashSet<>(Arrays.asList(lines.split(";;")));
        String selected = exchange.query("selectedLine");
        tile(exchange, Integer.parseInt(exchange.query("x")), Integer.parseInt(exchange.query("y")), Integer.parseInt(exchange.query("zoom")),
                null, asked, selected);
    }

    private void mapTile(Exchange exchange) throws IOException {
        // An optional @2x before .png is stripped and the tile is 512 px either way, while
        // Thunderforest serves 256 px tiles when the @2x suffix is absent.
        String y = exchange.path("tile").replaceAll("(@2x)?\\.png$", "");
        // The ground is one flat colour with only the stops drawn on it, with none of the streets,
        // labels or transit lines of the real transport layer.
        tile(exchange, Integer.parseInt(exchange.path("x")), Integer.parseInt(y), Integer.parseInt(exchange.path("z")),
                new Color(0xF2, 0xEF, 0xE9), null, null);
    }

    /** Draws the stops (of the asked lines; all without) that fall in tile x, y at zoom, on a ground (or none). */
    private static void tile(Exchange exchange, int x, int y, int zoom, Color ground, Set<String> lines, String selected) throws IOException {
        BufferedImage image = new BufferedImage(TILE, TILE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        if (ground != null) {
            graphics.setColor(ground);
            graphics.fillRect(0, 0, TILE, TILE);
        }
        double world = TILE * Math.pow(2, zoom);
        for (JsonElement element : map().getAsJsonArray("objects")) {
            JsonObject stop = element.getAsJsonObject();
            if (!"stop".equals(stop.get("type").getAsString())) {
                continue;
            }
            Set<String> stopLines = new HashSet<>();
            if (stop.has("lines")) {
                stop.getAsJsonArray("lines").forEach(line -> stopLines.add(line.getAsString()));
            }
            if (lines != null && stopLines.stream().noneMatch(lines::contains)) {
                continue;
            }
            double longitude = stop.get("longitude").getAsDouble();
            double sin = Math.sin(Math.toRadians(stop.get("latitude").getAsDouble()));
            int px = (int) Math.round((longitude + 180) / 360 * world - (double) x * TILE);
            int py = (int) Math.round((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world - (double) y * TILE);
            graphics.setColor(selected != null && stopLines.contains(selected) ? Color.RED : new Color(0x15, 0x65, 0xC0));
            graphics.fillOval(px - 8, py - 8, 16, 16);
        }
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.send(200, "image/png", png.toByteArray());
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
