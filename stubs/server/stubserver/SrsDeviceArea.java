// Part of the stand-in backend (stubs/server, see README): the SRS backend's devices: push registrations (push
// settings per token) and the traffic-information devices with their line subscriptions.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The state lives in data set "srs-devices" (written back after each change, so resetData() forgets it):
 * <ul>
 * <li>POST api.transit.example/api/v1/push/device: the push settings of a token (androidToken, tenant, appVersion,
 * meldungenActive, stoerungenActive, meldungenLines); fields left out keep their stored values. 204.</li>
 * <li>PUT .../trafficInfo/devices/{deviceId}/token {token}: registers the token for the device; a device the
 * server does not know (e.g. id 0) is looked up by its token, or made. A null token turns its pushes off.
 * Answers {id}.</li>
 * <li>GET .../trafficInfo/devices/{deviceId}/subscriptions: {subscriptions} (none for an unknown device).</li>
 * <li>POST .../trafficInfo/devices/{deviceId}/subscriptions: stores a subscription (new for an empty id). It needs
 * at least one known line and rules with days (a bitmask, Monday 1 .. Sunday 64) and begin before end (HH:mm);
 * else 400.</li>
 * <li>DELETE .../trafficInfo/devices/{deviceId}/subscriptions/{id}: 204, or 404.</li>
 * </ul>
 * Every call needs the tenant query (400 without).
 */
final class SrsDeviceArea implements Router.Area {

    static final class State {
        int nextDeviceId = 1;
        List<Device> devices = new ArrayList<>();
        List<JsonObject> push = new ArrayList<>();
    }

    static final class Device {
        int id;
        String token;
        boolean push;
        int nextSubscriptionId = 1;
        List<Subscription> subscriptions = new ArrayList<>();
    }

    static final class Subscription {
        String id;
        List<Line> lines;
        List<Rule> rules;
    }

    /** A line as the subscriptions name it (GET trafficInfo/lines gives them). */
    static final class Line {
        String name;
        String type;
        String agency;
        int transportationType;
    }

    static final class Rule {
        int days;
        String begin;
        String end;
    }

    private static final String API = "/api/v1/";

    @Override
    public void register(Router router) {
        router.post("api.transit.example", API + "push/device", this::push);
        router.put("api.transit.example", API + "trafficInfo/devices/{device}/token", this::token);
        router.get("api.transit.example", API + "trafficInfo/devices/{device}/subscriptions", this::subscriptions);
        router.post("api.transit.example", API + "trafficInfo/devices/{device}/subscriptions", this::save);
        router.delete("api.transit.example", API + "trafficInfo/devices/{device}/subscriptions/{id}", this::delete);
    }

    private static synchronized State state() {
        return StubServer.data("srs-devices", State.class);
    }

    private static synchronized void keep(State state) {
        StubServer.setData("srs-devices", Exchange.GSON.toJson(state));
    }

    private static Device device(State state, String id) {
        for (Device device : state.devices) {
            if (String.valueOf(device.id).equals(id)) {
                return device;
            }
        }
        return null;
    }

    private synchronized void push(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        JsonObject request = exchange.bodyJson().getAsJsonObject();
        if (!request.has("androidToken")) {
            exchange.json(400, "{\"error\":\"androidToken missing\"}");
            return;
        }
        State state = state();
        JsonObject stored = null;
        for (JsonObject setting : state.push) {
            if (setting.get("androidToken").equals(request.get("androidToken"))) {
                stored = setting;
            }
        }
        if (stored == null) {
            stored = new JsonObject();
            state.push.add(stored);
        }
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            stored.add(field.getKey(), field.getValue());
        }
        keep(state);
        exchange.noContent();
    }

    private synchronized void token(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        JsonElement token = exchange.bodyJson().getAsJsonObject().get("token");
        State state = state();
        Device device = device(state, exchange.path("device"));
        if (device == null && token != null) {
            for (Device known : state.devices) {
                if (token.getAsString().equals(known.token)) {
                    device = known;
                }
            }
            if (device == null) {
                device = new Device();
                device.id = state.nextDeviceId++;
                state.devices.add(device);
            }
        }
        if (device == null) {
            exchange.json(404, "{\"error\":\"unknown device\"}");
            return;
        }
        if (token != null) {
            device.token = token.getAsString();
        }
        device.push = token != null;
        keep(state);
        exchange.json("{\"id\":" + device.id + "}");
    }

    private synchronized void subscriptions(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        Device device = device(state(), exchange.path("device"));
        JsonObject answer = new JsonObject();
        answer.add("subscriptions", Exchange.GSON.toJsonTree(device != null ? device.subscriptions : new ArrayList<>()));
        exchange.json(answer);
    }

    private synchronized void save(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        State state = state();
        Device device = device(state, exchange.path("device"));
        if (device == null) {
            exchange.json(404, "{\"error\":\"unknown device\"}");
            return;
        }
        Subscription subscription = exchange.body(Subscription.class);
        String refused = refused(subscription);
        if (refused != null) {
            exchange.json(400, "{\"error\":\"" + refused + "\"}");
            return;
        }
        if (subscription.id == null || subscription.id.isEmpty()) {
            subscription.id = "S" + device.nextSubscriptionId++;
            device.subscriptions.add(subscription);
        } else {
            int index = indexOf(device, subscription.id);
            if (index < 0) {
                exchange.json(404, "{\"error\":\"unknown subscription\"}");
                return;
            }
            device.subscriptions.set(index, subscription);
        }
        keep(state);
        exchange.json(subscription);
    }

    private synchronized void delete(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        State state = state();
        Device device = device(state, exchange.path("device"));
        int index = device == null ? -1 : indexOf(device, exchange.path("id"));
        if (index < 0) {
            exchange.json(404, "{\"error\":\"unknown subscription\"}");
            return;
        }
        device.subscriptions.remove(index);
        keep(state);
        exchange.noContent();
    }

    private static int indexOf(Device device, String id) {
        for (int i = 0; i < device.subscriptions.size(); i++) {
            if (device.subscriptions.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Why the subscription cannot be kept, or null. */
    private static String refused(Subscription subscription) {
        if (subscription.lines == null || subscription.lines.isEmpty()) {
            return "a subscription needs a line";
        }
        TrafficInfoArea.Data lines = TrafficInfoArea.data();
        for (Line line : subscription.lines) {
            if (lines.line(line.name) == null) {
                return "unknown line " + line.name;
            }
        }
        if (subscription.rules == null || subscription.rules.isEmpty()) {
            return "a subscription needs a rule";
        }
        for (Rule rule : subscription.rules) {
            if (rule.days < 1 || rule.days > 127) {
                return "a rule needs days";
            }
            if (rule.begin == null || rule.end == null || !rule.begin.matches("\\d\\d:\\d\\d")
                    || !rule.end.matches("\\d\\d:\\d\\d") || rule.begin.compareTo(rule.end) >= 0) {
                return "a rule needs begin before end, HH:mm";
            }
        }
        return null;
    }
}
