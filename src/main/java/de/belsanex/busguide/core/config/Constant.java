/*
 * Defines string keys for Bundle extras and fragment arguments; each value equals its constant's
 * name.
 */
package de.belsanex.busguide.core.config;

/**
 * App wide global {@link android.os.Bundle} identifiers.
 */
public class Constant {

    public static final String REPORT_ENABLE = "REPORT_ENABLE";

    public static final String MAP_FILTER = "MAP_FILTER";

    /**
     * UrlWebFragment reads TITLE and URL from its arguments to set the toolbar title and the page
     * to load.
     */
    public static final String TITLE = "TITLE";
    public static final String URL = "URL";

    /**
     * Sender and receiver must use the same constant, since a misspelled key just makes
     * containsKey return false.
     */
    public static final String CONTENT = "CONTENT";

    public static final String ADD_WALKWAY = "ADD_WALKWAY";
    public static final String INTERMEDIATE_STATION = "INTERMEDIATE_STATION";
    public static final String SHOW_ONLY_STATIONS = "SHOW_ONLY_STATIONS";

    public static final String OPEN_ROUTE = "OPEN_ROUTE";
    public static final String FROM_ROUTE_TAB = "FROM_ROUTE_TAB";

    public static final String FROM_BUS_RADAR= "FROM_BUS_RADAR";
    public static final String STATIONINFO = "STATIONINFO";
    public static final String ADD_FAVORITE_STATIONS = "ADD_FAVORITE_STATIONS";

    public static final String DATA = "DATA";

    public static final String SET_START_STATION = "SET_START_STATION";
    public static final String USE_TAF_TICKET = "USE_TAF_TICKET";
}
