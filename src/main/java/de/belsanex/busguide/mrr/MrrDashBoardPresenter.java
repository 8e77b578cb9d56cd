/*
 * Drives the rental-bike dashboard. Each reload first asks for the fine location permission. It
 * then combines the rental-bike data with the user's own bikes into one loading/idle/error state
 * stream, and a subscriber turns that stream into calls on the View. setView must run first,
 * because it stores the view and builds that stream. reload pushes into the trigger, bookBike runs
 * its own booking stream, and destroy clears the subscriptions collected in the shared
 * CompositeDisposable. The other methods pass user actions to the session and booking repositories
 * or choose which screen to show.
 */
package de.belsanex.busguide.mrr;

import android.Manifest;

import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;
import de.belsanex.lib.newticket.utils.Empty;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.location.state.LocationState;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import solid.optional.Optional;
import solid.collections.Pair;

public class MrrDashBoardPresenter extends BasePresenter<MrrDashBoardPresenter.View> {

    /**
     * Holds the dashboard subscription and every booking subscription; clear() in destroy disposes
     * them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private final MrrUserSessionRepository userSessionRepository;
    private final RentalBikeRepository rentalBikeRepository;
    private final MyBikeRepository myBikeRepository;
    private final BookingRepository bookingRepository;

    /**
     * The outer pair holds the rental bikes with the location state, and the second element holds
     * the user's bikes. It is null until setView runs init.
     */
    private Flowable<State<Pair<Pair<List<RentalBike>, LocationState>, List<MyBike>>>> state;

    /**
     * Each accepted item restarts the whole load chain through the switchMap in init.
     */
    private PublishRelay<Empty> reloadTrigger = PublishRelay.create();

    public MrrDashBoardPresenter(RentalBikeRepository rentalBikeRepository,
                                 MyBikeRepository myBikeRepository,
                                 MrrUserSessionRepository userSessionRepository,
                                 BookingRepository bookingRepository) {
        this.rentalBikeRepository = rentalBikeRepository;
        this.myBikeRepository = myBikeRepository;
        this.userSessionRepository = userSessionRepository;
        this.bookingRepository = bookingRepository;
    }

    /**
     * rxPermissions only arrives through setView, so the stream cannot be built in the
     * constructor.
     */
    private void init(RxPermissions rxPermissions) {
        // startWith runs the first load at subscribe time without a reload call. switchMap drops
        // the running permission request and data combination when a new trigger arrives. The
        // Permission result is not inspected: data loads for every emission, granted or denied.
        // Only idle rental-bike states with data pass the filter, so State.loading() from
        // startWith is the first item of each load. onErrorReturn turns failures into an error
        // state inside the inner flow, so the trigger subscription survives and a later reload can
        // try again.
        this.state = reloadTrigger.toFlowable(BackpressureStrategy.LATEST)
                .startWith(Empty.EMPTY)
                .switchMap(empty -> rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap(permission -> Flowable.combineLatest(
                                rentalBikeRepository.getData()
                                        .filter(state -> state.isIdle() && state.data().isPresent())
                                        .map(state -> state.data().get()),
                                // only the first emission of myBikes() is used
                                myBikeRepository.myBikes().take(1)
                                        .doOnError(e -> {
                                            // A failed myBikes request is shown as an error. For
                                            // login-failed, invalid-session, failed-validation or
                                            // missing-customer errors the login view is requested
                                            // too. onErrorReturnItem then substitutes an empty
                                            // list, so the rental bikes still reach the view.
                                            view.showLoading(false);
                                            view.showError(e);
                                            if (MrrRetrofitException.isRetrofitExceptionOfType(e, MrrRetrofitException.Type.LOGIN_FAILED) ||
                                                    MrrRetrofitException.isRetrofitExceptionOfType(e, MrrRetrofitException.Type.SESSION_INVALID) ||
                                                    MrrRetrofitException.isRetrofitExceptionOfType(e, MrrRetrofitException.Type.VALIDATION_FAILED) ||
                                                    MrrRetrofitException.isRetrofitExceptionOfType(e, MrrRetrofitException.Type.NO_CUSTOMER_SET))
                                                view.showLoginView();
                                        })
                                        .onErrorReturnItem(new ArrayList<>()),
                                Pair::new
                        )
                                .map(State::idle)
                                .onErrorReturn(State::error)
                                .startWith(State.loading()))
                )
                .share();

        // Maps each State to view calls; every callback returns early once the view is null.
        CompletableStateSubscriber completableStateSubscriber = new CompletableStateSubscriber<Pair<Pair<List<RentalBike>, LocationState>, List<MyBike>>>() {

            @Override public void onIdle(Optional<Pair<Pair<List<RentalBike>, LocationState>, List<MyBike>>>
                                                 data) {
                if(view == null) return;
                view.showLoading(false);

                if (data.isPresent()) {
                    // The login flag is read from the session at emission time, not carried in the
                    // stream.
                    view.showData(data.get().first.first, data.get().first.second, data.get().second, userSessionRepository.isLoggedIn());
                }
            }

            @Override public void onError(Throwable e, Optional<Pair<Pair<List<RentalBike>, LocationState>, List<MyBike>>> data) {
                if(view == null) return;
                view.showLoading(false);
                view.showError(e);
            }

            @Override public void onLoading(Optional<Pair<Pair<List<RentalBike>, LocationState>, List<MyBike>>> data) {
                if(view == null) return;
                view.showLoading(true);
            }
        };

        // This is the only subscriber of the shared stream. Adding it to disposable lets destroy
        // cancel it.
        state.subscribeWith(completableStateSubscriber);
        disposable.add(completableStateSubscriber);
    }

