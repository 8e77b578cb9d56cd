package app.bus.access;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import app.scanner.listener.BusListListener;
import app.scanner.listener.BusWatchListener;
import app.net.callback.RequestCallback;

/**
 * In the implementation, scan, watch and request results arrive on the Android main thread;
 * startScan and watchBus replace any earlier subscription, and an unsupported service fails at
 * once on the caller's thread.
 */
public interface BusAccessService {

    /**
     * Start the scan and notifies the listener whenever the list of found buses changes
     */
    void startScan(BusListListener busListListener);

    /**
     * stop the current scan operation
     */
    void stopScan();

    /**
     * Watch the given bus and notify the listener about its changes
     */
    void watchBus(BusWatch busWatch, BusWatchListener listener);

    /**
     * stops watching the bus which is identified by busWatch
     */
    void stopWatchBus(BusWatch busWatch);

    /**
     * stops watching all buses
     */
    void stopWatch();

    /**
     * Send a service request to the given bus
     */
    void sendServiceRequest(Bus bus, RequestCallback requestCallback);

    /**
     * Send a door signal service request to the given bus
     */
    void sendDoorSignalServiceRequest(Bus bus, RequestCallback requestCallback);

    /**
     * Send a stop request to the given bus
     */
    void sendStopRequest(Bus bus, RequestCallback requestCallback);
}
