/*
 * Shows the cart item for the selected ticket, changes its quantity, and runs the multi-ticket
 * devalue action with its own view. setTicketView combines the selected ticket with the cart list
 * and passes loading, idle and error states to the cart view. The cart list must hold at most one
 * item. setDevalueView does the same for the devalue state. addTicket and removeTicket block on
 * the selected ticket's current value. destroy clears both views and stops both streams.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;
import de.belsanex.lib.newticket.utils.Empty;
import de.belsanex.lib.newticket.utils.RxStateUtils;
import de.belsanex.lib.newticket.utils.RxUtils;

import app.di2.RepositoryComponent;
import app.error.RetrofitException2;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

public class ShopCartPresenter {

    private final ShopCart shopCartRepository;
    private final TicketPurchaseRepository purchaseRepository;

    private Subscription ticketSubscription = Subscriptions.unsubscribed();
    private Subscription devalueSubscription = Subscriptions.unsubscribed();

    ShopCartView view;
    DevalueView devalueView;

    private ShopCartPresenter (ShopCart repository, TicketPurchaseRepository purchaseRepository) {
        shopCartRepository = repository;
        this.purchaseRepository = purchaseRepository;
    }

    public static ShopCartPresenter create(RepositoryComponent component) {
        return new ShopCartPresenter(component.ticketShopCartRepository(),
                component.ticketPurchaseRepository());
    }

    public void addTicket() {
        // Blocks for the first emission of the selected ticket and takes its data, so a loaded
        // ticket must already be present.
        shopCartRepository.addTicket(shopCartRepository.getSelectedTicket().toBlocking().first().data().get());
    }

    public void destroy() {
        view = null;
        devalueView = null;
        ticketSubscription.unsubscribe();
        devalueSubscription.unsubscribe();
    }

    public void devalue() {
        // The outcome arrives through the devalue stream opened in setDevalueView, not as a return
        // value.
        purchaseRepository.devalueMultiTicket();
    }

    public void removeTicket() {
        shopCartRepository.decreaseTicket(shopCartRepository.getSelectedTicket().toBlocking().first().data().get());
    }

    public void setDevalueView(DevalueView devalueView) {
        this.devalueView = devalueView;
        devalueSubscription = purchaseRepository.devalueState()
                .subscribe(new RxStateUtils.StateObserver<Empty>() {

                    @Override public void onError(Throwable error, Optional<Empty> state) {
                        error.printStackTrace();

                        // Unknown HTTP errors get the dedicated devalue message; any other error
                        // is passed on as is.
                        if (RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.UNKNOWN_HTTP)) {
                            // The field is read at call time, so these callbacks report to
                            // whatever devalue view is currently set.
                            ShopCartPresenter.this.devalueView.showDevalueError();
                        } else {
                            ShopCartPresenter.this.devalueView.showError(error);
                        }
                    }

                    @Override public void onIdle(Optional<Empty> state) {
                        // Success is shown only when the idle state carries a result; an idle
                        // state without data shows nothing.
                        state.ifPresent(ignore -> ShopCartPresenter.this.devalueView.showDevalueSuccess());
                    }

                    @Override public void onLoading(Optional<Empty> state) {
                        ShopCartPresenter.this.devalueView.showLoadingDevalue();
                    }
                });
    }

    public void setTicketView(ShopCartView ticketView) {
        view = ticketView;
        ticketSubscription.unsubscribe();
        // Prepending an empty list lets combineLatest emit before the cart loads, and the
        // assertion enforces that the cart never holds more than one item.
        ticketSubscription = Observable.combineLatest(
                shopCartRepository.getSelectedTicket(),
                shopCartRepository.getTickets()
                        .startWith(new ArrayList<ShopCartItem>())
                        .compose(RxUtils.assertThat(ticketList -> ticketList.size() <= 1)),
                (ticketState, ticketList) ->
                        ticketState.mapDataIfPresent(ticket -> ticketList.size() == 1 ? ticketList.get(0) : null))
                .subscribe(new RxStateUtils.StateObserver<ShopCartItem>() {

                    @Override public void onError(Throwable error, Optional<ShopCartItem> state) {
                        error.printStackTrace();
                        view.showError(error);
                    }

                    @Override public void onIdle(Optional<ShopCartItem> state) {
                        // A ticket is shown only when the idle state carries an item.
                        state.ifPresent(ticket -> view.showTicket(ticket));
                    }

                    @Override public void onLoading(Optional<ShopCartItem> state) {
                        view.showLoadingTicket();
                    }
                });
    }

    public interface ShopCartView {
        void showLoadingTicket();

        void showTicket(ShopCartItem shopCartCheckout);

        void showError(Throwable error);
    }

    public interface DevalueView {

        void showDevalueSuccess();

        void showDevalueError();

        void showLoadingDevalue();

        void showError(Throwable throwable);
    }
}
