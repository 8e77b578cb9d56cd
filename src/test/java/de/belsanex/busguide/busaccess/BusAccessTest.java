/*
 * Tests the bus access stack that wire() assembles from the app's DomainModule, ApiModule and
 * BleModule, then drives it through BusRepositoryImpl. Scans receive advertisements from
 * AdvertisingBus instances, and requests go either as GATT writes to those buses or to the stub
 * server's endpoints. Most tests call updates.update() after wire() so that the operator databases
 * are in place before any scan. setUp makes IO work run on the calling thread and turns Bluetooth
 * on; the tests switch Bluetooth off or install virtual time in their own bodies. Asynchronous
 * results are awaited with waitFor, which pumps the main looper until a condition holds or 15 s
 * pass.
 */
package de.belsanex.busguide.busaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.support.v4.util.Pair;

import app.bus.AdvertisingBus;
import app.bus.access.BusAccessServiceImpl;
import app.bus.error.BusRuntimeException;
import app.bus.parser.BusParser;
import app.bus.scan.BusScanner;
import app.bus.scan.BusWatcher;
import app.di.busaccess.ApiModule;
import app.di.busaccess.BleModule;
import app.sender.ble.BleRequestSender;
import com.polidea.rxandroidble2.RxBleClient;
import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorViewExtension;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.di.DomainModule;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The bus access's jobs against Robolectric's Bluetooth (buses advertising and taking GATT writes) and the stub
 * server (operator databases, line check, relay server, on-board unit), with the repositories wired as the app's
 * component wires them.
 */
@RunWith(RobolectricTestRunner.class)
public class BusAccessTest {

    /**
     * The scan reports buses under these addresses as their ids, and the assertions compare
     * against them.
     */
    private static final String BUS_345 = "C0:FF:EE:03:45:01";
    private static final String BUS_302 = "C0:FF:EE:03:02:01";
    /** Protocol 2 (RLG): services stop, boarding help and door signal; line 345; destination 5004. */
    private static final byte[] LINE_345 = {0x01, 0x07, 0x01, 0x59, 0x13, (byte) 0x8C};
    /** Protocol 3 (BRS): stop and door signal; line id 1 with suffix 35; destination 5007 as ten digits. */
    private static final byte[] LINE_U35 = concat(new byte[] {0x78, 0x7d, 0x00, 0x03, 0x05, 0x01, 0x00, 0x23}, "0000005007".getBytes());

