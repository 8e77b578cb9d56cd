package de.belsanex.busguide.routeselection.model;

/**
 * Kind of a place, as the station's type string the server sends ("stop", "street", ...). Custom
 * marks places the app made itself (map objects, deep links).
 */
public enum StationType {

    Stop("stop"),
    Street("street"),
    SingleHouse("singlehouse"),
    Poi("poi"),
    Coordinate("coord"),
    Custom("custom");

    private final String value;

    StationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
