/*
 * Collects the server endpoints, built on one versioned base URL, and a few plain key names.
 */
package de.belsanex.busguide.core.config;

public class UrlConfig {

    private static final String BASE_URL = "https://routing.example/v4";
    /**
     * Retrofit requires a base URL that ends with a slash, so this variant adds one to the shared
     * base.
     */
    public static final String BASE_URL_RETROFIT = BASE_URL + "/";
    /**
     * The tiles, files and cabnumber endpoints all hang off the same versioned base, so changing
     * the base moves them together.
     */
    public static final String TILES_URL = BASE_URL + "/osmlineplans/tiles";
    public static final String SERVER_URL = "https://routing.example";

    public static final String FILES_URL = BASE_URL + "/files";

    public static final String SERVICE_INFO_URL = "https://www.transit-operator.example/index.php?id=1823";
    public static final String TAXI_URL = BASE_URL + "/cabnumber";

    /**
     * These three are plain key names, not URLs.
     */
    public static final String APP_VERSION = "appVersion";
    public static final String TENANT = "tenant";
    public static final String BUNDLE_IDENTIFIER = "bundleIdentifier";

}
