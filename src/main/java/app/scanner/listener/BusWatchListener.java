/*
 * Callback contract for bus watches: one method gets a watch with its updated bus, the other gets
 * the failure.
 */
package app.scanner.listener;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

/**
 * Listener for BusWatch updates
 */
public interface BusWatchListener {

    void onBusWatchUpdate(BusWatch busWatch, Bus updatedBus);

    void onBusWatchFailed(Throwable throwable);
}
