package app.scanner;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusScanResult;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Class to keep track of scanned buses
 * <p>
 * - keeps them in own object
 * - clean up stale buses
 */
public class BusScanner {

    /**
     * Created lazily by getInstance; the private constructor makes this the only instance.
     */
    private static BusScanner instance;

    /**
     * All access in this class happens inside synchronized (trackedBuses); membership and lookups
     * depend on BusScanResult.equals.
     */
    private final HashSet<BusScanResult> trackedBuses = new HashSet<>();

    /**
     * A tracked bus is dropped once its miss count reaches this value; a sighting resets the
     * count.
     */
    private int missCountLimit = 5;
    private int staleTimeoutMs = 10 * 1000;
    /**
     * Delay before the next stop, service or door request is allowed, e.g. seen at t allows
     * requests from t + 5000 ms.
     */
    private int requestDelayMs = 5 * 1000;

    private BusScanner() {

    }

    /**
     * Checks if the buses are stale (not visible)
     * and removes them from the internal bus list
     *
     * @return returns all actual buses aka the not stale buses
     */
    private List<Bus> removeStaleBuses() {
        // Caller must hold the trackedBuses lock. Stale entries are collected first and removed
        // after the loop, since removing while iterating the HashSet would throw
        // ConcurrentModificationException.
        List<Bus> actualBuses = new ArrayList<>();
        List<BusScanResult> staleBuses = new ArrayList<>();

        // collect the buses still nearby and mark the stale ones
        for (BusScanResult trackedResult : trackedBuses) {
            // Miss count is checked first; Math.abs below also counts a lastSeen in the future as
            // elapsed time.
            if (trackedResult.getMissCount() >= missCountLimit) {
                staleBuses.add(trackedResult);
                Timber.tag("API-SCANNER").i("Miss count bigger than %d, removed %s", missCountLimit, trackedResult.toString());
            } else if (Math.abs(System.currentTimeMillis() - trackedResult.getLastSeen()) > staleTimeoutMs) {
                staleBuses.add(trackedResult);
                Timber.tag("API-SCANNER").i("Invisible longer than %d ms, removed %s", staleTimeoutMs, trackedResult.toString());
            } else {
                actualBuses.add(trackedResult.getBus());
            }
        }

        for (BusScanResult staleBus : staleBuses) {
            trackedBuses.remove(staleBus);
        }
        return actualBuses;
    }

    /**
     * Normal pretty singleton implementation
     *
     * @return returns a singleton version of the bus list class
     */
    public synchronized static BusScanner getInstance() {
        if (BusScanner.instance == null) {
            instance = new BusScanner();
        }
        return instance;
    }

    /**
     * Method to set a new door signal request available date for the requested bus
     *
     * @param newBus the bus which was requested
     */
    public void updateBusDoorSignalRequestAvailableDate(final Bus newBus) {
        // Sets both the tracked bus and the caller's bus, so both hold the same next-allowed date;
        // every equal entry is updated.
        synchronized (trackedBuses) {
            for (BusScanResult busScanResult : trackedBuses) {
                if (busScanResult.getBus().equals(newBus)) {
                    final Date requestDate = new Date(System.currentTimeMillis() + requestDelayMs);
                    busScanResult.getBus().setDoorSignalRequestAvailableDate(requestDate);
                    newBus.setDoorSignalRequestAvailableDate(requestDate);
                    Timber.tag("API-SENDER").i("Send door signal request to %s succeed, update next available date to %s", newBus, requestDate);
                }
            }
        }
    }

    /**
     * Syncs the bus watches list with the last visible buses
     * <p>
     * Takes all scanned buses, and sync them up
     * with the already present ones to set lastSeen attribute
     * and also adds new ones. Stale buses get removed afterwards.
     * <p>
     *
     * @param scanResults last scanned buss
     * @return all buses, which are "visible" now
     */
    public List<Bus> updateBusList(HashSet<Bus> scanResults) {
        // Order matters: mergeBusState runs before the bus is wrapped, so a known bus keeps its
        // first-seen and request dates.
        synchronized (trackedBuses) {
            List<BusScanResult> scanResultList = new ArrayList<>(scanResults.size());
            for (Bus bus : scanResults) {
                mergeBusState(bus);
                BusScanResult busScanResult = new BusScanResult(bus);
                long currentTime = System.currentTimeMillis();
                busScanResult.setFirstSeen(currentTime);
                busScanResult.setLastSeen(currentTime);
                scanResultList.add(busScanResult);
            }

            // refresh the already present buses, count a miss for the ones not scanned
            for (BusScanResult trackedResult : trackedBuses) {
                // Matching uses BusScanResult.equals, so the fresh scan of the same bus is found
                // and its scanned fields copied over.
                if (scanResultList.contains(trackedResult)) {
                    trackedResult.setLastSeen(System.currentTimeMillis());
                    trackedResult.resetMissCount();
                    Timber.tag("API-SCANNER").i("Reset missing count for " + trackedResult.toString());

                    BusScanResult scannedResult = scanResultList.get(scanResultList.indexOf(trackedResult));

                    // update the bus info
                    Bus updatedBus = new Bus(trackedResult.getBus());

                    // The copy keeps the tracked bus's dates; only the scanned fields below are
                    // overwritten.
                    updatedBus.setDestination(scannedResult.getBus().getDestination());
                    updatedBus.setNextStop(scannedResult.getBus().getNextStop());
                    updatedBus.setShortLineNumber(scannedResult.getBus().getShortLineNumber());
                    updatedBus.setDestinationId(scannedResult.getBus().getDestinationId());
                    updatedBus.setProtocolName(scannedResult.getBus().getProtocolName());
                    updatedBus.setProtocolVersion(scannedResult.getBus().getProtocolVersion());
                    updatedBus.setShortLineId(scannedResult.getBus().getShortLineId());

                    updatedBus.setNextStopSupported(scannedResult.getBus().isNextStopSupported());
                    updatedBus.setCourse(scannedResult.getBus().getCourse());
                    updatedBus.setRssi(scannedResult.getBus().getRssi());

                    updatedBus.setHardwareId(scannedResult.getBus().getHardwareId());

                    trackedResult.setBus(updatedBus);

                    Timber.tag("API-SCANNER").i("Updated bus scan result: " + trackedResult.toString());
                } else {
                    trackedResult.increaseMissCount();
                    Timber.tag("API-SCANNER").i("Increase missing count to %d, for %s", trackedResult.getMissCount(), trackedResult.toString());
                }
            }
            // adding remaining new buses
            for (BusScanResult newResult : scanResultList) {
                // add returns false for results equal to an existing entry, so only unknown buses
                // are added; they start with lastSeen now and survive the stale check.
                if (trackedBuses.add(newResult)) {
                    Timber.tag("API-SCANNER").i("Added new bus scan result: " + newResult.toString());
                }
            }

            // Stale removal runs after miss counts were raised, so a bus reaching missCountLimit
            // on this scan is dropped now.
            return deduplicateBuses(removeStaleBuses());
        }
    }

