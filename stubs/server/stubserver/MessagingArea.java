// Part of the stand-in backend (stubs/server, see README): messaging on the SRS backend: device registrations with
// their settings, the lines one can choose, the messages per user and the messages users send.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Data set "messaging" holds the messages (topic "broadcast" for everyone, else a line number) and the state,
 * written back after each change (so resetData() forgets it): the users and the messages they sent.
 * <ul>
 * <li>POST api.transit.example/api/v1/messaging/device {enabled, lines, token}: a new user; answers it with its
 * userId.</li>
 * <li>GET/PUT .../messaging/device/{userId}: the user's setting; PUT takes enabled and lines. POST with {token}
 * gives the user a new push token. Unknown users get 404.</li>
 * <li>GET .../messaging/filter: the lines one can choose (id, name), from data set "trafficinfo".</li>
 * <li>GET .../messaging/messages/{userId}: the broadcasts and the messages of the user's lines, newest first.</li>
 * <li>POST .../messaging/send {userId, text}: keeps the message (400 without text, 404 for an unknown user).</li>
 * </ul>
 */
final class MessagingArea implements Router.Area {

    static final class State {
        int nextUserId = 1;
        List<User> users = new ArrayList<>();
        List<JsonObject> sent = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
    }

    static final class User {
        String userId;
        boolean enabled;
        List<Line> lines = new ArrayList<>();
        String token;
    }

    static final class Line {
        String id;
        String name;
    }

    static final class Message {
        String topic;
        String title;
        String text;
        String date;
    }

    private static final String API = "/api/v1/messaging/";

    @Override
    public void register(Router router) {
        router.post("api.transit.example", API + "device", this::register);
        router.get("api.transit.example", API + "device/{user}", exchange -> withUser(exchange, false, null));
        router.put("api.transit.example", API + "device/{user}", exchange -> withUser(exchange, true, "setting"));
        router.post("api.transit.example", API + "device/{user}", exchange -> withUser(exchange, true, "token"));
        router.get("api.transit.example", API + "filter", this::lines);
        router.get("api.transit.example", API + "messages/{user}", this::messages);
        router.post("api.transit.example", API + "send", this::send);
    }

    private static State state() {
        return StubServer.data("messaging", State.class);
    }

    private static void keep(State state) {
        StubServer.setData("messaging", Exchange.GSON.toJson(state));
    }

    private static User user(State state, String userId) {
        for (User user : state.users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    private synchronized void register(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        State state = state();
        User user = exchange.body(User.class);
        user.userId = "U" + state.nextUserId++;
        if (user.lines == null) {
            user.lines = new ArrayList<>();
        }
        state.users.add(user);
        keep(state);
        exchange.json(user);
    }

    /** Answers the user's setting after applying the change (null: none). */
    private synchronized void withUser(Exchange exchange, boolean change, String what) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        State state = state();
        User user = user(state, exchange.path("user"));
        if (user == null) {
            exchange.json(404, "{\"error\":\"unknown user\"}");
            return;
        }
        if (change) {
            JsonObject request = exchange.bodyJson().getAsJsonObject();
            if ("token".equals(what)) {
                user.token = request.get("token").getAsString();
            } else {
                User setting = exchange.body(User.class);
                user.enabled = setting.enabled;
                user.lines = setting.lines != null ? setting.lines : new ArrayList<>();
            }
            keep(state);
        }
        exchange.json(user);
    }

    private void lines(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        List<Line> lines = new ArrayList<>();
        for (TrafficInfoArea.Line known : TrafficInfoArea.data().lines) {
            Line line = new Line();
            line.id = known.number;
            line.name = known.typeName + " " + known.number;
            lines.add(line);
        }
        exchange.json(lines);
    }

    private synchronized void messages(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        State state = state();
        User user = user(state, exchange.path("user"));
        if (user == null) {
            exchange.json(404, "{\"error\":\"unknown user\"}");
            return;
        }
        List<Message> messages = new ArrayList<>();
        for (Message message : state.messages) {
            boolean forLine = false;
            for (Line line : user.lines) {
                forLine |= line.id.equals(message.topic);
            }
            if ("broadcast".equals(message.topic) || forLine) {
                messages.add(message);
            }
        }
        messages.sort((a, b) -> TrafficInfoArea.date(b.date).compareTo(TrafficInfoArea.date(a.date)));
        exchange.json(messages);
    }

    private synchronized void send(Exchange exchange) throws IOException {
        if (!TrafficInfoArea.srs(exchange)) {
            return;
        }
        State state = state();
        JsonObject message = exchange.bodyJson().getAsJsonObject();
        JsonElement text = message.get("text");
        if (text == null || text.getAsString().trim().isEmpty()) {
            exchange.json(400, "{\"error\":\"text missing\"}");
            return;
        }
        if (message.get("userId") == null || user(state, message.get("userId").getAsString()) == null) {
            exchange.json(404, "{\"error\":\"unknown user\"}");
            return;
        }
        message.addProperty("date", new SimpleDateFormat(TrafficInfoArea.DATE_FORMAT, Locale.US).format(new Date()));
        state.sent.add(message);
        keep(state);
        exchange.noContent();
    }
}