    /**
     * An idle state with a MyBike leads to showBookSuccess. An idle state without data only hides
     * the loading indicator.
     */
    public void bookBike(String bikeNumber) {
        CompletableStateSubscriber completableStateSubscriber = new CompletableStateSubscriber<MyBike>() {
            @Override public void onIdle(Optional<MyBike> myBike) {
                view.showLoading(false);

                if (myBike.isPresent()) {
                    view.showBookSuccess();
                }
            }

            @Override public void onError(Throwable throwable, Optional<MyBike> myBike) {
                view.showLoading(false);
                view.showError(throwable);
            }

            @Override public void onLoading(Optional<MyBike> myBike) {
                view.showLoading(true);
            }
        };
        // Each call adds another subscriber, which is kept until destroy.
        bookingRepository.bookBike(bikeNumber).subscribeWith(completableStateSubscriber);
        disposable.add(completableStateSubscriber);
    }

    @Override
    public void destroy() {
        // Disposes the dashboard and booking subscriptions before the base class destroy runs.
        disposable.clear();
        super.destroy();
    }

    public void logout() {
        userSessionRepository.logout();
    }

    /**
     * Through the switchMap in init, this re-requests the location permission and reloads both
     * data sets, cancelling a load still in progress.
     */
    public void reload() {
        reloadTrigger.accept(Empty.EMPTY);
    }

    public void setMyBike(MyBike myBike) {
        bookingRepository.setMyBike(myBike);
    }

    /**
     * Stores the view, then builds and subscribes the state stream. A second call builds another
     * stream and adds another subscriber.
     */
    public void setView(View view, RxPermissions rxPermissions) {
        super.setView(view);
        init(rxPermissions);
    }

    /**
     * Only logged-in users get the rental-bike detail; everyone else gets the login prompt.
     */
    public void showDetail(RentalBike rentalBike) {
        if (userSessionRepository.isLoggedIn()) {
            view.showRentalBikeDetail(rentalBike);
        } else
            view.showLoginError();
    }

    /**
     * showLoading(true) comes from each load's loading state, and showLoading(false) accompanies
     * both data and errors.
     */
    public interface View extends BaseView {
        void showLoading(boolean isLoading);

        void showData(List<RentalBike> data, LocationState locationState, List<MyBike> myBikes, boolean isLoggedIn);

        void showError(Throwable throwable);

        void showBookSuccess();

        void showRentalBikeDetail(RentalBike rentalBike);

        void showLoginError();

        void showLoginView();
    }
}
