/*
 * Tests BusRepositoryImpl on its own against FakeBusAccess and FakeLocation, with the schedulers
 * set so that every emission happens synchronously in the test thread. The location setting comes
 * from a BehaviorSubject that each test feeds, and FakeLocation hands out only its latest value
 * per subscription. FakeBusAccess counts scan starts and stops and keeps the most recent scan
 * listener, through which the test pushes bus lists and failures. It answers every request at
 * once, with success while requestError is null and with that error otherwise.
 */
package de.belsanex.busguide.busaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import app.bus.access.BusAccessService;
import app.location.data.LocationRepository;
import app.location.state.LocationState;
import app.net.callback.RequestCallback;
import app.scanner.listener.BusListListener;
import app.scanner.listener.BusWatchListener;
import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busguide.busaccess.error.LocationServiceNotEnabled;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subscribers.TestSubscriber;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BusRepositoryImplTest {

    private final FakeBusAccess busAccess = new FakeBusAccess();
    /**
     * The subject has no initial value, so each test must call onNext before subscribing; a
     * subscription before that would wait.
     */
    private final BehaviorSubject<Boolean> locationSetting = BehaviorSubject.create();
    private final BusRepositoryImpl repository = new BusRepositoryImpl(busAccess, new FakeLocation(),
            new SchedulerProvider() {
                @Override
                public <T> SchedulerTransformer<T> applySchedulers() {
                    // Both the subscribe and the observe scheduler are the trampoline, so values
                    // are already delivered when test() returns.
                    return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
                }
            });

    @Test
    public void scanRunsOnlyWithLocationOnAndIsSharedUntilTheLastSubscriberLeaves() {
        locationSetting.onNext(false);
        // With location off, the scan fails with LocationServiceNotEnabled and never reaches
        // startScan.
        repository.scan().test().assertError(LocationServiceNotEnabled.class);
        assertEquals(0, busAccess.scansStarted);

        locationSetting.onNext(true);
        TestSubscriber<List<Bus>> first = repository.scan().test();
        // The second subscriber joins the running scan, so startScan is still called only once.
        TestSubscriber<List<Bus>> second = repository.scan().test();
        assertEquals(1, busAccess.scansStarted);
        List<Bus> buses = Collections.singletonList(new Bus());
        busAccess.listener.onBusListChanged(buses);
        first.assertValue(buses);
        second.assertValue(buses);

        first.cancel();
        assertEquals(0, busAccess.scansStopped);
        // Only cancelling the last subscriber stops the shared scan: the stop count stays 0 after
        // the first cancel and becomes 1 after the second.
        second.cancel();
        assertEquals(1, busAccess.scansStopped);

        // A scan failure reaches the subscriber as an error.
        TestSubscriber<List<Bus>> failing = repository.scan().test();
        RuntimeException bluetoothOff = new RuntimeException("bluetooth off");
        busAccess.listener.onScanFailed(bluetoothOff);
        failing.assertError(bluetoothOff);
    }

    @Test
    public void requestsReportLoadingThenTheOutcomeAsStateWithoutFailingTheStream() {
        Bus bus = new Bus();
        TestSubscriber<State<Bus>> sent = repository.sendStopRequest(bus).test();
        // Failures are carried inside the State values, so the stream completes with exactly two
        // values and no error.
        sent.assertComplete().assertNoErrors().assertValueCount(2);
        assertTrue(sent.values().get(0).isLoading());
        assertTrue(sent.values().get(1).isIdle());
        assertSame(bus, sent.values().get(1).data().get());

        // Once set, requestError makes every later request of the fake fail with this exception.
        busAccess.requestError = new IllegalStateException("no answer");
        TestSubscriber<State<Bus>> failed = repository.sendDoorSignalRequest(bus).test();
        failed.assertComplete().assertNoErrors().assertValueCount(2);
        assertTrue(failed.values().get(1).isError());
        assertSame(busAccess.requestError, failed.values().get(1).error().get());
    }

    private class FakeLocation implements LocationRepository {
        @Override
        public Observable<LocationState> locationUpdates() {
            // These updates never emit, because the tests only need the location setting.
            return Observable.never();
        }

        @Override
        public Observable<Location> highFrequencyLocationUpdates() {
            return Observable.never();
        }

        @Override
        public rx.Observable<Location> currentLocation() {
            return rx.Observable.never();
        }

        @Override
        public Observable<Boolean> locationSettingEnableWithSolution() {
            // take(1) ends each subscription after one value, which is the latest one the
            // BehaviorSubject replays.
            return locationSetting.take(1);
        }
    }

    private static class FakeBusAccess implements BusAccessService {
        BusListListener listener;
        int scansStarted;
        int scansStopped;
        /**
         * Null means requests succeed.
         */
        Throwable requestError;

        @Override
        public void startScan(BusListListener busListListener) {
            listener = busListListener;
            scansStarted++;
        }

        @Override
        public void stopScan() {
            scansStopped++;
        }

        @Override
        public void watchBus(BusWatch busWatch, BusWatchListener listener) {
        }

        @Override
        public void stopWatchBus(BusWatch busWatch) {
        }

        @Override
        public void stopWatch() {
        }

        @Override
        public void sendServiceRequest(Bus bus, RequestCallback requestCallback) {
            answer(requestCallback);
        }

        @Override
        public void sendDoorSignalServiceRequest(Bus bus, RequestCallback requestCallback) {
            answer(requestCallback);
        }

        @Override
        public void sendStopRequest(Bus bus, RequestCallback requestCallback) {
            answer(requestCallback);
        }

        /**
         * The callback runs synchronously inside the request call, so the outcome is known before
         * the call returns.
         */
        private void answer(RequestCallback callback) {
            if (requestError == null) {
                callback.onRequestSucceeded();
            } else {
                callback.onRequestFailed(requestError);
            }
        }
    }
}
