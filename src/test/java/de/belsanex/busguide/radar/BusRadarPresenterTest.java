/*
 * Tests the radar presenter with a fake repository, whose scan stream each test sets, and a view
 * that records what it is shown. The first test checks which bus is reported as selected for each
 * list the scan emits. The second sorts scan failures into the Bluetooth error, the general scan
 * error, or neither. The assertions read the view as soon as scan() returns, so they expect every
 * emission of these finite streams to have arrived by then.
 */
package de.belsanex.busguide.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import app.bus.error.BleNotSupportedException;
import app.bus.error.BusRuntimeException;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solid.optional.Optional;

@RunWith(RobolectricTestRunner.class)
public class BusRadarPresenterTest {

    private static class RecordingView implements BusRadarPresenter.View {
        final List<List<BusRadarItem>> shown = new ArrayList<>();
        final List<Optional<Bus>> selected = new ArrayList<>();
        final List<Throwable> scanErrors = new ArrayList<>();
        int bleErrors;

        @Override public void showBuses(List<BusRadarItem> listBuses) { shown.add(listBuses); }
        @Override public void showSelectedBus(Optional<Bus> bus) { selected.add(bus); }
        @Override public void showScanError(Throwable e) { scanErrors.add(e); }
        @Override public void showBleError() { bleErrors++; }
    }

    private static class FakeRepository implements BusRadarRepository {
        Flowable<List<BusRadarItem>> scan;
        /**
         * Returned by selectBus; it stays empty because no test here sets it.
         */
        List<BusRadarItem> afterSelect = Collections.emptyList();

        @Override public Flowable<List<BusRadarItem>> selectBus(Bus bus) { return Flowable.just(afterSelect); }
        @Override public Flowable<List<BusRadarItem>> showBuses() { return scan; }
    }

    private static Bus bus(String line) {
        Bus bus = new Bus();
        bus.setId(line);
        bus.setShortLineNumber(line);
        return bus;
    }

    /**
     * Builds a fresh repository, presenter and view for each stream, so every call counts its
     * errors from zero.
     */
    private static RecordingView scanWith(Flowable<List<BusRadarItem>> scan) {
        FakeRepository repository = new FakeRepository();
        repository.scan = scan;
        BusRadarPresenter presenter = new BusRadarPresenter(repository);
        RecordingView view = new RecordingView();
        presenter.setView(view);
        presenter.scan();
        return view;
    }

    @Test
    public void selectedBusIsTheMarkedOneElseTheFirst() {
        Bus first = bus("1");
        Bus second = bus("2");
        BusRadarItem firstItem = BusRadarItem.builder().bus(first).build();
        BusRadarItem secondItem = BusRadarItem.builder().bus(second).build().withSelect(true);

        // Emits three lists: one with the second bus marked, one with no bus marked, and one with
        // no buses at all.
        RecordingView view = scanWith(Flowable.just(
                Arrays.asList(firstItem, secondItem),
                Arrays.asList(firstItem, BusRadarItem.builder().bus(second).build()),
                Collections.<BusRadarItem>emptyList()));

        assertEquals(3, view.shown.size());
        // A marked item wins over list order.
        assertSame(second, view.selected.get(0).get());
        // Without a mark, the first item is selected.
        assertSame(first, view.selected.get(1).get());
        // An empty list still calls the view, with an empty Optional.
        assertFalse(view.selected.get(2).isPresent());
    }

    @Test
    public void bluetoothFailuresShowTheBleErrorOtherFailuresTheScanError() {
        // A plain BusRuntimeException or BleNotSupportedException counts as a Bluetooth failure.
        assertEquals(1, scanWith(Flowable.error(new BusRuntimeException())).bleErrors);
        assertEquals(1, scanWith(Flowable.error(new BleNotSupportedException())).bleErrors);
        // A composite counts when any of its causes is a Bluetooth failure, here the second one.
        assertEquals(1, scanWith(Flowable.error(new CompositeException(
                new IllegalStateException(), new BusRuntimeException()))).bleErrors);

        // A composite without a Bluetooth failure shows nothing at all.
        RecordingView composite = scanWith(Flowable.error(new CompositeException(
                new IllegalStateException(), new IllegalArgumentException())));
        assertEquals(0, composite.bleErrors);
        assertTrue(composite.scanErrors.isEmpty());

        IllegalStateException failure = new IllegalStateException("scan");
        RecordingView other = scanWith(Flowable.error(failure));
        assertEquals(0, other.bleErrors);
        // Any other failure goes to the scan error as the same instance, unwrapped.
        assertSame(failure, other.scanErrors.get(0));
    }
}