    /**
     * Method to set a new service request available date for the requested bus
     *
     * @param bus the bus which was requested
     */
    public void updateBusServiceRequestAvailableDate(Bus bus) {
        synchronized (trackedBuses) {
            for (BusScanResult busScanResult : trackedBuses) {
                if (busScanResult.getBus().equals(bus)) {
                    final Date requestDate = new Date(System.currentTimeMillis() + requestDelayMs);
                    busScanResult.getBus().setServiceRequestAvailableDate(requestDate);
                    bus.setServiceRequestAvailableDate(requestDate);
                    Timber.tag("API-SENDER").i("Send service request to %s succeed, update next available date to %s", bus, requestDate);
                }
            }
        }
    }

    /**
     * Method to set a new stop request available date for the requested bus
     *
     * @param bus the bus which was requested
     */
    public void updateBusStopRequestServiceAvailableDate(Bus bus) {
        synchronized (trackedBuses) {
            for (BusScanResult busScanResult : trackedBuses) {
                if (busScanResult.getBus().equals(bus)) {
                    final Date requestDate = new Date(System.currentTimeMillis() + requestDelayMs);
                    busScanResult.getBus().setStopRequestAvailableDate(requestDate);
                    bus.setStopRequestAvailableDate(requestDate);
                    Timber.tag("API-SENDER").i("Send stop request to %s succeed, update next available date to %s", bus, requestDate);
                }
            }
        }
    }

    /**
     * Helper method to filter/deduplicate the scanned buses
     *
     * @param busesToFilter - scanned buses
     *
     * @return Buses with removed duplications by 'line_course' keys
     */
    private List<Bus> deduplicateBuses(List<Bus> busesToFilter) {
        // Buses with a non-zero course are keyed by shortLineNumber_course and only the strongest
        // RSSI per key is kept, e.g. line 5 course 12 at -70 and -60 keeps the -60 one; on equal
        // RSSI the first stays. Null or zero course passes through. Output order is not input
        // order.
        Map<String, Bus> filteredBuses = new HashMap<>();
        List<Bus> result = new ArrayList<>();
        for (Bus b : busesToFilter) {
            if (b.getCourse() != null && b.getCourse() != 0) {
                String key = b.getShortLineNumber() + "_" + b.getCourse();
                if (filteredBuses.containsKey(key)) {
                    Bus currBus = filteredBuses.get(key);
                    if (currBus.getCourse().equals(b.getCourse()) && b.getRssi() > currBus.getRssi()) {
                        filteredBuses.put(key, b);
                    }
                } else {
                    filteredBuses.put(key, b);
                }
            } else {
                result.add(b);
            }
        }
        for (Map.Entry<String, Bus> entry : filteredBuses.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }

    // takes over first seen and request dates of a known bus, or initializes them for a new one
    private void mergeBusState(Bus scannedBus) {
        // Caller must hold the trackedBuses lock. Mutates the passed bus; the first equal tracked
        // bus supplies the dates.
        boolean wasNew = true;
        for (BusScanResult busScanResult : trackedBuses) {
            final Bus bus = busScanResult.getBus();
            if (busScanResult.getBus().equals(scannedBus)) {
                wasNew = false;

                scannedBus.setFirstSeenDate(bus.getFirstSeenDate());
                scannedBus.setStopRequestAvailableDate(bus.getStopRequestAvailableDate());
                scannedBus.setServiceRequestAvailableDate(bus.getServiceRequestAvailableDate());
                scannedBus.setDoorSignalRequestAvailableDate(bus.getDoorSignalRequestAvailableDate());

                break;
            }
        }

        if (wasNew) {
            // New buses may send requests only after requestDelayMs: first seen at t gives t +
            // 5000 ms for all three request dates.
            final Date now = new Date();
            final Date availableDate = new Date(now.getTime() + requestDelayMs);
            scannedBus.setFirstSeenDate(now);
            scannedBus.setStopRequestAvailableDate(availableDate);
            scannedBus.setServiceRequestAvailableDate(availableDate);
            scannedBus.setDoorSignalRequestAvailableDate(availableDate);
        }
    }
}
