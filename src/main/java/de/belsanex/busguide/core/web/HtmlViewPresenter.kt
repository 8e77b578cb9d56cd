/*
 * Passes a title and an HTML body from the repository's state stream to the attached view. Each
 * setView call subscribes again, and destroy clears every subscription.
 */
package de.belsanex.busguide.core.web

import de.belsanex.busguide.core.baseclasses.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class HtmlViewPresenter(private val repository: HtmlViewRepository) : BasePresenter<HtmlViewPresenter.View>() {
    private val disposable = CompositeDisposable()

    private fun init() {
        val subscription = repository.state()
                .subscribe { state ->
                    this.view?.showTitle(state.first)
                    this.view?.showHtml(state.second)
                }

        disposable.add(subscription)
    }

    override fun setView(view: View?) {
        super.setView(view)

        init()
    }

    override fun destroy() {
        // clear disposes the subscriptions but leaves the container usable for a later setView.
        disposable.clear()
        super.destroy()
    }

    interface View : BasePresenter.BaseView {
        fun showHtml(html: String)
        fun showTitle(title: String)
    }
}
