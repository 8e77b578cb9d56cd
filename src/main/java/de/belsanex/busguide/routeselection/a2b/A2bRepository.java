/*
 * Contract for loading route geometry for a partial route and for remembering one selected partial
 * route. The coordinate-based getPoints returns raw track points. The Flowable methods wrap their
 * results in loading, idle and error states.
 */
package de.belsanex.busguide.routeselection.a2b;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.navigation.beans.TrackPoint;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import solid.optional.Optional;

public interface A2bRepository {
    void clear();

    Single<Optional<PartialRoute>> getPartialRoute();

    Flowable<State<A2bRepositoryImpl.Helper>> getPoints(PartialRoute partialRoute, boolean useBikeSetting);

    Flowable<State<PartialRoute>> getWalkway(PartialRoute partialRoute);

    Single<List<TrackPoint>> getPoints(double startLatitude, double startLongitude, double endLatitude, double endLongitude, boolean requiredBikeDirections);

    void selectPartialRoute(PartialRoute partialRoute);
}
