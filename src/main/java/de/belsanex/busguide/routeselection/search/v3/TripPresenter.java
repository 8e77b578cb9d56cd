/*
 * Keeps the trip search screen in step with a TripRepository. setView starts two subscriptions:
 * one pushes the current trip to the view on every emission, and the other pushes the favorite and
 * last-used trip lists. User choices of stations, dwell time or date are written to the
 * repository, and the view is updated only from what the trip subscription delivers. Pending
 * deep-link data is applied from inside that subscription and cleared at once. All subscriptions
 * go into one CompositeDisposable that destroy clears.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.os.Bundle;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkRepository;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.search.v3.error.TripStateException;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import solid.optional.Optional;

import static de.belsanex.busguide.routeselection.search.v3.error.TripStateException.isTripStateExceptionOfType;
import static de.belsanex.busguide.routeselection.search.v3.error.TripStateException.Type.DEPARTURE_DESTINATION_EQUALS;
import static de.belsanex.busguide.routeselection.search.v3.error.TripStateException.Type.DEPARTURE_INTERMEDIATE_EQUALS;
import static de.belsanex.busguide.routeselection.search.v3.error.TripStateException.Type.DEPARTURE_NOT_FOUND;
import static de.belsanex.busguide.routeselection.search.v3.error.TripStateException.Type.DESTINATION_INTERMEDIATE_EQUALS;
import static de.belsanex.busguide.routeselection.search.v3.error.TripStateException.Type.DESTINATION_NOT_FOUND;

public class TripPresenter extends BasePresenter<TripPresenter.View> {
    private final TripRepository repository;
    private final DeepLinkRepository deepLinkRepository;
    /**
     * Holds every subscription made here; clear() in destroy cancels them all while keeping the
     * container usable for a later setView.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public TripPresenter(TripRepository repository, DeepLinkRepository deepLinkRepository) {
        this.repository = repository;
        this.deepLinkRepository = deepLinkRepository;
    }

    private void init() {

        disposable.add(repository.getTrip()
                .doOnNext(tripState -> {
                    deepLinkRepository.getDestination().ifPresent(station -> {
                        timber.log.Timber.d("Destination from deep link%s", station);
                        deepLinkRepository.clear();
                        setDestination(station);
                    });

                    deepLinkRepository.deepLinkParams().ifPresent(deepLinkParams -> {
                        deepLinkRepository.clear();
                        timber.log.Timber.d("Params from deep link%s", deepLinkParams);
                        if(deepLinkParams != null) {
                            // A start or destination station is set only when its title, latitude
                            // and longitude are all present. Each part of the link is applied on
                            // its own, so a link may set just the date.
                            if(deepLinkParams.getStartTitle() != null && deepLinkParams.getStartLatitude() != null && deepLinkParams.getStartLongitude() != null) {
                                setDeparture(Station.createCustomStation(deepLinkParams.getStartTitle(), deepLinkParams.getStartLatitude(), deepLinkParams.getStartLongitude()));
                                timber.log.Timber.d("setDepartureStation...");
                            }
                            if(deepLinkParams.getDestinationTitle() != null && deepLinkParams.getDestinationLatitude() != null && deepLinkParams.getDestinationLongitude() != null) {
                                setDestination(Station.createCustomStation(deepLinkParams.getDestinationTitle(), deepLinkParams.getDestinationLatitude(), deepLinkParams.getDestinationLongitude()));
                                timber.log.Timber.d("setDestinationStation...");
                            }
                            if(deepLinkParams.getTripDate() != null) {
                                setTripDate(deepLinkParams.getTripDate());
                            }
                        }
                    });
                })
                .subscribe(trip -> {

                    // Each emission redraws every field from the trip, so the view mirrors the
                    // latest state in full.
                    view.showTripDate(trip.tripDate());
                    view.showDepartureStation(Optional.of(trip.departure()));
                    view.showIntermediateStation(Optional.of(trip.intermediate()));
                    view.showDestinationStation(Optional.of(trip.destination()));
                    view.showDwellTime(Optional.of(trip.dwellTime()));
                    // This uses the boolean overload to set whether the intermediate row is
                    // visible, falling back to false.
                    view.showIntermediateStation(Optional.of(trip.showIntermediateStation()).or(false));
                }, Throwable::printStackTrace));


        disposable.add(repository.getTrips()
                .subscribe(tripListPair -> {
                    // first holds the favorites and second the last-used trips, matching the
                    // showTrips parameter order.
                    view.showTrips(tripListPair.first, tripListPair.second);
                }, Throwable::printStackTrace));
    }

    public void addIntermediateStation() {
        // Like the other setters, the returned stream is subscribed with no handlers and kept only
        // so that destroy can cancel it.
        disposable.add(repository.addIntermediateStation()
                .subscribe());
    }

    public void changeFavorite(Trip trip) {
        disposable.add(repository.setFavorite(trip)
                .subscribe());
    }

    public void deleteIntermediateStation() {
        disposable.add(repository.deleteIntermediateStation()
                .subscribe());
    }

    @Override
    public void destroy() {
        // clear runs first, so no subscription keeps delivering after destroy.
        disposable.clear();
        super.destroy();
    }

    public void insertMyDestination(Station station, String customName) {
        repository.insertMyDestination(station, customName);
    }

    public void removeTrip(Trip trip) {
        repository.removeTrip(trip);
    }

    public void reorderList(List<Optional<Station>> station) {
        // Accepts one to three stations in screen order. One sets departure; two set departure and
        // destination; three set departure, intermediate and destination. Other sizes are ignored,
        // and an empty Optional is passed on as null.
        if (station.size() == 0 || station.size() > 3) {
            return;
        }

        setDeparture(station.get(0).orNull());
        if (station.size() == 2) {
            setDestination(station.get(1).orNull());
        } else if (station.size() == 3) {
            setIntermediate(station.get(1).orNull());
            setDestination(station.get(2).orNull());
        }
    }

    public void searchRoute() {
        disposable.add(repository.saveTrip()
                .subscribe(trip -> {
                    // view is checked because the screen may have been detached before the save
                    // completes.
                    if (trip != null && view != null) {
                        view.showRouteList(trip.departure(), trip.intermediate(), trip.destination(), trip.tripDate(), trip.dwellTime());
                    }
                }, throwable -> {
                    if (view == null)
                        return;

                    // Each TripStateException type maps to its own view error; any other failure
                    // is only printed.
                    if (isTripStateExceptionOfType(throwable, DEPARTURE_NOT_FOUND))
                        view.showDepartureNotFoundError();
                    else if (isTripStateExceptionOfType(throwable, DESTINATION_NOT_FOUND))
                        view.showDestinationNotFoundError();
                    else if (isTripStateExceptionOfType(throwable, DEPARTURE_DESTINATION_EQUALS))
                        view.showDepartureDestinationEqualsError();
                    else if (isTripStateExceptionOfType(throwable, DEPARTURE_INTERMEDIATE_EQUALS))
                        view.showDepartureIntermediateEqualsError();
                    else if (isTripStateExceptionOfType(throwable, DESTINATION_INTERMEDIATE_EQUALS))
                        view.showDestinationIntermediateEqualsError();
                    else
                        throwable.printStackTrace();
                }));
    }

    public void selectStation(Bundle bundle, Station station) {
        // The intermediate key wins by its presence alone, whatever its value. Otherwise
        // SET_START_STATION picks departure, and a missing or false flag means destination.
        if (bundle.containsKey("INTERMEDIATE_STATION")) {
            setIntermediate(station);
        } else if(bundle.getBoolean("SET_START_STATION")) {
            setDeparture(station);
        } else {
            setDestination(station);
        }
    }

    public void setDeparture(Station station) {
        disposable.add(repository.setDepartureStation(station)
                .subscribe());
    }

    public void setDestination(Station station) {
        disposable.add(repository.setDestinationStation(station)
                .subscribe());
    }

    public void setDwellTime(int dwellTime) {
        disposable.add(repository.setDwellTime(dwellTime)
                .subscribe());
    }

    public void setIntermediate(Station station) {
        disposable.add(repository.setIntermediateStation(station)
                .subscribe());
    }

    public void setTripDate(TripDate tripDate) {
        disposable.add(repository.setTripDate(tripDate)
                .subscribe());
    }

    public void showTrip(Trip trip) {
        // Saves the tapped trip instead of the current one, then opens its route list as
        // searchRoute does, but any error is only printed.
        disposable.add(repository.saveTrip(trip)
                .subscribe(trip1 -> {
                    if (trip1 != null && view != null) {
                        view.showRouteList(trip1.departure(), trip1.intermediate(), trip1.destination(), trip1.tripDate(), trip1.dwellTime());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void setView(View view) {
        super.setView(view);

        // Subscribing in setView means the view field is already set before the first emission
        // reaches the subscribers.
        init();
    }

    /**
     * Callbacks the screen implements. showIntermediateStation is overloaded: one form takes a
     * station to show, the other a flag for the row's visibility.
     */
    public interface View extends BaseView {

        void showDepartureDestinationEqualsError();

        void showDepartureIntermediateEqualsError();

        void showDepartureNotFoundError();

        void showDepartureStation(Optional<Station> station);

        void showDestinationIntermediateEqualsError();

        void showDestinationNotFoundError();

        void showDestinationStation(Optional<Station> station);

        void showDwellTime(Optional<Integer> dwellTime);

        void showIntermediateStation(Optional<Station> station);

        void showIntermediateStation(boolean visible);

        void showRouteList(Station departureStation, Station intermediateStation, Station destinationStation, TripDate tripDate, Integer dwellTime);

        void showTripDate(TripDate tripDate);

        void showTrips(List<Trip> favorites, List<Trip> lastUsed);

    }
}
