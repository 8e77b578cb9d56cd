package de.belsanex.busguide.ticket2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Brings the ticket catalogue (categories and products) up to date each time the app comes to the
 * foreground, that is when the first of its activities starts.
 */
public class ProductCatalogUpdateTrigger implements Application.ActivityLifecycleCallbacks {

    private final CategoryRepository categoryRepository;
    private final TicketRepository ticketRepository;

    /**
     * Activities between onStart and onStop.
     */
    private int started = 0;

    @Inject
    public ProductCatalogUpdateTrigger(CategoryRepository categoryRepository, TicketRepository ticketRepository) {
        this.categoryRepository = categoryRepository;
        this.ticketRepository = ticketRepository;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            Observable.merge(categoryRepository.updateCatalog(), ticketRepository.updateTicket())
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> Timber.d("Catalogue updated: %d entries", list.size()),
                            error -> Timber.w(error, "Catalogue update failed"));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
