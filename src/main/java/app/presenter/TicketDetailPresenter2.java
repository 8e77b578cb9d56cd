/*
 * Shows a selected multi-ticket and its child tickets. Setting the view may reset the ticket
 * options filters, then starts two streams. One follows the ticket list's loading state with its
 * data swapped for the selected multi-ticket. The other follows the selection itself and shows the
 * ticket, or closes the view once it is cleared. showDetail stores a child as the selected ticket
 * and tells the view to open it. destroy clears the view and unsubscribes all three fields.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

public class TicketDetailPresenter2 {

    private TicketDetailView view;

    private Subscription selectedMultiTicketSubscription = Subscriptions.unsubscribed();
    private Subscription myTicketsSubscription = Subscriptions.unsubscribed();
    private Subscription extraSubscription = Subscriptions.unsubscribed();

    private final TicketRepository2 myTicketsRepository;
    private final TicketOptionsState ticketTagRepository;

    private TicketDetailPresenter2(TicketRepository2 myTicketsRepository, TicketOptionsState ticketTagRepository) {
        this.myTicketsRepository = myTicketsRepository;
        this.ticketTagRepository = ticketTagRepository;
    }

    public static TicketDetailPresenter2 create(RepositoryComponent repositoryComponent) {
        return new TicketDetailPresenter2(repositoryComponent.myTicketsRepository(),
                repositoryComponent.ticketTagRepository());
    }

    public void destroy() {
        view = null;
        myTicketsSubscription.unsubscribe();
        selectedMultiTicketSubscription.unsubscribe();
        extraSubscription.unsubscribe();
    }

    public void setView(TicketDetailView view, boolean keepFilters) {
        this.view = view;

        // With keepFilters false the ticket options state is reset before any stream starts.
        if (!keepFilters) {
            ticketTagRepository.reset();
        }

        subscribeToTickets();
    }

    public void showDetail(OrderProduct orderProduct) {
        myTicketsRepository.selectTicket(orderProduct);

        // The null check lets this run after destroy without calling a cleared view.
        if (view != null) {
            view.showChildTicketDetail(orderProduct);
        }
    }

    private void subscribeToTickets() {
        myTicketsSubscription.unsubscribe();
        // Each list state keeps its loading, idle or error kind, but its data is replaced by a
        // blocking read of the current selected multi-ticket, so the list only acts as a trigger;
        // distinctUntilChanged then drops repeats.
        myTicketsSubscription = myTicketsRepository.getMyTickets()
                    .map(loadingState ->
                            loadingState.mapData(ignore -> myTicketsRepository.getSelectedMultiTicket().toBlocking().first()))
                    .distinctUntilChanged()
                    .subscribe(new RxStateUtils.CompletableStateObserver<OrderProduct>() {
                        @Override public void onError(Throwable error, Optional<OrderProduct> state) {
                            error.printStackTrace();
                            view.showLoading(false);
                            view.showErrorView(error);
                        }

                        @Override public void onIdle(Optional<OrderProduct> state) {
                            view.showLoading(false);

                            if (state.isPresent()) {
                                view.validTicket(state.get());
                            } else {
                                view.showPurchasedTicketNotFound();
                            }
                        }

                        @Override public void onLoading(Optional<OrderProduct> state) {
                            view.showLoading(true);
                        }
                    });

        selectedMultiTicketSubscription.unsubscribe();
        // An empty selection closes the view, for example after MyTicketsPresenter.showDetail
        // picks a single ticket and sets the multi-ticket selection to null.
        selectedMultiTicketSubscription = myTicketsRepository.getSelectedMultiTicket()
                .subscribe(orderProduct -> {
                    if (orderProduct.isPresent()) {
                        view.showOrderProduct(orderProduct.get());
                    } else {
                        view.close();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    view.showErrorView(throwable);
                });
    }

    public interface TicketDetailView {
        void showLoading(boolean loading);
        void validTicket(OrderProduct orderProduct);
        void showErrorView(Throwable error);
        void showPurchasedTicketNotFound();
        void showOrderProduct(OrderProduct orderProduct);
        void showChildTicketDetail(OrderProduct orderProduct);
        void close();
    }
}
