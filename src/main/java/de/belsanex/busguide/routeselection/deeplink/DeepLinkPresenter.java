/*
 * Routes the view to a screen based on whatever the deep link repository currently holds. getData
 * checks the stored parts in a fixed order (purchased ticket, destination, view type, navigation,
 * then route parameters) and acts only on the first one present. The ticket and view-type branches
 * clear the repository at once, and the navigation branch clears it on success. The destination
 * and route-parameter branches leave it filled. destroy disposes any pending navigation lookup and
 * clears the repository in every case.
 */
package de.belsanex.busguide.routeselection.deeplink;

import android.content.Context;
import android.text.TextUtils;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import solid.optional.Optional;

import timber.log.Timber;

public class DeepLinkPresenter extends BasePresenter<DeepLinkPresenter.View> {
	/**
	 * Starts as an empty disposable so destroy can dispose it even when no navigation lookup was
	 * ever subscribed.
	 */
	private Disposable disposable = Disposables.empty();

	private final Context context;
	private final DeepLinkRepository deepLinkRepository;

	public interface View extends BasePresenter.BaseView {
		void showTrafficReportsView();
		void showDepartureView();
		void showStationDepartureView(Station station);
		void showMap();
		void showTicketView();
		void showTicket(String sku);
		void showNavigation(Station station);
		void showNavigationNotFoundError();
		void showSearchRouteView();
		void showDestination();
		void showBikeStations();
		void showPurchasedTicket(Integer position);
	}

	public DeepLinkPresenter(Context context, DeepLinkRepository deepLinkRepository) {
		this.context = context;
		this.deepLinkRepository = deepLinkRepository;
	}

	@Override
	public void destroy() {
		super.destroy();
		disposable.dispose();
		deepLinkRepository.clear();
	}

	public void getData() {
		final Optional<Station> destination = deepLinkRepository.getDestination();
		final Optional<ViewType> viewType = deepLinkRepository.getViewType();
		final Optional<Maybe<Station>> navigation = deepLinkRepository.getNavigation();
		final Optional<Integer> purchasedTicket = deepLinkRepository.amazonPayTicket();
		final Optional<DeepLinkParams> deepLinkParams = deepLinkRepository.deepLinkParams();
		if (purchasedTicket.isPresent()) {
			view.showPurchasedTicket(purchasedTicket.get());
			deepLinkRepository.clear();
		} else if (destination.isPresent()) {
			Timber.d("Deep link destination %s", destination);
			view.showDestination();
		} else if (viewType.isPresent()) {
			Timber.d("Deep link viewType %s", viewType);
			ViewType viewTypeData = viewType.get();
			// A view type string that matches no case opens nothing, but the repository is still
			// cleared after the switch.
			switch (viewTypeData.viewType()) {
				case "verkehrshinweise":
					view.showTrafficReportsView();
					break;
				case "departures":
					// if station id exist open StationDepartureView
					if (TextUtils.isEmpty(viewTypeData.stationID())) {
						view.showDepartureView();
					} else {
						// Only the id and the Stop type are set on this Station; every other field
						// keeps its default.
						Station station = new Station();
						station.setId(viewTypeData.stationID());
						station.setType(StationType.Stop.getValue());
						view.showStationDepartureView(station);
					}
					break;
				case "tickets":
					// Unlike the departures check, this tests only for null, so an empty sku
					// string still goes to showTicket.
					if(viewTypeData.sku() == null) {
						view.showTicketView();
					} else {
						view.showTicket(viewTypeData.sku());
					}
					break;
				case "map":
					view.showMap();
					break;
				case "bikeStations":
					view.showBikeStations();
					break;
			}
			deepLinkRepository.clear();
		} else if (navigation.isPresent()) {
			// Reads navigation from the repository again rather than using the local copy. The
			// repository is cleared only on success, so after an error the link stays stored until
			// destroy. An empty result calls neither callback.
			disposable = deepLinkRepository.getNavigation().get()
					.doOnSuccess(ignore -> deepLinkRepository.clear())
					.subscribe(station -> view.showNavigation(station),
							e -> view.showNavigationNotFoundError());
		} else if (deepLinkParams.isPresent()) {
			view.showSearchRouteView();
		}
	}

}
