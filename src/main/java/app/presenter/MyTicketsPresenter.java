/*
 * Lists the user's valid or expired tickets, routes a chosen ticket to single- or multi-ticket
 * detail, and reports a purchase error left over from checkout to a parent view. load replaces any
 * running list stream and maps its loading, idle and error states to the view, still showing
 * earlier data when the state carries it. setParentView reads the purchase state once and then
 * resets the purchase repository. Selections are written to the ticket repository, where the
 * detail presenters read them back.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.repositories.ShopCartPurchase;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;
import app.error.RetrofitException2;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

public class MyTicketsPresenter  {

    MyTicketsView view;
    private ParentView parentView;

    private Subscription loadSubscription = Subscriptions.unsubscribed();

    private final TicketRepository2 myTicketsRepository;
    private final TicketPurchaseRepository purchaseRepository;

    private MyTicketsPresenter(TicketRepository2 myTicketsRepository, TicketPurchaseRepository purchaseRepository) {
        this.myTicketsRepository = myTicketsRepository;
        this.purchaseRepository = purchaseRepository;
    }

    public static MyTicketsPresenter create(RepositoryComponent repositoryComponent) {
        return new MyTicketsPresenter(repositoryComponent.myTicketsRepository(),
                repositoryComponent.ticketPurchaseRepository());
    }

    public void destroy(){
        loadSubscription.unsubscribe();
    }

    public void load(boolean isValid) {
        loadSubscription.unsubscribe();
        // isValid picks the source, and the same flag goes to showTicketsView so the view knows
        // which list it received.
        loadSubscription = (isValid ? myTicketsRepository.getMyValidTickets() : myTicketsRepository.getMyExpiredTickets())
                .subscribe(new RxStateUtils.CompletableStateObserver<List<OrderProduct>>() {

                    // On error, the last loaded list, if the state still holds one, is shown
                    // alongside the error.
                    @Override public void onError(Throwable error, Optional<List<OrderProduct>> state) {
                        error.printStackTrace();
                        view.showLoadingView(false);
                        view.showErrorView(error);
                        if (state.isPresent()) {
                            view.showTicketsView(state.get(), isValid);
                        }
                    }

                    @Override public void onIdle(Optional<List<OrderProduct>> state) {
                        view.showLoadingView(false);
                        if (state.isPresent()) {
                            view.showTicketsView(state.get(), isValid);
                        }
                    }

                    // Only turns the spinner on; any data in the loading state is not shown.
                    @Override public void onLoading(Optional<List<OrderProduct>> state) {
                        view.showLoadingView(true);
                    }
                });
    }

    /**
     * Only asks the repository to reload; results arrive through the stream opened by load.
     */
    public void reload() {
        myTicketsRepository.reload();
    }

    public void setParentView(ParentView parentView) {
        this.parentView = parentView;
        // take(1) reads just the current purchase state, and only a present error goes on to be
        // classified.
        purchaseRepository.getState()
                .take(1)
                .map(ShopCartPurchase.ShopState::error)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .subscribe(error -> {
                    // Running, duplicate and digital download orders share the order error view;
                    // PayPal timeouts and plain timeouts share the timeout view; any other error
                    // is dropped.
                    if (RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.TAF_RUNNING_ORDER)
                            || RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.TAF_DUPLICATE_ORDER)
                            || RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.DIGITAL_DOWNLOAD_ERROR)) {
                        this.parentView.showTafError(error);
                    } else if (RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.TAF_PAYPAL_TIMEOUT)
                            || RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.TIMEOUT)) {
                        this.parentView.showPayPalTimeoutError();
                    }
                });
        purchaseRepository.reset();
    }

    public void setView(MyTicketsView view) {
        this.view = view;
    }

    public void showDetail(OrderProduct orderProduct) {
        // An invalid ticket shows an error but still goes on to open its detail below.
        if (orderProduct.isInvalid()) {
            view.showInvalidError();
        }

        // Exactly one of the two selections is set and the other cleared with null, so the detail
        // screens never see a stale selection of the other kind.
        if (orderProduct.isMultiTicket()) {
            myTicketsRepository.selectMultiTicket(orderProduct);
            myTicketsRepository.selectTicket(null);
            view.showMultiTicketDetail(orderProduct);
        } else {
            myTicketsRepository.selectTicket(orderProduct);
            myTicketsRepository.selectMultiTicket(null);
            view.showTicketDetail(orderProduct);
        }
    }

    public interface ParentView {
        void showTafError(Throwable throwable);

        void showPayPalTimeoutError();
    }

    public interface MyTicketsView {
        void showLoadingView(boolean show);
        void showTicketsView(List<OrderProduct> orderProductList, boolean showingValidTickets);
        void showErrorView(Throwable throwable);
        void showInvalidError();
        void showTicketDetail(OrderProduct orderProduct);
        void showMultiTicketDetail(OrderProduct orderProduct);
    }
}
