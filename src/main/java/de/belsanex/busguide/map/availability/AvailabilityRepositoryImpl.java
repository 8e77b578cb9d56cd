/*
 * Fetches availability through AvailabilityApi and merges it into map stations.
 * getAttachedStations calls getAvailability once for each attached station, in order, and stores
 * each result in a copy of that station.
 */
package de.belsanex.busguide.map.availability;

import android.text.TextUtils;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.mapobjects.MapObject;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class AvailabilityRepositoryImpl implements AvailabilityRepository {

  private final AvailabilityApi api;
  private final SchedulerProvider schedulerProvider;

  public AvailabilityRepositoryImpl(AvailabilityApi api, SchedulerProvider schedulerProvider) {
    this.api = api;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Flowable<List<MapObject>> getAttachedStations(MapObject station) {
    // A null list gives a stream that completes with no items. An empty list is emitted twice:
    // once as the starting list and once after toList.
    List<MapObject> attachedStations = station.attachedStations();
    if (attachedStations == null) {
      return Flowable.empty();
    }
    // concatMap runs the lookups one after another, so the list keeps its order. A station with no
    // response keeps its old value through switchIfEmpty. The unchanged list is emitted first and
    // the updated list once every lookup has finished. An error in any lookup ends the stream.
    return Flowable.fromIterable(attachedStations)
        .concatMap(attachedStation ->
            getAvailability(attachedStation)
                .map(availabilityResponse -> attachedStation.withAvailable(availabilityResponse.availability()))
                .switchIfEmpty(Single.just(attachedStation))
                .toFlowable())
        .toList()
        .toFlowable()
        .startWith(attachedStations);
  }

  @Override
  public Maybe<AvailabilityResponse> getAvailability(MapObject station) {
    // When additionalInfoUrl is null or empty, this completes empty and sends no request.
    // Otherwise it fetches that URL on the provider's schedulers.
    return Single.just(station)
        .filter(mapObject -> !TextUtils.isEmpty(mapObject.additionalInfoUrl()))
        .flatMapSingleElement(mapObject -> api.getData(mapObject.additionalInfoUrl()))
        .compose(schedulerProvider.applySchedulers());
  }
}
