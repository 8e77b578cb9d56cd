/*
 * Drives a TarifZoneView from three repositories. Attaching a view starts a load that takes the
 * first emitted selected-ticket state, unwraps its ticket and asks the zone repository for
 * relations using the start and second zones held in the options state. Results reach the view
 * through loading, idle and error callbacks. The single subscription field is shared by loading
 * and destroy, so a new load or a destroy cancels the previous one. Picking a relation only writes
 * it back to the options state.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import java.util.List;

import app.di2.RepositoryComponent;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

public class TarifZonePresenter2 {
	/**
	 * Null until setView and again after destroy; callbacks read it when they fire, not when the
	 * load starts.
	 */
	TarifZoneView view;
	private TarifZoneRepositoryContract tarifZoneRepository;
	private TicketOptionsState ticketTagRepository;
	private ShopCart ticketShopCartRepository;
	/**
	 * Starts as an already-unsubscribed placeholder, so the first unsubscribe in loadTarifZones or
	 * destroy needs no null check.
	 */
	private Subscription subscription = Subscriptions.unsubscribed();

	private TarifZonePresenter2(TarifZoneRepositoryContract tarifZoneRepository, TicketOptionsState ticketTagRepository, ShopCart ticketShopCartRepository) {
		this.tarifZoneRepository = tarifZoneRepository;
		this.ticketTagRepository = ticketTagRepository;
		this.ticketShopCartRepository = ticketShopCartRepository;
	}

	// Loads the zone relations for the selected ticket and the chosen start/second zones.
	private void loadTarifZones() {
		// Cancels any earlier load so only the latest request can update the view.
		subscription.unsubscribe();
		// The start and second zones are read inside flatMap, so they are the values present when
		// the ticket arrives, not when this method was called.
		subscription = ticketShopCartRepository.getSelectedTicket()
				.map(State::data)
				.first()
				.map(Optional::get)
				.flatMap(ticket -> tarifZoneRepository.getTarifZoneRelations(ticket,
						ticketTagRepository.getStartTarifZone().get(),
						ticketTagRepository.getSecondTarifZone().get()))
				.subscribe(new RxStateUtils.CompletableStateObserver<List<TarifZoneRelation>>() {
					@Override
					public void onError(Throwable error, Optional<List<TarifZoneRelation>> data) {
						error.printStackTrace();
						view.showLoadingView(false);
						view.showErrorView(error);
					}

					@Override
					public void onIdle(Optional<List<TarifZoneRelation>> state) {
						// An idle state without data leaves the loading indicator as it is.
						if (state.isPresent()) {
							view.showLoadingView(false);
							view.showTarifZones(state.get());
						}
					}

					@Override
					public void onLoading(Optional<List<TarifZoneRelation>> state) {
						view.showLoadingView(true);
					}
				});
	}

	/**
	 * The only way to obtain an instance, since the constructor is private.
	 */
	public static TarifZonePresenter2 create(RepositoryComponent component) {
		return new TarifZonePresenter2(component.tarifZoneRepository(), component.ticketTagRepository(), component.ticketShopCartRepository());
	}

	public void destroy() {
		this.view = null;
		subscription.unsubscribe();
	}

	/**
	 * Records the choice only; nothing is reloaded or shown.
	 */
	public void selectZone(TarifZoneRelation tarifZone) {
		ticketTagRepository.setTarifZoneRelation(tarifZone);
	}

	public void setView(TarifZoneView view) {
		// The view is assigned before loading because callbacks may fire during subscribe and
		// dereference it.
		this.view = view;
		loadTarifZones();
	}

	public interface TarifZoneView {
		void showLoadingView(boolean show);

		void showTarifZones(List<TarifZoneRelation> tarifZones);

		void showErrorView(Throwable error);
	}
}
