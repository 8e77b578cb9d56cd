/*
 * Keeps the route-detail state in three relays and exposes each as a Flowable that keeps only the
 * latest value under backpressure. The route list is fed from the route repository at
 * construction: only idle states that carry data pass, and each destination's routes are flattened
 * into one list. The selected route and partial route change only through showRoute and
 * showPartialRoute. The current* getters read the same relays synchronously and return null until
 * something has been shown.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RouteDetailRepositoryImpl(routeRepository: RouteRepository) : RouteDetailRepository {

  /**
   * A BehaviorRelay replays its latest value to each new subscriber, so late observers still get
   * the current state.
   */
  private val routeState: BehaviorRelay<Route> = BehaviorRelay.create()

  private val routesState: BehaviorRelay<List<Route>> = BehaviorRelay.create()

  private val partialRouteState: BehaviorRelay<PartialRoute> = BehaviorRelay.create()

  init {
    // Publish all routes of every loaded route list as one flat list
    routeRepository.routes()
      .filter { it.isIdle && it.data().isPresent }
      .map { state -> state.data().get().list.flatMap { routeDestination -> routeDestination.routes } }
      .subscribe(routesState)
  }

  override fun currentPartialRoute(): PartialRoute? = partialRouteState.value

  override fun currentRoute(): Route? = routeState.value

  /**
   * Each emitted list is indexed directly, so an index outside that list makes the stream fail
   * with an IndexOutOfBoundsException.
   */
  override fun route(index: Int): Flowable<Route> {
    return routes()
      .map { it[index] }
  }

  override fun routes(): Flowable<List<Route>> {
    return routesState
      .toFlowable(BackpressureStrategy.LATEST)
  }

  override fun route(): Flowable<Route> {
    return routeState
      .toFlowable(BackpressureStrategy.LATEST)
  }

  override fun partialRoute(): Flowable<PartialRoute> {
    return partialRouteState
      .toFlowable(BackpressureStrategy.LATEST)
  }

  override fun showRoute(route: Route) {
    routeState.accept(route)
  }

  override fun showPartialRoute(route: PartialRoute) {
    partialRouteState.accept(route)
  }

}
