/*
 * Drives a purchased-ticket detail screen from the ticket selected in the ticket repository.
 * Setting the view starts three streams. The first pairs the selected ticket with the anonymous
 * email and shows the ticket with its expired flag recomputed. The second pairs it with the loaded
 * configuration to switch the ticket animation. The third reloads a missing barcode once. Expiry
 * is checked against the current time on every emission rather than trusted from stored data.
 * destroy clears the view and unsubscribes every subscription field.
 */
package app.presenter;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationState;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.OrderProductUtils;

import app.di2.RepositoryComponent;
import app.error.RetrofitException2;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

import timber.log.Timber;

public class MyTicketDetailPresenter {

    private final TicketRepository2 myTicketsRepository;
    private final AuthRepository sessionRepository;
    private final ConfigurationState configurationRepository;
    private MyTicketDetailView view;

    private Subscription detailSubscription = Subscriptions.unsubscribed();
    private Subscription configSubscription = Subscriptions.unsubscribed();
    private Subscription barcodeSubscription = Subscriptions.unsubscribed();
    private Subscription pendingSubscription = Subscriptions.unsubscribed();
    private Subscription idleSubscription = Subscriptions.unsubscribed();

    private MyTicketDetailPresenter(TicketRepository2 myTicketsRepository, AuthRepository sessionRepository,
                                    ConfigurationState configurationRepository) {
        this.myTicketsRepository = myTicketsRepository;
        this.sessionRepository = sessionRepository;
        this.configurationRepository = configurationRepository;
    }

    private void subscribeToDetail() {
        // combineLatest emits whenever either source changes; distinctUntilChanged then drops
        // pairs equal to the previous one, so identical values do not redraw the view.
        detailSubscription = Observable.combineLatest(
                myTicketsRepository.getSelectedTicket(),
                observeAnonymousEmail(),
                Pair::new)
                .distinctUntilChanged()
                .subscribe(pair -> {
                    if (pair.first.isPresent()) {
                        OrderProduct current = pair.first.get();
                        // The expired flag is recomputed against now on each emission, so a ticket
                        // that has run out since it was stored is shown as expired.
                        current = current.withIsExpired(OrderProductUtils.isExpired(current, DateUtils.now()));
                        view.showOrderProduct(current, pair.second);
                    } else {
                        view.showPurchasedTicketNotFound();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showErrorView(throwable);
                });

        // Only configuration states that are idle or errored and still carry data get through, so
        // loading states without a configuration never switch the animation.
        configSubscription = Observable.combineLatest(
                myTicketsRepository.getSelectedTicket(),
                configurationRepository.getConfiguration()
                        .filter(s -> s.isIdle() || s.isError())
                        .filter(config -> config.data().isPresent()),
                Pair::new)
                .subscribe(pair -> {
                    // An expired or missing ticket never reaches the animation call.
                    if (pair.first.isPresent() && !OrderProductUtils.isExpired(pair.first.get(), DateUtils.now())) {
                        view.showTicketAnimation(pair.second.data().get().showTicketAnimation());
                    }
                }, error -> Timber.e(error,
                        "MyTicketDetailPresenter configSubscription"));

        // Takes only the first selected value and goes on only for a present ticket that is not a
        // bike box ticket, has an empty barcode and is not expired. The reload result itself is
        // ignored; only its errors reach the view.
        barcodeSubscription = myTicketsRepository.getSelectedTicket()
                .take(1) // reload barcode only on first emit
                .filter(Optional::isPresent)
                .filter(optional -> !optional.get().isBikeBoxTicket()
                        && optional.map(orderProduct -> TextUtils.isEmpty(orderProduct.barcode())).or(false))
                .filter(optional -> !OrderProductUtils.isExpired(optional.get(), DateUtils.now()))
                .flatMap(optional -> myTicketsRepository.reloadBarcode(optional.get()))
                .subscribe(t -> {}, e -> {
                    // A digital download failure gets its own view; every other error goes to the
                    // generic error view.
                    if (RetrofitException2.isRetrofitExceptionOfType(e, RetrofitException2.ErrorType.DIGITAL_DOWNLOAD_ERROR)) {
                        view.showDigitalErrorView();
                    } else {
                        view.showErrorView(e);
                    }
                });
    }

    /**
     * Maps the logged in state to the anonymous e-mail, which is only looked up while logged out.
     */
    private Observable<Optional<String>> observeAnonymousEmail() {
        // distinctUntilChanged on the login data means the anonymous email is fetched again only
        // when the login state itself changes, not on every repeated emission.
        return sessionRepository.getLoggedInState()
                .map(State::data)
                .distinctUntilChanged()
                .map(isLoggedInState -> isLoggedInState.map(isLoggedIn -> isLoggedIn ? null : sessionRepository.getAnonymousEmail()));
    }

    public static MyTicketDetailPresenter create(RepositoryComponent repositoryComponent) {
        return new MyTicketDetailPresenter(repositoryComponent.myTicketsRepository(),
                repositoryComponent.userSessionRepository(),
                repositoryComponent.configurationRepository());
    }

    public void destroy() {
        view = null;
        detailSubscription.unsubscribe();
        configSubscription.unsubscribe();
        barcodeSubscription.unsubscribe();
        pendingSubscription.unsubscribe();
        idleSubscription.unsubscribe();
    }

    public void setView(MyTicketDetailView orderProductView) {
        view = orderProductView;
        // The view is assigned before the streams start because their callbacks may fire at once
        // and call it.
        subscribeToDetail();
    }
    public interface MyTicketDetailView {

        void showOrderProduct(OrderProduct orderProduct, Optional<String> hashedMail);

        void showErrorView(Throwable throwable);

        void showPurchasedTicketNotFound();

        void showTicketAnimation(boolean shouldShowTicketAnimation);

        void showDigitalErrorView();
    }
}
