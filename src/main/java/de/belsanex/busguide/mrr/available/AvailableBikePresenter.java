/*
 * Drives the available-bike screen through two separate subscriptions, one that loads a station's
 * bikes and one that books a bike. Each is replaced on a new request and disposed in destroy. Both
 * turn the repository's loading, idle and error states into showLoading, a result callback or
 * showError on the attached view, which must be set before either request starts.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.mrr.booking.BookingRepository;
import de.belsanex.busguide.mrr.mybike.MyBike;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import solid.optional.Optional;

public class AvailableBikePresenter extends BasePresenter<AvailableBikePresenter.View> {

    private final AvailableBikeRepository availableBikeRepository;
    private final BookingRepository bookingRepository;
    private Disposable disposable = Disposables.empty();
    private Disposable bookingDisposable = Disposables.empty();

    public AvailableBikePresenter(AvailableBikeRepository availableBikeRepository, BookingRepository bookingRepository) {
        this.availableBikeRepository = availableBikeRepository;
        this.bookingRepository = bookingRepository;
    }

    public void bookBike(String bikeNumber) {
        // Disposing first drops any booking still running, so only the latest request reports
        // back.
        bookingDisposable.dispose();
        bookingDisposable = bookingRepository.bookBike(bikeNumber).subscribeWith(new CompletableStateSubscriber<MyBike>() {
            @Override
            public void onLoading(Optional<MyBike> data) {
                AvailableBikePresenter.this.view.showLoading(true);
            }

            @Override
            public void onIdle(Optional<MyBike> data) {
                // An idle state without data leaves the loading indicator as it is; only a booked
                // bike clears it and shows success.
                if (data.isPresent()) {
                    AvailableBikePresenter.this.view.showLoading(false);
                    AvailableBikePresenter.this.view.showBookSuccess();
                }
            }

            @Override
            public void onError(Throwable t, Optional<MyBike> data) {
                // Errors always hide the loading indicator before they are reported.
                AvailableBikePresenter.this.view.showLoading(false);
                AvailableBikePresenter.this.view.showError(t);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Both subscriptions are disposed, so their callbacks stop reaching the view.
        disposable.dispose();
        bookingDisposable.dispose();
    }

    public void loadData(String stationID) {
        // As with booking, a reload cancels the previous load.
        disposable.dispose();
        disposable = availableBikeRepository.getBikes(stationID).subscribeWith(new CompletableStateSubscriber<List<AvailableBike>>() {
            @Override
            public void onLoading(Optional<List<AvailableBike>> data) {
                AvailableBikePresenter.this.view.showLoading(true);
            }

            @Override
            public void onIdle(Optional<List<AvailableBike>> data) {
                // The list is shown only when the idle state carries data; an empty list is still
                // passed on and becomes the adapter's empty row.
                if (data.isPresent()) {
                    AvailableBikePresenter.this.view.showLoading(false);
                    AvailableBikePresenter.this.view.showBikes(data.get());
                }
            }

            @Override
            public void onError(Throwable t, Optional<List<AvailableBike>> data) {
                AvailableBikePresenter.this.view.showLoading(false);
                AvailableBikePresenter.this.view.showError(t);
            }
        });
    }


    public interface View extends BasePresenter.BaseView {
        void showBikes(List<AvailableBike> bikes);

        void showBookSuccess();

        void showError(Throwable t);

        void showLoading(boolean show);
    }
}
