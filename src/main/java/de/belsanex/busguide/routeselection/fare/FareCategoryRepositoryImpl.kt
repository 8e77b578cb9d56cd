package de.belsanex.busguide.routeselection.fare

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Keeps the categories and the choice in memory; no category is chosen at first.
 */
class FareCategoryRepositoryImpl : FareCategoryRepository {

    private val categoryState: BehaviorRelay<String> = BehaviorRelay.create()

    override var categories: List<String> = emptyList()

    override fun category(): Flowable<String> = categoryState.toFlowable(BackpressureStrategy.LATEST)

    override fun selectCategory(category: String) = categoryState.accept(category)
}
