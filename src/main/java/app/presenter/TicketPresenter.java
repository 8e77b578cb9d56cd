/*
 * Builds a TicketPresenter through create, which passes the ticket repository and the user session
 * repository from RepositoryComponent as the constructor's TicketRepository and AuthRepository.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;

import app.di2.RepositoryComponent;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class TicketPresenter {

    private TicketPresenter(TicketRepository ticketRepository, AuthRepository authRepository) {

        Subscription cartInfoSubscription = Subscriptions.unsubscribed();

        Subscription deleteCartSubscription = Subscriptions.unsubscribed();

        Subscription purchaseSubscription = Subscriptions.unsubscribed();
    }

    public static TicketPresenter create(RepositoryComponent component) {
        return new TicketPresenter(
                component.ticketRepository(),
                component.userSessionRepository()
        );
    }
}
