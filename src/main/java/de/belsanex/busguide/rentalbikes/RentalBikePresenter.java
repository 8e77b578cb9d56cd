/*
 * Turns reload requests into a stream of loading, idle and error states for the rental bike list
 * and passes them to a ListView. The constructor builds one shared stream in which each trigger
 * asks for fine location and then reads the repository with the permission result folded in.
 * setView attaches the view and subscribes right away, and destroy ends that subscription.
 */
package de.belsanex.busguide.rentalbikes;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.utils.RxLocationStateUtil;
import de.belsanex.lib.newticket.utils.Empty;

import app.location.state.LocationState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import solid.optional.Optional;
import solid.collections.Pair;

public class RentalBikePresenter extends BasePresenter<RentalBikePresenter.ListView> {

    /**
     * The relay never terminates, so reload can fire any number of times; with LATEST, only the
     * newest unconsumed trigger is kept.
     */
    private PublishRelay<Empty> reloadTrigger = PublishRelay.create();
    private Disposable disposable = Disposables.empty();
    private Flowable<State<Pair<List<RentalBike>, LocationState>>> state;

    public RentalBikePresenter(RxPermissions rxPermissions, RentalBikeRepository repository) {
        // startWith makes the first subscription load without a reload. switchMap drops the
        // running permission request and data load when a new trigger arrives. share lets one
        // upstream run serve every current subscriber.
        state = reloadTrigger.toFlowable(BackpressureStrategy.LATEST)
                .startWith(Empty.EMPTY)
                .switchMap(ignore -> rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap(permission -> repository.getData().compose(RxLocationStateUtil.composeLocationPermission(permission))))
                .share();
    }

    private void init() {

        final CompletableStateSubscriber<Pair<List<RentalBike>, LocationState>> observer = new CompletableStateSubscriber<Pair<List<RentalBike>, LocationState>>() {
            @Override
            public void onIdle(Optional<Pair<List<RentalBike>, LocationState>> data) {
                view.showLoading(false);

                // An idle state without data shows the empty view; with data, showData receives
                // the list and whether location is not disabled.
                if (data.isPresent()) {
                    view.showData(data.get().first, !(data.get().second.isDisabled()));
                } else {
                    view.showEmptyView();
                }
            }

            @Override
            public void onLoading(Optional<Pair<List<RentalBike>, LocationState>> data) {
                view.showLoading(true);
            }

            @Override
            public void onError(Throwable throwable, Optional<Pair<List<RentalBike>, LocationState>> data) {
                view.showLoading(false);
                view.showError(throwable);
            }
        };

        // The old subscription is disposed before the new one starts, so a second setView does not
        // leave two subscribers driving the view.
        disposable.dispose();
        state
                .subscribeWith(observer);

        disposable = observer;
    }

    @Override
    public void destroy() {
        super.destroy();
        disposable.dispose();
    }

    public void reload() {
        reloadTrigger.accept(Empty.EMPTY);
    }

    @Override
    public void setView(ListView view) {
        super.setView(view);
        init();
    }

    public interface ListView extends BasePresenter.BaseView {

        void showEmptyView();

        void showError(Throwable error);

        void showData(List<RentalBike> data, boolean locationEnabled);

        void showLoading(boolean show);
    }
}
