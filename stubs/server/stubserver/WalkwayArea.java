// Part of the stand-in backend (stubs/server, see README): the walking and cycling paths (a2b) that route guidance
// and the route details draw and navigate along.
package stubserver;

import java.io.IOException;
import java.util.Collections;

/**
 * GET https://routing.api.example/v4/a2b_google?from_lat=&from_lon=&to_lat=&to_lon=&bikeAm=&bikePB=[&userOptions=4]:
 * {"points": encoded polyline} of a path from one point to the other along a grid of streets: first along the
 * north-south street to the target's latitude, then along the east-west street to the target, one turn at the
 * corner. A bike path (userOptions=4) that avoids main streets (bikeAm=true), the north-south ones, takes the other
 * corner. Without the four coordinates the answer is 400.
 */
final class WalkwayArea implements Router.Area {

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/a2b_google", this::a2b);
    }

    private void a2b(Exchange exchange) throws IOException {
        double[] from;
        double[] to;
        try {
            from = new double[] {Double.parseDouble(exchange.query("from_lat")), Double.parseDouble(exchange.query("from_lon"))};
            to = new double[] {Double.parseDouble(exchange.query("to_lat")), Double.parseDouble(exchange.query("to_lon"))};
        } catch (NullPointerException | NumberFormatException e) {
            exchange.json(400, "{\"error\":\"from_lat, from_lon, to_lat and to_lon are needed\"}");
            return;
        }
        boolean avoidMainStreets = "4".equals(exchange.query("userOptions")) && "true".equals(exchange.query("bikeAm"));
        double[] corner = avoidMainStreets ? new double[] {from[0], to[1]} : new double[] {to[0], from[1]};
        exchange.json(Collections.singletonMap("points", polyline(from, corner, to)));
    }

    /** Points as a Google encoded polyline (1e-5 degrees, zigzag-signed deltas in 5-bit chunks). */
    static String polyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLon = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lon = Math.round(point[1] * 1e5);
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
