/*
 * Connects the current-rental screen to the booking repository and to the list of the user's
 * rentals. setView subscribes to the held bike, to the returned-bike event and to the rentals
 * load, and keeps the last bike shown in heldBike. Each list the load delivers is checked against
 * that bike, and a changed copy is passed back through setMyBike. Park and open-lock add their own
 * subscriptions to the same CompositeDisposable, which destroy clears.
 */
package de.belsanex.busguide.mrr.booking;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;

import solid.optional.Optional;

/**
 * Drives the current-rental screens: shows the held bike whenever it changes, tells the view once
 * the rental has ended, and runs park, open-lock and reload with the loading indicator.
 */
public class BookingDetailPresenter extends BasePresenter<BookingDetailPresenter.View> {

    private final BookingRepository bookingRepository;
    private final MyBikeRepository myBikeRepository;

    /**
     * Holds every subscription made by setView, openLock and parkBike so that destroy can end them
     * together. Because clear() rather than dispose() is used, the container still accepts
     * subscriptions added afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The bike last shown, or null before the first one.
     */
    private MyBike heldBike;

    public BookingDetailPresenter(BookingRepository bookingRepository, MyBikeRepository myBikeRepository) {
        this.bookingRepository = bookingRepository;
        this.myBikeRepository = myBikeRepository;
    }

    @Override
    public void setView(View view) {
        super.setView(view);

        disposables.add(bookingRepository.myBike()
                .subscribe(bike -> {
                    // The bike is stored before the view is touched, so refreshHeldBike can
                    // compare against it even while no view is attached.
                    heldBike = bike.get();
                    // The view may have been detached. In that case the callback only updates the
                    // held bike.
                    if (this.view != null) {
                        this.view.showMyBike(bike.get());
                    }
                }));

        disposables.add(bookingRepository.returnedBike()
                .subscribe(bike -> {
                    if (this.view != null) {
                        this.view.bikeReturned();
                    }
                }));

        // Loads the user's rentals now and on every reload; the held bike is replaced by its
        // fresh copy (same id) from the list.
        disposables.add(myBikeRepository.getMyBikes()
                .subscribeWith(new CompletableStateSubscriber<List<MyBike>>() {
                    @Override
                    public void onLoading(Optional<List<MyBike>> data) {
                        if (BookingDetailPresenter.this.view != null) {
                            BookingDetailPresenter.this.view.showLoading(true);
                        }
                    }

                    @Override
                    public void onIdle(Optional<List<MyBike>> data) {
                        if (BookingDetailPresenter.this.view != null) {
                            BookingDetailPresenter.this.view.showLoading(false);
                        }
                        if (data.isPresent()) {
                            refreshHeldBike(data.get());
                        }
                    }

                    // On a failed load the indicator is hidden and the held bike is left as it
                    // was.
                    @Override
                    public void onError(Throwable error, Optional<List<MyBike>> data) {
                        if (BookingDetailPresenter.this.view != null) {
                            BookingDetailPresenter.this.view.showLoading(false);
                        }
                    }
                }));
    }

    /**
     * Looks for the entry with the held bike's id and, only when that entry differs from the held
     * copy by equals, makes it the held bike. For example, held id 7 with onBreak false and a list
     * entry id 7 with onBreak true triggers setMyBike, while an equal entry leads to no update.
     * Nothing happens before a first bike has been held.
     */
    private void refreshHeldBike(List<MyBike> bikes) {
        if (heldBike == null) {
            return;
        }
        for (MyBike bike : bikes) {
            if (bike.id().equals(heldBike.id()) && !bike.equals(heldBike)) {
                bookingRepository.setMyBike(bike);
                // Stops at the first matching id; later entries with the same id are not examined.
                return;
            }
        }
    }

    @Override
    public void destroy() {
        // Ends all subscriptions, including any lock action still running, before the base
        // teardown.
        disposables.clear();
        super.destroy();
    }

    public void reload() {
        bookingRepository.reload();
    }

    public void clear() {
        bookingRepository.clear();
    }

    public boolean isParking() {
        return bookingRepository.isParking();
    }

    public boolean isElectricLock() {
        return bookingRepository.isElectricLock();
    }

    public void openLock() {
        // Each call adds a new subscription to the shared container; ActionSubscriber turns the
        // action's states into the loading indicator.
        disposables.add(bookingRepository.openLock().subscribeWith(new ActionSubscriber()));
    }

    public void parkBike() {
        disposables.add(bookingRepository.parkBike().subscribeWith(new ActionSubscriber()));
    }

    /**
     * Shows the loading indicator while a lock action runs; the bike itself is updated through
     * myBike() once the action has reloaded it.
     */
    private class ActionSubscriber extends CompletableStateSubscriber<Unit> {
        @Override
        public void onLoading(Optional<Unit> data) {
            if (view != null) {
                view.showLoading(true);
            }
        }

        @Override
        public void onIdle(Optional<Unit> data) {
            if (view != null) {
                view.showLoading(false);
            }
        }

        @Override
        public void onError(Throwable error, Optional<Unit> data) {
            if (view != null) {
                view.showLoading(false);
            }
        }
    }

    public interface View extends BasePresenter.BaseView {
        void bikeReturned();

        void showLoading(boolean show);

        void showMyBike(MyBike bike);
    }
}
