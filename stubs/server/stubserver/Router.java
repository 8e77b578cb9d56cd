// Part of the stand-in backend (stubs/server, see README): maps (host, method, path pattern) to a handler.
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A pattern is a path whose segments are literal, "{name}" (one segment, read with Exchange.path(name)) or a last
 * "*" (the rest of the path, read with Exchange.path("*")). The first route added that matches wins.
 */
public final class Router {

    /** Answers one request. */
    public interface Handler {
        void handle(Exchange exchange) throws IOException;
    }

    /** One backend area: registers its routes; listed in StubServer.AREAS. */
    public interface Area {
        void register(Router router);
    }

    private final List<String[]> routes = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public Router get(String host, String pattern, Handler handler) {
        return add("GET", host, pattern, handler);
    }

    public Router post(String host, String pattern, Handler handler) {
        return add("POST", host, pattern, handler);
    }

    public Router put(String host, String pattern, Handler handler) {
        return add("PUT", host, pattern, handler);
    }

    public Router delete(String host, String pattern, Handler handler) {
        return add("DELETE", host, pattern, handler);
    }

    public Router add(String method, String host, String pattern, Handler handler) {
        routes.add(new String[] {method, host, pattern});
        handlers.add(handler);
        return this;
    }

    /** The handler for the request, filling pathParams; null if no route matches. */
    Handler find(String method, String host, String path, Map<String, String> pathParams) {
        for (int i = 0; i < routes.size(); i++) {
            String[] route = routes.get(i);
            Map<String, String> params = new HashMap<>();
            if (route[0].equals(method) && route[1].equalsIgnoreCase(host) && matches(route[2], path, params)) {
                pathParams.putAll(params);
                return handlers.get(i);
            }
        }
        return null;
    }

    private static boolean matches(String pattern, String path, Map<String, String> params) {
        String[] want = pattern.split("/", -1);
        String[] have = path.split("/", -1);
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*") && i == want.length - 1) {
                params.put("*", String.join("/", java.util.Arrays.copyOfRange(have, Math.min(i, have.length), have.length)));
                return true;
            }
            if (i >= have.length) {
                return false;
            }
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                params.put(want[i].substring(1, want[i].length() - 1), have[i]);
            } else if (!want[i].equals(have[i])) {
                return false;
            }
        }
        return want.length == have.length;
    }
}
