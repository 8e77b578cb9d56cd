/*
 * Connects the radar view to a BusRadarRepository. scan follows the stream of bus lists, selectBus
 * follows the one-shot result of a selection, and both push each list and the chosen bus to the
 * view. setView builds the error handler that both subscriptions pass to subscribe, so setView has
 * to be called before scan or selectBus. destroy disposes both subscriptions.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.BasePresenter;

import app.bus.error.BleNotSupportedException;
import app.bus.error.BusRuntimeException;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;

import java.util.List;

import solid.optional.Optional;
import solid.stream.Stream;

public class BusRadarPresenter extends BasePresenter<BusRadarPresenter.View> {

    public interface View extends BasePresenter.BaseView {

        void showBuses(List<BusRadarItem> listBuses);

        void showSelectedBus(Optional<Bus> bus);

        void showScanError(Throwable e);

        void showBleError();
    }

    private final BusRadarRepository repository;
    /**
     * Both start as empty disposables, so the first dispose call in scan, selectBus or destroy has
     * a harmless target.
     */
    private Disposable disposable = Disposables.empty();
    private Disposable selectDisposable = Disposables.empty();

    private Consumer<Throwable> onError;

    public BusRadarPresenter(BusRadarRepository repository){
        this.repository = repository;
    }

    @Override
    public void destroy() {
        super.destroy();
        disposable.dispose();
        selectDisposable.dispose();
    }

    public void scan(){
        // Drops the previous scan subscription first, so repeated scans never deliver lists twice.
        disposable.dispose();
        disposable = repository.showBuses()
                .subscribe(listBuses -> {
                    view.showBuses(listBuses);
                    // The selected bus is the first item flagged select; if none is flagged, the
                    // first item's bus is used. Example: A unselected and B selected gives B,
                    // while A and B both unselected gives A.
                    Bus bus = Stream.stream(listBuses)
                            .filter(BusRadarItem::select)
                            .map(BusRadarItem::bus)
                            .first()
                            .or(listBuses.isEmpty() ? null : listBuses.get(0).bus());
                    view.showSelectedBus(Optional.of(bus));
                }, onError);
    }

    public void selectBus(Bus bus) {
        // Same replacement rule as in scan, applied to the selection subscription.
        selectDisposable.dispose();
        selectDisposable = repository.selectBus(bus)
                .subscribe(listBuses -> {
                    view.showBuses(listBuses);
                    // Reports the requested bus itself, not the item the returned list marks as
                    // selected.
                    view.showSelectedBus(Optional.of(bus));
                }, onError);
    }

    @Override
    public void setView(View view) {
        super.setView(view);

        this.onError = (Throwable t) -> {
            // For a CompositeException, the BLE error is shown if any inner exception is
            // BusRuntimeException or BleNotSupportedException. Otherwise nothing is shown.
            if (t instanceof CompositeException) {
                List<Throwable> ex = ((CompositeException) t).getExceptions();
                // The reduce ORs the per-exception flags. An empty list reduces to no value, and
                // or(false) then counts it as no BLE error.
                if (ex != null && Stream.stream(ex)
                        .map(th -> th instanceof BusRuntimeException || th instanceof BleNotSupportedException)
                        .reduce((anyBleError, bleError) -> anyBleError || bleError).or(false)) {
                    view.showBleError();
                }
            } else if (t instanceof BusRuntimeException || t instanceof BleNotSupportedException) {
                view.showBleError();
            } else {
                view.showScanError(t);
            }
        };
    }
}
