/*
 * Links the registration flow to a view: attaching a view subscribes to the repository's
 * registration state and turns loading, idle and error states into view calls. register() only
 * starts the request, and its outcome comes back through that state stream. Without a ticketing
 * login, the login view is shown instead.
 */
package de.belsanex.busguide.mrr

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber
import de.belsanex.busguide.mrr.register.MrrRegisterRepository
import de.belsanex.lib.newticket.domain.repositories.AuthRepository

import io.reactivex.disposables.CompositeDisposable

import solid.optional.Optional

class MrrRegisterPresenter(val registerRepository: MrrRegisterRepository,
                           val ticketUserSessionRepository: AuthRepository) : BasePresenter<MrrRegisterPresenter.View>() {

    /**
     * Holds the state subscription made in init.
     */
    private val disposable = CompositeDisposable()

    override fun setView(view: View?) {
        super.setView(view)
        init()
    }

    private fun init() {
        disposable.add(registerRepository.registerState()
                .subscribeWith(object : CompletableStateSubscriber<Boolean>() {
                    override fun onLoading(oldData: Optional<Boolean>) {
                        view?.showLoading(true)
                    }

                    // Idle with empty data means no registration result exists yet, so only the
                    // loading indicator is hidden.
                    override fun onIdle(data: Optional<Boolean>) {
                        view?.showLoading(false)

                        // true: registration succeeded, false: user already exists
                        if (data.isPresent) {
                            if (data.get())
                                view?.showRegisterSucceeded()
                            else
                                view?.showUserExists()
                        }
                    }

                    override fun onError(throwable: Throwable, oldData: Optional<Boolean>) {
                        view?.showLoading(false)
                        view?.showError(throwable)
                    }
                }))
    }

    override fun destroy() {
        super.destroy()
        // clear() disposes the subscriptions but leaves the container usable, so a later setView
        // can subscribe again.
        disposable.clear()
    }

    /**
     * The registration request needs a logged-in ticketing session; otherwise nothing is requested
     * and the user is sent to log in.
     */
    fun register() {
        if (ticketUserSessionRepository.loggedIn())
            registerRepository.register()
        else
            view.showTicketingLoginView()
    }

    interface View : BasePresenter.BaseView {
        fun showLoading(loading: Boolean)
        fun showError(throwable: Throwable)
        fun showRegisterSucceeded()
        fun showTicketingLoginView()
        fun showUserExists()
    }
}
