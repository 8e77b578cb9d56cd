/*
 * Builds one shared stream of bus lists from BLE scanning. Results from devices advertising a
 * matching service UUID are parsed into Bus objects and batched every two seconds. Each batch goes
 * to the singleton app.scanner.BusScanner, whose updateBusList return value is emitted. Because of
 * share, all subscribers use one scan, which starts with the first subscriber and stops when the
 * last one unsubscribes.
 */
package app.bus.scan;

import com.polidea.rxandroidble2.scan.ScanSettings;

import com.polidea.rxandroidble2.RxBleClient;

import de.belsanex.busaccess.api.scanner.beans.Bus;

import app.bus.scan.error.AdvertisementException;
import app.bus.scan.error.InvalidDataException;
import app.bus.scan.error.UnknownProtocolException;
import app.bus.parser.BusParser;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class BusScanner {

    private Flowable<List<Bus>> scannedBuses;

    public BusScanner(RxBleClient rxBleClient, BusParser busParser) {

        // Low-latency mode with all matches reports advertisements as they arrive, which gives
        // frequent updates.
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);

        // LATEST backpressure keeps only the newest result when downstream falls behind. Each
        // two-second buffer becomes a HashSet, so Bus entries that are equal under Bus.equals
        // collapse into one before updateBusList.
        scannedBuses = rxBleClient.scanBleDevices(builder.build())
                .toFlowable(BackpressureStrategy.LATEST)
                // only devices advertising a service UUID containing "1f1f"
                .filter(result -> result.getScanRecord().getServiceUuids() != null
                        && Flowable.fromIterable(result.getScanRecord().getServiceUuids())
                            .any(parcelUuid -> parcelUuid.getUuid().toString().contains("1f1f"))
                            .blockingGet())
                .map(scanResult -> {
                    // Parse failures of the three listed types are logged and become an empty
                    // Optional, so one bad advertisement does not end the stream. Other runtime
                    // exceptions still propagate.
                    try {
                        Bus bus = busParser.parse(scanResult.getScanRecord().getBytes());
                        // When the payload supplies no id, the device MAC address becomes the bus
                        // id.
                        if (bus != null && bus.getId() == null) bus.setId(scanResult.getBleDevice().getMacAddress());
                        if (bus != null) bus.setRssi(scanResult.getRssi());
                        return solid.optional.Optional.of(bus);
                    } catch (AdvertisementException | UnknownProtocolException | InvalidDataException e) {
                        Timber.tag("API-PARSER").e(e, "onLeScan");
                        return solid.optional.Optional.<Bus>empty();
                    }
                })
                .filter(optionalBus -> optionalBus.isPresent() && optionalBus.get().getShortLineNumber() != null)
                .map(solid.optional.Optional::get)
                .buffer(2, TimeUnit.SECONDS)
                .map(busList -> app.scanner.BusScanner.getInstance().updateBusList(new HashSet<>(busList)))
                .share();
    }

    /**
     * Every caller gets the same shared Flowable.
     */
    public Flowable<List<Bus>> getScannedBuses() {
        return scannedBuses;
    }
}
