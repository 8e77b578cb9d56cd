package app.scanner.listener;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import java.util.List;

/**
 * Listener for the list of buses a running scan sees
 */
public interface BusListListener {

    /**
     * Receives the buses visible now.
     */
    void onBusListChanged(List<Bus> buses);

    /**
     * Receives the cause when the scan fails.
     */
    void onScanFailed(Throwable throwable);
}
