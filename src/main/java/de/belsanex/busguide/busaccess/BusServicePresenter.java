/*
 * Connects the three bus requests to a View. Each send method subscribes to the matching
 * repository stream, maps its loading, idle and error callbacks to loading and result calls on the
 * view, and runs a FabricPresenter hook when the stream completes. All subscriptions collect in
 * one CompositeDisposable, which destroy() clears.
 */
package de.belsanex.busguide.busaccess;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.fabric.FabricPresenter;

import io.reactivex.disposables.CompositeDisposable;

import solid.optional.Optional;

public class BusServicePresenter extends BasePresenter<BusServicePresenter.View> {

    private final BusRepository repository;
    private final FabricPresenter fabricPresenter;

    /**
     * Holds every active request subscription so destroy() can dispose them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public BusServicePresenter(BusRepository repository, FabricPresenter fabricPresenter){
        this.repository = repository;
        this.fabricPresenter = fabricPresenter;
    }

    /**
     * clear() disposes the pending requests but leaves the container usable. The repository's
     * disposal checks then drop any late results.
     */
    @Override
    public void destroy(){
        super.destroy();

        disposable.clear();
    }

    /**
     * The loading state turns the indicator on, and the idle or error state turns it off. Success
     * is shown only when the idle state carries a bus.
     */
    public void sendDoorSignalRequest(Bus bus){
        disposable.add(
            repository.sendDoorSignalRequest(bus)
                .doOnComplete(() -> {
                    fabricPresenter.requestDoorFinderSignal();
                })
                .subscribeWith(new CompletableStateSubscriber<Bus>() {
                    @Override
                    public void onIdle(Optional<Bus> data) {
                        view.showLoading(false);

                        if(data.isPresent()){
                            view.showDoorSignalRequestSuccess(data.get());
                        }
                    }

                    @Override
                    public void onError(Throwable error, Optional<Bus> data) {
                        view.showLoading(false);

                        view.showDoorSignalRequestError(error);
                    }

                    @Override
                    public void onLoading(Optional<Bus> data) {
                        view.showLoading(true);
                    }
                })
        );
    }

    /**
     * Same flow as sendDoorSignalRequest, with service-request view calls and the
     * requestBusService hook.
     */
    public void sendServiceRequest(Bus bus){
        disposable.add(
            repository.sendServiceRequest(bus)
                .doOnComplete(() -> {
                    fabricPresenter.requestBusService();
                })
                .subscribeWith(new CompletableStateSubscriber<Bus>() {
                    @Override
                    public void onIdle(Optional<Bus> data) {
                        view.showLoading(false);

                        if(data.isPresent()){
                            view.showServiceRequestSuccess(data.get());
                        }
                    }

                    @Override
                    public void onError(Throwable error, Optional<Bus> data) {
                        view.showLoading(false);

                        view.showServiceRequestError(error);
                    }

                    @Override
                    public void onLoading(Optional<Bus> data) {
                        view.showLoading(true);
                    }
                })
        );
    }

    /**
     * Same flow as sendDoorSignalRequest, with stop-request view calls and the requestBusStop
     * hook.
     */
    public void sendStopRequest(Bus bus){
        disposable.add(
            repository.sendStopRequest(bus)
                .doOnComplete(() -> {
                    fabricPresenter.requestBusStop();
                })
                .subscribeWith(new CompletableStateSubscriber<Bus>() {
                    @Override
                    public void onIdle(Optional<Bus> data) {
                        view.showLoading(false);

                        if(data.isPresent()){
                            view.showStopRequestSuccess(data.get());
                        }
                    }

                    @Override
                    public void onError(Throwable error, Optional<Bus> data) {
                        view.showLoading(false);

                        view.showStopRequestError(error);
                    }

                    @Override
                    public void onLoading(Optional<Bus> data) {
                        view.showLoading(true);
                    }
                })
        );
    }



    /**
     * Callbacks the presenter drives. showLoading is called with true when a request starts and
     * with false before each success or error call.
     */
    public interface View extends BasePresenter.BaseView {

        void showDoorSignalRequestSuccess(Bus bus);

        void showDoorSignalRequestError(Throwable error);

        void showServiceRequestSuccess(Bus bus);

        void showServiceRequestError(Throwable error);

        void showStopRequestSuccess(Bus bus);

        void showStopRequestError(Throwable error);

        void showLoading(final boolean loading);

    }
}
