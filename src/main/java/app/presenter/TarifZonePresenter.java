/*
 * Loads the tarif zones once a view is set and reflects loading, idle and error states on it. It
 * also stores the start zone and second zone the user picks in the ticket options state. Zone
 * picks go straight to that state and do not touch the view. destroy clears the view and stops the
 * zone stream.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

public class TarifZonePresenter {

    TarifZoneView view;

    private Subscription subscription = Subscriptions.unsubscribed();

    private TarifZoneRepositoryContract tarifZoneRepository;
    private TicketOptionsState ticketTagRepository;

    private TarifZonePresenter(TarifZoneRepositoryContract tarifZoneRepository, TicketOptionsState ticketTagRepository) {

        this.tarifZoneRepository = tarifZoneRepository;
        this.ticketTagRepository = ticketTagRepository;
    }

    private void subscribeToTarifZones() {
        subscription = tarifZoneRepository.getTarifZones()
                .subscribe(new RxStateUtils.CompletableStateObserver<List<TarifZone>>() {

                    // Errors hide the spinner and then show the error; no zone list is shown from
                    // the error state.
                    @Override public void onError(Throwable error, Optional<List<TarifZone>> state) {
                        error.printStackTrace();
                        view.showLoadingView(false);
                        view.showErrorView(error);
                    }

                    // An idle state without data leaves the spinner as it is; the spinner goes off
                    // only once zones are present.
                    @Override public void onIdle(Optional<List<TarifZone>> state) {
                        if (state.isPresent()) {
                            view.showLoadingView(false);
                            view.showTarifZones(state.get());
                        }
                    }

                    @Override public void onLoading(Optional<List<TarifZone>> state) {
                        view.showLoadingView(true);
                    }
                });
    }

    public static TarifZonePresenter create(RepositoryComponent repositoryComponent) {
        return new TarifZonePresenter(repositoryComponent.tarifZoneRepository(), repositoryComponent.ticketTagRepository());
    }

    public void destroy() {
        view = null;
        subscription.unsubscribe();
    }

    /**
     * Picks are only stored in the options state; the zone list is not reloaded.
     */
    public void selectSecondZone(TarifZone tarifZone) {
        ticketTagRepository.setSecondTarifZone(tarifZone);
    }

    public void selectStartZone(TarifZone tarifZone) {
        ticketTagRepository.setStartTarifZone(tarifZone);
    }

    public void setView(TarifZoneView view) {
        // The view is assigned before subscribing because the zone callbacks call it directly.
        this.view = view;
        subscribeToTarifZones();
    }

    public interface TarifZoneView {
        void showLoadingView(boolean show);
        void showTarifZones(List<TarifZone> tarifZones);
        void showErrorView(Throwable throwable);
    }

}
