/*
 * Holds the accessibility data of one platform: its name, kind, descriptions of access, tactile
 * guidance, platform and vehicle, and the lines that stop there. No constructor or setter sets the
 * fields, so each string or list getter returns null and getType returns 0 unless deserialization
 * filled them.
 */
package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;
import java.util.List;

/**
 * Accessibility facts of one platform of a stop, as the server sends them. type tells the platform
 * kind: 1 subway, 2 tram, 3 bus.
 */
public class AccessibilityPlatform implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable; fields added later load with default
     * values.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * 0 when absent, which is none of the kinds 1 to 3.
     */
    private int type;
    private String accessibilityDescription;
    private String taktilDescription;
    private String platformAccessibilityDescription;
    private String vehicleAccessibilityDescription;
    private List<AccessibilityLine> accessibilityLines;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getAccessibilityDescription() {
        return accessibilityDescription;
    }

    public String getTaktilDescription() {
        return taktilDescription;
    }

    public String getPlatformAccessibilityDescription() {
        return platformAccessibilityDescription;
    }

    public String getVehicleAccessibilityDescription() {
        return vehicleAccessibilityDescription;
    }

    public List<AccessibilityLine> getAccessibilityLines() {
        return accessibilityLines;
    }
}
