// Part of the stand-in backend (stubs/server, see README): the routing backend's check of the app version.
package stubserver;

import java.io.IOException;

/**
 * GET https://routing.api.example/v4/validate?bundleIdentifier=..&appVersion=Android X---1.2.3: 200 while the app
 * version (after "---") is at least data set "validation"'s minimumVersion, else 400 with error code 1006
 * (deprecated).
 */
final class ValidationArea implements Router.Area {

    static final class Validation {
        String minimumVersion;
    }

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/validate", this::validate);
    }

    private void validate(Exchange exchange) throws IOException {
        String appVersion = exchange.query("appVersion");
        String version = appVersion == null ? "" : appVersion.substring(appVersion.lastIndexOf("---") + 3);
        if (compare(version, StubServer.data("validation", Validation.class).minimumVersion) >= 0) {
            exchange.json(new Object());
        } else {
            exchange.json(400, "{\"errorCode\":1006,\"message\":\"App version " + version + " is no longer supported\"}");
        }
    }

    /** Compares dotted version numbers part by part; a missing or unreadable part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
