package app.presenter;

import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;

import app.di2.RepositoryComponent;

import r.l_2;
import r.u.e_2;

public class TicketPresenter {

    private TicketPresenter(TicketRepository ticketRepository, AuthRepository authRepository) {

        l_2 cartInfoSubscription = e_2.unsubscribed();

        l_2 deleteCartSubscription = e_2.unsubscribed();

        l_2 purchaseSubscription = e_2.unsubscribed();
    }

    /**
     * The AuthRepository argument is taken from the component's userSessionRepository.
     */
    public static TicketPresenter create(RepositoryComponent component) {
        return new TicketPresenter(
                component.ticketRepository(),
                component.userSessionRepository()
        );
    }
}
