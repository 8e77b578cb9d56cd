// Part of the stand-in backend (stubs/server, see README): the routing backend's car-sharing stations.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * GET https://routing.api.example/v4/carsharing/?latitude=&amp;longitude=: the stations of data set "carsharing"
 * within its radius (metres) of the point; the app works out their distances itself.
 */
final class CarSharingArea implements Router.Area {

    static final class Data {
        int radius;
        List<Station> stations = new ArrayList<>();
    }

    static final class Station {
        String id;
        String name;
        double latitude;
        double longitude;
        String externalLink;
        String html;
    }

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/carsharing/", this::stations);
    }

    private void stations(Exchange exchange) throws IOException {
        double latitude = Double.parseDouble(exchange.query("latitude"));
        double longitude = Double.parseDouble(exchange.query("longitude"));
        Data data = StubServer.data("carsharing", Data.class);
        List<Station> near = new ArrayList<>();
        for (Station station : data.stations) {
            if (BikeSharingArea.metres(latitude, longitude, station.latitude, station.longitude) <= data.radius) {
                near.add(station);
            }
        }
        exchange.json(near);
    }
}
