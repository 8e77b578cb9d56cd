/*
 * Loads the messaging setting and the available lines, marks the lines the setting subscribes to,
 * and saves changes to the push switch or the line choice. Attaching a view starts the load. The
 * lines field keeps the subscribed lines, so a switch change is saved with them. Every request
 * goes into one CompositeDisposable that destroy clears.
 */
package de.belsanex.busguide.messaging.presenter

import de.belsanex.busguide.core.baseclasses.BasePresenter
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.domain.model.PushSetting
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

/**
 * The messaging settings: pushes on or off and the lines they are for. A device not registered for
 * messaging is sent to the login first.
 */
class MessagingSettingPresenter(
    private val repository: MessageSettingRepository,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter<MessagingSettingPresenter.View>() {

    private val disposables = CompositeDisposable()
    /**
     * The subscribed lines as last loaded or saved. setPushEnable sends them along, so turning
     * pushes on or off keeps the user's line choice.
     */
    private var lines: List<Line> = emptyList()

    override fun setView(view: View?) {
        super.setView(view)
        reload()
    }

    fun reload() {
        if (!repository.isRegistered()) {
            view?.showUserNotLoggedIn()
            return
        }
        view?.showLoading(true)
        // The switch stays disabled until both requests succeed, so it cannot be changed before
        // the current lines are known.
        view?.showSwitchEnable(false)
        // A line counts as selected when its id occurs in the setting's lines. Example: with lines
        // L1, L2 and L3 and a setting holding L2, only L2 is selected.
        Single.zip(repository.setting(), repository.lines(), BiFunction { setting: PushSetting, lines: List<Line> ->
            Pair(setting, lines.map { line -> line.copy(selected = setting.lines.any { it.id == line.id }) })
        })
            .compose(schedulerProvider.applySchedulers<Pair<PushSetting, List<Line>>>())
            .subscribe({ (setting, lines) ->
                this.lines = lines.filter { it.selected }
                view?.showLoading(false)
                view?.showSwitchEnable(true)
                view?.showPushEnable(setting.enabled)
                view?.showSubscriptions(lines)
            }, { error ->
                view?.showLoading(false)
                // After a failed load the switch stays disabled.
                view?.showError(error)
            })
            .addTo(disposables)
    }

    fun setPushEnable(enable: Boolean) {
        save(enable, lines) { setting -> view?.showPushEnable(setting.enabled) }
    }

    /**
     * Saves the chosen lines with pushes on.
     */
    fun update(lines: List<Line>) {
        save(true, lines) { view?.saveSucceed() }
    }

    /**
     * On success, lines is replaced with the lines the server stored, and the returned setting is
     * then handed to done.
     */
    private fun save(enable: Boolean, lines: List<Line>, done: (PushSetting) -> Unit) {
        view?.showLoading(true)
        repository.updateSetting(enable, lines)
            .compose(schedulerProvider.applySchedulers<PushSetting>())
            .subscribe({ setting ->
                this.lines = setting.lines
                view?.showLoading(false)
                done(setting)
            }, { error ->
                view?.showLoading(false)
                view?.showError(error)
            })
            .addTo(disposables)
    }

    override fun destroy() {
        disposables.clear()
        super.destroy()
    }

    interface View : BaseView {
        fun saveSucceed()
        fun showError(error: Throwable)
        fun showLoading(loading: Boolean)
        fun showPushEnable(enable: Boolean)
        fun showSubscriptions(list: List<Line>)
        fun showSwitchEnable(enable: Boolean)
        fun showUserNotLoggedIn()
    }
}
