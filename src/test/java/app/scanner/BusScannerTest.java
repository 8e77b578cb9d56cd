/*
 * Checks the bus registry that merges each scan batch into its list of known buses. A bus seen
 * again keeps its first-seen date and its request dates and takes the new signal and destination.
 * A bus that is absent from scans is dropped on the fifth miss in a row. Within one batch, buses
 * with the same line and course collapse to the one with the strongest signal.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** The bus registry that every two-second scan batch passes through. */
public class BusScannerTest {

    /**
     * getInstance returns one shared registry, so buses from one test can still be listed in the
     * next; the tests pick out their own ids.
     */
    private final BusScanner registry = BusScanner.getInstance();

    @Test
    public void keepsABusWithItsRequestDatesUntilItIsMissedFiveTimes() {
        long before = System.currentTimeMillis();
        Bus first = find(registry.updateBusList(scan(bus("reg-1", "5", 12, -70))), "reg-1");
        // A new bus takes requests only five seconds after it was first seen.
        assertTrue(first.getStopRequestAvailableDate().getTime() >= before + 5000);
        assertEquals(first.getStopRequestAvailableDate(), first.getDoorSignalRequestAvailableDate());
        Date firstSeen = first.getFirstSeenDate();

        Bus rescanned = bus("reg-1", "5", 12, -60);
        rescanned.setDestination("Zoo");
        Bus updated = find(registry.updateBusList(scan(rescanned)), "reg-1");
        assertEquals("Zoo", updated.getDestination());
        assertEquals(Integer.valueOf(-60), updated.getRssi());
        // The rescan replaced destination and rssi but kept the date on which the bus was first
        // seen.
        assertEquals(firstSeen, updated.getFirstSeenDate());

        // A sent request moves the next allowed date, and later scans keep it.
        registry.updateBusStopRequestServiceAvailableDate(updated);
        Date next = updated.getStopRequestAvailableDate();
        assertEquals(next, find(registry.updateBusList(scan(bus("reg-1", "5", 12, -65))), "reg-1").getStopRequestAvailableDate());

        // Four empty scans in a row still list the bus, and the fifth one drops it.
        for (int miss = 1; miss <= 4; miss++) {
            assertNotNull(find(registry.updateBusList(scan()), "reg-1"));
        }
        assertNull(find(registry.updateBusList(scan()), "reg-1"));
    }

    @Test
    public void keepsOnlyTheStrongestBusPerLineAndCourse() {
        List<Bus> buses = registry.updateBusList(scan(
                bus("dd-1", "7", 33, -80),
                bus("dd-2", "7", 33, -50),
                bus("dd-3", "7", 34, -90),
                bus("dd-4", "7", 0, -90),
                bus("dd-5", "7", null, -95)));
        Set<String> ids = new TreeSet<>();
        for (Bus bus : buses) {
            // Filters by prefix because the shared registry may still hold buses from the other
            // test.
            if (bus.getId().startsWith("dd-")) ids.add(bus.getId());
        }
        // Without a course no bus is merged.
        assertEquals(new TreeSet<>(Arrays.asList("dd-2", "dd-3", "dd-4", "dd-5")), ids);
    }

    /**
     * Builds a bus with only id, short line number, course and rssi set; course may be null.
     */
    private static Bus bus(String id, String line, Integer course, int rssi) {
        Bus bus = new Bus();
        bus.setId(id);
        bus.setShortLineNumber(line);
        bus.setCourse(course);
        bus.setRssi(rssi);
        return bus;
    }

    /**
     * A scan batch is a set of buses, as updateBusList takes it.
     */
    private static HashSet<Bus> scan(Bus... buses) {
        return new HashSet<>(Arrays.asList(buses));
    }

    /**
     * Returns null when the id is not in the list, which the drop check above relies on.
     */
    private static Bus find(List<Bus> buses, String id) {
        for (Bus bus : buses) {
            if (id.equals(bus.getId())) return bus;
        }
        return null;
    }
}
