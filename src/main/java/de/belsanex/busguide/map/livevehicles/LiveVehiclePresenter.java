package de.belsanex.busguide.map.livevehicles;

import d.g.b.c_2;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.StateSubscriber;
import de.belsanex.busguide.core.di.ViewScope;
import de.belsanex.busguide.core.errorhandling.RetrofitException;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.disposables.CompositeDisposable;

import s.c.a_2;

/**
 * Presenter that subscribes to live vehicle states once a view is attached and turns failures into
 * view errors. Selection is forwarded to the repository.
 */
@ViewScope
public class LiveVehiclePresenter extends BasePresenter<LiveVehiclePresenter.LiveVehicleView> {

    interface LiveVehicleView extends BaseView {

        void showVehicles(LiveVehicleUpdates vehicles, boolean updatesReliable);

        void showNoLiveDataAvailableError();

        void showNoInternetError();
    }

    /**
     * Every value pushed here restarts the repository's update pipeline; retry() is the only
     * producer here.
     */
    c_2<Empty> retries = c_2.create();
    private LiveVehicleRepository liveVehicleRepository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public LiveVehiclePresenter(LiveVehicleRepository liveVehicleRepository) {
        this.liveVehicleRepository = liveVehicleRepository;
    }

    private void init() {

        StateSubscriber<LiveVehicleUpdates> subscriber = new StateSubscriber<LiveVehicleUpdates>() {
            @Override
            public void onLoading(a_2<LiveVehicleUpdates> oldData) {

            }

            @Override
            public void onIdle(a_2<LiveVehicleUpdates> data) {
                // The second argument tells the view whether this update arrived within the
                // expected interval after the previous one.
                data.ifPresent((newData) -> view.showVehicles(newData, newData.continuous()));
            }

            @Override
            public void onError(Throwable error, a_2<LiveVehicleUpdates> lastData) {
                // Only network and live-update failures reach the view; every other error is only
                // logged.
                if (error instanceof RetrofitException) {
                    switch (((RetrofitException) error).getType()) {
                        case NETWORK:
                            t.a.a_2.w(error, "showNoInternetError");
                            view.showNoInternetError();
                            break;
                        case LIVE_UPDATE_ERROR:
                            t.a.a_2.w(error, "showNoLiveDataAvailableError");
                            view.showNoLiveDataAvailableError();
                            break;
                        default:
                            t.a.a_2.e(error, "onError3");
                            break;
                    }
                } else {
                    t.a.a_2.e(error, "onError2");
                }
            }
        };

        // Kept in disposables so destroy() can end the subscription.
        disposables.add(
                liveVehicleRepository.getLiveVehicleUpdates(retries)
                        .subscribeWith(subscriber));
    }

    @Override
    public void destroy() {
        super.destroy();
        // clear() disposes the subscription but leaves the container usable, so a later setView
        // can subscribe again.
        disposables.clear();
    }

    public void retry() {
        retries.accept(Empty.EMPTY);
    }

    @Override
    public void setView(LiveVehicleView view) {
        super.setView(view);
        // Runs on every setView, so each call adds one more subscription until destroy().
        init();
    }

    public void selectVehicle(LiveVehicleUpdates.Vehicle liveVehicle) {
        liveVehicleRepository.selectVehicle(a_2.of(liveVehicle));
    }

    public void unselectVehicle() {
        liveVehicleRepository.selectVehicle(a_2.empty());
    }
}