    private Context app;
    private UpdateRepositoryImpl updates;
    private BusRepositoryImpl buses;
    /**
     * The presenter's bound view writes into this list, so a test can compare the exact
     * user-facing strings.
     */
    private final List<String> errors = new ArrayList<>();
    private DefaultBusErrorPresenter errorPresenter;

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.resetData();
        // With the trampoline, IO work runs inline on the subscribing thread instead of a pool;
        // tearDown resets this for the next test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // BLE scanning on Android requires a location permission, so both location permissions are
        // granted before any scan starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The Bluetooth switch is static state shared by every AdvertisingBus, so each test starts
        // with it on.
        AdvertisingBus.bluetooth(true);
        errorPresenter = new DefaultBusErrorPresenter(new DefaultBusErrorViewExtension(app.getResources()));
        // Every message the presenter produces is added to errors.
        errorPresenter.bind(errors::add);
    }

    @After
    public void tearDown() {
        // reset also removes the computation scheduler handler that the timeout test installs.
        RxJavaPlugins.reset();
    }

    /** The bus access as the component builds it (BleModule, ApiModule, the app's Retrofit). */
    private void wire() {
        DomainModule domain = new DomainModule();
        // The client is built with the same interceptors the app uses, including certificate
        // transparency set up from the app's resources.
        OkHttpClient client = domain.provideOkHttpClientBuilder(domain.provideMoshi(), domain.provideHttpLoggingInterceptor(),
                domain.provideCertificateTransparencyInterceptor(app.getResources()));
        Retrofit retrofit = domain.provideRetrofit(domain.provideRetrofitBuilder(), client, domain.provideMoshi());
        ApiModule api = new ApiModule();
        updates = new UpdateRepositoryImpl(app, api.provideAccountApi(retrofit), api.provideDownloadApi(retrofit));
        RxBleClient rxBleClient = BleModule.provideRxBleClient(app);
        // The access service and the watcher share one scanner, so a watch sees the same
        // advertisements as the scan.
        BusScanner scanner = new BusScanner(rxBleClient, new BusParser(app));
        // The sender holds the Bluetooth client and manager plus two Retrofit request APIs, so a
        // request can travel over Bluetooth or over the network.
        BleRequestSender sender = new BleRequestSender(rxBleClient, BleModule.provideBleManager(app),
                api.provideRequestApiWifi(retrofit), api.provideRequestApiServer(retrofit));
        BusAccessServiceImpl access = new BusAccessServiceImpl(scanner,
                new BusWatcher(scanner, new CheckLineRepositoryImpl(api.provideCheckLineApi(retrofit))), sender);
        // The last-location repository comes from the app's real root component, while the
        // schedulers come from DomainModule.
        buses = new BusRepositoryImpl(access, ((AppController) app).rootComponent().lastLocationRepository(), domain.provideSchedulerProvider());
    }

    @Test
    public void nearbyBusesAreFoundWithLineAndDestinationFromTheOperatorDatabases() {
        wire();
        // The expected line and destination names come from the operator databases, so those must
        // be downloaded before scanning.
        updates.update();
        TestSubscriber<List<Bus>> scan = buses.scan().test();
        // The buses begin advertising only once the scanner is running, so their packets arrive
        // during an active scan.
        waitFor(AdvertisingBus::scanning);

        new AdvertisingBus(BUS_345, LINE_345).advertise(-70);
        new AdvertisingBus(BUS_302, LINE_U35).advertise(-80);
        // an unknown protocol version and a record too short for a version are dropped
        new AdvertisingBus("C0:FF:EE:00:00:15", new byte[] {0x78, 0x7d, 0x00, 0x0F, 0x01, 0x05}).advertise(-60);
        new AdvertisingBus("C0:FF:EE:00:00:01", new byte[] {0x78}).advertise(-60);
        // Scan batches may arrive empty at first, so the wait holds out for a batch containing
        // buses.
        waitFor(() -> !scan.values().isEmpty() && !last(scan).isEmpty());

        List<String> seen = new ArrayList<>();
        for (Bus bus : last(scan)) {
            // Each bus becomes one string of id, protocol, short line, destination and the three
            // service flags run together; for example, "truefalsetrue" means stop and door signal
            // are available but boarding help is not.
            seen.add(bus.getId() + " " + bus.getProtocolName() + " " + bus.getShortLineNumber() + " " + bus.getDestination()
                    + " " + bus.isStopRequestServiceAvailable() + bus.isBoardingHelpRequestServiceAvailable() + bus.isDoorSignalRequestServiceAvailable());
        }
        // The order of the scan's list is not asserted, so the strings are sorted naturally;
        // BUS_302 sorts first because "03:02" comes before "03:45".
        seen.sort(null);
        assertEquals(Arrays.asList(BUS_302 + " BRS U35 Riemke Markt truefalsetrue", BUS_345 + " RLG 345 Ruhr-Universität truetruetrue"), seen);
        scan.cancel();
        // The test waits for scanning to stop after cancel, so the next scan begins from a stopped
        // state.
        waitFor(() -> !AdvertisingBus.scanning());

        // Bluetooth off: the scan fails with the error from which the radar shows its Bluetooth message.
        AdvertisingBus.bluetooth(false);
        TestSubscriber<List<Bus>> off = buses.scan().test();
        waitFor(() -> !off.errors().isEmpty());
        // The failure arrives as a CompositeException, and its second inner exception is the
        // BusRuntimeException.
        assertTrue(((CompositeException) off.errors().get(0)).getExceptions().get(1) instanceof BusRuntimeException);
    }

    @Test
    public void aStopRequestReachesTheChosenBusOverBluetooth() {
        wire();
        updates.update();
        AdvertisingBus bus = new AdvertisingBus(BUS_302, LINE_U35);
        TestSubscriber<List<Bus>> scan = buses.scan().test();
        waitFor(AdvertisingBus::scanning);
        bus.advertise(-70);
        waitFor(() -> scanned(scan, BUS_302) != null);

        // The relay does not take stop requests for this bus (data set bus_access), so only Bluetooth can answer.
        StubServer.setData("bus_access", StubServer.data("bus_access").replace("[\"stop\", \"doorsignal\"]", "[]"));
        TestSubscriber<State<Bus>> sent = buses.sendStopRequest(scanned(scan, BUS_302)).test();
        // A request emits a loading state and then its outcome, so a second value means it has
        // finished.
        waitFor(() -> sent.valueCount() == 2);
        assertTrue(sent.values().get(1).isIdle());
        // The bus received exactly one GATT write, and that write's payload is the single byte 1.
        assertEquals(1, bus.requests().size());
        assertEquals("[1]", Arrays.toString(bus.requests().get(0)));
        // The relay endpoint was also posted to, even though it does not take this bus's stop
        // requests.
        assertTrue(StubServer.requests().contains("POST routing.server.example/stopRequest"));
        scan.cancel();
    }

    @Test
    public void withBluetoothOffTheRelayOrTheOnBoardUnitTakesTheRequestElseItTimesOut() {
        // Virtual time drives the computation scheduler, so the 10 s timeout can be stepped
        // without real waiting.
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        AdvertisingBus.bluetooth(false);
        wire();
        // Bluetooth is off and nothing is scanned, so the buses are built by hand with bus().
        Bus bus = bus(BUS_345);

        // The relay server takes the stop request for this bus.
        TestSubscriber<State<Bus>> stop = buses.sendStopRequest(bus).test();
        waitFor(() -> stop.valueCount() == 2);
        assertTrue(stop.values().get(1).isIdle());

        // Only the on-board unit takes the door signal for a bus the relay does not know.
        StubServer.setData("bus_access", StubServer.data("bus_access").replace("\"wifiUnit\": null", "\"wifiUnit\": \"C0:FF:EE:00:00:07\""));
        TestSubscriber<State<Bus>> door = buses.sendDoorSignalRequest(bus("C0:FF:EE:00:00:07")).test();
        // Two values again mark the end of the request: loading, then idle.
        waitFor(() -> door.valueCount() == 2);
        assertTrue(door.values().get(1).isIdle());
        assertTrue(StubServer.requests().contains("POST vehicle-unit.example/doorsignalRequest"));

        // Nobody takes a boarding-help request for a bus the relay does not know: after 10 s it fails.
        TestSubscriber<State<Bus>> service = buses.sendServiceRequest(bus("C0:FF:EE:00:00:08")).test();
        // After 9 virtual seconds only the loading state exists; the tenth second brings the
        // failure as the second value.
        time.advanceTimeBy(9, TimeUnit.SECONDS);
        idle();
        assertEquals(1, service.valueCount());
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> service.valueCount() == 2);
        // The error travels through the same presenter a screen would use, and it ends up in
        // errors as the boarding-request toast text.
        errorPresenter.handleBoardingRequestError(service.values().get(1).error().get());
        assertEquals(Arrays.asList(app.getString(de.belsanex.busguide.R.string.error_toast_send_boarding_request_failed)), errors);
    }

    @Test
    public void atTheStartTheOperatorDatabasesAreCopiedAndDownloadedAndAFailedDownloadIsKeptOut() {
        // Starting the main screen alone triggers the copying and downloading; afterwards each of
        // the eleven named files must exist and be non-empty.
        Robolectric.buildActivity(MainActivity.class).setup();
        File files = app.getFilesDir();
        for (String name : new String[] {"RLG", "BRS", "EVAG", "VESTISCHE", "OS", "VKU", "COMPANY", "IVB", "VAGFr", "moBiel", "MVG"}) {
            assertTrue(name, new File(files, name).length() > 0);
        }
        assertTrue(StubServer.requests().contains("GET routing.api.example/v4/bluetooth/?filename=MVG"));
        // BVG is listed by the server, which cannot send it: it is not put in place.
        assertTrue(StubServer.requests().contains("GET routing.api.example/v4/bluetooth/?filename=BVG"));
        // The server was asked for that file, but no file of that name exists after the failed
        // download.
        assertFalse(new File(files, "BVG").exists());
    }

    @Test
    public void aWatchedLineIsConfirmedByTheServersLineCheck() {
        wire();
        updates.update();
        TestSubscriber<List<Bus>> scan = buses.scan().test();
        waitFor(AdvertisingBus::scanning);
        new AdvertisingBus(BUS_345, LINE_345).advertise(-70);
        new AdvertisingBus(BUS_302, LINE_U35).advertise(-70);

        List<Pair<BusWatch, Bus>> found = new ArrayList<>();
        buses.watchBus(new BusWatch("345", "Bochum Ruhr-Universität", "de:05911:5004")).subscribe(found::add);
        waitFor(() -> !found.isEmpty());
        assertEquals(BUS_345, found.get(0).second.getId());
        // The line check is called with the bus's protocol, line name and destination name as
        // query parameters.
        assertTrue(StubServer.requests().toString().contains("checkLine/?protocol=RLG&ibisLineName=345&ibisDestinationName=Ruhr-Universität"));
        scan.cancel();
    }

    /**
     * All three services are marked available and the line is set to 345; no other fields are
     * filled in.
     */
    private static Bus bus(String id) {
        Bus bus = new Bus();
        bus.setId(id);
        bus.setShortLineNumber("345");
        bus.setStopRequestServiceAvailable(true);
        bus.setBoardingHelpRequestServiceAvailable(true);
        bus.setDoorSignalRequestServiceAvailable(true);
        return bus;
    }

    private static Bus scanned(TestSubscriber<List<Bus>> scan, String id) {
        // Before the first batch valueCount is 0, and last() would read index -1, so an empty list
        // is searched instead.
        for (Bus bus : scan.valueCount() == 0 ? new ArrayList<Bus>() : last(scan)) {
            if (bus.getId().equals(id)) return bus;
        }
        return null;
    }

    private static <T> T last(TestSubscriber<T> subscriber) {
        // Returns the most recent value; the caller must make sure at least one value has arrived.
        return subscriber.values().get(subscriber.valueCount() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the scan's batches come every 2 s). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of real time, with a 20 ms sleep per turn; each turn idles the main
        // looper so that posted callbacks run on this thread.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads the array with zeros up to the full length, and arraycopy then fills that
        // tail with b; for example, 8 plus 10 bytes gives 18 bytes.
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }
}
