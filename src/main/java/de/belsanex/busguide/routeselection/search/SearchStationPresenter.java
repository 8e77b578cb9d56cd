/*
 * Turns a stream of query strings into station search results on a View. Each query is sent to
 * StationRepository.search, and the State it emits drives loading, error and list display through
 * a CompletableStateSubscriber. The subscriber is kept as the disposable and disposed in destroy.
 * bind expects view to be set, because every callback calls it.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import javax.inject.Inject;

import solid.optional.Optional;

public class SearchStationPresenter extends BasePresenter<SearchStationPresenter.View> {
	private final StationRepository repository;
	/**
	 * Starts as an empty disposable so destroy can dispose it even if bind was never called.
	 */
	private Disposable disposable = Disposables.empty();

	@Inject
	public SearchStationPresenter(StationRepository repository) {
		this.repository = repository;
	}

	public void bind(Flowable<String> query, boolean onlyStations, boolean onlyKnown) {
		// switchMap cancels the previous query's search when a new query arrives, so only the
		// latest query's results are shown.
		Flowable<State<List<Station>>> state = query.switchMap(
				queryString -> repository.search(queryString, onlyStations, onlyKnown));

		CompletableStateSubscriber<List<Station>> subscriber =
			new CompletableStateSubscriber<List<Station>>() {
				@Override
				public void onLoading(Optional<List<Station>> state) {
					view.showLoading(true);
				}

				@Override
				public void onError(Throwable e, Optional<List<Station>> state) {
					view.showLoading(false);
					view.showError(e);
				}

				// An idle state with no value hides the spinner but leaves the current list as it
				// is.
				@Override
				public void onIdle(Optional<List<Station>> state) {
					view.showLoading(false);
					if(state.isPresent()) {
						view.showStations(state.get());
					}
				}
			};
		state.subscribeWith(subscriber);
		// The subscriber is itself the Disposable. A later bind replaces this reference, and only
		// the most recent subscription is disposed in destroy.
		disposable = subscriber;
	}

	public void insertMyDestination(Station station, String favoriteName){
		repository.insertMyDestination(station, favoriteName);
	}

	@Override public void destroy() {
		super.destroy();
		disposable.dispose();
	}

	public interface View extends BasePresenter.BaseView {
		void showLoading(boolean v);

		void showError(Throwable error);

		void showStations(List<Station> list);
	}
}
