/*
 * Shows a login screen whose button registers the device through MessageSettingRepository.register
 * while a spinner shows. Success closes the screen, so the screen that started it finds the new
 * registration on its next resume. Failure hides the spinner and passes the error to the bound
 * error presenter, which shows it in a dialog.
 */
package de.belsanex.busguide.messaging

import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import de.belsanex.busguide.utils.StyledDialogUtil
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Signs this device up for messaging: the server registers its push token and gives it a user id.
 */
class LoginActivity : BaseActivity() {

    @Inject
    lateinit var repository: MessageSettingRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Starts as an already disposed handle, so onDestroy can dispose it even if the button was
     * never pressed. Each press replaces it with the running registration.
     */
    private var registration: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging_login)
        (application as AppController).rootComponent().inject(this)

        findViewById<AppToolbar>(R.id.toolbar)!!.apply {
            setTitle(getString(R.string.messaging_login_title))
            setBackButton { finish() }
        }
        // Bound before the button can be pressed, so a registration error always has a dialog to
        // go to.
        errorPresenter.bind(Consumer { StyledDialogUtil.displayErrorDialog(this, it) })
        findViewById<View>(R.id.login)!!.setOnClickListener {
            findViewById<View>(R.id.loading)!!.visibility = View.VISIBLE
            registration = repository.register()
                .compose(schedulerProvider.applySchedulers<Any>())
                .subscribe({ finish() }, { error ->
                    findViewById<View>(R.id.loading)!!.visibility = View.GONE
                    errorPresenter.handleError(error)
                })
        }
    }

    override fun onDestroy() {
        // Stops the registration before the error presenter is destroyed, so a late failure cannot
        // reach handleError after destroy.
        registration.dispose()
        errorPresenter.destroy()
        super.onDestroy()
    }
}
