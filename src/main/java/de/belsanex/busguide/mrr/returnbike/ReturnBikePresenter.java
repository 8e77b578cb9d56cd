/*
 * Loads nearby rental bikes and runs bike returns for a view, turning each stream of load states
 * into loading, error and data calls on that view. setView hands the view to the base class and
 * then subscribes to the bike data, so the callbacks start only after a view is set. returnBike
 * replaces any running return request with a new one held in returnDisposable. destroy ends both
 * subscriptions.
 */
package de.belsanex.busguide.mrr.returnbike;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.rentalbikes.RentalBikeRepository;

import app.location.state.LocationState;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import solid.optional.Optional;
import solid.collections.Pair;

public class ReturnBikePresenter extends BasePresenter<ReturnBikePresenter.View> {

    private final RentalBikeRepository rentalBikeRepository;
    private final BookingRepository bookingRepository;
    /**
     * Holds the bike-list subscription; clear in destroy disposes it and leaves the container
     * usable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Starts as a no-op disposable, so returnBike and destroy can dispose it before any return has
     * run.
     */
    private Disposable returnDisposable = Disposables.empty();

    public ReturnBikePresenter(RentalBikeRepository rentalBikeRepository, BookingRepository bookingRepository) {
        this.rentalBikeRepository = rentalBikeRepository;
        this.bookingRepository = bookingRepository;
    }

    private void init() {
        Flowable<State<Pair<List<RentalBike>, LocationState>>> data = rentalBikeRepository.getData();
        final CompletableStateSubscriber<Pair<List<RentalBike>, LocationState>> subscriber = new CompletableStateSubscriber<Pair<List<RentalBike>, LocationState>>() {

            @Override
            public void onLoading(Optional<Pair<List<RentalBike>, LocationState>> data) {
                view.showLoading(true);
            }

            @Override
            public void onError(Throwable e, Optional<Pair<List<RentalBike>, LocationState>> data) {
                view.showLoading(false);
                view.showError(e);
            }

            @Override
            public void onIdle(Optional<Pair<List<RentalBike>, LocationState>> data) {
                view.showLoading(false);
                // Only the bike list half of the pair goes to the view; the location state is not
                // used here.
                if (data.isPresent()) {
                    view.showData(data.get().first);
                }

            }
        };
        // The subscriber is also the Disposable added to the composite, so clearing the composite
        // stops these callbacks.
        data.subscribeWith(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void destroy() {
        super.destroy();
        disposables.clear();
        returnDisposable.dispose();
    }

    public void returnBike(String bikeUid) {
        // Disposing the previous request first means only the latest return request reports to the
        // view.
        returnDisposable.dispose();
        Flowable<State<MyBike>> observable = bookingRepository.returnBike(bikeUid);
        final CompletableStateSubscriber<MyBike> subscriber = new CompletableStateSubscriber<MyBike>() {

            @Override
            public void onLoading(Optional<MyBike> data) {
                view.showLoading(true);
            }

            @Override
            public void onError(Throwable e, Optional<MyBike> data) {
                view.showLoading(false);
                view.showError(e);
            }


            @Override
            public void onIdle(Optional<MyBike> data) {
                view.showLoading(false);
                if (data.isPresent()) {
                    // Success is shown only when the idle state carries a bike; an idle state
                    // without data only hides loading.
                    view.showReturnSuccess();
                }

            }
        };
        observable.subscribeWith(subscriber);
        this.returnDisposable = subscriber;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // Subscribing after super.setView lets the callbacks reach the new view.
        init();
    }

    /**
     * Calls the view receives: the bike list, a successful return, errors, and a loading flag
     * toggled around each request.
     */
    public interface View extends BasePresenter.BaseView {
        void showData(List<RentalBike> bikes);

        void showReturnSuccess();


        void showError(Throwable throwable);

        void showLoading(boolean loading);
    }
}
