/*
 * Drives a walkway navigation view from A2bRepository. initPartialRouteForView only forwards a
 * partial route selection to the repository, while show subscribes to the repository's walkway
 * state stream for a partial route and turns each loading, idle or error state into View calls.
 * The view is attached with setView and released in destroy, which also disposes the subscription.
 * Every callback returns early on a null view, so events before setView or after destroy change
 * nothing.
 */
package de.belsanex.busguide.navigation;

import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import solid.optional.Optional;

public class WalkwayNavigationPresenter {

    private View view;
    private final A2bRepository repository;
    /**
     * Starts as an empty disposable so destroy can dispose it even when show was never called.
     */
    private Disposable subscription = Disposables.empty();

    public WalkwayNavigationPresenter(A2bRepository repository) {
        this.repository = repository;
    }

    public void destroy() {
        // Disposing first stops further callbacks; clearing the view makes any callback still
        // running return early.
        subscription.dispose();
        view = null;
    }

    public void initPartialRouteForView(PartialRoute partialRoute) {
        repository.selectPartialRoute(partialRoute);
    }

    public void setView(View view) {
        this.view = view;
    }

    public void show(PartialRoute partialRoute) {
        Flowable<State<PartialRoute>> walkway = repository.getWalkway(partialRoute);

        CompletableStateSubscriber<PartialRoute> subscriber = new CompletableStateSubscriber<PartialRoute>() {

            @Override
            public void onError(Throwable e, Optional<PartialRoute> data) {
                if (view == null) {
                    return;
                }

                // The loading indicator is switched off before the error is shown.
                view.showLoading(false);
                view.showError(e);
            }

            @Override
            public void onIdle(Optional<PartialRoute> data) {
                if (view == null) {
                    return;
                }

                view.showLoading(false);
                // An idle state with data means the walkway was found; an empty Optional is
                // reported as route not found, not as an error.
                if (data.isPresent()) {
                    view.showNavigation();
                } else {
                    view.showRouteNotFoundError();
                }
            }

            @Override
            public void onLoading(Optional<PartialRoute> data) {
                if (view == null) {
                    return;
                }

                // The data carried by a loading state is ignored; only the indicator is switched
                // on.
                view.showLoading(true);
            }
        };

        walkway.subscribeWith(subscriber);
        // The subscriber itself is the Disposable kept for destroy.
        this.subscription = subscriber;
    }

    public interface View {
        void showError(Throwable e);
        void showLoading(boolean loading);
        void showRouteNotFoundError();
        void showNavigation();
    }
}
