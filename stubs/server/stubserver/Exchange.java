// Part of the stand-in backend (stubs/server, see README): one request and its answer, with helpers for handlers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Exchange {

    static final Gson GSON = new Gson();

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private String body;
    private boolean answered;

    Exchange(HttpExchange exchange, Map<String, String> pathParams) {
        this.exchange = exchange;
        this.pathParams = pathParams;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The decoded path, e.g. "/v4/motd". */
    public String path() {
        return exchange.getRequestURI().getPath();
    }

    /** A "{name}" segment of the route's pattern, or "*" for the rest of the path. */
    public String path(String name) {
        return pathParams.get(name);
    }

    /** The first value of a query parameter, decoded; null if absent. */
    public String query(String name) {
        return query().get(name);
    }

    /** All query parameters (first value of each), decoded, in request order. */
    public Map<String, String> query() {
        return decodeForm(exchange.getRequestURI().getRawQuery());
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The request body as UTF-8 text ("" if none). */
    public String body() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                body = bytes.toString(StandardCharsets.UTF_8);
            }
        }
        return body;
    }

    /** The JSON body read into a type (Gson field names). */
    public <T> T body(Class<T> type) throws IOException {
        return GSON.fromJson(body(), type);
    }

    public JsonElement bodyJson() throws IOException {
        return new JsonParser().parse(body());
    }

    /** The fields of an application/x-www-form-urlencoded body. */
    public Map<String, String> form() throws IOException {
        return decodeForm(body());
    }

    /** Answers 200 with JSON: a String or JsonElement is sent as it is, anything else through Gson. */
    public void json(Object answer) throws IOException {
        json(200, answer);
    }

    public void json(int status, Object answer) throws IOException {
        String text = answer instanceof String ? (String) answer : GSON.toJson(answer);
        send(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Sets a header of the answer; call it before answering. */
    public Exchange responseHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
        return this;
    }

    /** Answers 204 with no body. */
    public void noContent() throws IOException {
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
        answered = true;
    }

    public void send(int status, String contentType, byte[] answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
        answered = true;
    }

    boolean answered() {
        return answered;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
