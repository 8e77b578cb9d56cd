// Part of the stand-in backend (stubs/server, see README): the routing backend's feedback inbox.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * POST https://routing.api.example/v4/feedback with {bundleIdentifier, category, topic, email, feedback, name, app,
 * os}: stored in data set "feedback" (a list) and answered 200, or 400 when feedback, name or e-mail is missing.
 */
final class FeedbackArea implements Router.Area {

    private static final Object LOCK = new Object();

    @Override
    public void register(Router router) {
        router.post("routing.api.example", "/v4/feedback", this::feedback);
    }

    private void feedback(Exchange exchange) throws IOException {
        JsonObject request = exchange.bodyJson().getAsJsonObject();
        for (String required : new String[] {"feedback", "name", "email"}) {
            JsonElement value = request.get(required);
            if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
                exchange.json(400, "{\"errorCode\":0,\"message\":\"" + required + " is missing\"}");
                return;
            }
        }
        synchronized (LOCK) {
            JsonArray inbox = StubServer.data("feedback", JsonArray.class);
            inbox.add(request);
            StubServer.setData("feedback", inbox.toString());
        }
        exchange.json(new JsonObject());
    }
}
