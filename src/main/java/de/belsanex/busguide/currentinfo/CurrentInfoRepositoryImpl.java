/*
 * Loads current infos per CurrentInfoType from the API and filters the last loaded list for
 * searches. getCurrentInfos emits a loading state followed by idle data or an error state, caches
 * that stream per type name, and pushes each emitted state into the shared relay.
 * searchCurrentInfo reads the relay's latest state, so it searches whichever type emitted most
 * recently.
 */
package de.belsanex.busguide.currentinfo;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.lib.newticket.utils.rxcache.FlowableMapCache;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class CurrentInfoRepositoryImpl implements CurrentInfoRepository {

  private final CurrentInfoApi api;
  private final SchedulerProvider schedulerProvider;
  /**
   * Caches the state stream per type name; clearCache and stream errors reset it.
   */
  private FlowableMapCache<String, State<List<CurrentInfo>>> cache = FlowableMapCache.create(1);

  // Holds the latest loaded state so that searches can filter it
  private BehaviorRelay<State<List<CurrentInfo>>> state = BehaviorRelay.create();


  public CurrentInfoRepositoryImpl(CurrentInfoApi api, SchedulerProvider schedulerProvider) {
    this.api = api;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void clearCache() {
    cache.clearCache();
  }

  @Override
  public Flowable<State<List<CurrentInfo>>> getCurrentInfos(CurrentInfoType type) {
    // API failures become State.error values instead of stream errors. The loading state is
    // prepended before caching, so subscribers see loading first and then the result.
    return api.getData(type.name())
      .map(State::idle)
      .onErrorReturn(State::error)
      .compose(this.schedulerProvider.applySchedulers())
      .toFlowable()
      .startWith(State.loading())
      .compose(cache.cache(type.name(), 1))
      .doOnError(throwable -> this.cache.clearCache())
      .doOnNext(state);
  }

  @Override
  public Flowable<State<List<CurrentInfo>>> searchCurrentInfo(String filter) {
    // Takes only the relay's current value, or waits for the first one if nothing has been loaded
    // yet. If that state is not idle, the filter empties the stream and the result is an idle
    // state with an empty list. Matching ignores case and checks title or description, so the
    // filter "bus" keeps an entry titled "Bus stop closed".
    return state
      .firstElement()
      .filter(State::isIdle)
      .map(State::data)
      .map(data -> data.get())
      .flatMapPublisher(currentInfos -> Flowable.fromIterable(currentInfos))
      .filter(currentInfo ->
        StringsKt.contains(currentInfo.title(), filter, true) ||
          StringsKt.contains(currentInfo.description(), filter, true))
      .toList()
      .map(State::idle)
      .onErrorReturn(State::error)
      .compose(this.schedulerProvider.applySchedulers())
      .toFlowable()
      .startWith(State.loading());
  }
}
