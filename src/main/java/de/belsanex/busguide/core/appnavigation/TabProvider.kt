package de.belsanex.busguide.core.appnavigation

import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.departure.StationAroundListFragment
import de.belsanex.busguide.mrr.MrrDashboardFragment
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3

/**
 * The screens of the tabs whose design this build chooses (Features: ROUTE_SEARCH.designVersion 3,
 * RENTAL_BIKE.useMetropolrad).
 */
fun getSearchRouteFragment(): Class<out TabFragment> = SearchRouteFragmentV3::class.java

fun getDepartureFragment(): Class<out TabFragment> = StationAroundListFragment::class.java

fun getBikeStationFragment(): Class<out TabFragment> = MrrDashboardFragment::class.java
