/*
 * Connects the live-vehicle map view to the repository's state stream. Once a view is attached, it
 * subscribes to the stream and passes each idle snapshot to the view together with its continuity
 * flag. Network failures and live-update failures are mapped to two different error screens.
 * Retries go through a relay that the repository stream listens to, and vehicle selection is
 * forwarded straight to the repository. The subscription is held in a composite disposable that
 * destroy clears, so no update reaches a view before setView has run.
 */
package de.belsanex.busguide.map.livevehicles;

import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.StateSubscriber;
import de.belsanex.busguide.core.di.ViewScope;
import de.belsanex.busguide.core.errorhandling.RetrofitException;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.disposables.CompositeDisposable;

import solid.optional.Optional;

@ViewScope
public class LiveVehiclePresenter extends BasePresenter<LiveVehiclePresenter.LiveVehicleView> {

    /**
     * Callbacks the presenter drives; every one is invoked from the state subscriber created in
     * init.
     */
    interface LiveVehicleView extends BaseView {

        /**
         * updatesReliable receives the snapshot's continuous flag, which is true when the gap
         * since the previous snapshot stayed within the repository's tolerance.
         */
        void showVehicles(LiveVehicleUpdates vehicles, boolean updatesReliable);

        void showNoLiveDataAvailableError();

        void showNoInternetError();
    }

    /**
     * Each accept emits one retry signal that the repository combines with its other triggers to
     * restart polling; a PublishRelay does not replay, so a retry sent before init subscribes is
     * lost.
     */
    PublishRelay<Empty> retries = PublishRelay.create();
    private LiveVehicleRepository liveVehicleRepository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public LiveVehiclePresenter(LiveVehicleRepository liveVehicleRepository) {
        this.liveVehicleRepository = liveVehicleRepository;
    }

    private void init() {

        StateSubscriber<LiveVehicleUpdates> subscriber = new StateSubscriber<LiveVehicleUpdates>() {
            // Loading states are ignored, so the view keeps showing the previous vehicles while a
            // new request runs.
            @Override
            public void onLoading(Optional<LiveVehicleUpdates> oldData) {

            }

            @Override
            public void onIdle(Optional<LiveVehicleUpdates> data) {
                // An idle state without data draws nothing.
                data.ifPresent((newData) -> view.showVehicles(newData, newData.continuous()));
            }

            @Override
            public void onError(Throwable error, Optional<LiveVehicleUpdates> lastData) {
                // Errors that are not a RetrofitException, such as the repository's
                // TimeoutException, are only logged and leave the view unchanged.
                if (error instanceof RetrofitException) {
                    switch (((RetrofitException) error).getType()) {
                        case NETWORK:
                            timber.log.Timber.w(error, "showNoInternetError");
                            view.showNoInternetError();
                            break;
                        case LIVE_UPDATE_ERROR:
                            timber.log.Timber.w(error, "showNoLiveDataAvailableError");
                            view.showNoLiveDataAvailableError();
                            break;
                        default:
                            timber.log.Timber.e(error, "onError3");
                            break;
                    }
                } else {
                    timber.log.Timber.e(error, "onError2");
                }
            }
        };

        // Subscribing here starts the repository pipeline; the disposable is kept so destroy can
        // stop polling.
        disposables.add(
                liveVehicleRepository.getLiveVehicleUpdates(retries)
                        .subscribeWith(subscriber));
    }

    @Override
    public void destroy() {
        super.destroy();
        // clear, unlike dispose, leaves the container usable, so a later setView can add a new
        // subscription.
        disposables.clear();
    }

    public void retry() {
        retries.accept(Empty.EMPTY);
    }

    @Override
    public void setView(LiveVehicleView view) {
        super.setView(view);
        // The subscription starts only once a view is attached, because the subscriber's callbacks
        // write to view.
        init();
    }

    public void selectVehicle(LiveVehicleUpdates.Vehicle liveVehicle) {
        // Pushes the vehicle into the repository's selection subject, which replays the latest
        // choice to subscribers of getSelectedVehicle.
        liveVehicleRepository.selectVehicle(Optional.of(liveVehicle));
    }

    public void unselectVehicle() {
        // Selection is cleared with an empty Optional, never with null.
        liveVehicleRepository.selectVehicle(Optional.empty());
    }
}
