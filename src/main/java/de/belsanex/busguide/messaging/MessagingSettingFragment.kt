/*
 * Lets the user switch push messages on or off and choose which lines to subscribe to, with
 * MessagingSettingPresenter driving the screen through the View callbacks below. Injection, widget
 * wiring and the presenter's setView happen in that order once the view exists, so callbacks
 * always find initialised views. Toggling the switch checks the system notification setting: if it
 * is blocked, a dialog offers to open the system settings, and onActivityResult reads the setting
 * again on return. Save passes the adapter's selected lines to the presenter, and a successful
 * save or Cancel goes back.
 */
package de.belsanex.busguide.messaging

import android.content.Intent
import android.os.Bundle
import android.provider.Settings.EXTRA_APP_PACKAGE
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch

import com.afollestad.materialdialogs.MaterialDialog

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter
import de.belsanex.busguide.utils.areNotificationsEnabled
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.init

import hu.akarnokd.rxjava2.functions.PlainConsumer

import javax.inject.Inject

class MessagingSettingFragment : TabFragment(), MessagingSettingPresenter.View {

    companion object {
        /**
         * Links the notification-settings launch to its result in onActivityResult; results with
         * other codes go straight to super.
         */
        private const val REQUEST_CODE = 421
    }

    /**
     * Kept so onDestroyView can dismiss a dialog that is still open.
     */
    private var dialog: MaterialDialog? = null

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: MessagingSettingPresenter

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    private val listAdapter = MessagingSettingAdapter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            // The system setting is read again instead of using resultCode, because the settings
            // screen does not report the user's choice. The presenter hears only of enabling,
            // while the UI is refreshed either way.
            val enabled = areNotificationsEnabled(context!!)
            if (enabled) {
                presenter.setPushEnable(enabled)
            }
            showPushEnable(enabled)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            container?.inflate(R.layout.fragment_messaging_setting)

    /**
     * The dialog and both presenters are released before super, while this fragment's state is
     * still intact.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent().viewComponent(ViewModule(view)).inject(this)
        val toolbar = requireView().findViewById<Toolbar>(R.id.widgetToolbar)
        toolbar.init {
            activity?.onBackPressed()
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
        recyclerView.adapter = listAdapter
        refreshLayoutExtension.bind(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
                SwipeRefreshLayout.OnRefreshListener {
                    presenter.reload()
                })
        // Errors passed to handleError by showError end up here as an error dialog.
        errorPresenter.bind(PlainConsumer<String> { StyledDialogUtil.displayErrorDialog(context, it) })
        requireView().findViewById<Switch>(R.id.setting).setOnClickListener {
            if (it is Switch) {
                // When notifications are allowed, the switch's new checked state is sent directly.
                // Otherwise the dialog handles it and the presenter is not called.
                if (areNotificationsEnabled(context!!)) {
                    presenter.setPushEnable(it.isChecked)
                } else {
                    // Not cancelable, so the user must choose Yes or No. No resets the switch and
                    // hides the list through showPushEnable(false).
                    dialog = MaterialDialog.Builder(context!!)
                            .title(R.string.dialog_title_notice)
                            .content(R.string.dialog_disabled_notifications)
                            .cancelable(false)
                            .positiveText(R.string.dialog_button_yes)
                            .negativeText(R.string.dialog_button_no)
                            .onPositive { _, _ ->
                                // Opens the system notification settings; the result arrives in onActivityResult
                                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                intent.putExtra(EXTRA_APP_PACKAGE, activity?.packageName)
                                startActivityForResult(intent, REQUEST_CODE)
                            }
                            .onNegative { _, _ -> showPushEnable(false) }
                            .show()
                }
            }
        }
        requireView().findViewById<Button>(R.id.save).setOnClickListener {
            // Only the lines selected in the adapter are sent. Navigation back waits for
            // saveSucceed.
            presenter.update(listAdapter.selectedLines())
        }
        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            activity?.onBackPressed()
        }
        // Called last so the presenter's first callbacks find the adapter, switch and refresh
        // layout already bound.
        presenter.setView(this)
    }

    override fun saveSucceed() {
        activity?.onBackPressed()
    }

    override fun showError(error: Throwable) {
        errorPresenter.handleError(error)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showPushEnable(enable: Boolean) {
        // Both flags must be true. For example, enable=true while system notifications are blocked
        // leaves the switch unchecked and hides the buttons and the list.
        val enabled = enable && areNotificationsEnabled(context!!)
        val switch = requireView().findViewById<Switch>(R.id.setting)
        switch.isChecked = enabled
        requireView().findViewById<LinearLayout>(R.id.buttonLayout).visibility = if (enabled) View.VISIBLE else View.GONE
        // Uses the same condition as the button row, so the list and the Save/Cancel buttons are
        // always shown or hidden together.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = if (!enabled) View.GONE else View.VISIBLE
    }

    override fun showSubscriptions(list: List<Line>) {
        listAdapter.init(list)
    }

    override fun showSwitchEnable(enable: Boolean) {
        val switch = requireView().findViewById<Switch>(R.id.setting)
        // This changes only whether the switch can be tapped, not whether it is checked.
        switch.isEnabled = enable
    }

    override fun showUserNotLoggedIn() {
        // Starts the login screen. This fragment stays on the back stack.
        startActivity(Intent(context, LoginActivity::class.java))
    }
}
