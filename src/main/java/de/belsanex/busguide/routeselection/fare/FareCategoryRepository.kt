package de.belsanex.busguide.routeselection.fare

import io.reactivex.Flowable

/**
 * The ticket categories of the route whose fares are shown, and the one the user filters by.
 */
interface FareCategoryRepository {

    /**
     * The categories in the order they first appear among the fares.
     */
    var categories: List<String>

    /**
     * The chosen category; emits the current one at once and each new choice.
     */
    fun category(): Flowable<String>

    fun selectCategory(category: String)
}
