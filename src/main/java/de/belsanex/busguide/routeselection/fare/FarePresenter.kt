package de.belsanex.busguide.routeselection.fare

import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import de.belsanex.busguide.setting.ride.RideSettingController
import io.reactivex.disposables.Disposable

/**
 * Feeds the fare list: the route's fares of the chosen category, whether adult prices are the
 * user's, the category's name and whether a choice of categories is offered (more than one).
 */
class FarePresenter(
    private val repository: FareCategoryRepository,
    private val rideSettingController: RideSettingController
) {

    private var delegate: ((List<RouteFare>, Boolean, String, Boolean) -> Unit)? = null

    private var disposable: Disposable? = null

    fun setDelegate(delegate: (List<@JvmSuppressWildcards RouteFare>, Boolean, String, Boolean) -> Unit) {
        this.delegate = delegate
    }

    /**
     * Shows the route's fares. Until a category is chosen, the first one of the route is taken;
     * a fare without a category is shown in every category.
     */
    fun setRoute(route: Route) {
        val fares = route.fares ?: emptyList()
        val categories = fares.mapNotNull { it.category }.distinct()
        repository.categories = categories
        disposable?.dispose()
        if (categories.isEmpty()) {
            delegate?.invoke(fares, rideSettingController.isAdultTicket, "", false)
            return
        }
        val chosen = repository.category()
            .startWith(categories.first())
            .filter { categories.contains(it) }
            .distinctUntilChanged()
        disposable = chosen.subscribe { category ->
            delegate?.invoke(
                fares.filter { it.category == null || it.category == category },
                rideSettingController.isAdultTicket,
                category,
                categories.size > 1
            )
        }
    }

    fun destroy() {
        disposable?.dispose()
        delegate = null
    }
}
