/*
 * Finds, in each scanned bus list, a bus that the line repository allows for a given watch
 * request. Checks run on the IO scheduler. Each list emits either the first allowed bus or an
 * empty Optional. A newer list cancels any checks still running for the previous one.
 */
package app.bus.scan;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import solid.optional.Optional;

public class BusWatcher {

    private BusScanner scanner;

    private CheckLineRepository checkLineRepository;

    public BusWatcher(BusScanner scanner, CheckLineRepository checkLineRepository) {
        this.scanner = scanner;
        this.checkLineRepository = checkLineRepository;
    }

    /**
     * An empty bus list emits an empty Optional right away.
     */
    public Flowable<Optional<Bus>> watchBus(BusWatch busWatch) {
        return scanner.getScannedBuses()
                .switchMap(busList -> Flowable.fromIterable(busList)
                        .flatMapMaybe(bus -> {
                            // flatMapMaybe runs the checks concurrently, so the bus emitted is the
                            // first whose check completes with true, not necessarily the first in
                            // the list.
                            return checkLineRepository.checkLines(bus, busWatch)
                                    .subscribeOn(Schedulers.io())
                                    .filter(allowed -> allowed)
                                    .map(allowed -> solid.optional.Optional.of(bus));
                        })
                        .first(solid.optional.Optional.empty())
                        .toFlowable());
    }
}
