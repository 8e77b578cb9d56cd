package de.belsanex.busguide.navigation.bluetooth;

import java.io.Serializable;

/**
 * One entry of the bluetooth/matchRoute answer: the line, destination and next stop a bus shows
 * on its IBIS display, and the EFA line and stop they stand for. Read by Gson by field name.
 */
public class StationMatch implements Serializable {
    private String efaShortName;
    private String efaId;
    private String ibislineText;
    private String ibisDestinationText;
    private String ibisNextStopText;

    public String getEfaShortName() {
        return efaShortName;
    }

    public String getEfaId() {
        return efaId;
    }

    public String getIbislineText() {
        return ibislineText;
    }

    public String getIbisDestinationText() {
        return ibisDestinationText;
    }

    public String getIbisNextStopText() {
        return ibisNextStopText;
    }

    @Override
    public String toString() {
        return "StationMatch{efaShortName=" + efaShortName + ", efaId=" + efaId + ", ibislineText=" + ibislineText
                + ", ibisDestinationText=" + ibisDestinationText + ", ibisNextStopText=" + ibisNextStopText + "}";
    }
}
