/*
 * Adds the disposable to the given CompositeDisposable and returns it for chaining.
 */
package io.reactivex.o0

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable):Disposable {
    compositeDisposable.add(this)
    return this
}
