/*
 * Starts both repository updates as one merged stream on an I/O thread and only logs what they
 * report. The screens read the updated data from the repositories, not from this class.
 */
package de.belsanex.busguide.ticket2;

import de.belsanex.busguide.core.baseclasses.ForegroundTrigger;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Brings the ticket catalogue (categories and products) up to date each time the app comes to the
 * foreground.
 */
public class ProductCatalogUpdateTrigger extends ForegroundTrigger {

    private final CategoryRepository categoryRepository;
    private final TicketRepository ticketRepository;

    @Inject
    public ProductCatalogUpdateTrigger(CategoryRepository categoryRepository, TicketRepository ticketRepository) {
        this.categoryRepository = categoryRepository;
        this.ticketRepository = ticketRepository;
    }

    @Override
    protected void onForeground() {
        // merge subscribes to both streams at once and logs the size of each emitted list. In
        // RxJava 1 an error from either stream ends the merged stream, so lists the other stream
        // emits afterwards are not logged.
        Observable.merge(categoryRepository.updateCatalog(), ticketRepository.updateTicket())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> Timber.d("Catalogue updated: %d entries", list.size()),
                        error -> Timber.w(error, "Catalogue update failed"));
    }
}
